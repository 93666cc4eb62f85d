/*
 * Lets the user pick people either to create a new group chat (when imGroupId is empty) or to add
 * members to an existing group, drawing candidates from one source at a time: recent contacts,
 * friends, members of a group, members of an approval or flex-staff project, or colleagues from a
 * company's department tree. forwardType chooses the source, the request sent, the backing list
 * that adapter positions index into, and the branch used to re-sync selection flags. The selection
 * itself lives in the shared CommonStatusManager; each toggle adds or removes a user Triple there,
 * and its selectedList observer copies the result into selectedUsers and re-marks the visible
 * rows. Paged observers store the next page to request in page. Tapping add runs an invite check
 * whose result leads to a tenant picker, a confirmation dialog or a direct invite, and several
 * CommonStatusManager LiveData close the screen afterwards.
 */
package com.quavano.im.contacts.ui.activity

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.contacts.base.ChangeItemBottomDialog
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.base.CreateInnerGroupBottomDialog
import com.quavano.im.contacts.base.SelectUserBottomDialog
import com.quavano.im.contacts.base.TenantSelectBottomDialog
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.im.contacts.request.MyGroupViewModel
import com.quavano.im.contacts.request.SelectMemberViewModel
import com.quavano.im.contacts.ui.adapter.CreateSelectAdapter
import com.quavano.im.contacts_new.request.ContactNewViewModel
import com.quavano.im.databinding.ImActivityCreateAndAddBinding
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.req.DeptTreeInfoReq
import com.quavano.model.contact.entity.req.EmployeeByDeptIdReq
import com.quavano.model.contact.entity.req.MyProjectMemberReq
import com.quavano.model.contact.entity.resp.ApprovalPageRecord
import com.quavano.model.contact.entity.resp.BelongTenants
import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import com.quavano.model.contact.entity.resp.DeptTreeResp
import com.quavano.model.contact.entity.resp.DeptUserInfoResp
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import com.quavano.model.contact.entity.resp.FlexStaffPageRecord
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.model.contact.entity.resp.MyGroupResp
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.im.resp.ChatType
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.AvatarUtils
import com.quavano.module.util.ProjectAvatarUtils
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setThrottleFirstClickListener
import com.quavano.view.kotlinextension.setVisible
import app.chat.notify.GroupDialogs
import com.alibaba.android.arouter.launcher.ARouter
import recyclerclick.setOnRecyclerClickListener
import app.routes.ContactRoutes
import app.routes.ImRoutes

@Route(path = "/contact/NewCreateAndAddActivity")
class NewCreateAndAddActivity : ImBaseActivity() {

    /**
     * Assigned in initView; lateinit, so any access before initView throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ImActivityCreateAndAddBinding

    /**
     * Activity-scoped; supplies labels, enterprise cards, department trees, employees, friends,
     * project lists and project members, each observed in observeViewModels.
     */
    internal val contactViewModel: ContactNewViewModel by viewModels()

    /**
     * Its group-list LiveData is observed in observeViewModels, where the first returned group
     * becomes selectedGroup.
     */
    internal val myGroupViewModel: MyGroupViewModel by viewModels()

    /**
     * Pages group members 40 at a time, passing imGroupId as existImGroupId.
     */
    private val groupInfoViewModel: GroupInfoViewModel by viewModels()

    /**
     * Loads recent contacts and runs inviteCheck and invite; the add button and the invite dialogs
     * all go through it.
     */
    internal val selectMemberViewModel: SelectMemberViewModel by viewModels()

    /**
     * When null or empty the screen opens in RECENT mode with labels; otherwise it opens in
     * COLLEAGUE mode and loads this id's department tree. It is also forwarded to the search
     * route.
     */
    @JvmField
    @Autowired(name = "parentId")
    var parentId: String? = null

    /**
     * Shown as the header name in COLLEAGUE mode and used with companyAvatar to draw the logo.
     */
    @JvmField
    @Autowired(name = "company")
    var company: String? = null

    @JvmField
    @Autowired(name = "companyAvatar")
    var companyAvatar: String? = null

    /**
     * Null or empty means a new group is being created: the title reads create group and a
     * successful invite opens the new chat. A value means members are added to that group, and it
     * is sent with every list and invite request.
     */
    @JvmField
    @Autowired(name = "imGroupId")
    var imGroupId: String? = null

    /**
     * When present, refresh puts this person into the shared selection before the user does
     * anything.
     */
    @JvmField
    @Autowired(name = "person")
    var person: PersonInfoResp? = null

    /**
     * Starts as COMMON; release2 and setCreateType can replace it. SELECT_SINGLE limits the
     * selection to one user, and any type other than COMMON shows the generic select title.
     */
    private var createType: CreateType? = CreateType.COMMON

    /**
     * Backs the horizontal label list; cleared and refilled whenever createLabelListLive emits.
     */
    internal val labels = ArrayList<CreateSearchLabelResp>()

    /**
     * The latest tree from deptTreeListLive; only its first node is used, for the breadcrumb root,
     * its children and the first employee load.
     */
    private var deptTrees: MutableList<DeptTreeResp> = ArrayList()

    /**
     * Breadcrumb of departments shown in orgTitleRv; reset to just the root each time a new tree
     * arrives. Internal so the org click handlers can reach it.
     */
    internal var selectedDepts: MutableList<DeptTreeResp> =  ArrayList()

    /**
     * Employees of the current department in COLLEAGUE mode; adapter positions index straight into
     * this list, and its elements may be null.
     */
    internal var colleagues: MutableList<DeptUserInfoResp> = ArrayList()

    /**
     * GROUP-mode rows; filled page by page and indexed by adapter position in toggleSelection.
     */
    private var groupMembers: MutableList<GroupMemberResp> = ArrayList()

    /**
     * Shared by APPROVAL and FLEX_STAFF modes; members are matched to selected users through
     * userStatusResp.imUserId.
     */
    private var projectMembers: MutableList<MyProjectMemberResp> = ArrayList()

    /**
     * FRIEND-mode rows, paged like recent contacts.
     */
    private var friends: MutableList<MyFriendResp> = ArrayList()

    /**
     * RECENT-mode rows; the first page is requested only after labels arrive.
     */
    private var recentContacts: MutableList<RecentContactsResp> = ArrayList()


    /**
     * The next page to request. It is reset to 1 when a list is refreshed or its source changes,
     * and each paged observer sets it to the response's current page plus one: after a response
     * with current 2, page becomes 3, so a load-more asks for page 3. isFirstPage compares it with
     * 1 to decide whether a response replaces or extends the list.
     */
    internal var page = 1

    /**
     * One adapter for every mode; each observer calls setList with its own backing list, so the
     * rows shown must belong to the list that forwardType selects.
     */
    internal lateinit var createSelectAdapter: CreateSelectAdapter<Any>

    /**
     * Tenant cards for the switch dialog; after a load or a pick, exactly one card has checked set
     * to true.
     */
    private val enterprises = ArrayList<EnterpriseBusCard>()
    /**
     * The tenant whose department tree is shown; set from the first card on load and updated by
     * the switch dialog.
     */
    private var selectedEnterprise: EnterpriseBusCard? = null

    /**
     * Group whose members are listed in GROUP mode; refresh, load-more and the change dialog
     * dereference it with !!, so it must be set before those run in that mode.
     */
    private var selectedGroup: MyGroupResp? = null

