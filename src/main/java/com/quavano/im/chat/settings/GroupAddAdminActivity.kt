/*
 * Lets the user pick members of a group, whose id arrives as the groupId route extra, and submit
 * them as new administrators. Member pages are requested through ImManagerViewModel using the
 * current search keyword and page number. ListPageHelper merges each result into the adapter and
 * yields the page to ask for next. Ticking a row adds or removes its imUserId in selectList, and
 * the counter text, the add button's background and its clickability are recomputed from that
 * list's size. The throttled add button opens a confirm dialog that sends selectList to saveAdmin;
 * a true adminSave result shows a toast and closes the screen.
 */
package com.quavano.im.chat.settings

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.databinding.ImActivityGroupAddAdminBinding
import com.quavano.model.contact.entity.req.GroupMemberReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.model.AdminType
import com.quavano.model.im.req.ImGroupAddAdminReq
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle
import app.chat.format.ListPageHelper
import com.alibaba.android.arouter.launcher.ARouter

// 添加管理员
@Route(path = "/im/groupAddAdminActivity")
class GroupAddAdminActivity : ImBaseActivity() {

    /**
     * Filled from the route extras by this activity's ARouter injector. While it is null, refresh
     * and every member request are skipped.
     */
    @JvmField
    @Autowired(name = "groupId")
    var groupId: String? = null

    private val viewModel by viewModels<ImManagerViewModel>()
    private lateinit var binding: ImActivityGroupAddAdminBinding

    private lateinit var memberRecyclerView: RecyclerView
    private lateinit var memberAdapter: GroupAdministratorAdapter<GroupMemberResp>
    /**
     * Buffer handed to ListPageHelper together with the adapter. It is replaced in refresh and
     * cleared on a new search or a pull-to-refresh, so paging restarts from an empty list.
     */
    private lateinit var memberList: ArrayList<GroupMemberResp>

    /**
     * The imUserIds of ticked rows, in tick order. Each tick adds an id once and each untick
     * removes its first occurrence. This is the list sent in the add-admin request.
     */
    private lateinit var selectList: ArrayList<String>
    /**
     * Page number sent in GroupMemberReq. It is reset to 1 before each fresh query and otherwise
     * taken from ListPageHelper after each result.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.im_activity_group_add_admin
    }

    override fun release2() {
        super.release2()
        // Injects route fields such as groupId into this activity; groupId must be set before
        // refresh reads it.
        ARouter.getInstance().inject(this)
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_title_bar_group_add_admin)
        return true
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun refresh() {
        // Both lists are recreated here. The request below reads the search box, so binding must
        // already be set by initView.
        memberList = arrayListOf()
        selectList = arrayListOf()
        groupId?.let {
            viewModel.getGroupMemberList(buildMemberReq(binding.mergeSearch.imSearchEt.text.toString().trim(), it))
        }
    }

    override fun initView(rootView: View) {
        binding = ImActivityGroupAddAdminBinding.bind(rootView)
        binding.selectContainer.visibility = View.VISIBLE
        binding.addTextView.setOnClickListener(DebouncedClickListener(binding.addTextView, 1000, this))
        binding.mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val searchIsEmpty = s.isNullOrEmpty()
                // The close icon shows only when the text holds something besides whitespace; for
                // "  " it stays hidden.
                if (!searchIsEmpty) {
                    if (!s.toString().trim().isEmpty()) {
                        binding.mergeSearch.imSearchIconClose.visibility = View.VISIBLE
                    } else {
                        binding.mergeSearch.imSearchIconClose.visibility = View.GONE
                    }
                } else {
                    binding.mergeSearch.imSearchIconClose.visibility = View.GONE
                }
                // Each edit starts a new query from page 1 with an empty selection, so the counter
                // and button below return to their empty state before any results arrive.
                page = 1
                memberList.clear()
                selectList.clear()
                groupId?.let {
                    viewModel.getGroupMemberList(buildMemberReq(binding.mergeSearch.imSearchEt.text.toString().trim(), it))
                }
                binding.selectTextView.text = "已选择（${selectList.size}）"
                binding.addTextView.background = if (selectList.size == 0) this@GroupAddAdminActivity.resources.getDrawable(
                    R.drawable.im_bg_radius_sea_blue_8) else this@GroupAddAdminActivity.resources.getDrawable(
                    R.drawable.im_bg_radius_blue_8)
                // With nothing selected the button ignores clicks, and the sea-blue background
                // marks that state.
                binding.addTextView.isClickable = selectList.size != 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Clearing the text fires afterTextChanged above, which resets paging and reruns the
        // search.
        binding.mergeSearch.imSearchIconClose.setOnClickListener {
            binding.mergeSearch.imSearchEt.setText("")
        }

        initRecyclerView()
        observeViewModel()

        // Pull-to-refresh restarts from page 1 and leaves selectList as it is. Load-more reuses
        // the current page value, which is the one ListPageHelper last returned.
        binding.refreshLayout.onRefresh {
            page = 1
            memberList.clear()
            groupId?.let {
                viewModel.getGroupMemberList(buildMemberReq(binding.mergeSearch.imSearchEt.text.toString().trim(), it))
            }
        }.onLoadMore {
            groupId?.let {
                viewModel.getGroupMemberList(buildMemberReq(binding.mergeSearch.imSearchEt.text.toString().trim(), it))
            }
        }.setEnableOverScrollDrag(false)
    }

    /**
     * Add-button listener that checks the ClickThrottle record before opening the confirm dialog.
     * With 1000 ms, a second tap 600 ms after the first is ignored and one at 1200 ms goes
     * through. Every click is reported to Sensors analytics, whether throttled or not.
     */
    private class DebouncedClickListener(
        private val target: View,
        private val intervalMillis: Long,
        private val activity: GroupAddAdminActivity,
    ) : View.OnClickListener {

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // 同一视图在间隔时间内的重复点击被忽略，点击记录全局共享
            if (target.hashCode() != ClickThrottle.lastClickViewHash || (System.currentTimeMillis() - ClickThrottle.lastClickTime) > intervalMillis) {
                ClickThrottle.lastClickViewHash = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                activity.showConfirmDialog()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

        }
    }

