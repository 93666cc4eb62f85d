/*
 * Lets the user search contacts by keyword, tick people, and then, depending on createType, create
 * or invite to a group chat, hand the picks back as an @-mention list, or return one chosen user.
 * Typing drives one of two lists. One is an aggregated "all categories" list refreshed through
 * imSearchNewAllPrl. The other is a paged single-category list in imNewSearchCreateOrgRv, picked
 * by forwardType or, when parentId is set, always the users under that parent. View-model LiveData
 * results flow into per-category page handlers, which rebuild the local lists and mark items whose
 * imUserId appears in selectedTriples. The selection itself lives in CommonStatusManager: item
 * clicks add or remove entries there, its selectedList observer copies them back and re-marks
 * every list, and several of its signals end the activity.
 */
package com.quavano.im.contacts.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.base.CreateInnerGroupBottomDialog
import com.quavano.im.contacts.base.SelectUserBottomDialog
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.im.contacts.request.SearchContactsViewModel
import com.quavano.im.contacts.request.SelectMemberViewModel
import com.quavano.im.contacts_new.request.ContactNewViewModel
import com.quavano.im.databinding.ImActivityNewSearchCreateBinding
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.req.EmployeeSearchReq
import com.quavano.model.contact.entity.req.MyProjectMemberReq
import com.quavano.model.contact.entity.resp.BelongTenants
import com.quavano.model.contact.entity.resp.CreateApprovalResult
import com.quavano.model.contact.entity.resp.CreateColleagueResult
import com.quavano.model.contact.entity.resp.CreateFriendResult
import com.quavano.model.contact.entity.resp.CreateGroupResult
import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.contact.entity.resp.RecentContactResult
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.model.contact.entity.resp.SelectUserPageResp
import com.quavano.model.contact.entity.resp.SelectUserResp
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.im.resp.ChatType
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import throttle.ClickThrottle
import app.chat.notify.GroupDialogs
import recyclerclick.setOnRecyclerClickListener
import app.routes.ImRoutes

/**创建会话界面*/
@Route(path = "/contact/NewSearchCreateActivity")
class NewSearchCreateActivity : ImBaseActivity() {

    /**
     * Assigned in initView from the inflated root. Being lateinit, any use before initView throws.
     */
    internal lateinit var binding: ImActivityNewSearchCreateBinding

    /**
     * Filled by ARouter.inject in initParams. When non-empty, the label row is hidden,
     * searchListReq always calls getUserList, and the selectedList observer re-marks
     * selectUserList instead of deptList.
     */
    @Autowired(name = "parentId")
    @JvmField
    var parentId: String? = null

    @Autowired(name = "company")
    @JvmField
    var company: String? = null

    /**
     * Passed to every search request and to invite/inviteCheck. An empty or null value makes the
     * inviteLive observer treat the result as a newly created group rather than an invitation.
     */
    @Autowired(name = "imGroupId")
    @JvmField
    var imGroupId: String? = null