    /**
     * Project chosen in APPROVAL mode; its projectId scopes every project-member request.
     */
    private var selectedApproval: ApprovalPageRecord? = null

    /**
     * Project chosen in FLEX_STAFF mode; used the same way as selectedApproval.
     */
    private var selectedFlexStaff: FlexStaffPageRecord? = null

    /**
     * Tenant kept from the last invite check when exactly one belonging tenant came back; cleared
     * at the start of each check and read when the confirmation dialog's positive button sends the
     * invite.
     */
    private var inviteTenant: BelongTenants? = null

    /**
     * Kept as the enum's name string and compared with ForwardType.X.name throughout; it starts as
     * RECENT and initView sets it again from parentId.
     */
    internal var forwardType = ForwardType.RECENT.name

    // 存储选中的用户
    private var selectedUsers: MutableList<Triple<ImSelectListReq, Triple<String, String, String?>, String>> =
        mutableListOf()
    /**
     * The as? cast means an extra of a different type is treated like a missing one, so createType
     * keeps its current value.
     */
    override fun release2() {
        super.release2()
        // 注入路由参数
        ARouter.getInstance().inject(this)

        // Route parameters are injected first. Without a CreateType extra the default type is kept.
        createType = intent.getSerializableExtra("CreateType") as? CreateType ?: createType
    }

    /**
     * The back arrow goes through confirmExit, so leaving with a selection asks first. A null
     * createType falls into the else branch and gets the generic select title. Returns true so the
     * toolbar is shown.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(com.quavano.im.R.mipmap.im_toolbar_left_arrow) {
            confirmExit()
        }
        val title = when (createType) {


            CreateType.COMMON -> {

                if (imGroupId.isNullOrEmpty()) com.quavano.im.R.string.im_create_group else com.quavano.im.R.string.im_add_member
            }


            else -> {
                com.quavano.im.R.string.im_select_object
            }


        }
        setToolbarTitle(title)
        return true
    }

    /**
     * Clears the shared selection first, since CommonStatusManager is obtained through getInstance
     * and may still hold users from an earlier screen; then it re-adds the preset person and sets
     * the selection cap.
     */
    override fun refresh() {


        CommonStatusManager.getInstance().clearSelection()

        person?.let {
            // Same shape as the Triples built in toggleSelection: the request holding imUserId,
            // then name, the string "0" and null, then the avatar. Missing name and avatar become
            // empty strings.
            val infoTriple = Triple(
                first = ImSelectListReq(it.imUserId),
                second = Triple(
                    it.userName ?: "",
                    "0",
                    null
                ),
                third = it.avatar ?: ""
            )
            CommonStatusManager.getInstance()
                .addUser(infoTriple)

        }

        // maxSelectCount is set on the class rather than on the instance, so the cap is 1 for
        // SELECT_SINGLE and 99 for every other type, including null.
        if (createType == CreateType.SELECT_SINGLE) {

            CommonStatusManager.maxSelectCount = 1

        } else {

            CommonStatusManager.maxSelectCount = 99

        }
    }

    override fun getLayoutId(): Int {
        return com.quavano.im.R.layout.im_activity_create_and_add
    }

    /**
     * Only replaces the field; the toolbar title and createSelectAdapter, which received
     * createType in initView, are not rebuilt.
     */
    fun setCreateType(newType: CreateType?) {
        createType = newType
    }

    fun getCreateType(): CreateType? = createType

    // 检查是否是第一页
    private fun isFirstPage(): Boolean = page == 1

    /**
     * Binds the layout, wires the search box, add button, refresh layout, the three BRV lists and
     * the shared selection adapter, then picks the starting mode from parentId and starts that
     * mode's first request before attaching the observers.
     */
    override fun initView(rootView: View) {
        binding = ImActivityCreateAndAddBinding.bind(rootView)

        //顶部的搜索框
        val searchBinding = binding.searchBinding
        // Not focusable, so a tap runs the click listener and opens the search screen instead of
        // raising the keyboard here.
        searchBinding.imSearchEt.isFocusable = false
        searchBinding.imSearchEt.setOnClickListener {

            // Passes parentId, imGroupId and the current type, falling back to COMMON when
            // createType is null.
            ContactRoutes.NewSearchCreateRoute.buildPostcard(
                parentId,
                "",
                imGroupId,
                createType ?: CreateType.COMMON
            )
                .navigation()
        }

        //底部的添加按钮
        binding.addTv.setThrottleFirstClickListener {

            // 先校验选中的成员，结果在邀请校验的监听中处理
            CommonStatusManager.getInstance().getImUserIds()?.let {
                // Loading is shown only when there are ids to check; the inviteCheckLive observer
                // dismisses it, or leaves it up while a direct invite runs until inviteLive
                // arrives.
                this@NewCreateAndAddActivity.showLoadingDialog(this@NewCreateAndAddActivity)
                // The result comes back on inviteCheckLive, which decides whether to pick a
                // tenant, confirm or invite directly.
                selectMemberViewModel.inviteCheck(imGroupId, it)
            }
        }

        //下拉刷新和加载更多
        binding.orgRefreshLayout
            .onRefresh {
                // Requests page 1 of the current source; COLLEAGUE mode has no branch in either
                // paging callback.
                onRefreshPage()
            }.onLoadMore {
                // Requests the value already in page, which the last observer advanced past the
                // loaded page.
                onLoadMorePage()
            }
            .setEnableOverScrollDrag(false)
            .setEnableLoadMoreWhenContentNotFull(true)

        // Both gestures start off; only the finish and no-more-data calls in the observers touch
        // this layout afterwards.
        binding.orgRefreshLayout.setEnableRefresh(false)
        binding.orgRefreshLayout.setEnableLoadMore(false)

        //标签列表
        binding.labelRv.linear(RecyclerView.HORIZONTAL).setup {
            // Label chips; the bind handler and the click handler receive this activity, and the
            // click handler also gets the BRV adapter.
            addType<CreateSearchLabelResp>(R.layout.im_item_my_group_label)
            onBind(MyGroupLabelBindHandler(this@NewCreateAndAddActivity))
            onClick(R.id.root, LabelClickHandler(this@NewCreateAndAddActivity, this))

        }

        //组织架构的子部门列表
        binding.orgSubRv.linear().setup {

            // Child departments of the current breadcrumb node; filled from the first tree node's
            // children in deptTreeListLive.
            addType<DeptTreeResp>(R.layout.im_item_organization_sub)
            onBind(OrgSubItemBinder())
            onCreate {


            }
            // Taps on a sub-department go to OrgSubItemClick, which receives this activity and so
            // can reach its internal fields.
            onClick(R.id.container, OrgSubItemClick(this@NewCreateAndAddActivity))
        }

        //组织架构的层级标题
        binding.orgTitleRv.linear(RecyclerView.HORIZONTAL).setup {
            // Horizontal breadcrumb backed by selectedDepts.
            addType<DeptTreeResp>(R.layout.im_item_org_title)
            onBind(OrgTitleBinder(this@NewCreateAndAddActivity))
            // Taps on a breadcrumb entry go to OrgTitleClick with this activity.
            onClick(R.id.container, OrgTitleClick(this@NewCreateAndAddActivity))

        }

        //主要选项列表的具体数据
        createSelectAdapter =
            CreateSelectAdapter(
                createType ?: CreateType.COMMON
            ) {
                // The adapter reports a row position; toggleSelection turns it into an index into
                // whichever backing list forwardType names.
                toggleSelection(it)
            }

        // The row root, its select button and its nested list all toggle the same row, so any of
        // the three flips the selection once per tap.
        createSelectAdapter.setOnItemChildClickListener { _, view, position ->

            if (view.id == R.id.root || view.id == R.id.im_item_user_new_select_bt || view.id == R.id.im_item_user_new_rv) {

                toggleSelection(position)

            }
        }

        // orgRv uses a plain vertical LinearLayoutManager with the shared selection adapter
        // instead of a BRV setup.
        binding.orgRv.layoutManager = LinearLayoutManager(binding.orgRv.context)

        binding.orgRv.adapter = createSelectAdapter

        //顶部的切换按钮
        binding.changeTv.setThrottleFirstClickListener {
            // In COLLEAGUE mode the switch button changes tenant; in every other mode it opens the
            // group or project change dialog.
            if (forwardType == ForwardType.COLLEAGUE.name) {
                showTenantSwitchDialog()
            } else {
                showChangeDialog()
            }
        }

        //parentId为空时显示最近联系人和标签，否则显示公司的组织架构
        if (parentId.isNullOrEmpty()) {

            // RECENT mode starts from labels: getCreateLabel fills createLabelListLive, whose
            // observer then requests the first page of recent contacts.
            forwardType = ForwardType.RECENT.name

            binding.labelRv.setVisible()

            contactViewModel.getCreateLabel()


        } else {

            // COLLEAGUE mode shows the company header from the route arguments with an empty
            // remark and loads this tenant's department tree.
            forwardType = ForwardType.COLLEAGUE.name

            binding.labelRv.setGone()

            AvatarUtils.setAvatar(
                binding.logoImage,
                company,
                companyAvatar
            )
            binding.companyTv.setVisible()
            binding.subtitleTv.setVisible()
            binding.orgTitleRv.setVisible()
            binding.orgSubRv.setVisible()

            binding.container.setVisible()
            binding.contentContainer.setVisible()
            binding.nameTv.text = company
            binding.remarkTv.text = ""

            // Dismissed by the deptTreeListLive observer when the tree arrives.
            showLoadingDialog(this)

            // parentId goes in the same position the enterprise observer uses for a tenant id; the
            // tree response then triggers the first employee load.
            contactViewModel.getDeptTreeByTenantId(DeptTreeInfoReq("ALL", null, null, parentId))


        }

        // The chosen-user strip is wired before the observers so the first selectedList emission
        // has an adapter to refresh.
        initSelectUsers()

        observeViewModels()
    }

