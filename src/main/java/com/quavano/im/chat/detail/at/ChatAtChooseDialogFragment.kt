/*
 * Shows a bottom sheet that lists group members, lets the user pick who to @-mention, and passes
 * the picks back through chooseAction. Member pages arrive on GroupInfoViewModel's
 * groupMemberAtPageLive, which fills members and advances the paging counter. Typing or pressing
 * the search key runs the query again with a keyword. In single mode a row tap builds one entry,
 * reports it and closes the sheet. In multi mode taps add or remove entries in the shared
 * CommonStatusManager, whose selectedList observer copies them into selectedUsers and redraws the
 * checkmarks, counter and avatar strip, and confirm reports the whole list.
 */
package com.quavano.im.chat.detail.at

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.base.SelectUserBottomDialog
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.im.databinding.ImDialogFragmentChooseAtUserBinding
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.module.base.BaseDialogFragment
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dpToFloat
import com.quavano.view.kotlinextension.longOrZero
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.view.kotlinextension.throttleClick
import input.InputHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ScreenMetrics

/**
 * Each picked entry is a Triple of an ImSelectListReq built from the member's imUserId, an inner
 * Triple of display name, "-2" or "-1" depending on isOuter, and department, and the avatar URL or
 * "" when it is null. chooseAction receives a list of these entries.
 */
class ChatAtChooseDialogFragment(private var imGroupId: String, private var canAtAll: Boolean, private var isOuter: Boolean, private var chooseAction: (List<Triple<ImSelectListReq, Triple<String, String, String?>, String>>) -> Unit) : BaseDialogFragment() {

    /**
     * The system uses this no-argument form when it re-creates the fragment, and onCreate then
     * dismisses it. A caller can use it too and fill the fields through the setters at the bottom.
     */
    constructor() : this("", false, false, {})

    internal lateinit var binding: ImDialogFragmentChooseAtUserBinding
    internal var isMultiSelect = false
    internal var total = 0L
    private val maxSearchLength: Int = Int.MAX_VALUE
    /**
     * Next page to request. It is set from each response's current value and incremented after
     * every successful page, and searches reset it to 1, so isFirstPage is true only until the
     * first page has been handled.
     */
    private var page = 1
    internal var selectLimit: Int = 23
    internal val pageSize = 20

    /**
     * Rows shown in the list. The first page's records replace it and later pages are appended.
     * Its select flags are rewritten whenever the shared selection changes, and onMemberClicked
     * indexes it by adapter position.
     */
    internal var members: MutableList<GroupMemberResp> = mutableListOf()
    /**
     * Mirror of the shared selection, kept in step by the selectedList observer. In single mode it
     * is cleared and then holds only the tapped member.
     */
    internal val selectedUsers: MutableList<Triple<ImSelectListReq, Triple<String, String, String?>, String>> = mutableListOf()
    /**
     * Trimmed text of the last query. Every load sends it, so load-more pages stay filtered.
     */
    internal var keyword = ""
    private val viewModel: GroupInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    private fun initData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initData()

        val root = inflater.inflate(R.layout.im_dialog_fragment_choose_at_user, container, false)
        binding = ImDialogFragmentChooseAtUserBinding.bind(root)

