/*
 * Lets the user pick people from a department tree and a paged, searchable user list, then
 * forwards chat messages, shares a trend or card, invites into a group, or opens a person card,
 * depending on organizationType. searchUsers and refreshFriendList ask SelectUserViewModel for
 * data, and the LiveData observers in observeData fill userList and orgList and hand them to their
 * adapters. The selection lives in CommonStatusManager: row taps call addUser or removeUser, and
 * its selectedList LiveData drives onSelectedListChanged, which mirrors it into the local
 * selectedList, the member strip and the row checkmarks. The page counter is shared between the
 * search calls and the userPage observer. Several CommonStatusManager flags finish the screen once
 * an action completes.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.BaseCommonDialog
import com.quavano.im.contacts.base.BaseForwardDialog
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.base.SelectUserBottomDialog
import com.quavano.im.contacts.request.FrowardViewModel
import com.quavano.im.contacts.request.SelectUserViewModel
import com.quavano.im.contacts.ui.adapter.SelectFriendAdapter
import com.quavano.im.contacts.ui.adapter.SelectFriendOrgAdapter
import com.quavano.im.databinding.ImActivitySelectFriendBinding
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.contact.entity.resp.DeptResp
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.contact.entity.resp.SelectUserResp
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImChatMsgModel
import app.chat.notify.ImMessenger
import app.chat.format.ListPageHelper
import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.view.kotlinextension.onClick
import kotlin.Triple
import kotlin.jvm.JvmField

/**
 * 选择用户列表
 */
@Route(path = "/contact/SelectUserActivity")
class SelectUserActivity : ImBaseActivity() {

    /**
     * Set in initView; initData and every observer read it, so initView has to run before them.
     */
    internal lateinit var binding: ImActivitySelectFriendBinding
    private lateinit var friendRecyclerView: RecyclerView
    private lateinit var orgRecyclerView: RecyclerView
    /**
     * Bound to userList, so adapter positions index userList directly in the click handlers.
     */
    private lateinit var friendAdapter: SelectFriendAdapter<SelectUserResp>
    private lateinit var orgAdapter: SelectFriendOrgAdapter<DeptResp>
    /**
     * Accumulates the user pages in order; each new search or refresh empties it before page 1 is
     * requested again.
     */
    private lateinit var userList: ArrayList<SelectUserResp>
    /**
     * Replaced in full on each deptList emission; it holds only the sub-departments of the current
     * parentId.
     */
    private lateinit var orgList: ArrayList<DeptResp>
    internal val userViewModel by viewModels<SelectUserViewModel>()
    private val forwardViewModel: FrowardViewModel by viewModels()

    // 已经选择的用户
    private var selectedList = arrayListOf<Triple<ImSelectListReq, Triple<String, String, String?>, String>>()

    /**
     * Target group for invite and also passed to getUserList.
     */
    @JvmField
    @Autowired(name = "imGroupId")
    var imGroupId = ""

    @JvmField
    @Autowired(name = "title")
    var title = ""

    @JvmField
    @Autowired(name = "subtitle")
    var subtitle = ""

    /**
     * Department whose sub-departments and users are listed; onBackToRoot sets it back to "0", and
     * tapping a department row sets it to that department's id.
     */
    @JvmField
    @Autowired(name = "parentId")
    var parentId = "0"

    @JvmField
    @Autowired(name = "tenantId")
    var tenantId = ""

    /**
     * Not injected by ARouter; initParams reads it from the "searchType" extra. It chooses between
     * the FORWARD, SELECT, CREATE and AT selection modes and the COMMON mode, where a tap opens a
     * person card.
     */
    var organizationType = OrganizationType.FORWARD

    /**
     * With FORWARD, 0 means single-pick mode with the bottom bar hidden; a null value reaches the
     * adapter as 0.
     */
    @JvmField
    @Autowired(name = "selectModule")
    var selectModule: Int? = 0

