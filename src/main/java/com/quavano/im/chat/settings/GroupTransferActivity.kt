/*
 * Shows a group's members in a paged, searchable list so the current user can hand group ownership
 * to another member. The refresh step creates the member list and fetches the first page. Typing
 * in the search box and pull-to-refresh both reset paging and fetch again with the trimmed
 * keyword; load-more fetches the next page. Tapping a member who is neither the current user nor
 * the leader opens a confirmation dialog that sends the transfer request. A successful transfer
 * result closes the screen.
 */
package com.quavano.im.chat.settings

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.databinding.ImActivityGroupAddAdminBinding
import com.quavano.model.contact.entity.enum_.MemberType
import com.quavano.model.contact.entity.req.GroupMemberReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.model.AdminType
import com.quavano.model.im.req.ImGroupTransferReq
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import app.chat.format.ListPageHelper
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmField

/**
 * The route path must match the one callers navigate to, because ARouter supplies groupId through
 * this route.
 */
@Route(path = "/im/groupTransferActivity")
class GroupTransferActivity : ImBaseActivity() {

    /**
     * The view model is scoped to this activity, so the member-page and transfer observers below
     * outlive any single request.
     */
    private val viewModel: ImManagerViewModel by viewModels()

    private lateinit var binding: ImActivityGroupAddAdminBinding
    /**
     * This list is passed to ListPageHelper together with the adapter, and it is cleared whenever
     * paging starts again from page 1.
     */
    private lateinit var memberList: ArrayList<GroupMemberResp>
    private lateinit var memberRecyclerView: RecyclerView
    private lateinit var memberAdapter: GroupAdministratorAdapter<GroupMemberResp>
    /**
     * Starts at 1 and is reset to 1 on search or refresh; otherwise it takes the value returned by
     * ListPageHelper.handlePageResult, which the next load-more sends.
     */
    private var pageNum: Int = 1

    @JvmField
    @Autowired(name = "groupId")
    var groupId: String? = null