    /**
     * Sets up the horizontal strip of chosen users on selectedUsers; the selectedList observer
     * refills that list and then calls notifyDataSetChanged on this strip's adapter.
     */
    private fun initSelectUsers() {


        binding.rvCreateAndAdd.linear(RecyclerView.HORIZONTAL).setup {
            addType<Triple<ImSelectListReq, Triple<String, String, String?>, String>>(
                R.layout.im_item_at_select_member
            )
            // Rows show each chosen user's avatar; tapping an avatar goes to
            // SelectUserClickHandler with this activity.
            onBind(SelectUserBindHandler(this@NewCreateAndAddActivity))

            onClick(R.id.imv_avatar, SelectUserClickHandler(this@NewCreateAndAddActivity))

        }.models = selectedUsers

        // A tap anywhere on the strip opens the dialog listing all chosen users.
        binding.rvCreateAndAdd.setOnRecyclerClickListener {
            showSelectUserDialog()
        }
    }

    /**
     * Resets paging and asks for the first page of the current source; because page is 1, the
     * matching observer replaces its list instead of appending.
     */
    private fun onRefreshPage() {

        page = 1

        when (forwardType) {


            ForwardType.RECENT.name -> {

                selectMemberViewModel.getRecentContactList(page, imGroupId, "")


            }

            ForwardType.FRIEND.name -> {

                contactViewModel.getMyFriendList(page, "", imGroupId)
            }

            // Group members come 40 per page; selectedGroup must already be set in this mode.
            ForwardType.GROUP.name -> {
                groupInfoViewModel.getGroupMemberList(
                    selectedGroup!!.imGroupId, page,
                    40, "", existImGroupId = imGroupId
                )
            }

            // Approval and flex-staff members come 20 per page, scoped by the chosen project's id;
            // the mode name itself is sent as the request's first field.
            ForwardType.APPROVAL.name -> {
                contactViewModel.getProjectMemberList(
                    MyProjectMemberReq(
                        forwardType, page, 20,
                        imGroupId, "",
                        selectedApproval?.projectId
                    )
                )
            }

            ForwardType.FLEX_STAFF.name -> {
                contactViewModel.getProjectMemberList(
                    MyProjectMemberReq(
                        forwardType, page, 20,
                        imGroupId, "",
                        selectedFlexStaff?.projectId
                    )
                )
            }
        }
    }

    /**
     * Same requests as onRefreshPage but without resetting page, so it fetches the page after the
     * last one loaded: after a response with current 1, page is 2.
     */
    private fun onLoadMorePage() {
        when (forwardType) {


            ForwardType.RECENT.name -> {

                selectMemberViewModel.getRecentContactList(page, imGroupId, "")
            }

            ForwardType.FRIEND.name -> {

                contactViewModel.getMyFriendList(page, "", imGroupId)
            }

            ForwardType.GROUP.name -> {
                groupInfoViewModel.getGroupMemberList(
                    selectedGroup!!.imGroupId, page,
                    40, "", existImGroupId = imGroupId
                )
            }

            ForwardType.APPROVAL.name -> {
                contactViewModel.getProjectMemberList(
                    MyProjectMemberReq(
                        forwardType, page, 20,
                        imGroupId, "",
                        selectedApproval?.projectId
                    )
                )

            }

            ForwardType.FLEX_STAFF.name -> {

                contactViewModel.getProjectMemberList(
                    MyProjectMemberReq(
                        forwardType, page, 20,
                        imGroupId, "",
                        selectedFlexStaff?.projectId
                    )
                )
            }
        }

    }

    //打开切换目标列表的弹窗
    internal fun showChangeDialog() {

        // In GROUP mode the dialog starts on the current group, and picking another group reloads
        // the header and the first page of its members.
        if (forwardType == ForwardType.GROUP.name) {

            ChangeItemBottomDialog(selectedGroup!!, object : ChangeItemBottomDialog.ItemSelectListener {
                override fun onItemSelected(model: Any, position: Int) {

                    if (model is MyGroupResp) {

                        selectedGroup = model
                        // Reset so the member observer treats the coming response as a first page
                        // and discards the old group's rows.
                        page = 1
                        AvatarUtils.setAvatar(
                            binding.logoImage,
                            selectedGroup!!.name,
                            selectedGroup!!.avatar
                        )
                        // Name followed by the member total, for example a group named Team with
                        // total 12 shows Team(12).
                        binding.nameTv.text =
                            "${selectedGroup!!.name}(${selectedGroup!!.total})"
                        binding.remarkTv.text = selectedGroup!!.desc
                        groupInfoViewModel.getGroupMemberList(
                            selectedGroup!!.imGroupId, page,
                            40, "", existImGroupId = imGroupId
                        )

                    }
                }
            }).show(supportFragmentManager, "change")

        } else {

            // Outside GROUP mode the dialog receives the selected approval record in APPROVAL mode
            // and the flex-staff record otherwise; whichever it is must be non-null.
            ChangeItemBottomDialog(
                if (forwardType ==
                    ForwardType.APPROVAL.name
                ) selectedApproval!! else selectedFlexStaff!!,
                object : ChangeItemBottomDialog.ItemSelectListener {
                    override fun onItemSelected(model: Any, position: Int) {


                    }
                }).show(supportFragmentManager, "change")
        }


    }