        initViews()
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The window is 80% of the screen height, anchored to the bottom; for example, a 2400
            // px screen gives 1920 px.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenMetrics.getScreenHeight() * 8 / 10.0f).toInt())
            this.setGravity(Gravity.BOTTOM)
            dialog!!.setCanceledOnTouchOutside(true)
            isCancelable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection lives in a shared singleton. It is cleared before the first load so that
        // picks left over from an earlier sheet do not show as checked.
        CommonStatusManager.getInstanceLazy().clearSelection()
        viewModel.getGroupMemberListAt(
                imGroupId = imGroupId,
                page = page,
                size = 20,
                checkMode = isMultiSelect,
                keyword = keyword,
                canAtAll = canAtAll,
                isAt = true
            )
    }

    private fun resetSearch() {
        binding.srlAtList.setVisible()
        binding.detSearchGroupMember.setText("")
        binding.detSearchGroupMember.setCursorVisible(false)
        KeyboardUtils.hideSoftInput(binding.detSearchGroupMember)
    }

    private fun initViews() {
        initSearchBar()
        initRecyclerView()
        observeViewModels()

        // 取消
        binding.imvClose.throttleClick {
            dismiss()
        }
        binding.tvMultiChoose.throttleClick {
            // Switching mode shows or hides the confirm button and the selection bar, then rebinds
            // every row so each row is drawn for the new mode.
            isMultiSelect = !isMultiSelect
            binding.btnConfirm.setVisibleOrGone(isMultiSelect)
            binding.llChooseMemberBottom.setVisibleOrGone(isMultiSelect)
            binding.rvAtList.bindingAdapter.notifyDataSetChanged()
        }
        // 白色底、上方圆角：窗口本身透明
        binding.container.configureShape { it.setFillColor(Color.WHITE).setCornerRadii(8.dpToFloat, 8.dpToFloat, 0f, 0f) }
        binding.btnConfirm.throttleClick {
            // Closes the sheet first, then hands the collected multi-select list to the caller.
            dismiss()
            chooseAction(selectedUsers)
        }

        // 初始化已经选择的用户的列表
        binding.rvSelectMember.run {
            linear(orientation = RecyclerView.HORIZONTAL).setup {
                addType<Triple<ImSelectListReq, Triple<String, String, String?>, String>>(R.layout.im_item_at_select_member)
                onBind(SelectUserBinder)

                onClick(R.id.imv_avatar) {
                    // Tapping an avatar in the strip removes that entry from the shared selection,
                    // and the selectedList observer then redraws this sheet.
                    CommonStatusManager.getInstanceLazy().removeUser(getModel())
                }
            }.models = selectedUsers
            binding.tvAlreadySelect.throttleClick {
                showSelectUserDialog()
            }

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchBar() {
        resetSearch()
        binding.detSearchGroupMember.configureShape { }
        // Returning false leaves the touch to the field, so normal focus and keyboard handling
        // still run after the cursor is shown.
        binding.detSearchGroupMember.setOnTouchListener { _, _ ->
            showCursor()
            false
        }
        binding.detSearchGroupMember.setOnDeleteClickListener { onSearchDeleteClick() }
        val listener = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.toString()
                val length = keyword.length

                // Text longer than maxSearchLength is cut back and a toast is shown. Any other
                // edit goes to onSearchTextChanged, so the list is searched while the user types.
                if (length > maxSearchLength) {
                    binding.detSearchGroupMember.setText(s.subSequence(0, maxSearchLength))
                    ToastUtils.showShort(R.string.im_edt_search_key_word_max_length, maxSearchLength)
                } else if (length == maxSearchLength) {
                    binding.detSearchGroupMember.setSelection(s.length)
                    onSearchTextChanged(keyword.isNotEmpty())
                } else
                    onSearchTextChanged(keyword.isNotEmpty())
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        }
        binding.detSearchGroupMember.addTextChangedListener(listener)

        binding.detSearchGroupMember.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.detSearchGroupMember)
                searchMembers()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * 弹出已选联系人列表
     */
    internal fun showSelectUserDialog() {
        InputHelper.hideKeyboard(binding.detSearchGroupMember)
        // After hiding the keyboard it waits 200 ms on the main thread before showing the sheet.
        // It skips the sheet if this fragment was detached in the meantime or if nothing is
        // selected.
        GlobalScope.launch(Dispatchers.Main) {
            delay(200)
            if (!isAdded) return@launch
            val dialog = SelectUserBottomDialog()
            CommonStatusManager.getInstanceLazy().run {
                if (getSelectedCopy().isNotEmpty()) dialog.show(childFragmentManager, "selectUser")
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvAtList.linear().setup {

            // 添加布局
            addType<GroupMemberResp>(R.layout.im_item_group_member_for_at)

            // The row binder and the four click handlers are separate classes that are given this
            // fragment, so they can call back into it.
            onBind(ChatAtMemberBinder(this@ChatAtChooseDialogFragment))

            R.id.cb_multi_choose.onClick(ChatAtCheckBoxClick(this@ChatAtChooseDialogFragment))
            R.id.tv_group_member_name.onClick(ChatAtMemberNameClick(this@ChatAtChooseDialogFragment))
            R.id.root_other_all.onClick(ChatAtRowClick(this@ChatAtChooseDialogFragment))
            // 绑定部门点击事件
            R.id.im_item_group_member_dept_name.onClick(ChatAtDeptNameClick(this@ChatAtChooseDialogFragment))
        }
        // Load-more reuses page, which the page observer has already moved past the last page
        // received. Refresh is turned off, so a new first page comes only from a search or from
        // clearing the field.
        binding.srlAtList.onLoadMore {
            viewModel.getGroupMemberListAt(
                imGroupId = imGroupId,
                page = page,
                size = 20,
                checkMode = isMultiSelect,
                keyword = keyword,
                canAtAll = canAtAll,
                isAt = true
            )
        }.setEnableRefresh(false)
    }

    /**
     * position indexes members, so it must match the list the adapter currently shows.
     */
    internal fun onMemberClicked(position: Int) {
        val member = members[position]
        if (isMultiSelect) {
            if (member.select == true) {
                // Department label: outer chats use the tenant name, and other chats join the
                // department names with "/". For example, Sales then East gives "Sales/East", and
                // a null list gives "".
                val dept = if (isOuter) member.tenantName else member.deptList?.run {
                    var name = ""
                    this.forEach { name += if (name.isEmpty()) it.deptName else "/${it.deptName}" }
                    name
                }
                val removeUserUser =
                    selectedUsers.find { it.first.imUserId == member.imUserId }

                // Removal goes through the shared manager, passing an entry rebuilt from the
                // member's fields rather than the entry that was found. The observer then updates
                // selectedUsers.
                if (removeUserUser != null) {
                    CommonStatusManager.getInstanceLazy().removeUser(
                        Triple(
                            ImSelectListReq(member.imUserId),
                            Triple(
                                if (member.memberRemark.isNullOrEmpty()) member.memberName ?: "" else member.memberName + "(" + member.memberRemark + ")",
                                if (isOuter) "-2" else "-1",
                                dept ?: ""
                            ),
                            member.memberAvatarUrl ?: ""
                        )
                    )
                }

            } else {
                // 未在已选列表中时加入
                val sampleMember = selectedUsers.find { it.first.imUserId == member.imUserId
                }
                // The member is added only when not already in selectedUsers, so a repeated tap
                // cannot add it twice.
                if (sampleMember == null) {
                    val dept = if (isOuter) member.tenantName else member.deptList?.run {
                        var name = ""
                        this.forEach { name += if (name.isEmpty()) it.deptName else "/${it.deptName}" }
                        name
                    }
                    // The display name is memberName, or memberName(memberRemark) when a remark
                    // exists. For example, Lin with remark PM gives "Lin(PM)", and a null name
                    // with no remark gives "".
                    CommonStatusManager.getInstanceLazy().addUser(
                        Triple(
                            ImSelectListReq(member.imUserId),
                            Triple(
                                if (member.memberRemark.isNullOrEmpty()) member.memberName ?: "" else member.memberName + "(" + member.memberRemark + ")",
                                if (isOuter) "-2" else "-1",
                                dept ?: ""
                            ),
                            member.memberAvatarUrl ?: ""
                        )
                    )
                }
            }
            // Redraws the counter, the avatar strip and the confirm button's enabled state from
            // selectedUsers.
            refreshSelectedUi()
        } else {
            val dept = if (isOuter) member.tenantName else member.deptList?.run {
                var name = ""
                this.forEach { name += if (name.isEmpty()) it.deptName else "/${it.deptName}" }
                name
            }
            selectedUsers.clear()
            // The special "ALL" id gets a fixed display label in place of a member name.
            if (member.imUserId == "ALL") {
                selectedUsers.add(
                    Triple(
                        ImSelectListReq(member.imUserId),
                        Triple("所有人", if (isOuter) "-2" else "-1", dept ?: ""),
                        member.memberAvatarUrl ?: ""
                    )
                )
            } else selectedUsers.add(
                Triple(
                    ImSelectListReq(member.imUserId),
                    Triple(
                        if (member.memberRemark.isNullOrEmpty()) member.memberName ?: "" else member.memberName + "(" + member.memberRemark + ")",
                        if (isOuter) "-2" else "-1",
                        dept ?: ""
                    ),
                    member.memberAvatarUrl ?: ""
                )
            )
            // Single mode reports one entry and closes at once, without a confirm step.
            chooseAction(selectedUsers)
            dismiss()
        }
    }

    private fun refreshSelectedUi() {
        binding.tvAlreadySelect.text = "已选择(${selectedUsers.size})"
        binding.rvSelectMember.bindingAdapter.notifyDataSetChanged()
        binding.btnConfirm.isEnabled = selectedUsers.size > 0
    }

    private fun observeViewModels() {
        // 同步组件删除的数据
        CommonStatusManager.getInstanceLazy().selectedList.observe(this) { users ->
            binding.tvAlreadySelect.text = "已选择（${users.size}）"
            // The click handler is registered again on every selection change.
            binding.tvAlreadySelect.throttleClick {
                showSelectUserDialog()
            }

            // The confirm button's background and clickability depend on whether anything is
            // selected.
            binding.btnConfirm.background =
                resources.getDrawable(
                    if (users.size == 0) R.drawable.im_bg_radius_sea_blue_8 else R.drawable.im_bg_radius_blue_8
                )
            binding.btnConfirm.isClickable = users.size != 0
            // selectedUsers is replaced as a whole with the manager's list, so the two never drift
            // apart.
            selectedUsers.clear()
            selectedUsers.addAll(users)
            // The strip shows at most five avatars and the rest appear as a count. For example, 8
            // selected shows five avatars and "+3".
            binding.moreSelectMember.setVisibleOrGone(selectedUsers.size > 5)
            binding.moreSelectMember.text =
                "+${if (selectedUsers.size > 5) selectedUsers.size - 5 else 0}"
            // 所有数据加载之后进行在列表选中数据的更新
            members.forEach {
                // Rows that are checked but no longer in the selection are unchecked, then every
                // row whose userStatusResp imUserId matches an entry is checked.
                if (it.select.booleanOrFalse) {
                    // 取消数据，未选中，渲染
                    if (!(users.map { it.first.imUserId }.contains(it.userStatusResp?.imUserId))) {
                        it.select = false
                    }
                }
                users.forEach { user ->
                    if (it.userStatusResp?.imUserId == user.first.imUserId) {
                        it.select = true
                    }
                }
            }
            binding.rvAtList.adapter?.notifyDataSetChanged()
            binding.rvSelectMember.run {
                models = if (selectedUsers.size > 5) selectedUsers.subList(
                    0,
                    5
                ) else selectedUsers
            }
        }

        viewModel.groupMemberAtPageLive.observe(this@ChatAtChooseDialogFragment) { pageData ->
            if (pageData == null) {
                if (isFirstPage()) {
                    members.clear()
                    binding.rvAtList.bindingAdapter.notifyDataSetChanged()
                    binding.srlAtList.finish(false)
                } else binding.srlAtList.finishLoadMore(false)
                return@observe
            }
            total = pageData.total.longOrZero
            // page takes the response's current value before isFirstPage checks it. For example,
            // current 2 with 20 records appends those records and leaves page at 3 for the next
            // load-more.
            page = pageData.current
            if (pageData.records.isEmpty() && isFirstPage()) {
                binding.srlAtList.finish()
                binding.rvAtList.models = listOf()
                return@observe
            }
            if (isFirstPage()) {
                this@ChatAtChooseDialogFragment.members.clear()
                // The first page's records list itself becomes members, so later pages are
                // appended to it.
                this@ChatAtChooseDialogFragment.members = pageData.records
                binding.rvAtList.models = members
                binding.srlAtList.finish()
            } else {
                this@ChatAtChooseDialogFragment.members.addAll(
                    pageData.records
                )
                binding.rvAtList.models = members
            }
            // A page with fewer than pageSize (20) records is treated as the last one, while a
            // full page keeps load-more turned on.
            if (pageData.records.size < pageSize) {
                binding.srlAtList.finishLoadMoreWithNoMoreData()
            } else {
                binding.srlAtList.showContent()
            }
            page += 1
        }
    }

    /**
     * Starts again at page 1 using the trimmed field text. An empty keyword puts focus back on the
     * field and loads with canAtAll, while a non-empty keyword always passes canAtAll as false.
     */
    private fun searchMembers() {
        page = 1
        keyword = binding.detSearchGroupMember.text?.toString()?.trim() ?: ""

        if (keyword.isEmpty()) {
            binding.detSearchGroupMember.requestFocus()
            viewModel.getGroupMemberListAt(
                imGroupId = imGroupId,
                page = page,
                size = pageSize,
                checkMode = isMultiSelect,
                keyword = keyword,
                canAtAll = canAtAll,
                isAt = true
            )
        } else {
            viewModel.getGroupMemberListAt(
                imGroupId = imGroupId,
                page = page,
                size = pageSize,
                checkMode = isMultiSelect,
                keyword = keyword,
                canAtAll = false,
                isAt = true
            )
        }
    }


    private fun onSearchDeleteClick() {}
    /**
     * Clearing the text resets keyword and page and reloads the unfiltered list with canAtAll.
     */
    private fun onSearchTextChanged(hasContent: Boolean) {
        if (hasContent) {
            searchMembers()
        } else {
            keyword = ""
            page = 1
            viewModel.getGroupMemberListAt(
                imGroupId = imGroupId,
                page = page,
                size = pageSize,
                checkMode = isMultiSelect,
                keyword = keyword,
                canAtAll = canAtAll,
                isAt = true
            )
        }
    }

    private fun isFirstPage() = page == 1

    private fun showCursor() {
        binding.detSearchGroupMember.setCursorVisible(true)
    }

    /**
     * These accessors let an instance made with the no-argument constructor be set up before it is
     * shown. The fields are read at the moment of each load or pick, so a later change affects
     * only later loads and picks.
     */
    fun getImGroupId(): String = imGroupId
    fun setImGroupId(imGroupId: String) {
        this.imGroupId = imGroupId
    }

    fun isOuter(): Boolean = isOuter
    fun setOuter(outer: Boolean) {
        isOuter = outer
    }

    fun getCanAtAll(): Boolean = canAtAll
    fun setCanAtAll(canAtAll: Boolean) {
        this.canAtAll = canAtAll
    }

    fun getChooseAction(): (List<Triple<ImSelectListReq, Triple<String, String, String?>, String>>) -> Unit =
        chooseAction

    fun setChooseAction(chooseAction: (List<Triple<ImSelectListReq, Triple<String, String, String?>, String>>) -> Unit
    ) {
        this.chooseAction = chooseAction
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }
}
