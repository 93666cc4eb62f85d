/*
 * Shows a group's administrators in a list with a delete action on each row, and a button that
 * opens the add-administrator screen. The list comes from `memberList`, which `refresh()` must
 * create before `onResume` runs. `onResume` empties `memberList` and asks the view model for the
 * group's administrators. The `groupAdmin` observer appends only MANAGER members and hands the
 * list to the adapter. A delete tap opens a confirm dialog, whose positive button sends the
 * removal request. The `adminDelete` observer then reloads the list, or closes the screen if the
 * current user was removed.
 */
package com.quavano.im.chat.settings

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.databinding.ImActivityGroupAdministratorBinding
import com.quavano.model.contact.entity.enum_.MemberType
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.model.AdminType
import com.quavano.model.im.req.ImGroupDeleteAdminReq
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle
import app.routes.ImRoutes

@Route(path = "/im/groupAdministratorActivity")
class GroupAdministratorActivity: ImBaseActivity() {
    private lateinit var binding: ImActivityGroupAdministratorBinding
    private val viewModel by viewModels<ImManagerViewModel>()

    private lateinit var memberRecyclerView: RecyclerView
    private lateinit var memberAdapter: GroupAdministratorAdapter<GroupMemberResp>
    /**
     * Created in refresh() and reused: it must exist before onResume clears it, and the adapter
     * is given a copy of it.
     */
    private lateinit var memberList: ArrayList<GroupMemberResp>

    /**
     * Filled from the "groupId" extra when `release2` runs the ARouter injection. While it is
     * null, no administrator fetch is made and removal requests carry a null group id.
     */
    @Autowired(name = "groupId")
    @JvmField
    var groupId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.im_activity_group_administrator
    }

    override fun initView(rootView: View) {
        binding = ImActivityGroupAdministratorBinding.bind(rootView)
        ImmersionBar.with(this, false).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init()
        val addView: View = binding.addTextView
        // Ignore repeated taps on the same view within 1000 ms
        addView.setOnClickListener {
            // `ClickThrottle` is shared state, so a tap on any other view resets it and this
            // view's next tap always passes. For taps on this view at 0, 600 and 1200 ms, the
            // first passes (new hash), 600 is dropped (not over 1000) and 1200 passes.
            if (addView.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = addView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.GroupAddAdminRoute.buildPostcard(groupId).navigation(this)
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.GroupAddAdminRoute.buildPostcard(groupId).navigation(this)
            }
        }
        initRecyclerView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        refreshMemberList()
    }

    private fun initRecyclerView() {
        memberRecyclerView = binding.recyclerView
        memberRecyclerView.layoutManager = LinearLayoutManager(this)
        // COMMON mode makes each row show the delete icon and hide the select checkbox.
        memberAdapter = GroupAdministratorAdapter(AdminType.COMMON)
        // The adapter also registers the checkbox and row container as clickable children, but
        // only the delete icon is handled here.
        memberAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.item_group_admin_delete -> {
                    val selectList = ArrayList<String>()
                    // Position indexes the adapter's rows, which stay while memberList is cleared
                    // for a reload. A null imUserId leaves the list empty, and the request still
                    // goes out on confirm.
                    memberAdapter.data[position].imUserId?.let { selectList.add(it) }
                    showConfirmDialog(selectList)
                }
            }
        }
        memberRecyclerView.adapter = memberAdapter
    }


    private fun observeViewModel() {
        // A null emission is ignored. Otherwise members are kept only when `memberType` equals
        // `MemberType.MANAGER`'s string form, so other roles never appear.
        viewModel.groupAdmin.observe(this, Observer { list ->
            list ?: return@Observer
            list.forEach {
                if (it.memberType == MemberType.MANAGER.toString()) {
                    // This appends rather than replaces, so it relies on `refreshMemberList`
                    // clearing the list before each fetch.
                    memberList.add(it)
                }
            }
            memberAdapter.setList(memberList)
        })

        viewModel.adminDelete.observe(this, Observer {
            // `first` is the list of removed ids and `second` is the success flag. A null or false
            // flag counts as failure and shows nothing.
            if (it.second.booleanOrFalse()) {
                ToastUtils.showShort("移除成功")
                // If the current user removed their own admin role, the screen is closed.
                // `refreshMemberList` is still called after `finish()`.
                if (it.first?.contains(WygUserManager.instance.getImUserId()).booleanOrFalse()) {
                    finish()
                }
                refreshMemberList()
            }
        })
    }

    private fun refreshMemberList() {
        // Empties the list so the next `groupAdmin` emission starts from nothing.
        memberList.clear()
        groupId?.let { viewModel.getGroupAdmin(it) }
    }

    private fun showConfirmDialog(selectList: ArrayList<String>) {
        val dialog = BaseCommonDialog()
        dialog.setFragmentManager(supportFragmentManager)
        dialog.setTitle("提示")
        dialog.setContent("确认移除该管理员？")
        dialog.setCanceledOnTouchOutside(true)
        dialog.setDismissMethod {}
        dialog.setNegativeButtonMethod { dialog, _ ->
            dialog?.dismiss()
        }
        // `selectList` is captured when the dialog is built, so the request removes the row that
        // was tapped even if the list reloads meanwhile.
        dialog.setPositiveButtonMethod { _, _ ->
            dialog.dismiss()
            buildDeleteAdminRequest(groupId, selectList).let { viewModel.deleteAdmin(it) }
        }
        dialog.show()
    }

    private fun buildDeleteAdminRequest(imGroupId: String?, imMemberIdList: ArrayList<String>): ImGroupDeleteAdminReq {
        return ImGroupDeleteAdminReq(
            imGroupId = imGroupId,
            imMemberIdList = imMemberIdList
        )
    }

    /**
     * Creates a fresh list. This must run before `onResume`, or `refreshMemberList` would touch an
     * uninitialised property.
     */
    override fun refresh() {
        memberList = ArrayList()
    }

    /**
     * Besides returning true, this sets up the back arrow to close the screen and sets the title.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_title_bar_group_administrator)
        return true
    }

    /**
     * The injection runs after the base-class step and sets `groupId` from the launch intent.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

}