    // 切换选择状态
    private fun toggleSelection(position: Int) {
        // Flips the selected flag of the row at position in the current mode's list, redraws that
        // row, and adds or removes the matching user Triple in CommonStatusManager. That change
        // triggers the selectedList observer, which re-syncs flags from the shared list. An empty
        // list returns at once; otherwise position must be a valid index. Rows without an imUserId
        // only change their own flag and never reach the shared selection.
        when (forwardType) {
            // 同事列表
            ForwardType.COLLEAGUE.name -> {
                if (colleagues.isEmpty()) return

                // colleagues may hold null elements, so every access below is null-safe and a null
                // row changes nothing.
                val item = colleagues[position]


                // booleanOrFalse treats a null flag as false, so a row that has never been marked
                // becomes selected on its first tap.
                item?.selectorEmployeeResp?.select = !item?.selectorEmployeeResp?.select.booleanOrFalse()
                createSelectAdapter.notifyItemChanged(position)

                // 处理选中/取消选中的常规用户
                item?.userStatusResp?.imUserId?.let { imUserId ->
                    val selectReq = Triple(
                        first = ImSelectListReq(imUserId),
                        second = Triple(
                            item?.selectorEmployeeResp?.userName ?: "",
                            "0",
                            null
                        ),
                        third = item?.selectorEmployeeResp?.avatar ?: ""
                    )

                    // The flag after flipping decides the direction, so two taps on the same row
                    // add the user and then remove the same Triple.
                    if (item?.selectorEmployeeResp?.select.booleanOrFalse()) {
                        // 如果用户被选中，将其加入已选列表
                        CommonStatusManager.getInstance()
                            .addUser(selectReq)

                    } else {
                        // 如果用户被取消选中，将其从已选列表中移除
                        CommonStatusManager.getInstance()
                            .removeUser(selectReq)

                    }
                }
            }

            // Group members carry their own select flag and use memberName and memberAvatar for
            // the shared Triple, with empty strings when those are null.
            ForwardType.GROUP.name -> {
                if (groupMembers.isEmpty()) return
                // 选择群成员
                val member = groupMembers[position]
                member.select = !member.select.booleanOrFalse()
                createSelectAdapter.notifyItemChanged(position)

                // 处理选中/取消选中的常规用户
                member.imUserId?.let { imUserId ->
                    val selectReq = Triple(
                        first = ImSelectListReq(imUserId),
                        second = Triple(
                            member.memberName ?: "",
                            "0",
                            null
                        ),
                        third = member.memberAvatar ?: ""
                    )

                    if (member.select.booleanOrFalse()) {
                        // 如果用户被选中，将其加入已选列表
                        CommonStatusManager.getInstance()
                            .addUser(selectReq)

                    } else {
                        // 如果用户被取消选中，将其从已选列表中移除
                        CommonStatusManager.getInstance()
                            .removeUser(selectReq)

                    }
                }
            }

            // Recent contacts use name and avatar, with empty-string fallbacks, for the shared
            // Triple.
            ForwardType.RECENT.name -> {
                if (recentContacts.isEmpty()) return
                // 选择最近联系人

                val recent = recentContacts[position]

                recent.select = !(recent.select.booleanOrFalse())
                createSelectAdapter.notifyItemChanged(position)

                // 处理选中/取消选中的常规用户
                recent.imUserId?.let { imUserId ->

                    val selectReq = Triple(
                        first = ImSelectListReq(imUserId),
                        second = Triple(
                            recent.name ?: "",
                            "0",
                            null
                        ),
                        third = recent.avatar ?: ""
                    )

                    if (recent.select.booleanOrFalse()) {
                        // 如果用户被选中，将其加入已选列表
                        CommonStatusManager.getInstance()
                            .addUser(selectReq)

                    } else {
                        // 如果用户被取消选中，将其从已选列表中移除
                        CommonStatusManager.getInstance()
                            .removeUser(selectReq)

                    }
                }

            }

            // Friends pass userName and avatar as they are, without the empty-string fallbacks
            // used by the other modes.
            ForwardType.FRIEND.name -> {
                if (friends.isEmpty()) return
                // 选择好友

                val friend = friends[position]
                friend.select = !friend.select.booleanOrFalse()
                createSelectAdapter.notifyItemChanged(position)

                // 处理选中/取消选中的常规用户
                friend.imUserId?.let { imUserId ->
                    val selectReq = Triple(
                        first = ImSelectListReq(imUserId),
                        second = Triple(
                            friend.userName,
                            "0",
                            null
                        ),
                        third = friend.avatar
                    )

                    if (friend.select.booleanOrFalse()) {
                        // 如果用户被选中，将其加入已选列表
                        CommonStatusManager.getInstance()
                            .addUser(selectReq)

                    } else {
                        // 如果用户被取消选中，将其从已选列表中移除
                        CommonStatusManager.getInstance()
                            .removeUser(selectReq)

                    }
                }
            }

            // 处理审批或灵活人员
            ForwardType.APPROVAL.name, ForwardType.FLEX_STAFF.name -> {
                // Approval and flex-staff rows share projectMembers; the user id comes from
                // userStatusResp, so members without one can be flagged but not added.
                if (projectMembers.isEmpty()) return

                val projectMember = projectMembers[position]
                projectMember.select = !projectMember.select.booleanOrFalse()
                createSelectAdapter.notifyItemChanged(position)

                // 处理选中/取消选中的常规用户
                projectMember.userStatusResp?.imUserId?.let { imUserId ->
                    val selectReq = Triple(
                        first = ImSelectListReq(imUserId),
                        second = Triple(
                            projectMember.userName ?: "",
                            "0",
                            null
                        ),
                        third = projectMember.avatar ?: ""
                    )

                    if (projectMember.select.booleanOrFalse()) {
                        // 如果用户被选中，将其加入已选列表
                        CommonStatusManager.getInstance()
                            .addUser(selectReq)

                    } else {
                        // 如果用户被取消选中，将其从已选列表中移除
                        CommonStatusManager.getInstance()
                            .removeUser(selectReq)

                    }
                }
            }
        }
    }