    /**
     * Messages sent one by one on forward when forwardModel is null.
     */
    @JvmField
    @Autowired(name = "forwardList")
    var forwardList: ArrayList<ImChatMsgModel>? = null

    /**
     * When set, the forward is a merged forward and forwardList is not used.
     */
    @JvmField
    @Autowired(name = "forwardModel")
    var forwardModel: ChatMsgMergeForwardModel? = null

    /**
     * When set, confirming the forward dialog shares this trend or card instead of forwarding
     * messages.
     */
    @JvmField
    @Autowired(name = "trendResp")
    var trendResp: TrendResp? = null

    /**
     * Next page to request, starting at 1; the userPage observer sets it from the response and
     * then moves it one page on.
     */
    private var page = 1

    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
        // The caller must pass a searchType extra of this enum type, since the cast is unchecked
        // and throws when the extra is absent or of another type.
        organizationType = intent.getSerializableExtra("searchType") as OrganizationType
    }

    override fun initStatusBar() {
        super.initStatusBar()
        setupImmersiveBar()
    }

    /**
     * Seeds the count label and the local selectedList from the shared selection, then loads the
     * sub-departments and the first user page with no keywords.
     */
    override fun initData() {
        userList = arrayListOf()
        orgList = arrayListOf()
        if (CommonStatusManager.getInstance().getSelectedCopy().isNotEmpty()) {
            binding.imSelectFriendSelectTv.text =
                "已选择（${CommonStatusManager.getInstance().getSelectedCopy().size}）"
            binding.imSelectFriendAddTv.background = resources.getDrawable(if (CommonStatusManager.getInstance().getSelectedCopy().size == 0) R.drawable.im_bg_radius_sea_blue_8 else R.drawable.im_bg_radius_blue_8)
            binding.imSelectFriendAddTv.isClickable = CommonStatusManager.getInstance().getSelectedCopy().size != 0
            selectedList.clear()
            selectedList.addAll(CommonStatusManager.getInstance().getSelectedCopy())
        }
        refreshFriendList()
        searchUsers("")
    }

    /**
     * Sets up the back arrow and title as side effects before reporting that a toolbar is used.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { onBackClick(it) }
        setToolbarTitle(R.string.im_select_user)
        return true
    }


    override fun getLayoutId(): Int {
        return R.layout.im_activity_select_friend
    }

    override fun refresh() {}

    /**
     * Binds the layout, shows the department breadcrumb from the injected title and subtitle,
     * builds both lists and the member strip, and registers the observers before any search result
     * can arrive.
     */
    override fun initView(rootView: View) {
        binding = ImActivitySelectFriendBinding.bind(rootView)
        binding.imSelectFriendTitleTv.text = title
        binding.imSelectFriendSubtitleTv.text = subtitle
        // The arrow and subtitle are shown only when a subtitle was passed in, which is when a
        // sub-department is open.
        binding.imSelectFriendArrowIv.visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
        binding.imSelectFriendSubtitleTv.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        binding.imSelectFriendTitleTv.setOnClickListener { onBackToRoot(it) }
        binding.imSelectFriendSubtitleTv.setOnClickListener { onSearchClear(it) }
        //初始化好友列表
        initFriendList()
        initOrgList()
        initSelectUsers()
        observeData()
        // In COMMON mode the bottom bar keeps its layout visibility, since picking there only
        // opens a person card.
        if (organizationType == OrganizationType.FORWARD || organizationType == OrganizationType.SELECT || organizationType == OrganizationType.CREATE || organizationType == OrganizationType.AT) {
            //底部有选择
            if (organizationType == OrganizationType.FORWARD && selectModule == 0) {
                binding.imSelectFriendBottomLayout.visibility = View.GONE
            } else {
                binding.imSelectFriendBottomLayout.visibility = View.VISIBLE
            }
        }
        //搜索框文字变化
        binding.mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int,
                                           count: Int, after: Int) {
                //beforeTextChanged 在文本改变之前
            }
            override fun onTextChanged(text: CharSequence?, start: Int,
                                                 before: Int, count: Int) {
                //onTextChanged表示正在改变
            }
            // Every edit resets to page 1 and empties the list before searching, so results for
            // different keywords never mix; text that is only whitespace is searched as an empty
            // keyword.
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s.isNullOrEmpty()
                if (!isEmpty && s.toString().trim().length > 0) {
                    binding.mergeSearch.imSearchIconClose.visibility = View.VISIBLE
                    page = 1
                    clearUsers()
                    searchUsers(binding.mergeSearch.imSearchEt.text.toString().trim())
                } else {
                    page = 1
                    clearUsers()
                    binding.mergeSearch.imSearchIconClose.visibility = View.GONE
                    searchUsers("")
                }
            }
        })
        binding.mergeSearch.imSearchIconClose.setOnClickListener { onClearSearchText(it) }
        // Pull-to-refresh restarts from page 1 with the current keywords, and load-more asks for
        // the page the observer last advanced to.
        binding.imSelectFriendPrl.onRefresh { onRefreshPage() }
        binding.imSelectFriendPrl.onLoadMore { onLoadMorePage() }.setEnableOverScrollDrag(false)
        binding.imSelectFriendAddTv.setOnClickListener(SelectActionClickListener(binding.imSelectFriendAddTv, 1000, this))
    }
    /**
     * Empties the list first so that the page-1 response replaces the rows rather than being
     * appended after them.
     */
    private fun onRefreshPage() {
        page = 1
        resetUsers()
        searchUsers(binding.mergeSearch.imSearchEt.text.toString().trim())
    }
    /**
     * Does not change page itself: the userPage observer already set it to the page after the last
     * one received.
     */
    private fun onLoadMorePage() {
        searchUsers(binding.mergeSearch.imSearchEt.text.toString().trim())
    }

    private fun clearUsers() {
        userList.clear()
        friendAdapter.setList(userList)
    }
    private fun resetUsers() {
        userList.clear()
        friendAdapter.setList(userList)
    }

    /**
     * True while the next request or the response being handled is page 1, which decides whether
     * the refresh indicator is finished.
     */
    private val isFirstPage: Boolean
        get() = page == 1
    //**********************************************■■■■■■■■■■■■■■■■操作处理■■■■■■■■■■■■■■■■**********************************************/
    private fun initFriendList() {
        friendRecyclerView = binding.imSelectFriendSecondRv
        friendRecyclerView.layoutManager = LinearLayoutManager(this)
        friendAdapter = SelectFriendAdapter(organizationType, selectModule ?: 0)
        // Checkbox taps and row taps both end in dealItemClick, except in FORWARD single-pick
        // mode, where a row tap forwards at once.
        friendAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_select_friend_select_bt -> {
                    // FORWARD with selectModule 0 is single-pick mode. Checkboxes are ignored
                    // there, and tapping a row makes that user the only one selected and opens the
                    // forward dialog at once.
                    if (organizationType == OrganizationType.FORWARD && selectModule == 0) return@setOnItemChildClickListener
                    // The CheckBox has already flipped itself when the click arrives, so its new
                    // state is copied into the row model.
                    userList[position].select = (view as CheckBox).isChecked
                    dealItemClick(position)
                }
                R.id.item_select_friend_cl -> {
                    if (organizationType == OrganizationType.FORWARD && selectModule == 0) {
                        // Empties the shared selection entry by entry over getSelectedCopy before
                        // adding the tapped user, so the forward dialog sees exactly one
                        // recipient.
                        CommonStatusManager.getInstance().getSelectedCopy().forEach {
                            CommonStatusManager.getInstance().removeUser(it)
                        }
                        CommonStatusManager.getInstance().addUser(
                            Triple(
                                ImSelectListReq(userList[position].imUserId),
                                Triple(userList[position].userName, "0", null),
                                userList[position].avatar
                            )
                        )
                        showForwardDialog()
                    } else {
                        // A tap on the row body flips the same flag the checkbox shows, then
                        // shares the handling in dealItemClick.
                        userList[position].select = !userList[position].select
                        dealItemClick(position)
                    }
                }
            }
        }
        friendRecyclerView.adapter = friendAdapter
    }
    private fun initOrgList() {
        orgRecyclerView = binding.imSelectFriendFirstRv
        orgRecyclerView.layoutManager = LinearLayoutManager(this)
        orgAdapter = SelectFriendOrgAdapter()
        // Opens the tapped department: its id becomes parentId and its name the subtitle. The
        // sub-departments reload, and setText("") fires afterTextChanged, which resets the page
        // and searches users under the new parentId.
        orgAdapter.setOnItemClickListener { adapter, view, position ->
            subtitle = orgList[position].deptName
            parentId = orgList[position].deptId
            binding.imSelectFriendSubtitleTv.visibility = View.VISIBLE
            binding.imSelectFriendArrowIv.visibility = View.VISIBLE
            binding.imSelectFriendSubtitleTv.text = subtitle
            refreshFriendList()
            binding.mergeSearch.imSearchEt.setText("")
        }
        orgRecyclerView.adapter = orgAdapter
    }
    private fun initSelectUsers() {
        // Horizontal strip of the chosen members, bound to selectedList.
        binding.rvSelectMember.run {
            linear(RecyclerView.HORIZONTAL).setup {
                // Each selection entry is a Triple of the request id, a nested Triple of (display
                // name, "0", null) and the avatar, built that way in dealItemClick.
                addType<Triple<ImSelectListReq, Triple<String, String, String?>, String>>(R.layout.im_item_at_select_member)
                onBind {
                    val model = getModel<Triple<ImSelectListReq, Triple<String, String, String?>, String>>()
                    InitSelectUsersBind(this@SelectUserActivity).invoke(this)
                    val textView = findView<TextView>(R.id.im_item_at_member_tv)
                    val rlAt = findView<RelativeLayout>(R.id.rlAt)
                    textView.text = model.second.first
                    // Tapping a member chip removes it from the shared selection, then updates the
                    // count label and enables the confirm button only while something stays
                    // selected.
                    rlAt.setOnClickListener {
                        // removeUser publishes the selection, and onSelectedListChanged rebuilds
                        // selectedList from it.
                        CommonStatusManager.getInstance().removeUser(model)
                        binding.rvSelectMember.adapter?.notifyDataSetChanged()
                        binding.imSelectFriendSelectTv.text =
                            "已选择（${CommonStatusManager.getInstance().getSelectedCopy().size}）"
                        binding.imSelectFriendAddTv.setBackgroundResource(if (CommonStatusManager.getInstance().getSelectedCopy().size == 0) R.drawable.im_bg_radius_sea_blue_8 else R.drawable.im_bg_radius_blue_8)
                        binding.imSelectFriendAddTv.isClickable = CommonStatusManager.getInstance().getSelectedCopy().size != 0
                    }
                }
                // 头像点击
                onClick(R.id.imv_avatar, InitSelectUsersClick(this@SelectUserActivity))
            }.models = selectedList
        }
        // Touching the strip opens the bottom dialog that lists the whole selection.
        ListPageHelper.setTouchAction(binding.rvSelectMember) {
            showSelectUserDialog()
        }
    }

    private fun observeData() {
        //下属部门列表
        userViewModel.deptList.observe(this) {
            // A null or empty result still clears orgList, so the tree never shows the previous
            // department's children.
            orgList.clear()
            if (!it.isNullOrEmpty()) {
                orgList.addAll(it)
            }
            orgAdapter.setList(orgList)
            // The empty state shows only when there are neither departments nor users to list.
            binding.imSelectFriendEmptyVs.visibility = if (userList.isEmpty() && orgList.isEmpty()) View.VISIBLE else View.GONE
        }
        userViewModel.userPage.observe(this) {
            // A null page counts as a failed request: the refresh is finished as failed and the
            // list already loaded is shown again.
            if (it == null) {
                if (isFirstPage) {
                    binding.imSelectFriendPrl.finish(false)
                }else{
                    binding.imSelectFriendPrl.finish(false)
                }
                friendAdapter.setList(userList)
                binding.imSelectFriendEmptyVs.visibility = if (userList.isEmpty() && orgList.isEmpty()) View.VISIBLE else View.GONE
                return@observe
            }
            // Trusts the page number the server reports; together with page++ below it yields the
            // next page, e.g. current 2 gives page 3 for the next load-more.
            page = it.current
            // An empty first page ends the refresh without touching load-more state and shows the
            // empty view if there are no departments.
            if (it.records.isEmpty() && isFirstPage) {
                //如果第一次刷新请求，就给空数
                binding.imSelectFriendPrl.finish()
                friendAdapter.setList(userList)
                binding.imSelectFriendEmptyVs.visibility = if (userList.isEmpty() && orgList.isEmpty()) View.VISIBLE else View.GONE
                return@observe
            }
            userList.addAll(it.records)
            if (isFirstPage) binding.imSelectFriendPrl.finish()
            //上拉加载更多
            if (it.records.size < 20) {
                binding.imSelectFriendPrl.finishLoadMoreWithNoMoreData()
            } else {
                binding.imSelectFriendPrl.showContent()
            }
            page++
            for (resp in userList) {
                if (organizationType == OrganizationType.AT) {
                    CommonStatusManager.getInstance().getBpUserIds()?.forEach {
                        if (resp.bpUserId == it) resp.select = true
                    }
                } else {
                    CommonStatusManager.getInstance().getImUserIds()?.forEach {
                        if (resp.imUserId == it) resp.select = true
                    }
                }
            }
            friendAdapter.setList(userList)
            binding.imSelectFriendEmptyVs.visibility = if (userList.isEmpty() && orgList.isEmpty()) View.VISIBLE else View.GONE
        }
        // Result of checking or creating groups for the selected users: the group ids returned are
        // merged with any groups chosen directly, and the messages go to all of them. An empty
        // groupIdList reports failure, and with nothing to forward the result is ignored.
        userViewModel.checkAndCreate.observe(this@SelectUserActivity) {
            if (it == null) return@observe
            if (!it.groupIdList.isNullOrEmpty()) {
                if (forwardList.isNullOrEmpty() && forwardModel == null) return@observe
                if (forwardModel == null) {
                    //逐条转发
                    if (!CommonStatusManager.getInstance().getImGroupIds().isNullOrEmpty()) {
                        it.groupIdList!!.addAll(CommonStatusManager.getInstance().getImGroupIds()!!)
                    }
                    ImMessenger.forwardMessages(forwardList, it.groupIdList)
                } else {
                    //合并转发
                    if (!CommonStatusManager.getInstance().getImGroupIds().isNullOrEmpty()) {
                        it.groupIdList!!.addAll(CommonStatusManager.getInstance().getImGroupIds()!!)
                    }
                    ImMessenger.forwardMergedMessages(forwardModel, it.groupIdList)
                }
                ToastUtils.showShort("转发成功")
                // Publishes the share flag, which onCloseFlag observes to finish this screen.
                CommonStatusManager.getInstance().setShare(true)
            } else {
                ToastUtils.showShort("发送失败")
            }
        }
        // checkUsers lists the selected users that need confirming: an empty list invites right
        // away, while a non-empty one shows them in a dialog whose confirm invites anyway. A null
        // result stops here and only drops the loading dialog in CREATE mode.
        userViewModel.inviteCheck.observe(this@SelectUserActivity) {
            if (it == null) {
                if (organizationType == OrganizationType.CREATE) {
                    dismissLoadingDialog()
                }
                return@observe
            }
            if (it.checkUsers == null) {
                if (organizationType == OrganizationType.CREATE) {
                    dismissLoadingDialog()
                }
                return@observe
            }
            if (it.checkUsers!!.isEmpty()) {
                CommonStatusManager.getInstance().getImUserIds()?.let { it1 ->
                    userViewModel.invite(imGroupId, it1)
                }
            } else {
                if (organizationType == OrganizationType.CREATE) {
                    dismissLoadingDialog()
                }
                val infoList = arrayListOf<PersonInfoResp>()
                infoList.addAll(it.checkUsers!!)
                showInviteDialog(infoList)
            }
        }
        // In CREATE mode it opens the chat of the new group and raises the checked flag, which
        // finishes this screen through onExitFlag; otherwise it raises refreshing, which finishes
        // it through onDoneFlag.
        userViewModel.invite.observe(this@SelectUserActivity) {
            if (organizationType == OrganizationType.CREATE) {
                dismissLoadingDialog()
                ToastUtils.showShort("创建成功")
                CommonStatusManager.getInstance().setChecked(true)
                ImRoutes.ChatRoute
                    .buildPostcard(it?.groupResp?.imGroupId ,
                        ChatType.GROUP.name , "")
                    .navigation()
            } else {
                ToastUtils.showShort("邀请成功")
                CommonStatusManager.getInstance().setRefreshing(true)
            }
        }
        // Each Boolean flag finishes the screen when it is true. Any emission of users finishes it
        // whatever the list holds, because onFinishListFlag ignores its argument.
        CommonStatusManager.getInstance().run {
            firstLoad.observe(this@SelectUserActivity, ::onFinishFlag)
            share.observe(this@SelectUserActivity, ::onCloseFlag)
            checked.observe(this@SelectUserActivity, ::onExitFlag)
            users.observe(this@SelectUserActivity) {
                onFinishListFlag(it)
            }
            refreshing.observe(this@SelectUserActivity, ::onDoneFlag)
            // The only path that refreshes the count label, the member strip and the row
            // checkmarks after addUser or removeUser.
            selectedList.observe(this@SelectUserActivity, ::onSelectedListChanged)
        }
    }
    private fun onBackClick(view: View) {
        finish()
    }
    private fun onFinishFlag(sureAndClean: Boolean) {
        if (sureAndClean) finish()
    }

    private fun onCloseFlag(sureAndClean: Boolean) {
        if (sureAndClean) finish()
    }

    private fun onExitFlag(sureAndClean: Boolean) {
        if (sureAndClean) finish()
    }

    private fun onFinishListFlag(shouldFinish: ArrayList<*>?) {
        finish()
    }

    private fun onDoneFlag(sureAndClean: Boolean) {
        if (sureAndClean) finish()
    }

    /**
     * Brings the UI in line with the shared selection. In AT mode the match is on bpUserId,
     * otherwise on imUserId. Example: if the list holds A and B and row C is still marked, C is
     * unmarked, and A's and B's rows are marked.
     */
    private fun onSelectedListChanged(list: ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>) {
        binding.imSelectFriendSelectTv.text = "已选择（${list.size}）"
        // The click listener is set again on each change; it opens the selection dialog, which
        // shows only when something is selected.
        binding.imSelectFriendSelectTv.onClick { showSelectUserDialog() }
        binding.imSelectFriendAddTv.background = resources.getDrawable(if (list.size == 0) R.drawable.im_bg_radius_sea_blue_8 else R.drawable.im_bg_radius_blue_8)
        binding.imSelectFriendAddTv.isClickable = list.size != 0
        selectedList.clear()
        selectedList.addAll(list)
        binding.rvSelectMember.adapter?.notifyDataSetChanged()
        userList.forEach { resp ->
            if (organizationType == OrganizationType.AT) {
                if (resp.select) {
                    if (!list.map { it.first.bpUserId }
                                 .contains(resp.bpUserId)) {
                        resp.select = false
                    }
                }
                list.forEach {
                    if (resp.bpUserId == it.first.bpUserId) {
                        resp.select = true
                    }
                }
            } else {
                if (resp.select) {
                    if (!list.map { it.first.imUserId }
                                 .contains(resp.imUserId)) {
                        resp.select = false
                    }
                }
                list.forEach {
                    if (resp.imUserId == it.first.imUserId) {
                        resp.select = true
                    }
                }
            }
        }
        friendAdapter.notifyDataSetChanged()
    }

    /**
     * Requests the current page for parentId with the given keywords. The fourth argument is true
     * only in FORWARD mode, and imGroupId is passed through.
     */
    private fun searchUsers(keywords: String) {
        userViewModel.getUserList(tenantId, parentId, page ,
            keywords, if (organizationType == OrganizationType.FORWARD) true else null , imGroupId)
    }

    /**
     * Loads only the sub-departments of parentId; users come from searchUsers.
     */
    private fun refreshFriendList() {
        userViewModel.getDeptList(tenantId, parentId)
    }

    /**
     * Expects the row's select flag to be toggled already by the caller, and turns it into an add
     * or remove on the shared selection. AT mode keys entries by bpUserId, the other selecting
     * modes by imUserId, and COMMON opens the person card instead.
     */
    private fun dealItemClick(position: Int) {
        //刷新item
        friendAdapter.notifyItemChanged(position)
        //操作列表
        when (organizationType) {
            OrganizationType.FORWARD,
            OrganizationType.SELECT,
            OrganizationType.CREATE,
            OrganizationType.AT,
            -> {
                Log.e(className, "dealItemClick: 1111111111111111111" + userList[position].select)
                if (userList[position].select) {
                    if (organizationType == OrganizationType.AT) {
                        CommonStatusManager.getInstance().addUser(
                            Triple(
                                ImSelectListReq(bpUserId = userList[position].bpUserId),
                                Triple(userList[position].userName, "0", null),
                                userList[position].avatar
                            )
                        )
                    } else {
                        CommonStatusManager.getInstance().addUser(
                            Triple(
                                ImSelectListReq(userList[position].imUserId),
                                Triple(userList[position].userName, "0", null),
                                userList[position].avatar
                            )
                        )
                    }
                } else {
                    // Removal rebuilds the same triple shape used when adding, with the row's
                    // name, "0", null and avatar, so it describes the entry added for that row.
                    if (organizationType == OrganizationType.AT) {
                        CommonStatusManager.getInstance().removeUser(
                            Triple(
                                ImSelectListReq(bpUserId = userList[position].bpUserId),
                                Triple(userList[position].userName, "0", null),
                                userList[position].avatar
                            )
                        )
                    } else {
                        CommonStatusManager.getInstance().removeUser(
                            Triple(
                                ImSelectListReq(userList[position].imUserId),
                                Triple(userList[position].userName, "0", null),
                                userList[position].avatar
                            )
                        )
                    }
                }
            }
            OrganizationType.COMMON -> {
                ContactRoutes.CardPersonRoute.buildPostcard(
                    InfoType.CHECK.name,
                    userList[position].imUserId,
                    null,
                    ChannelType.ADDRESS_BOOK.name
                ).navigation()
            }
        }
    }

    /**
     * Nothing is shown when the selection is empty.
     */
    internal fun showSelectUserDialog() {
        val baseDialog = SelectUserBottomDialog()
        if (CommonStatusManager.getInstance().getSelectedCopy().size != 0) {
            baseDialog.show(supportFragmentManager, "selectUser")
        }
    }

    /**
     * Lists the users flagged by the invite check; confirming shows the loading dialog and invites
     * every selected imUserId, not only the listed ones.
     */
    private fun showInviteDialog(list: ArrayList<PersonInfoResp>) {
        val baseDialog = BaseCommonDialog()
        baseDialog.setFragmentManager(supportFragmentManager)
        baseDialog.setTitle(resources.getString(R.string.im_invite_check))
        baseDialog.setShowRecyclerView(true)
        baseDialog.setInfoList(list)
        baseDialog.setCanceledOnTouchOutside(true)
        baseDialog.setDismissMethod { baseDialog.dismiss() }
        baseDialog.setNegativeButtonMethod { dialog, _ -> dialog?.dismiss() }
        baseDialog.setPositiveButtonMethod { _, _ ->
            baseDialog.dismiss()
            showLoadingDialog(this)
            CommonStatusManager.getInstance().getImUserIds()?.let { it1 ->
                userViewModel.invite(imGroupId,
                                          it1)
            }
        }
        baseDialog.show()
    }

    internal fun showForwardDialog() {
        val baseDialog = BaseForwardDialog()
        baseDialog.setFragmentManager(supportFragmentManager)
        // The name appears only for a single recipient; with several, only the avatars from
        // getSelectedIds are passed.
        if (CommonStatusManager.getInstance().getSelectedCopy().size == 1) {
            baseDialog.setName(CommonStatusManager.getInstance().getSelectedCopy()[0].second.first)
        }
        baseDialog.setLogoList(CommonStatusManager.getInstance().getSelectedIds())
        baseDialog.setMessages(forwardList)
        baseDialog.setMergeMsgModel(forwardModel)
        baseDialog.setTrendResp(trendResp)
        baseDialog.setCanceledOnTouchOutside(true)
        baseDialog.setDismissMethod { baseDialog.dismiss() }
        baseDialog.setNegativeButtonMethod { dialog, _ -> dialog?.dismiss() }
        // With a trendResp, an entry without an id is shared as a card, otherwise as a trend.
        // Without one, and with no users selected, messages go straight to the selected groups.
        // When users are selected, a group is checked or created first, and the forward is done in
        // the checkAndCreate observer.
        baseDialog.setPositiveButtonMethod { _, _ ->
            baseDialog.dismiss()
            if (trendResp != null) {
                if (trendResp?.id == null) {
                    forwardViewModel.shareCard(trendResp?.annexInfo,
                                               CommonStatusManager.getInstance().getImGroupIds(),
                                               CommonStatusManager.getInstance().getImUserIds())
                } else {
                    forwardViewModel.shareTrend(trendResp,
                                                CommonStatusManager.getInstance().getImGroupIds(),
                                                CommonStatusManager.getInstance().getImUserIds())
                }
            } else {
                // No users selected means only groups are chosen, so the forward runs here;
                // nothing is sent when no group ids are set either.
                if (CommonStatusManager.getInstance().getImUserIds().isNullOrEmpty()) {
                    if (!forwardList.isNullOrEmpty() || forwardModel != null) {
                        if (forwardModel == null) {
                            //逐条转发
                            if (!CommonStatusManager.getInstance().getImGroupIds().isNullOrEmpty()) {
                                ImMessenger.forwardMessages(forwardList, CommonStatusManager.getInstance().getImGroupIds()!!)
                            }
                        } else {
                            //合并转发
                            if (!CommonStatusManager.getInstance().getImGroupIds().isNullOrEmpty()) {
                                ImMessenger.forwardMergedMessages(forwardModel, CommonStatusManager.getInstance().getImGroupIds()!!)
                            }
                        }
                        ToastUtils.showShort("转发成功")
                        CommonStatusManager.getInstance().setShare(true)
                    }
                } else {
                    CommonStatusManager.getInstance().getImUserIds()?.let { it1 ->
                        userViewModel.checkAndCreate(it1)
                    }
                }
            }
        }
        baseDialog.show()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackToRoot(view: View) {
        parentId = "0"
        binding.imSelectFriendArrowIv.visibility = View.GONE
        binding.imSelectFriendSubtitleTv.visibility = View.GONE
        refreshFriendList()
        binding.mergeSearch.imSearchEt.setText("")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSearchClear(view: View) {
        refreshFriendList()
        binding.mergeSearch.imSearchEt.setText("")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onClearSearchText(view: View) {
        binding.mergeSearch.imSearchEt.setText("")
    }

}
