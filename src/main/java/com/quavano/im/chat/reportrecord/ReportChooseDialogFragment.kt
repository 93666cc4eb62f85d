/*
 * Shows group members in a bottom sheet, 20 per page, filtered by the search text, each row with a
 * checkbox. Ticks are kept as ids in selectedIds, and their members are kept in chosen, so a tick
 * survives paging and new searches. Confirm passes the ticked members to chooseAction and closes
 * the sheet. The observer uses pendingFirstPages to tell first-page responses, which replace the
 * list, from load-more responses, which append.
 */
package com.quavano.im.chat.reportrecord

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImDialogFragmentChooseReportUserBinding
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.module.base.BaseDialogFragment
import util.ScreenMetrics

/**
 * 打卡记录的发送人筛选：列出群成员，勾选后确认，把选中的成员交给 [chooseAction]。
 * [selected] 是上次选中的成员，打开时保持勾选。
 */
class ReportChooseDialogFragment(
    private val imGroupId: String,
    selected: List<GroupMemberResp>,
    private val chooseAction: (List<GroupMemberResp>) -> Unit
) : BaseDialogFragment() {

    /**
     * Used when the fragment is recreated. This instance has no group or callback, and onCreate
     * dismisses it in that case.
     */
    constructor() : this("", emptyList(), {})

    private lateinit var binding: ImDialogFragmentChooseReportUserBinding
    private val viewModel: GroupInfoViewModel by viewModels()
    /**
     * Holds the ids of ticked members. Unticking removes an id here but leaves the member in
     * chosen, which confirm reads only through these ids.
     */
    private val selectedIds = selected.mapNotNull { it.imUserId }.toMutableSet()
    /**
     * Seeded from the previous selection so that confirm can return members that are not on any
     * loaded page.
     */
    private val chosen = selected.associateBy { it.imUserId }.toMutableMap()
    private var page = 1
    private var keyword = ""
    /**
     * Counts first-page requests still waiting for a response. While it is above zero, the next
     * response replaces the list.
     */
    private var pendingFirstPages = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImDialogFragmentChooseReportUserBinding.bind(
            inflater.inflate(R.layout.im_dialog_fragment_choose_report_user, container, false)
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The style wraps the window round its content, which leaves the member list (0dp, between the search bar and
        // the bottom bar) no height: the sheet takes 80% of the screen at the bottom, as the @ member picker does.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenMetrics.getScreenHeight() * 8 / 10.0f).toInt())
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvReportList.linear().setup {
            addType<GroupMemberResp>(R.layout.im_item_group_member_for_at)
            onBind {
                val member = getModel<GroupMemberResp>()
                findView<TextView>(R.id.tv_group_member_name).text = member.memberName
                IMAvatarUtils.setAvatar(findView(R.id.imv_group_member_header), member.memberName, member.memberAvatarUrl)
                findView<CheckBox>(R.id.cb_multi_choose).isChecked = member.imUserId in selectedIds
            }
            listOf(R.id.root_other_all, R.id.cb_multi_choose, R.id.tv_group_member_name).forEach { id ->
                onClick(id) {
                    val member = getModel<GroupMemberResp>()
                    val userId = member.imUserId ?: return@onClick
                    // If remove returns false, the member was not ticked, so it is ticked and
                    // stored. Otherwise the remove has just unticked it. A member with a null
                    // imUserId can never be ticked.
                    if (!selectedIds.remove(userId)) {
                        selectedIds.add(userId)
                        chosen[userId] = member
                    }
                    showCount()
                    // Rebinds only this row so its checkbox matches selectedIds again.
                    this@setup.notifyItemChanged(layoutPosition)
                }
            }
        }
        binding.srlReportList.onLoadMore { load() }.setEnableRefresh(false)
        binding.detSearchGroupMember.doAfterTextChanged {
            keyword = it?.toString()?.trim().orEmpty()
            page = 1
            // Each text change queues its own first-page request. For example, two quick
            // keystrokes send two page-1 requests, and each response replaces the list in turn.
            pendingFirstPages++
            load()
        }
        viewModel.groupMemberPageLive.observe(viewLifecycleOwner) { pageResp ->
            val records = pageResp?.records.orEmpty()
            // The response that consumes a pending count is taken as page 1.
            val firstPage = pendingFirstPages > 0
            if (firstPage) pendingFirstPages--
            if (firstPage) {
                binding.rvReportList.models = records
                page = 1
            } else binding.rvReportList.addModels(records)
            // A page of fewer than 20 records, including an empty or null response, ends paging. A
            // full page leaves load-more on.
            if (records.size < PAGE_SIZE) binding.srlReportList.finishLoadMoreWithNoMoreData()
            else binding.srlReportList.finishLoadMore()
            // For example, after a full first page, page goes from 1 to 2, so the next onLoadMore
            // asks for page 2.
            page++
        }
        binding.imvClose.setOnClickListener { dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            // toMutableSet keeps insertion order, so members come back with the previous selection
            // first, then in the order they were ticked.
            chooseAction(selectedIds.mapNotNull { chosen[it] })
            dismiss()
        }
        showCount()
        // The initial load counts as a first page, so its response fills the empty list.
        pendingFirstPages++
        load()
    }

    /**
     * A blank keyword is sent as null.
     */
    private fun load() = viewModel.getGroupMemberList(imGroupId, page, PAGE_SIZE, keyword.ifEmpty { null })

    private fun showCount() {
        binding.tvAlreadySelect.text = "已选择（${selectedIds.size}）"
    }

    override fun isImmersionEnabled(): Boolean = false

    companion object {
        private const val PAGE_SIZE = 20
    }
}