    //监听列表数据的变化
    private fun observeViewModels() {

        // Replaces the labels and then asks for recent contacts with the current page; this is how
        // RECENT mode gets its first page.
        contactViewModel.createLabelListLive.observe(this) { list ->
            list?.let {
                labels.clear()
                labels.addAll(it)
                binding.labelRv.models =

                    labels

                selectMemberViewModel.getRecentContactList(page, imGroupId, "")

            }

        }

        contactViewModel.enterpriseBusCardListLive.observe(this) {

            // No enterprise cards hides the header and content and shows the shared no-data view.
            if (it.isNullOrEmpty()) {

                binding.companyTv.setGone()
                binding.subtitleTv.setGone()
                binding.container.setGone()
                binding.contentContainer.setGone()

                binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.emptyLayout.showNoDataView(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.emptyLayout,null)
            } else {

                binding.companyTv.setVisible()
                binding.subtitleTv.setVisible()
                binding.container.setVisible()
                binding.contentContainer.setVisible()

                hideEmpty(binding.emptyLayout)

                // The first card becomes the shown and selected tenant; the remark is its employee
                // count, for example empNum 35 shows 35人.
                AvatarUtils.setAvatar(binding.logoImage, it[0].name, it[0].avatar)
                binding.nameTv.text = it[0].name
                binding.remarkTv.text = "${it[0].empNum}人"
                selectedEnterprise = it[0]
                enterprises.clear()

                // Copies the cards into enterprises while setting checked only on index 0, so the
                // switch dialog opens with the first card marked.
                it.forEachIndexed{index, enterpriseBusCard ->

                    enterpriseBusCard.checked = index == 0
                    enterprises.add(enterpriseBusCard)
                }


                // Uses parentId when the screen was opened for a company, otherwise the first
                // card's tenant id; the tree response then loads the first department's employees.
                contactViewModel.getDeptTreeByTenantId(
                    DeptTreeInfoReq(
                        "ALL",
                        null, null, if (parentId.isNullOrEmpty()) selectedEnterprise?.tenantId else parentId
                    )
                )

                // The switch button appears only after cards exist, so showTenantSwitchDialog has
                // something to list.
                binding.changeTv.setVisible()
            }


        }

        // Replaces the colleague rows for the department just loaded and rebuilds their flags from
        // selectedUsers: each flag is cleared and set again only when the row's non-empty imUserId
        // matches a chosen user, so the ticks survive moving between departments.
        contactViewModel.employeeByDeptListLive.observe(this) {
            it?.let {

                colleagues = it.toMutableList()

                colleagues.forEach {
                    it?.selectorEmployeeResp?.select = false
                    selectedUsers.forEach { item ->

                        if (it?.userStatusResp?.imUserId == item.first.imUserId && !it?.userStatusResp?.imUserId.isNullOrEmpty()) {
                            it?.selectorEmployeeResp?.select = true
                        }

                    }

                }

                createSelectAdapter.setList(colleagues)
            }
        }

        // Hides the loading dialog, then makes the first tree node the only breadcrumb entry,
        // loads that node's employees and lists its children. A null tree leaves the current lists
        // as they are.
        contactViewModel.deptTreeListLive.observe(this) { trees ->
            dismissLoadingDialog()

            trees?.let {

                selectedDepts.clear()

                deptTrees = it.toMutableList()



                if (deptTrees.size > 0) {

                    // Just after the clear the breadcrumb is empty, so the root is added and its
                    // employees requested whenever the tree has at least one node.
                    if (!selectedDepts.contains(deptTrees[0])) {
                        selectedDepts.add(deptTrees[0])

                        // 加载第一个部门的员工
                        contactViewModel.getEmployeeByDeptId(
                            EmployeeByDeptIdReq(
                                deptTrees.getOrNull(0)?.id ?: "", imGroupId,
                                deptTrees.getOrNull(0)?.info?.tenantId ?: ""
                            )
                        )
                    }

                }

                // 更新层级标题列表和子部门列表
                binding.orgTitleRv.setItemViewCacheSize(10)

                binding.orgTitleRv.models =
                    selectedDepts
                // An empty tree shows no sub-departments instead of keeping the previous ones.
                binding.orgSubRv.models =
                    deptTrees.getOrNull(0)?.children ?: ArrayList<DeptTreeResp>()
            }
        }

        // With no groups the header hides and the no-data view shows; otherwise the first group
        // becomes selectedGroup and its first page of members is requested with page reset to 1.
        myGroupViewModel.getGroupListLiveData()
            .observe(this)
            { response ->

                if (response?.records.isNullOrEmpty()) {

                    binding.companyTv.setGone()
                    binding.subtitleTv.setGone()
                    binding.container.setGone()
                    binding.contentContainer.setGone()

                    binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                    binding.emptyLayout.showNoDataView(
                        R.string.empty_view_no_data_common,
                        R.mipmap.im_industry_no_data
                    )
                    showEmptyWithListener(binding.emptyLayout,null)

                } else {
                    binding.companyTv.setVisible()
                    binding.subtitleTv.setVisible()
                    binding.container.setVisible()
                    binding.contentContainer.setVisible()

                    hideEmpty(binding.emptyLayout)

                    response!!.records[0].let {

                        AvatarUtils.setAvatar(binding.logoImage, it.name, it.avatar)

                        // Header reads name(total), matching the format used after a pick in the
                        // change dialog.
                        binding.nameTv.text = "${it.name}(${it.total})"
                        binding.remarkTv.text = it.desc

                        binding.changeTv.setVisible()

                        selectedGroup = it
                        page = 1
                        groupInfoViewModel.getGroupMemberList(
                            selectedGroup!!.imGroupId, page,
                            40, "", existImGroupId = imGroupId
                        )
                    }
                }
            }

        //群成员列表
        groupInfoViewModel.groupMemberPageLive.observe(this) { pageResponse ->
            val items = pageResponse?.records


            // A null page marks a failed load. On the first page the list is cleared and the
            // refresh finished; on a later page load-more is finished as failed, and page is left
            // unchanged so the next load-more asks for the same page again.
            if (pageResponse == null) {


                // 根据是第一页还是加载更多状态，调整分页信息
                if (isFirstPage()) {
                    groupMembers.clear()
                    binding.orgRefreshLayout.finish()
                } else {
                    binding.orgRefreshLayout.finishLoadMore(false)
                }
                return@observe
            }

            // An empty page clears the list only when it was the first page; on a later page the
            // rows already loaded stay, and the list is shown again either way.
            if (items.isNullOrEmpty()) {

                if (isFirstPage()) {
                    groupMembers.clear()
                }


                binding.orgRefreshLayout.finish()

                // 更新列表显示
                createSelectAdapter.setList(groupMembers)
                return@observe
            }


            // A first page replaces the old rows; later pages are appended below.
            if (isFirstPage()) {
                groupMembers.clear()
                binding.orgRefreshLayout.finish()
            }


            // Flags are rebuilt from selectedUsers, so a member picked earlier is still ticked
            // after a refresh or a group switch.
            items.forEach { item ->

                item.select = false
                selectedUsers.forEach {

                    if (item.imUserId == it.first.imUserId) {
                        item.select = true
                    }
                }
                groupMembers.add(item)
            }

            // Fewer rows than the page size of 40 marks the end: a page of 25 stops further
            // load-more, a full page of 40 leaves it open.
            if (items.size < 40) {
                binding.orgRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.orgRefreshLayout.showContent()
            }

            // The server's current page plus one becomes the next request, so page 2 leads to a
            // request for page 3.
            page = pageResponse.current
            createSelectAdapter.setList(groupMembers)


            page++
        }


        //最近的聊天
        selectMemberViewModel.recentContactsLive.observe(this) { pageResponse ->
            val items = pageResponse?.records

            // For recent contacts a failed first page also shows the no-data view, and the content
            // area is hidden whether the failure was a first page or a load-more.
            if (pageResponse == null) {


                // 根据是第一页还是加载更多状态，调整分页信息
                if (isFirstPage()) {
                    recentContacts.clear()
                    binding.orgRefreshLayout.finish()
                    binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                    binding.emptyLayout.showNoDataView(
                        R.string.empty_view_no_data_common,
                        R.mipmap.im_industry_no_data
                    )
                    showEmptyWithListener(binding.emptyLayout,null)
                } else {
                    binding.orgRefreshLayout.finishLoadMore(false)
                }
                binding.contentContainer.setGone()
                return@observe
            }

            // An empty first page shows the no-data view; on later pages only the content is
            // hidden and the refresh finished.
            if (items.isNullOrEmpty()) {

                if (isFirstPage()) {
                    recentContacts.clear()

                    binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                    binding.emptyLayout.showNoDataView(
                        R.string.empty_view_no_data_common,
                        R.mipmap.im_industry_no_data
                    )
                    showEmptyWithListener(binding.emptyLayout,null)
                }
                binding.contentContainer.setGone()
                binding.orgRefreshLayout.finish()

                // 更新列表显示
                createSelectAdapter.setList(recentContacts)
                return@observe
            }


            if (isFirstPage()) {
                recentContacts.clear()
                binding.orgRefreshLayout.finish()
            }


            // Marks recent contacts already in the shared selection, as the group observer does.
            items.forEach { item ->

                item.select = false
                selectedUsers.forEach {

                    if (item.imUserId == it.first.imUserId) {
                        item.select = true
                    }
                }
                recentContacts.add(item)
            }

            binding.contentContainer.setVisible()

            hideEmpty(binding.emptyLayout)
            // Recent contacts use a threshold of 20: a page with fewer than 20 rows is treated as
            // the last one.
            if (items.size < 20) {
                binding.orgRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.orgRefreshLayout.showContent()
            }




            // Same next-page rule as the group observer: current plus one.
            page = pageResponse.current
            createSelectAdapter.setList(recentContacts)


            page++
        }


        //好友
        contactViewModel.friendListLive.observe(this) { pageResponse ->
            val items = pageResponse?.records

            // Friends follow the same paging and empty-view rules as recent contacts, including
            // the threshold of 20.
            if (pageResponse == null) {


                // 根据是第一页还是加载更多状态，调整分页信息
                if (isFirstPage()) {
                    friends.clear()
                    binding.orgRefreshLayout.finish()
                    binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                    binding.emptyLayout.showNoDataView(
                        R.string.empty_view_no_data_common,
                        R.mipmap.im_industry_no_data
                    )
                    showEmptyWithListener(binding.emptyLayout,null)
                } else {
                    binding.orgRefreshLayout.finishLoadMore(false)
                }
                binding.contentContainer.setGone()
                return@observe
            }

            if (items.isNullOrEmpty()) {

                if (isFirstPage()) {
                    friends.clear()


                    binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                    binding.emptyLayout.showNoDataView(
                        R.string.empty_view_no_data_common,
                        R.mipmap.im_industry_no_data
                    )
                    showEmptyWithListener(binding.emptyLayout,null)
                }
                binding.contentContainer.setGone()
                binding.orgRefreshLayout.finish()
                createSelectAdapter.setList(friends)
                return@observe
            }


            if (isFirstPage()) {
                friends.clear()
                binding.orgRefreshLayout.finish()
            }


            items.forEach { item ->

                item.select = false
                selectedUsers.forEach {

                    if (item.imUserId == it.first.imUserId) {
                        item.select = true
                    }
                }
                friends.add(item)
            }

            binding.contentContainer.setVisible()

            hideEmpty(binding.emptyLayout)
            if (items.size < 20) {
                binding.orgRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.orgRefreshLayout.showContent()
            }

            page = pageResponse.current
            createSelectAdapter.setList(friends)


            page++
        }


        // Which records count depends on the mode: approval records in APPROVAL mode, flex-staff
        // records in FLEX_STAFF mode. When the relevant list is empty the header hides and the
        // no-data view shows; otherwise the first project becomes the selection and its first page
        // of members is requested.
        contactViewModel.projectListLive.observe(this) {
            if (
                (forwardType == ForwardType.APPROVAL.name &&
                        it?.approvalPage?.records.isNullOrEmpty()) ||
                (forwardType == ForwardType.FLEX_STAFF.name &&
                        it?.flexStaffPage?.records.isNullOrEmpty())
            ) {

                binding.companyTv.setGone()
                binding.subtitleTv.setGone()
                binding.container.setGone()
                binding.contentContainer.setGone()
                binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.emptyLayout.showNoDataView(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.emptyLayout,null)
            } else {

                binding.companyTv.setVisible()
                binding.subtitleTv.setVisible()
                binding.container.setVisible()
                binding.contentContainer.setVisible()

                hideEmpty(binding.emptyLayout)


                // Any mode other than APPROVAL reaching this branch takes the flex-staff path
                // below.
                if (forwardType == ForwardType.APPROVAL.name) {

                    ProjectAvatarUtils.setAvatar(
                        binding.logoImage,
                        it!!.approvalPage!!.records!![0].projectName ?: "",
                        "",
                        8F,
                        true,
                        R.color.im_3369FF
                    )

                    // s is "province-city" and equals "-" only when both parts are null or empty.
                    // In that case the remark is just the count, for example "12人"; otherwise it
                    // reads "12人 | A-B".
                    val s = "${it.approvalPage!!.records!![0].province ?: ""}-${it.approvalPage!!.records!![0].city ?: ""}"
                    binding.nameTv.text = "${it.approvalPage!!.records!![0].projectName ?: ""}"
                    binding.remarkTv.text =
                        if (s == "-") "${it.approvalPage!!.records!![0].memberNum}人" else "${it.approvalPage!!.records!![0].memberNum}人 | $s"

                    // Reset to 1 so the project-member observer replaces rows from any earlier
                    // project.
                    selectedApproval = it.approvalPage!!.records!![0]
                    page = 1
                    contactViewModel.getProjectMemberList(
                        MyProjectMemberReq(
                            forwardType,
                            page,
                            20,
                            imGroupId,
                            "",
                            selectedApproval?.projectId
                        )
                    )
                } else {

                    ProjectAvatarUtils.setAvatar(
                        binding.logoImage,
                        it!!.flexStaffPage!!.records!![0].projectName ?: "",
                        "",
                        8F,
                        true,
                        R.color.im_3369FF
                    )
                    // The remark follows the same count-plus-location pattern as the approval
                    // branch, built from the record's province and city names.
                    val s =
                        "${it.flexStaffPage!!.records!![0].provinceName}-${it.flexStaffPage!!.records!![0].cityName}"
                    binding.nameTv.text = "${it.flexStaffPage!!.records!![0].projectName ?: ""}"
                    binding.remarkTv.text =
                        if (s == "-") "${it.flexStaffPage!!.records!![0].memberNum}人" else "${it.flexStaffPage!!.records!![0].memberNum}人 | $s"


                    selectedFlexStaff = it.flexStaffPage!!.records!![0]
                    page = 1
                    contactViewModel.getProjectMemberList(
                        MyProjectMemberReq(
                            forwardType,
                            page,
                            20,
                            imGroupId,
                            "",
                            selectedFlexStaff?.projectId
                        )
                    )
                }

                // The change button is shown only once a project is loaded, since the change
                // dialog needs a selected record.
                binding.changeTv.setVisible()
            }


        }

        // Same paging pattern as group members, but with pages of 20, and members are matched to
        // the selection through userStatusResp.imUserId.
        contactViewModel.projectMemberListLive.observe(this) { pageResponse ->


            val items = pageResponse?.records

            // A failed page clears the list only on the first page; a load-more failure finishes
            // as failed and leaves page unchanged for a retry.
            if (pageResponse == null) {


                // 根据是第一页还是加载更多状态，调整分页信息
                if (isFirstPage()) {
                    projectMembers.clear()
                    binding.orgRefreshLayout.finish()
                } else {
                    binding.orgRefreshLayout.finishLoadMore(false)
                }
                return@observe
            }

            // An empty first page clears the rows; the list is then shown either way.
            if (items.isNullOrEmpty()) {

                if (isFirstPage()) {
                    projectMembers.clear()
                }


                binding.orgRefreshLayout.finish()

                // 更新列表显示
                createSelectAdapter.setList(projectMembers)
                return@observe
            }


            if (isFirstPage()) {
                projectMembers.clear()
                binding.orgRefreshLayout.finish()
            }




            // Rows whose user id is in selectedUsers arrive already ticked.
            items.forEach { item ->

                item.select = false
                selectedUsers.forEach {

                    if (item.userStatusResp?.imUserId == it.first.imUserId) {
                        item.select = true
                    }
                }
                projectMembers.add(item)
            }

            // Fewer than 20 members ends paging; a full page of 20 allows another load-more.
            if (items.size < 20) {
                binding.orgRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.orgRefreshLayout.showContent()
            }

            page = pageResponse.current
            createSelectAdapter.setList(projectMembers)


            page++
        }

        // Central sync point for the shared selection. Each emission updates the count label, for
        // example 3 users show 已选择（3）, dims the add button and makes it unclickable when the list
        // is empty, mirrors the list into selectedUsers, and then corrects the flags of the
        // current mode's rows so removals made elsewhere, such as in the chosen-user dialog, clear
        // their ticks.
        CommonStatusManager.getInstance().selectedList.observe(this) {
            binding.selectTv.text = "已选择（${it.size}）"

            // The listener is attached again on every emission; each version opens the same
            // dialog.
            binding.selectTv.setThrottleFirstClickListener{
                showSelectUserDialog()
            }
            binding.addTv.background =
                resources
                    .getDrawable(
                        if (it.size == 0)
                            R.drawable.im_bg_radius_sea_blue_8
                        else
                            R.drawable.im_bg_radius_blue_8
                    )
            // The add button accepts clicks only while at least one user is chosen, matching its
            // background.
            binding.addTv.isClickable = it.size != 0

            // selectedUsers is cleared and refilled in place, so paged observers that read it
            // later mark rows from the newest selection.
            selectedUsers.clear()
            selectedUsers.addAll(it)

            when (forwardType) {

                ForwardType.COLLEAGUE.name -> {

                    colleagues.forEach { item ->


                        if (item?.selectorEmployeeResp?.select.booleanOrFalse()) {
                            // A ticked row whose id is no longer in the shared list is unticked
                            // here.
                            val selectedImUserIds = it.map { it.first.imUserId }

                            if (!selectedImUserIds.contains(item?.userStatusResp?.imUserId)) {

                                item?.selectorEmployeeResp?.select = false
                            }
                        }


                        // Every row whose id appears in the shared list is ticked, including rows
                        // that were unticked before.
                        it.forEach { itemX ->

                            if (item?.userStatusResp?.imUserId == itemX.first.imUserId) {
                                item?.selectorEmployeeResp?.select = true
                            }
                        }


                    }
                }



                // Group members use the same two passes: untick removed users, then tick every
                // listed id.
                ForwardType.GROUP.name -> {

                    groupMembers.forEach { item ->


                        if (item.select.booleanOrFalse()) {
                            val selectedImUserIds = it.map { it.first.imUserId }

                            if (!selectedImUserIds.contains(item.imUserId)) {

                                item.select = false
                            }
                        }


                        it.forEach { itemX ->

                            if (item.imUserId == itemX.first.imUserId) {
                                item.select = true
                            }
                        }


                    }
                }



                ForwardType.RECENT.name -> {

                    recentContacts.forEach { item ->


                        if (item.select.booleanOrFalse()) {
                            val selectedImUserIds = it.map { it.first.imUserId }

                            if (!selectedImUserIds.contains(item.imUserId)) {

                                item.select = false
                            }
                        }


                        it.forEach { itemX ->

                            if (item.imUserId == itemX.first.imUserId) {
                                item.select = true
                            }
                        }


                    }
                }




                ForwardType.FRIEND.name -> {

                    friends.forEach { item ->


                        if (item.select.booleanOrFalse()) {
                            val selectedImUserIds = it.map { it.first.imUserId }

                            if (!selectedImUserIds.contains(item.imUserId)) {

                                item.select = false
                            }
                        }


                        it.forEach { itemX ->

                            if (item.imUserId == itemX.first.imUserId) {
                                item.select = true
                            }
                        }


                    }
                }




                // Project members are compared through userStatusResp.imUserId in both passes.
                ForwardType.APPROVAL.name, ForwardType.FLEX_STAFF.name -> {

                    projectMembers.forEach { item ->


                        if (item.select.booleanOrFalse()) {
                            val selectedImUserIds = it.map { it.first.imUserId }

                            if (!selectedImUserIds.contains(item.userStatusResp?.imUserId)) {

                                item.select = false
                            }
                        }


                        it.forEach { itemX ->
                            if (item.userStatusResp?.imUserId == itemX.first.imUserId) {
                                item.select = true
                            }
                        }


                    }
                }



            }

            // Redraws every row of the main list and the chosen-user strip after the flags change.
            createSelectAdapter.notifyDataSetChanged()
            binding.rvCreateAndAdd.adapter?.notifyDataSetChanged()

        }

        // Decides how to send the invite. A null result or null checkUsers only hides loading.
        // Several belonging tenants open the tenant picker. One tenant with no checked users
        // invites at once with that tenant's id; one tenant with checked users is remembered in
        // inviteTenant and falls through to the confirmation dialog. No tenants and no checked
        // users invite with a null tenant; otherwise the dialog lists the checked users. Loading
        // stays up on the direct-invite paths until inviteLive arrives.
        selectMemberViewModel.inviteCheckLive.observe(this) {


            if (it == null) {
                dismissLoadingDialog()
                return@observe
            }

            if (it.checkUsers == null) {

                dismissLoadingDialog()

                return@observe
            }

            inviteTenant = null

            if (!it.belongTenants.isNullOrEmpty()) {

                if (it.belongTenants!!.size > 1) {
                    dismissLoadingDialog()
                    showCreateInnerGroupDialog(it.belongTenants)

                    return@observe
                }

                if (it.checkUsers!!.isEmpty()) {
                    CommonStatusManager.getInstance().getImUserIds()?.let { list ->

                        selectMemberViewModel.invite(
                            imGroupId, list,
                            it.belongTenants?.getOrNull(0)?.tenantId,
                            "${WygUserManager.getInstanceLazy().getUserInfo()?.personalInfoVo?.username}创建的群聊"
                        )

                    }

                    return@observe
                }

                // Kept for the confirmation dialog, whose positive button sends the invite with
                // this tenant.
                inviteTenant = it.belongTenants?.getOrNull(0)
            }

            if (it.checkUsers!!.isEmpty()) {
                CommonStatusManager.getInstance().getImUserIds()?.let { list ->

                    selectMemberViewModel.invite(
                        imGroupId, list,
                        null,
                        "${WygUserManager.getInstanceLazy().getUserInfo()?.personalInfoVo?.username}创建的群聊"
                    )

                }

                return@observe
            }


            dismissLoadingDialog()

            // The checked users are copied into a new list for the dialog; confirming invites
            // every selected user, including those listed.
            showInviteDialog(ArrayList<PersonInfoResp>().apply {
                addAll(it.checkUsers!!)
            })


            return@observe
        }

        // Hides loading after invite. When creating a group it shows a toast, sets refreshing,
        // which the refreshing observer below turns into finish, and opens the new group's chat.
        // When adding to a group it shows a toast and sets checked, which the checked observer
        // turns into finish.
        selectMemberViewModel.inviteLive.observe(this) {


            dismissLoadingDialog()

            if (imGroupId.isNullOrEmpty()) {
                ToastUtils.showShort("创建成功")
                CommonStatusManager.getInstance().setRefreshing(true)
                ImRoutes.ChatRoute
                    .buildPostcard(
                        it?.groupResp?.imGroupId,
                        ChatType.GROUP.name,
                        ""
                    )
                    .navigation()
            } else {

                ToastUtils.showShort("邀请成功")
                CommonStatusManager.getInstance().setChecked(true)
            }




        }

        // Only a true value closes the screen.
        CommonStatusManager.getInstance().checked.observe(this) {
            if (it == true) {
                finish();
            }

        }


        // Any emission closes the screen, whatever its value.
        CommonStatusManager.getInstance().users.observe(this) {
            finish();

        }


        // Likewise closes on any emission, whatever its value.
        CommonStatusManager.getInstance().userPair.observe(this) {

            finish();

        }

        // Set to true by the create-group success path above, so this closes the picker when the
        // new chat opens.
        CommonStatusManager.getInstance().refreshing.observe(this) {
            if (it == true) {
                finish()
            }
        }
    }