    /**
     * ARouter injection fills groupId from the "groupId" route extra; until it runs, groupId stays
     * null and no member request is sent.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.im_activity_group_add_admin

    override fun initView(rootView: View) {
        binding = ImActivityGroupAddAdminBinding.bind(rootView)
        binding.mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only text counts as empty, so typing "  " hides the clear icon and
                // searches with an empty keyword.
                if (editable.isNullOrEmpty() || editable.toString().trim().isEmpty()) {
                    binding.mergeSearch.imSearchIconClose.visibility = View.GONE
                } else {
                    binding.mergeSearch.imSearchIconClose.visibility = View.VISIBLE
                }
                pageNum = 1
                memberList.clear()
                // When groupId is null the list is still cleared, but no request is sent.
                groupId?.let {
                    viewModel.getGroupMemberList(
                        buildMemberRequest(
                            binding.mergeSearch.imSearchEt.text.toString().trim(),
                            groupId
                        )
                    )
                }
            }
        })
        binding.mergeSearch.imSearchIconClose.setOnClickListener {
            // Setting empty text fires afterTextChanged, so clearing the box also reloads page 1
            // unfiltered.
            binding.mergeSearch.imSearchEt.setText("")
        }

        initRecyclerView()
        observeViewModel()

        binding.refreshLayout
            .onRefresh {
                pageNum = 1
                memberList.clear()
                groupId?.let {
                    viewModel.getGroupMemberList(
                        buildMemberRequest(
                            binding.mergeSearch.imSearchEt.text.toString().trim(),
                            groupId
                        )
                    )
                }
            }
            .onLoadMore {
                // Load-more does not reset pageNum, so it asks for the page number that the last
                // result handling stored.
                groupId?.let {
                    viewModel.getGroupMemberList(
                        buildMemberRequest(
                            binding.mergeSearch.imSearchEt.text.toString().trim(),
                            groupId
                        )
                    )
                }
            }
            .setEnableOverScrollDrag(false)
    }

    private fun initRecyclerView() {
        memberRecyclerView = binding.recyclerView

        // 初始化布局管理器
        val layoutManager = LinearLayoutManager(this)
        memberRecyclerView.setLayoutManager(layoutManager)

        // 初始化适配器并设置点击事件
        memberAdapter = GroupAdministratorAdapter<GroupMemberResp>(AdminType.TRANSFER)
        memberAdapter.setOnItemClickListener { _, _, position ->
            // position indexes the adapter's rows, which stay while memberList is cleared for a
            // search or a refresh.
            val member = memberAdapter.data[position]
            // The current user and the group leader are filtered out on tap rather than removed
            // from the list; memberType is compared with the enum's name string.
            if (member.imUserId == WygUserManager.instance.getImUserId() || member.memberType == MemberType.LEADER.name) {
                ToastUtils.showShort("无法转让给群主或自己")
            } else {
                showConfirmDialog(member.imUserId)
            }
        }

        // 设置适配器
        memberRecyclerView.setAdapter(memberAdapter)
    }

    private fun buildMemberRequest(
        keyword: String?,
        imGroupId: String?
    ): GroupMemberReq {
        val imUserId = WygUserManager.instance.getImUserId()
        // The keyword, group id and current user id are sent with the current pageNum and a fixed
        // page size of 20.
        return GroupMemberReq(imGroupId, null, imUserId, null, keyword, null, pageNum, 20)
    }

    private fun buildTransferRequest(
        imGroupId: String?,
        imUserId: String?
    ): ImGroupTransferReq {
        return ImGroupTransferReq(imGroupId, imUserId);
    }

    /**
     * Each member page result is merged through ListPageHelper, which also updates pageNum. A
     * transfer result of true closes the screen and shows a success toast; any other result leaves
     * the screen open.
     */
    private fun observeViewModel() {
        // 群成员分页查询结果
        viewModel.groupMemberPage.observe(this) { page ->
            pageNum = ListPageHelper.handlePageResult(binding.refreshLayout, page, memberAdapter, memberList, pageNum)
        }
        // 群转让结果
        viewModel.transferLeaderResult.observe(this) { ok ->
            if (ok.booleanOrFalse()) {
                finish()
                ToastUtils.showShort("转让成功")
            }
        }
    }

    /**
     * Cancelling only dismisses the dialog. Confirming dismisses it first and then requests the
     * transfer to selectUserId in groupId, with the outcome arriving through transferLeaderResult.
     */
    private fun showConfirmDialog(selectUserId: String?) {
        // 弹出一个提示框
        val confirmDialog = BaseCommonDialog()
        confirmDialog.setFragmentManager(supportFragmentManager)
        confirmDialog.setTitle("提示")
        confirmDialog.setContent("确定将群主转让吗？")
        confirmDialog.setCanceledOnTouchOutside(true)
        confirmDialog.setDismissMethod {  }
        confirmDialog.setNegativeButtonMethod { dialog, view ->
            dialog?.dismiss()
        }
        confirmDialog.setPositiveButtonMethod { _, _ ->
            confirmDialog.dismiss()
            viewModel.transferLeader(buildTransferRequest(groupId, selectUserId))
        }
        confirmDialog.show()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Sets the back arrow and title as side effects before returning true, so the base activity
     * shows the toolbar.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_group_transfer)
        return true
    }

    override fun refresh() {
        // memberList is first created here, and the text watcher and pull-to-refresh rely on
        // it.
        memberList = ArrayList<GroupMemberResp>()
        // The first load uses whatever text is currently in the search box, and it is skipped
        // entirely when no groupId was routed in.
        if (groupId != null) {
            viewModel.getGroupMemberList(
                buildMemberRequest(
                    binding.mergeSearch.imSearchEt.text.toString().trim(),
                    groupId
                )
            )
        }
    }
}