    /**
     * All four view models are scoped to this activity by viewModels(), so their LiveData outlives
     * configuration changes along with the activity's ViewModelStore.
     */
    private val contactNewViewModel: ContactNewViewModel by viewModels()
    val groupInfoViewModel: GroupInfoViewModel by viewModels()
    internal val selectMemberViewModel: SelectMemberViewModel by viewModels()
    val searchContactsViewModel: SearchContactsViewModel by viewModels()
    /**
     * Local mirror of CommonStatusManager's selection, refilled in initData and by the
     * selectedList observer. first.imUserId is the key used to mark list items. second is built by
     * onItemClick as (name, "0", null) and third is the avatar. The same list instance is the
     * model list of rvNewSearchCreate, so refilling it and notifying updates the chip row.
     */
    internal val selectedTriples: MutableList<Triple<ImSelectListReq, Triple<String, String, String?>, String>> = mutableListOf()
    /**
     * Elements may be null. onItemClick indexes this list by modelPosition, so its order must
     * match what imNewSearchCreateOrgRv shows.
     */
    internal val deptList = mutableListOf<DeptSearchResp?>() // 部门/单聊列表数据
    internal val groupList = mutableListOf<GroupSearchResp>()
    internal val friendList = mutableListOf<MyFriendResp>()
    internal val recentList = mutableListOf<RecentContactsResp>()
    internal val projectMemberList = mutableListOf<MyProjectMemberResp?>() // 项目人员数据
    internal val selectUserList = mutableListOf<SelectUserResp>()
    /**
     * Replaced in initParams from the "CreateType" intent extra. It picks the onConfirmClick
     * branch, and only SELECT_SINGLE lets the current user's own row be ticked.
     */
    var createType: CreateType? = CreateType.COMMON  // 创建会话类型
    /**
     * Page the next searchListReq will request. Each handler sets it from resp.current and then
     * increments it after appending. For example, current=1 with 20 records leaves page=2, so the
     * next load-more asks for page 2. onRefresh resets it to 1.
     */
    private var page = 1
    /**
     * Trimmed search text. An empty value suppresses every request and shows the empty view
     * instead.
     */
    internal var keyword = ""
    /**
     * Holds a ForwardType name, not the enum. ALL shows the aggregated list. Any other value
     * selects which request searchListReq sends.
     */
    internal var forwardType = ForwardType.ALL.name
    /**
     * Backing list for the horizontal label row. Each item's select flag marks the active
     * category.
     */
    internal val labelList = ArrayList<CreateSearchLabelResp>()

    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
        createType = intent.getSerializableExtra("CreateType") as CreateType
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_new_search_create
    }

    override fun initStatusBar() {
        super.initStatusBar()
        setupImmersiveBar()
    }

    /**
     * Installs a back arrow that simply finishes the activity and sets a fixed title. Returning
     * true asks the base class to show the toolbar.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        getToolbar()?.setTitle("\u641c\u7d22")
        return true
    }

    /**
     * Each list's adapter is set up before initObserve registers its observers, and
     * initSelectUsers binds selectedTriples to the chip row before the observer that refills it
     * exists.
     */
    override fun initView(rootView: View) {
        binding = ImActivityNewSearchCreateBinding.bind(rootView)
        binding.apply {
            mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The clear icon shows only when the text has a non-blank character.
                    if (!s.isNullOrEmpty() && s.toString().trim().isNotEmpty()) {
                        binding.mergeSearch.imSearchIconClose.visibility = View.VISIBLE
                    } else {
                        binding.mergeSearch.imSearchIconClose.visibility = View.GONE
                    }
                    // Every edit recomputes keyword. A non-empty keyword starts a pull-refresh on
                    // whichever list is active, and that refresh issues the request, so each
                    // non-empty keystroke sends a new search.
                    keyword = mergeSearch.imSearchEt.text.toString().trim()
                    if (forwardType == ForwardType.ALL.name) {
                        if (keyword.isEmpty()) {
                            binding.imSearchNewAllRv.models = emptyList()
                            binding.imSearchNewAllRv.bindingAdapter.notifyDataSetChanged()
                            binding.imSearchNewAllEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                            showEmptyWithListener(binding.imSearchNewAllEmpty, null)
                        } else {
                            binding.imSearchNewAllPrl.autoRefresh()
                        }
                    } else if (keyword.isEmpty()) {
                        // 关键字清空时清空所有分类列表
                        deptList.clear()
                        groupList.clear()
                        friendList.clear()
                        recentList.clear()
                        projectMemberList.clear()
                        selectUserList.clear()
                        binding.imNewSearchCreateOrgRv.models = selectUserList
                        binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                        binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
                    } else {
                        binding.imNewSearchCreateOrgPrl.autoRefresh()
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Setting empty text re-enters afterTextChanged with an empty keyword, which takes the
            // clearing branches above.
            mergeSearch.imSearchIconClose.setOnClickListener {
                binding.mergeSearch.imSearchEt.setText("")
            }
            // ClickThrottle is global, shared with the selected-count label. A click on a
            // different view always runs and records this view. A repeat on the same view runs
            // only after more than 1000 ms. Taps at 0, 600 and 1200 ms run, are ignored, and run
            // again, because ignored taps do not reset the time.
            val addTv = imNewSearchCreateAddTv
            // 1 秒内的重复点击不处理
            addTv.setOnClickListener {
                if (addTv.hashCode() != ClickThrottle.lastClickViewHash) {
                    ClickThrottle.lastClickViewHash = addTv.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    onConfirmClick()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    onConfirmClick()
                }
            }
            // Refresh restarts paging at 1 before the request. With an empty keyword, refresh and
            // load-more are finished at once so the spinner does not hang.
            binding.imNewSearchCreateOrgPrl.onRefresh {
                page = 1
                if (keyword.isNotEmpty()) {
                    searchListReq()
                } else {
                    binding.imNewSearchCreateOrgPrl.finishRefresh()
                }
            }.onLoadMore {
                // Load-more reuses page as left by the last successful handler, which has already
                // moved it past the page just shown.
                if (keyword.isNotEmpty()) {
                    searchListReq()
                } else {
                    binding.imNewSearchCreateOrgPrl.finishLoadMore()
                }
            }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true)
            // selectLabel hides this layout, so refresh makes it visible again. Load-more is
            // disabled because the aggregated search returns one response without paging.
            binding.imSearchNewAllPrl.onRefresh {
                binding.imSearchNewAllPrl.setVisible()
                if (keyword.isNotEmpty()) {
                    contactNewViewModel.getCreateSearchResultALL(keyword, imGroupId ?: "")
                }
            }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true).setEnableLoadMore(false)
            // The five aggregated result types share one row layout. Each model is a whole
            // category result, rendered by SearchAllItemBinder as one section.
            imSearchNewAllRv.linear().setup {
                addType<CreateColleagueResult>(R.layout.im_item_search_new_all)
                addType<CreateFriendResult>(R.layout.im_item_search_new_all)
                addType<CreateGroupResult>(R.layout.im_item_search_new_all)
                addType<CreateApprovalResult>(R.layout.im_item_search_new_all)
                addType<RecentContactResult>(R.layout.im_item_search_new_all)
                onBind(SearchAllItemBinder(this@NewSearchCreateActivity, binding))
                // 查看更多：切换到对应分类
                R.id.im_item_search_new_all_more_cl.onClick {
                    when (getModel<Any>()) {
                        is CreateColleagueResult -> selectLabel(ForwardType.COLLEAGUE)
                        is CreateFriendResult -> selectLabel(ForwardType.FRIEND)
                        is CreateGroupResult -> selectLabel(ForwardType.GROUP)
                        is CreateApprovalResult -> selectLabel(ForwardType.APPROVAL)
                        is RecentContactResult -> selectLabel(ForwardType.RECENT)
                    }
                }
            }
            imNewSearchCreateLabelRv.linear(RecyclerView.HORIZONTAL).setup {
                addType<CreateSearchLabelResp>(R.layout.im_item_my_group_label)
                onBind(SearchLabelBinder(this@NewSearchCreateActivity))
                // labelCategory must equal a ForwardType name, because valueOf throws
                // IllegalArgumentException on any other string. A null category is ignored.
                R.id.tab_tv.onClick {
                    getModel<CreateSearchLabelResp>().labelCategory?.let { selectLabel(ForwardType.valueOf(it)) }
                }
            }
            // Six model types share this list, but each page handler assigns only its own list, so
            // one category is shown at a time.
            imNewSearchCreateOrgRv.linear().setup {
                addType<DeptSearchResp>(R.layout.im_item_my_colleague)
                addType<GroupSearchResp>(R.layout.im_item_my_colleague)
                addType<MyFriendResp>(R.layout.im_item_select_friend_new)
                addType<RecentContactsResp>(R.layout.im_item_select_friend_new)
                addType<MyProjectMemberResp>(R.layout.im_item_my_colleague)
                addType<SelectUserResp>(R.layout.im_item_my_colleague)
                onBind(NewSearchItemBinder(this@NewSearchCreateActivity, binding, this))
                // modelPosition indexes whichever local list matches the clicked model's type.
                R.id.root.onClick {
                    onItemClick(getModel<Any>(), modelPosition)
                }
            }
            initSelectUsers()
            initObserve()
            // 没有上级部门时才展示分类标签
            if (parentId.isNullOrEmpty()) {
                binding.imNewSearchCreateLabelRv.setVisible()
                contactNewViewModel.getCreateLabelAll()
            } else {
                binding.imNewSearchCreateLabelRv.setGone()
            }
            binding.mergeSearch.imSearchEt.requestFocus()
        }
    }

    /**
     * Restores an existing selection when the screen opens, setting the selected-count text,
     * enabling the add button and seeding selectedTriples. Nothing happens when
     * CommonStatusManager holds no selections.
     */
    override fun initData() {
        if (CommonStatusManager.instance.selectedItems.isNotEmpty()) {
            binding.imNewSearchCreateSelectTv.text = "\u5df2\u9009\u62e9\uff08" + CommonStatusManager.instance.selectedItems.size + "\uff09"
            val addTv = binding.imNewSearchCreateAddTv
            addTv.background = resources.getDrawable(
                if (CommonStatusManager.instance.selectedItems.size == 0) R.drawable.im_bg_radius_sea_blue_8
                else R.drawable.im_bg_radius_blue_8
            )
            // The add button accepts clicks only while something is selected.
            addTv.isClickable = CommonStatusManager.instance.selectedItems.size != 0
            selectedTriples.clear()
            selectedTriples.addAll(CommonStatusManager.instance.selectedItems)
        }
    }

    /**
     * Registers every observer. It is called once from initView, after all adapters exist.
     */
    fun initObserve() {
        // A non-null result replaces the label contents, and the row is rebound to the same
        // labelList instance.
        contactNewViewModel.createLabelAllListLive.observe(this) { list ->
            if (list == null) return@observe
            // A null list leaves the previous labels in place.
            labelList.clear()
            labelList.addAll(list)
            binding.imNewSearchCreateLabelRv.models = labelList
        }
        // Clearing the models first makes each response replace the previous one rather than
        // append to it. A null response ends the refresh as failed and shows the empty view.
        contactNewViewModel.createSearchResultLive.observe(this) { resp ->
            binding.imSearchNewAllRv.models = emptyList()
            if (resp == null) {
                binding.imSearchNewAllPrl.finishRefresh(false)
                binding.imSearchNewAllEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.imSearchNewAllEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.imSearchNewAllEmpty, null)
                return@observe
            }
            // The empty view appears only when all five categories report an empty records list.
            // Otherwise it is hidden and the non-empty sections are added below.
            if (resp.colleagueResult?.records?.isEmpty().booleanOrFalse()
                && resp.friendResult?.records?.isEmpty().booleanOrFalse()
                && resp.groupUserResult?.records?.isEmpty().booleanOrFalse()
                && resp.approvalResult?.records?.isEmpty().booleanOrFalse()
                && resp.recentContactResult?.records?.isEmpty().booleanOrFalse()
            ) {
                binding.imSearchNewAllPrl.finishRefresh(false)
                binding.imSearchNewAllEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.imSearchNewAllEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.imSearchNewAllEmpty, null)
            } else {
                hideEmpty(binding.imSearchNewAllEmpty)
            }
            // Display order is fixed by these calls: recent, colleagues, group users, friends,
            // approval. A category with no records gets no section.
            if (resp.recentContactResult?.records?.isNotEmpty().booleanOrFalse()) {
                binding.imSearchNewAllRv.bindingAdapter.addModels(arrayListOf(resp.recentContactResult))
            }
            if (resp.colleagueResult?.records?.isNotEmpty().booleanOrFalse()) {
                binding.imSearchNewAllRv.bindingAdapter.addModels(arrayListOf(resp.colleagueResult))
            }
            if (resp.groupUserResult?.records?.isNotEmpty().booleanOrFalse()) {
                binding.imSearchNewAllRv.bindingAdapter.addModels(arrayListOf(resp.groupUserResult))
            }
            if (resp.friendResult?.records?.isNotEmpty().booleanOrFalse()) {
                binding.imSearchNewAllRv.bindingAdapter.addModels(arrayListOf(resp.friendResult))
            }
            if (resp.approvalResult?.records?.isNotEmpty().booleanOrFalse()) {
                binding.imSearchNewAllRv.bindingAdapter.addModels(arrayListOf(resp.approvalResult))
            }
            // The refresh is marked finished only after every section has been added.
            binding.imSearchNewAllPrl.finishRefresh()
        }
        // All six page handlers feed the same imNewSearchCreateOrgPrl and imNewSearchCreateOrgRv.
        // Whichever request was sent last decides what is shown.
        contactNewViewModel.searchEmployeeListLive.observe(this) { onDeptPageLoaded(it) }
        groupInfoViewModel.groupSearchPageLive.observe(this) { onGroupPageLoaded(it) }
        selectMemberViewModel.recentContactsLive.observe(this) { onRecentPageLoaded(it) }
        contactNewViewModel.friendListLive.observe(this) { onFriendPageLoaded(it) }
        contactNewViewModel.projectMemberListLive.observe(this) { onProjectPageLoaded(it) }
        searchContactsViewModel.selectUserPageData.observe(this) { onSelectUserPageLoaded(it) }
        // Central sync point for the selection. On each emission it updates the count text, the
        // add button state and selectedTriples, then clears and re-marks every cached list by
        // imUserId, which costs items times selections.
        CommonStatusManager.instance.selectedList.observe(this) { user ->
            binding.imNewSearchCreateSelectTv.text = "\u5df2\u9009\u62e9\uff08" + user.size + "\uff09"
            val selectTv = binding.imNewSearchCreateSelectTv
            // 1 秒内的重复点击不处理
            selectTv.setOnClickListener {
                // The listener is replaced on every emission and is throttled through the same
                // global ClickThrottle as the add button.
                if (selectTv.hashCode() != ClickThrottle.lastClickViewHash) {
                    ClickThrottle.lastClickViewHash = selectTv.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    showSelectUserDialog()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    showSelectUserDialog()
                }
            }
            val addTv = binding.imNewSearchCreateAddTv
            addTv.background = resources.getDrawable(
                if (user.size == 0) R.drawable.im_bg_radius_sea_blue_8
                else R.drawable.im_bg_radius_blue_8
            )
            addTv.isClickable = user.size != 0
            selectedTriples.clear()
            selectedTriples.addAll(user)
            // 已选中数据批量处理
            if (parentId.isNullOrEmpty()) {
                deptList.forEach { item ->
                    item?.select = false
                    selectedTriples.forEach {
                        if (item?.userStatusResp?.imUserId == it.first.imUserId) {
                            item?.select = true
                        }
                    }
                }
            } else {
                selectUserList.forEach { item ->
                    item.select = false
                    selectedTriples.forEach {
                        if (item.imUserId == it.first.imUserId) {
                            item.select = true
                        }
                    }
                }
            }
            // Group rows are matched here through userResp.imUserId.
            groupList.forEach { item ->
                item.select = false
                selectedTriples.forEach {
                    if (item.userResp?.imUserId == it.first.imUserId) {
                        item.select = true
                    }
                }
            }
            friendList.forEach { item ->
                item.select = false
                selectedTriples.forEach {
                    if (item.imUserId == it.first.imUserId) {
                        item.select = true
                    }
                }
            }
            recentList.forEach { item ->
                item.select = false
                selectedTriples.forEach {
                    if (item.imUserId == it.first.imUserId) {
                        item.select = true
                    }
                }
            }
            projectMemberList.forEach { item ->
                item?.select = false
                selectedTriples.forEach {
                    if (item?.userStatusResp?.imUserId == it.first.imUserId) {
                        item?.select = true
                    }
                }
            }
            // All three adapters are refreshed. rvNewSearchCreate needs no new models because it
            // already holds the selectedTriples instance that was just refilled.
            binding.imSearchNewAllRv.bindingAdapter.notifyDataSetChanged()
            binding.imNewSearchCreateOrgRv.bindingAdapter.notifyDataSetChanged()
            binding.rvNewSearchCreate.adapter?.notifyDataSetChanged()
        }
        // Decides how invite proceeds after inviteCheck. A null response or null checkUsers just
        // stops loading. More than one tenant opens a tenant picker. Empty checkUsers invites at
        // once, with tenant 0's id if there is exactly one tenant, otherwise null. With one tenant
        // and non-empty checkUsers, control falls through to the dialog listing those users.
        selectMemberViewModel.inviteCheckLive.observe(this) { resp ->
            if (resp == null) {
                dismissLoadingDialog()
                return@observe
            }
            if (resp.checkUsers == null) {
                dismissLoadingDialog()
                return@observe
            }
            if (!resp.belongTenants.isNullOrEmpty()) {
                // 属于多个企业时先选择企业
                if (resp.belongTenants!!.size > 1) {
                    dismissLoadingDialog()
                    showCreateInnerGroupDialog(resp.belongTenants)
                    return@observe
                }
                // Example: one tenant and no users to check sends invite with that tenant's id,
                // and the loading dialog stays up until inviteLive.
                if (resp.checkUsers!!.isEmpty()) {
                    CommonStatusManager.instance.getImUserIds()?.let { list ->
                        selectMemberViewModel.invite(
                            imGroupId,
                            list,
                            resp.belongTenants?.getOrNull(0)?.tenantId,
                            "${WygUserManager.instance.userInfo?.personalInfoVo?.username}\u521b\u5efa\u7684\u7fa4\u804a"
                        )
                    }
                    return@observe
                }
            }
            // Reached with no tenants, or with one tenant and non-empty checkUsers. In the second
            // case this test fails and the dialog below is shown.
            if (resp.checkUsers!!.isEmpty()) {
                CommonStatusManager.instance.getImUserIds()?.let { list ->
                    selectMemberViewModel.invite(
                        imGroupId,
                        list,
                        null,
                        "${WygUserManager.instance.userInfo?.personalInfoVo?.username}\u521b\u5efa\u7684\u7fa4\u804a"
                    )
                }
                return@observe
            }
            // The remaining case lists the flagged users. Confirming in showInviteDialog invites
            // with a null tenant.
            dismissLoadingDialog()
            val list = ArrayList<PersonInfoResp>()
            list.addAll(resp.checkUsers!!)
            showInviteDialog(list)
        }
        // The loading dialog started by onConfirmClick or a dialog is always dismissed here,
        // whatever the response.
        selectMemberViewModel.inviteLive.observe(this) { resp ->
            dismissLoadingDialog()
            // 没有群 id 时为新建群聊，否则为邀请入群
            if (imGroupId.isNullOrEmpty()) {
                // New group: it flags refreshing, which this activity's own refreshing observer
                // turns into finish, and it opens the chat for the new group id.
                ToastUtils.showShort("\u521b\u5efa\u6210\u529f")
                CommonStatusManager.instance.setRefreshing(true)
                ImRoutes.ChatRoute.buildPostcard(resp?.groupResp?.imGroupId, ChatType.GROUP.name, "").navigation()
            } else {
                ToastUtils.showShort("\u9080\u8bf7\u6210\u529f")
                // The invitation case flags checked, which the observer below turns into finish.
                CommonStatusManager.instance.setChecked(true)
            }
        }
        // These four observers close the screen. checked and refreshing close it only on true.
        // users and userPair close it on any emission, which the AT and SELECT_SINGLE branches of
        // onConfirmClick produce.
        CommonStatusManager.instance.checked.observe(this) {
            if (it) {
                finish()
            }
        }
        CommonStatusManager.instance.users.observe(this) {
            finish()
        }
        CommonStatusManager.instance.userPair.observe(this) {
            finish()
        }
        CommonStatusManager.instance.refreshing.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Shared page-handler pattern, repeated below per category. A null response fails the refresh
     * or the load-more, depending on whether page is still 1, and shows the empty view. An empty
     * first page clears the list. Otherwise page 1 replaces the list and later pages append, with
     * each record marked if its imUserId is selected.
     */
    private fun onRecentPageLoaded(resp: CommonPageResp<RecentContactsResp>?) {
        if (resp == null) {
            // 无数据
            if (isFirstPage()) {
                binding.imNewSearchCreateOrgPrl.finishRefresh(false)
            } else {
                binding.imNewSearchCreateOrgPrl.finishLoadMore(false)
            }
            binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
            binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
        } else {
            // The server's current page wins over the local counter.
            page = resp.current
            if (resp.records.isEmpty() && page == 1) {
                binding.imNewSearchCreateOrgPrl.finishRefresh()
                recentList.clear()
                binding.imNewSearchCreateOrgRv.models = recentList
                binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
            } else {
                // 下拉刷新，数据需要清空原有列表
                if (page == 1) {
                    recentList.clear()
                    hideEmpty(binding.imNewSearchCreateEmpty)
                }

                resp.records.forEach {
                    it.select = false
                    selectedTriples.forEach { item ->
                        if (it.imUserId == item.first.imUserId) {
                            it.select = true
                        }
                    }
                    recentList.add(it)
                }
                binding.imNewSearchCreateOrgRv.models = recentList
                // 20 is the page size every request sends. A short page ends paging. For example,
                // current=3 with 7 records appends them, stops load-more and leaves page=4. An
                // empty later page also lands here and stops paging.
                if (resp.records.size < 20) {
                    binding.imNewSearchCreateOrgPrl.finishLoadMoreWithNoMoreData()
                } else {
                    binding.imNewSearchCreateOrgPrl.finishLoadMore()
                }
                page++
            }
        }
    }

    /**
     * Same flow as onRecentPageLoaded for friends, matched by imUserId.
     */
    private fun onFriendPageLoaded(resp: CommonPageResp<MyFriendResp>?) {
        if (resp == null) {
            // 无数据
            if (isFirstPage()) {
                binding.imNewSearchCreateOrgPrl.finishRefresh(false)
            } else {
                binding.imNewSearchCreateOrgPrl.finishLoadMore(false)
            }
            binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
            binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
        } else {
            page = resp.current
            if (resp.records.isEmpty() && page == 1) {
                binding.imNewSearchCreateOrgPrl.finishRefresh()
                friendList.clear()
                binding.imNewSearchCreateOrgRv.models = friendList
                binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
            } else {
                // 下拉刷新，数据需要清空原有列表
                if (page == 1) {
                    friendList.clear()
                    hideEmpty(binding.imNewSearchCreateEmpty)
                }

                resp.records.forEach {
                    it.select = false
                    selectedTriples.forEach { item ->
                        if (it.imUserId == item.first.imUserId) {
                            it.select = true
                        }
                    }
                    friendList.add(it)
                }
                binding.imNewSearchCreateOrgRv.models = friendList
                if (resp.records.size < 20) {
                    binding.imNewSearchCreateOrgPrl.finishLoadMoreWithNoMoreData()
                } else {
                    binding.imNewSearchCreateOrgPrl.finishLoadMore()
                }
                page++
            }
        }
    }

    /**
     * Same flow for project members. Records may be null, and they are added as-is while select is
     * skipped for them.
     */
    private fun onProjectPageLoaded(resp: CommonPageResp<MyProjectMemberResp>?) {
        if (resp == null) {
            // 无数据
            if (isFirstPage()) {
                binding.imNewSearchCreateOrgPrl.finishRefresh(false)
            } else {
                binding.imNewSearchCreateOrgPrl.finishLoadMore(false)
            }
            binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
            binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
        } else {
            page = resp.current
            if (resp.records.isEmpty() && page == 1) {
                binding.imNewSearchCreateOrgPrl.finishRefresh()
                projectMemberList.clear()
                binding.imNewSearchCreateOrgRv.models = projectMemberList
                binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
            } else {
                // 下拉刷新，数据需要清空原有列表
                if (page == 1) {
                    projectMemberList.clear()
                    hideEmpty(binding.imNewSearchCreateEmpty)
                }

                resp.records.forEach {
                    it?.select = false
                    selectedTriples.forEach { item ->
                        val imUserId = it?.userStatusResp?.imUserId
                        if (imUserId == item.first.imUserId) {
                            it?.select = true
                        }
                    }
                    projectMemberList.add(it)
                }
                binding.imNewSearchCreateOrgRv.models = projectMemberList
                if (resp.records.size < 20) {
                    binding.imNewSearchCreateOrgPrl.finishLoadMoreWithNoMoreData()
                } else {
                    binding.imNewSearchCreateOrgPrl.finishLoadMore()
                }
                page++
            }
        }
    }

    /**
     * Same flow for group users.
     */
    private fun onGroupPageLoaded(resp: CommonPageResp<GroupSearchResp>?) {
        if (resp == null) {
            // 无数据
            if (isFirstPage()) {
                binding.imNewSearchCreateOrgPrl.finishRefresh(false)
            } else {
                binding.imNewSearchCreateOrgPrl.finishLoadMore(false)
            }
            binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
            binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
        } else {
            page = resp.current
            if (resp.records.isEmpty() && page == 1) {
                binding.imNewSearchCreateOrgPrl.finishRefresh()
                groupList.clear()
                binding.imNewSearchCreateOrgRv.models = groupList
                binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
            } else {
                // 下拉刷新，数据需要清空原有列表
                if (page == 1) {
                    groupList.clear()
                    hideEmpty(binding.imNewSearchCreateEmpty)
                }

                resp.records.forEach {
                    it.select = false
                    selectedTriples.forEach { item ->
                        val imUserId = it.userResp?.userStatusResp?.imUserId
                        if (imUserId == item.first.imUserId) {
                            it.select = true
                        }
                    }
                    groupList.add(it)
                }
                binding.imNewSearchCreateOrgRv.models = groupList
                if (resp.records.size < 20) {
                    binding.imNewSearchCreateOrgPrl.finishLoadMoreWithNoMoreData()
                } else {
                    binding.imNewSearchCreateOrgPrl.finishLoadMore()
                }
                page++
            }
        }
    }

    /**
     * 加载部门数据
     */
    private fun onDeptPageLoaded(resp: CommonPageResp<DeptSearchResp>?) {
        // Same flow for colleague search results. Null records are kept in deptList so positions
        // stay aligned with the recycler.
        if (resp == null) {
            // 无数据
            if (isFirstPage()) {
                binding.imNewSearchCreateOrgPrl.finishRefresh(false)
            } else {
                binding.imNewSearchCreateOrgPrl.finishLoadMore(false)
            }
            binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
            binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
        } else {
            page = resp.current
            if (resp.records.isEmpty() && page == 1) {
                binding.imNewSearchCreateOrgPrl.finishRefresh()
                deptList.clear()
                binding.imNewSearchCreateOrgRv.models = deptList
                binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
            } else {
                // 下拉刷新，数据需要清空原有列表
                if (page == 1) {
                    deptList.clear()
                    hideEmpty(binding.imNewSearchCreateEmpty)
                }

                // 正常数据返回
                resp.records.forEach {
                    it?.select = false
                    selectedTriples.forEach { item ->
                        val imUserId = it?.userStatusResp?.imUserId
                        if (imUserId == item.first.imUserId) {
                            it?.select = true
                        }
                    }
                    deptList.add(it)
                }

                binding.imNewSearchCreateOrgRv.models = deptList
                if (resp.records.size < 20) {
                    binding.imNewSearchCreateOrgPrl.finishLoadMoreWithNoMoreData()
                } else {
                    binding.imNewSearchCreateOrgPrl.finishLoadMore()
                }
                page++
            }
        }
    }

    /**
     * Same flow for users under parentId, the only handler used when parentId is set.
     */
    private fun onSelectUserPageLoaded(resp: SelectUserPageResp?) {
        if (resp == null) {
            // 无数据
            if (isFirstPage()) {
                binding.imNewSearchCreateOrgPrl.finishRefresh(false)
            } else {
                binding.imNewSearchCreateOrgPrl.finishLoadMore(false)
            }
            binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
            binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
        } else {
            page = resp.current
            if (resp.records.isEmpty() && page == 1) {
                binding.imNewSearchCreateOrgPrl.finishRefresh()
                selectUserList.clear()
                binding.imNewSearchCreateOrgRv.models = selectUserList
                binding.imNewSearchCreateEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
            } else {
                // 下拉刷新，数据需要清空原有列表
                if (page == 1) {
                    selectUserList.clear()
                    hideEmpty(binding.imNewSearchCreateEmpty)
                }

                resp.records.forEach {
                    it.select = false
                    selectedTriples.forEach { item ->
                        if (it.imUserId == item.first.imUserId) {
                            it.select = true
                        }
                    }
                    selectUserList.add(it)
                }
                binding.imNewSearchCreateOrgRv.models = selectUserList
                if (resp.records.size < 20) {
                    binding.imNewSearchCreateOrgPrl.finishLoadMoreWithNoMoreData()
                } else {
                    binding.imNewSearchCreateOrgPrl.finishLoadMore()
                }
                page++
            }
        }
    }

    /**
     * 已选用户横向列表
     */
    fun initSelectUsers() {
        // The chip row shares the selectedTriples instance. Tapping an avatar only asks
        // CommonStatusManager to remove the entry. The local list changes only when the
        // selectedList observer or initData refills it.
        binding.rvNewSearchCreate.linear(RecyclerView.HORIZONTAL).setup {
            addType<Triple<ImSelectListReq, Triple<String, String, String?>, String>>(R.layout.im_item_at_select_member)
            onBind(SelectUsersOnBind(this@NewSearchCreateActivity))
            onClick(R.id.imv_avatar) {
                CommonStatusManager.instance.removeUser(getModel())
            }
        }.models = selectedTriples
        // A tap on the row outside an avatar opens the selected-users dialog.
        binding.rvNewSearchCreate.setOnRecyclerClickListener {
            showSelectUserDialog()
        }
    }

    /**
     * Without a parent, the request follows forwardType, always with the current page and size 20.
     * ALL has no branch, so no paged request is sent in that mode. With a parent, getUserList is
     * called whatever forwardType holds.
     */
    private fun searchListReq() {
        if (parentId.isNullOrEmpty()) {
            when (forwardType) {
                ForwardType.COLLEAGUE.name -> {
                    contactNewViewModel.searchEmployee(EmployeeSearchReq(keyword, imGroupId, page, 20))
                }
                ForwardType.GROUP.name -> {
                    groupInfoViewModel.pageGroupUser(imGroupId, page, 20, keyword)
                }
                ForwardType.FRIEND.name -> {
                    contactNewViewModel.getMyFriendList(page, keyword, imGroupId)
                }
                ForwardType.RECENT.name -> {
                    selectMemberViewModel.getRecentContactList(page, imGroupId, keyword)
                }
                ForwardType.APPROVAL.name -> {
                    // For approval, the category name itself is passed as the first request field.
                    contactNewViewModel.getProjectMemberList(MyProjectMemberReq(forwardType, page, 20, imGroupId, keyword, null))
                }
            }
        } else {
            searchContactsViewModel.getUserList(parentId, "0", page, keyword, null, imGroupId)
        }
    }

    /**
     * COMMON continues asynchronously in the inviteCheckLive observer. AT publishes a copy of the
     * selection as users, and SELECT_SINGLE publishes the first selected entry's bpUserId and name
     * as userPair. The observers of those two signals finish the activity. Any other type does
     * nothing.
     */
    private fun onConfirmClick() {
        when (createType) {
            CreateType.COMMON -> {
                showLoadingDialog(this)
                CommonStatusManager.instance.getImUserIds()?.let { selectMemberViewModel.inviteCheck(imGroupId, it) }
            }
            CreateType.AT -> {
                CommonStatusManager.instance.setUsers(ArrayList(CommonStatusManager.instance.getSelectedCopy()))
            }
            CreateType.SELECT_SINGLE -> {
                val selected = CommonStatusManager.instance.getSelectedCopy()[0]
                CommonStatusManager.instance.setUserPair(Pair(selected.first.bpUserId ?: "", selected.second.first))
            }
            else -> {}
        }
    }

    /**
     * 选择建群所属企业
     */
    fun showCreateInnerGroupDialog(list: List<BelongTenants>?) {
        // An empty or null tenant list shows nothing. A chosen card's tenantId is passed to
        // invite, and the result arrives through inviteLive, which dismisses the loading dialog.
        if (list.isNullOrEmpty()) {
            return
        }
        CreateInnerGroupBottomDialog(list, object : CreateInnerGroupBottomDialog.CardCallback {
            @SuppressLint("NotifyDataSetChanged")
            override fun onCardSelected(model: EnterpriseBusCard?) {
                showLoadingDialog(this@NewSearchCreateActivity)
                CommonStatusManager.instance.getImUserIds()?.let { ids ->
                    selectMemberViewModel.invite(
                        imGroupId,
                        ids,
                        model?.tenantId,
                        "${WygUserManager.instance.userInfo?.personalInfoVo?.username}\u521b\u5efa\u7684\u7fa4\u804a"
                    )
                }
            }
        }).show(supportFragmentManager, "CreateInnerGroup")
    }

    /**
     * Lists the users returned by inviteCheck. Cancel and dismiss do nothing, while confirm
     * dismisses the dialog and invites the whole selection with a null tenant.
     */
    fun showInviteDialog(list: ArrayList<PersonInfoResp>) {
        val dialog = BaseCommonDialog()
        dialog.setFragmentManager(supportFragmentManager)
        dialog.setTitle(resources.getString(R.string.im_invite_check))
        dialog.setShowRecyclerView(true)
        dialog.setInfoList(list)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setNegativeButtonMethod { _, _ -> }
        dialog.setDismissMethod { }
        dialog.setPositiveButtonMethod { _, _ ->
            dialog.dismiss()
            showLoadingDialog(this)
            CommonStatusManager.instance.getImUserIds()?.let { ids ->
                selectMemberViewModel.invite(
                    imGroupId,
                    ids,
                    null,
                    "${WygUserManager.instance.userInfo?.personalInfoVo?.username}\u521b\u5efa\u7684\u7fa4\u804a"
                )
            }
        }
        dialog.show()
    }

    /**
     * The dialog is built on every call but shown only while CommonStatusManager holds selections.
     */
    internal fun showSelectUserDialog() {
        val fragment: DialogFragment = SelectUserBottomDialog()
        if (CommonStatusManager.instance.selectedItems.size != 0) {
            fragment.show(supportFragmentManager, "selectUser")
        }
    }

    /**
     * With selections pending, it asks for confirmation before closing and closes only on a true
     * answer. Otherwise it closes at once.
     */
    fun backFinish() {
        if (CommonStatusManager.instance.selectedItems.isNotEmpty()) {
            GroupDialogs.createExitDialog(this) { confirm ->
                if (confirm) {
                    finish()
                }
            }.show()
        } else {
            finish()
        }
    }

    /**
     * 切换分类标签
     */
    internal fun selectLabel(label: ForwardType) {
        // Exactly the labels whose category equals the chosen name become selected.
        labelList.forEach {
            it.select = it.labelCategory == label.name
        }
        binding.imNewSearchCreateLabelRv.models = labelList
        forwardType = label.name
        // Every cached list is cleared so positions restart for the new category. The aggregated
        // views are hidden and the paged list is shown. autoRefresh then runs onRefresh, which
        // resets page to 1 and sends searchListReq.
        deptList.clear()
        groupList.clear()
        friendList.clear()
        recentList.clear()
        projectMemberList.clear()
        selectUserList.clear()
        binding.imSearchNewAllPrl.setGone()
        binding.imSearchNewAllEmpty.setGone()
        binding.imNewSearchCreateOrgPrl.setVisible()
        binding.imNewSearchCreateOrgRv.scrollToPosition(0)
        binding.imNewSearchCreateOrgPrl.autoRefresh()
    }

    /**
     * 切换列表项选中状态并同步到已选列表
     */
    internal fun onItemClick(model: Any, modelPosition: Int) {
        // The model's type picks which local list modelPosition indexes. Every branch returns
        // early on an empty list, toggles select, refreshes that one row, and then adds or removes
        // a (ImSelectListReq, (name, "0", null), avatar) triple in CommonStatusManager.
        Log.e(className, "dealItemSelect: $model---$modelPosition", null)
        if (model is DeptSearchResp) {
            if (deptList.isEmpty()) {
                return
            }
            val resp = deptList[modelPosition]
            // 不能选择自己
            if (resp?.userStatusResp?.imUserId == WygUserManager.instance.imUserId && createType != CreateType.SELECT_SINGLE) {
                return
            }
            resp?.let { it.select = !it.select.booleanOrFalse() }
            binding.imNewSearchCreateOrgRv.bindingAdapter.notifyItemChanged(modelPosition)
            // Rows without an imUserId toggle visually but never reach the shared selection.
            resp?.userStatusResp?.imUserId?.let { imUserId ->
                if (resp.select.booleanOrFalse()) {
                    CommonStatusManager.instance.addUser(
                        Triple(ImSelectListReq(imUserId), Triple(resp.userName ?: "", "0", null), resp.avatar ?: "")
                    )
                } else {
                    CommonStatusManager.instance.removeUser(
                        Triple(ImSelectListReq(imUserId), Triple(resp.userName ?: "", "0", null), resp.avatar ?: "")
                    )
                }
            }
        } else if (model is GroupSearchResp) {
            if (groupList.isEmpty()) {
                return
            }
            val resp = groupList[modelPosition]
            if (resp.userResp?.imUserId == WygUserManager.instance.imUserId && createType != CreateType.SELECT_SINGLE) {
                return
            }
            resp.select = !resp.select.booleanOrFalse()
            binding.imNewSearchCreateOrgRv.bindingAdapter.notifyItemChanged(modelPosition)
            resp.userResp?.imUserId?.let { imUserId ->
                if (resp.select.booleanOrFalse()) {
                    CommonStatusManager.instance.addUser(
                        Triple(
                            ImSelectListReq(imUserId),
                            Triple(resp.userResp?.userName ?: "", "0", null),
                            resp.userResp?.avatar ?: ""
                        )
                    )
                } else {
                    CommonStatusManager.instance.removeUser(
                        Triple(
                            ImSelectListReq(imUserId),
                            Triple(resp.userResp?.userName ?: "", "0", null),
                            resp.userResp?.avatar ?: ""
                        )
                    )
                }
            }
        } else if (model is RecentContactsResp) {
            if (recentList.isEmpty()) {
                return
            }
            val resp = recentList[modelPosition]
            if (resp.imUserId == WygUserManager.instance.imUserId && createType != CreateType.SELECT_SINGLE) {
                return
            }
            resp.select = !resp.select.booleanOrFalse()
            binding.imNewSearchCreateOrgRv.bindingAdapter.notifyItemChanged(modelPosition)
            resp.imUserId?.let { imUserId ->
                if (resp.select.booleanOrFalse()) {
                    CommonStatusManager.instance.addUser(
                        Triple(ImSelectListReq(imUserId), Triple(resp.name ?: "", "0", null), resp.avatar ?: "")
                    )
                } else {
                    CommonStatusManager.instance.removeUser(
                        Triple(ImSelectListReq(imUserId), Triple(resp.name ?: "", "0", null), resp.avatar ?: "")
                    )
                }
            }
        } else if (model is MyFriendResp) {
            if (friendList.isEmpty()) {
                return
            }
            // Friends are toggled without comparing against the current user's id, unlike the
            // other branches.
            val resp = friendList[modelPosition]
            resp.select = !resp.select.booleanOrFalse()
            binding.imNewSearchCreateOrgRv.bindingAdapter.notifyItemChanged(modelPosition)
            resp.imUserId?.let { imUserId ->
                if (resp.select.booleanOrFalse()) {
                    CommonStatusManager.instance.addUser(
                        Triple(ImSelectListReq(imUserId), Triple(resp.userName, "0", null), resp.avatar)
                    )
                } else {
                    CommonStatusManager.instance.removeUser(
                        Triple(ImSelectListReq(imUserId), Triple(resp.userName, "0", null), resp.avatar)
                    )
                }
            }
        } else if (model is MyProjectMemberResp) {
            if (projectMemberList.isEmpty()) {
                return
            }
            val resp = projectMemberList[modelPosition]
            if (resp?.userStatusResp?.imUserId == WygUserManager.instance.imUserId && createType != CreateType.SELECT_SINGLE) {
                return
            }
            resp?.let { it.select = !it.select.booleanOrFalse() }
            binding.imNewSearchCreateOrgRv.bindingAdapter.notifyItemChanged(modelPosition)
            resp?.userStatusResp?.imUserId?.let { imUserId ->
                if (resp.select.booleanOrFalse()) {
                    CommonStatusManager.instance.addUser(
                        Triple(ImSelectListReq(imUserId), Triple(resp.userName ?: "", "0", null), resp.avatar ?: "")
                    )
                } else {
                    CommonStatusManager.instance.removeUser(
                        Triple(ImSelectListReq(imUserId), Triple(resp.userName ?: "", "0", null), resp.avatar ?: "")
                    )
                }
            }
        } else if (model is SelectUserResp) {
            if (selectUserList.isEmpty()) {
                return
            }
            val resp = selectUserList[modelPosition]
            if (resp.imUserId == WygUserManager.instance.imUserId && createType != CreateType.SELECT_SINGLE) {
                return
            }
            resp.select = !resp.select.booleanOrFalse()
            binding.imNewSearchCreateOrgRv.bindingAdapter.notifyItemChanged(modelPosition)
            resp.imUserId?.let { imUserId ->
                if (resp.select.booleanOrFalse()) {
                    CommonStatusManager.instance.addUser(
                        Triple(ImSelectListReq(imUserId), Triple(resp.userName, "0", null), resp.avatar)
                    )
                } else {
                    CommonStatusManager.instance.removeUser(
                        Triple(ImSelectListReq(imUserId), Triple(resp.userName, "0", null), resp.avatar)
                    )
                }
            }
        }
    }

    /**
     * True before the first successful load and right after onRefresh resets page. After any
     * successful load page is at least 2, so a failed response counts as a load-more failure.
     */
    fun isFirstPage(): Boolean {
        return page == 1
    }

    override fun refresh() {}

    override fun onDestroy() {
        super.onDestroy()
    }

}