    //显示切换企业的弹窗
    internal fun showTenantSwitchDialog() {


        // Shown only when enterprises is non-empty. A pick moves the checked mark to that card,
        // updates the header, and reloads the department tree for its tenant, which resets the
        // breadcrumb and reloads the first department's employees.
        TenantSelectBottomDialog(enterprises, "切换企业", object : TenantSelectBottomDialog.TenantSelectCallback{
            override fun onCardSelected(model: EnterpriseBusCard, position: Int) {

                enterprises.forEach {
                    it.checked = false
                }
                enterprises[position].checked = true
                AvatarUtils.setAvatar(
                    binding.logoImage,
                    enterprises[position].name,
                    enterprises[position].avatar
                )
                binding.nameTv.text = enterprises[position].name
                binding.remarkTv.text = "${enterprises[position].empNum}人"
                selectedEnterprise = enterprises[position]

                contactViewModel.getDeptTreeByTenantId(
                    DeptTreeInfoReq("ALL", null, null, enterprises[position].tenantId)
                )
            }

        }).apply { if (enterprises.isNotEmpty()) show(this@NewCreateAndAddActivity.supportFragmentManager, "tenant") }
    }

    //选择建群所属的企业
    fun showCreateInnerGroupDialog(belongTenants: List<BelongTenants>?) {

        // A null or empty tenant list returns without showing anything.
        if (belongTenants == null || belongTenants.isEmpty()) return
        with(binding) {
            // Picking a card sends the invite for all selected users under that card's tenant id,
            // or a null tenant when the card is null; loading shows until inviteLive arrives.
            CreateInnerGroupBottomDialog(belongTenants, object : CreateInnerGroupBottomDialog.CardCallback {
                @SuppressLint("NotifyDataSetChanged")
                override fun onCardSelected(model: EnterpriseBusCard?) {

                    this@NewCreateAndAddActivity.showLoadingDialog(this@NewCreateAndAddActivity)

                    val imUserIds =
                        CommonStatusManager.getInstance().getImUserIds()

                    imUserIds?.let {

                        selectMemberViewModel.invite(
                            imGroupId,
                            it,
                            model?.tenantId,
                            "${WygUserManager.getInstanceLazy().getUserInfo()?.personalInfoVo?.username}创建的群聊"
                        )


                    }
                }

            }).apply { show(supportFragmentManager, "CreateInnerGroup") }
        }
    }


