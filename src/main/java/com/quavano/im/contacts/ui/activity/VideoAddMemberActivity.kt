/*
 * Lets the user pick members from paged recent contacts and keeps the picks in
 * CommonStatusManager's shared selection. Tapping a contact row flips its select flag and adds or
 * removes a triple of request, name data and avatar. The selectedList LiveData then rewrites the
 * horizontal strip, the count text and the add button's clickability. Each recentContactsLive
 * response replaces or extends the contact list and re-marks rows already selected. refresh clears
 * the selection and sets the cap, and onPrepareData asks for the current page.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.base.SelectUserBottomDialog
import com.quavano.im.contacts.request.SelectMemberViewModel
import com.quavano.im.contacts.ui.adapter.CreateSelectAdapter
import com.quavano.im.databinding.ImActivityCreateAndAddBinding
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * 音视频通话中添加成员：从最近联系人中选择，提交后把所选成员连同房间号交给 CommonStatusManager。
 */
@Route(path = "/contact/VideoSearchAddMemberActivity")
class VideoAddMemberActivity : ImBaseActivity() {

    @Autowired
    @JvmField
    var imGroupId: String? = null

    @Autowired
    @JvmField
    var roomId: String? = null

    /**
     * The extra key is metingUserIds, not the field name, so a sender must use that exact key.
     */
    @Autowired(name = "metingUserIds")
    @JvmField
    var meetingUserIds: ArrayList<String>? = null

    @Autowired
    @JvmField
    var type: String? = null

    lateinit var binding: ImActivityCreateAndAddBinding

    private val selectMemberViewModel: SelectMemberViewModel by viewModels()

    lateinit var createSelectAdapter: CreateSelectAdapter<Any>

    /**
     * Backs createSelectAdapter; positions passed to toggleSelection index into this list.
     */
    private val recentContacts: MutableList<RecentContactsResp> = ArrayList()

    /**
     * A mirror of CommonStatusManager's selectedList, replaced on each emission and used as the
     * strip's models.
     */
    private val selectedUsers: MutableList<Triple<ImSelectListReq, Triple<String, String, String?>, String>> =
        mutableListOf()

    /**
     * The next page to request; when it is 1, the next response replaces the list instead of
     * appending. A response with current 2 sets it to 3.
     */
    private var page = 1

    override fun release2() {
        super.release2()
        // The @Autowired fields keep their null defaults until this inject call.
        ARouter.getInstance().inject(this)
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_add_member)
        return true
    }

    override fun refresh() {
        CommonStatusManager.getInstance().clearSelection()
        // maxSelectCount is set on CommonStatusManager itself rather than on the instance, so the
        // cap of 99 is shared state.
        CommonStatusManager.maxSelectCount = 99
    }

    override fun getLayoutId(): Int = R.layout.im_activity_create_and_add

    override fun initView(rootView: View) {
        binding = ImActivityCreateAndAddBinding.bind(rootView)

        createSelectAdapter = CreateSelectAdapter(CreateType.COMMON) { toggleSelection(it) }
        // Only these three child ids toggle selection; clicks on other child views are ignored.
        createSelectAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.root || view.id == R.id.im_item_user_new_select_bt || view.id == R.id.im_item_user_new_rv) {
                toggleSelection(position)
            }
        }
        binding.orgRv.layoutManager = LinearLayoutManager(binding.orgRv.context)
        binding.orgRv.adapter = createSelectAdapter

        // 已选成员
        binding.rvCreateAndAdd.linear(RecyclerView.HORIZONTAL).setup {
            addType<Triple<ImSelectListReq, Triple<String, String, String?>, String>>(R.layout.im_item_at_select_member)
            onBind(SelectUserItemBinder(this@VideoAddMemberActivity))
            onClick(R.id.imv_avatar, OpenSelectUserListener(this@VideoAddMemberActivity))
        }.models = selectedUsers

        binding.addTv.setOnClickListener(ThrottledSubmitListener(binding.addTv, 500L, this))

        CommonStatusManager.getInstance().selectedList.observe(this) {
            // Three selected users give 已选择（3）.
            binding.selectTv.text = "已选择（${it.size}）"
            binding.addTv.isClickable = it.size != 0
            // Cleared and refilled in place because the strip adapter holds this same list as its
            // models.
            selectedUsers.clear()
            selectedUsers.addAll(it)
            binding.rvCreateAndAdd.adapter?.notifyDataSetChanged()
        }

        selectMemberViewModel.recentContactsLive.observe(this) { pageResponse ->
            val items = pageResponse?.records
            // Page 1 replaces the old rows; later pages append.
            if (page == 1) recentContacts.clear()
            items?.forEach { item ->
                item.select = selectedUsers.any { it.first.imUserId == item.imUserId }
                recentContacts.add(item)
            }
            // The refresh layout is finished even when the response is null.
            binding.orgRefreshLayout.finish()
            // A null response leaves page unchanged, so the next request asks for the same page
            // again.
            if (pageResponse != null) page = pageResponse.current + 1
            createSelectAdapter.setList(recentContacts)
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // Results arrive through recentContactsLive, which initView observes.
        selectMemberViewModel.getRecentContactList(page, imGroupId, "")
    }

    private fun toggleSelection(position: Int) {
        // Positions outside the list, such as -1, are dropped.
        if (position !in recentContacts.indices) return
        val recent = recentContacts[position]
        // A null flag counts as false, so the first tap selects.
        recent.select = !(recent.select.booleanOrFalse())
        createSelectAdapter.notifyItemChanged(position)
        // A contact without imUserId still flips its check but never enters the shared selection.
        recent.imUserId?.let { imUserId ->
            val selectReq = Triple(
                first = ImSelectListReq(imUserId),
                second = Triple(recent.name ?: "", "0", null),
                third = recent.avatar ?: ""
            )
            if (recent.select.booleanOrFalse()) {
                CommonStatusManager.getInstance().addUser(selectReq)
            } else {
                CommonStatusManager.getInstance().removeUser(selectReq)
            }
        }
    }

    //已选成员的底部弹框
    fun openSelectUserDialog() {
        // With nothing selected, tapping an avatar opens no dialog.
        if (CommonStatusManager.getInstance().getSelectedCopy().isNotEmpty()) {
            SelectUserBottomDialog().show(supportFragmentManager, "selectUser")
        }
    }
}