    private fun initRecyclerView() {
        memberRecyclerView = binding.recyclerView
        memberRecyclerView.layoutManager = LinearLayoutManager(this)
        memberAdapter = GroupAdministratorAdapter(AdminType.ADD)
        // Both the checkbox and the whole row toggle the same select flag. The checkbox copies its
        // own checked state, while a row tap inverts the stored flag.
        memberAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_group_admin_select_bt -> {
                    // position indexes the adapter's rows, which stay while memberList is cleared
                    // for a search or a refresh.
                    memberAdapter.data[position].select = (view as CheckBox).isChecked
                    memberAdapter.notifyItemChanged(position)
                    if (memberAdapter.data[position].select) {
                        // Rows without an imUserId can still show as selected but never change
                        // selectList or the count.
                        memberAdapter.data[position].imUserId?.let {
                            selectList.add(it)
                        }
                    } else {
                        memberAdapter.data[position].imUserId?.let {
                            selectList.remove(it)
                        }
                    }
                    binding.selectTextView.text = "已选择（${selectList.size}）"
                    binding.addTextView.background = if (selectList.size == 0) this@GroupAddAdminActivity.resources.getDrawable(
                        R.drawable.im_bg_radius_sea_blue_8) else this@GroupAddAdminActivity.resources.getDrawable(
                        R.drawable.im_bg_radius_blue_8)
                    binding.addTextView.isClickable = selectList.size != 0
                }
                R.id.item_group_admin_cl -> {
                    // Inverting means a row tap on a selected member deselects it and drops its id
                    // from selectList.
                    memberAdapter.data[position].select = !memberAdapter.data[position].select
                    memberAdapter.notifyItemChanged(position)
                    if (memberAdapter.data[position].select) {
                        memberAdapter.data[position].imUserId?.let {
                            selectList.add(it)
                        }
                    } else {
                        memberAdapter.data[position].imUserId?.let {
                            selectList.remove(it)
                        }
                    }
                    binding.selectTextView.text = "已选择（${selectList.size}）"
                    binding.addTextView.background = if (selectList.size == 0) this@GroupAddAdminActivity.resources.getDrawable(
                        R.drawable.im_bg_radius_sea_blue_8) else this@GroupAddAdminActivity.resources.getDrawable(
                        R.drawable.im_bg_radius_blue_8)
                    binding.addTextView.isClickable = selectList.size != 0
                }
            }
        }
        memberRecyclerView.adapter = memberAdapter
    }

    private fun observeViewModel() {
        viewModel.groupMemberPage.observe(this){
            // The returned value becomes the page used by the next request.
            page = ListPageHelper.handlePageResult(binding.refreshLayout, it, memberAdapter, memberList, page)
        }

        viewModel.adminSave.observe(this){
            // Null or false results are ignored, and the screen stays open.
            if (it.booleanOrFalse()){
                ToastUtils.showShort("添加成功")
                finish()
            }
        }
    }

    /**
     * Asks for one page of 20 plain members (memberType MEMBER), filtered by keyword and tagged
     * with the current user's imUserId. The page number is read from the field at call time.
     */
    private fun buildMemberReq(keyword: String, imGroupId: String?): GroupMemberReq {
        val req = GroupMemberReq(
            imGroupId = imGroupId,
            imUserId = WygUserManager.instance.imUserId,
            isDeleteMember = null,
            keyword = keyword,
            memberType = "MEMBER",
            page = page,
            size = 20
        )
        return req
    }

    private fun buildAddAdminReq(imGroupId: String?, imUserIdList: ArrayList<String>): ImGroupAddAdminReq {
        return ImGroupAddAdminReq(
            imGroupId = imGroupId,
            imUserIdList = imUserIdList
        )
    }

    private fun showConfirmDialog() {
        val dialog = BaseCommonDialog()
        dialog.setFragmentManager(supportFragmentManager)
        dialog.setTitle("提示")
        dialog.setContent("确认添加他们为管理员？")
        dialog.setCanceledOnTouchOutside(true)
        dialog.setDismissMethod { }
        dialog.setNegativeButtonMethod { dialog, which ->
            // 取消按钮事件
            dialog?.dismiss()
        }
        // Closes the dialog and sends the current selectList. The screen closes only when
        // adminSave later reports true.
        dialog.setPositiveButtonMethod { _, _ ->
            dialog.dismiss()
            viewModel.saveAdmin(buildAddAdminReq(groupId, selectList))
        }
        dialog.show()
    }
}