    //邀请前的确认弹窗
    private fun showInviteDialog(data: ArrayList<PersonInfoResp>) {
        // Confirming sends the invite with the single tenant's id, if any. Cancel and dismiss do
        // nothing, so the selection stays as it was.
        BaseCommonDialog().run {

            // BaseCommonDialog is shown through this activity's fragment manager, with the checked
            // users as its list.
            setFragmentManager(supportFragmentManager)
            setTitle(this@NewCreateAndAddActivity.resources.getString(R.string.im_invite_check))
            setShowRecyclerView(true)
            setInfoList(data)
            setCanceledOnTouchOutside(true)
            setDismissMethod { }
            setNegativeButtonMethod { _, _ -> }
            // The positive button dismisses the dialog, shows loading and invites every selected
            // user; inviteTenant is null when the check returned no belonging tenants.
            setPositiveButtonMethod { _, _ ->

                dismiss()
                this@NewCreateAndAddActivity.showLoadingDialog(this@NewCreateAndAddActivity)

                val imUserIds =
                    CommonStatusManager.getInstance().getImUserIds()

                imUserIds?.let {

                    selectMemberViewModel.invite(
                        imGroupId, it,
                        inviteTenant?.tenantId,
                        "${WygUserManager.getInstanceLazy().getUserInfo()?.personalInfoVo?.username}创建的群聊"
                    )


                }
            }
            show()
        }
    }

    //选择选中用户的底部弹框
    fun showSelectUserDialog() {

        // A dialog object is built on every call but shown only while the shared selection has
        // items.
        with(binding) {
            SelectUserBottomDialog().apply {

                if (CommonStatusManager.getInstance().selectedItems.size != 0) {

                    show(supportFragmentManager, "selectUser")
                }
            }
        }
    }

    // 确认退出的提示
    private fun confirmExit() {

        // Leaving asks for confirmation only while users are chosen; with nothing chosen the
        // screen closes at once.
        if (CommonStatusManager.getInstance().selectedItems.isNotEmpty()) {

            GroupDialogs
                .createExitDialog(this) { isConfirm ->

                    if (isConfirm) {

                        finish()
                    }
                }.show()
        } else {

            finish()
        }
    }

    /**
     * Runs the base preparation first and then applies the immersive status bar.
     */
    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Back goes through confirmExit; false is returned for every key and super is not called.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
