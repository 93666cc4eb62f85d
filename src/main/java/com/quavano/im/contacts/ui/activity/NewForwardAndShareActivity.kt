/*
 * Drives the forward-and-share screen: the user picks chats or groups from a recent-forward strip
 * and a paged recent-contacts list, then confirms, and the payload passed in by the router is
 * forwarded or shared to that selection. Both lists and their adapters write every pick into the
 * shared CommonStatusManager selection, and the manager's selectedList LiveData feeds back into
 * this screen to redraw the counter, the chosen-member strip and each row's check state. The
 * toolbar switches between single mode, where one tap selects and opens the confirm dialog, and
 * multiple mode, where taps only toggle. Sending goes through showForwardDialog, and the screen
 * closes when the manager's firstLoad or share flag turns true.
 */
package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.notify.GroupDialogs
import app.chat.notify.ImMessenger
import throttle.ClickThrottle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.base.SelectUserBottomDialog
import com.quavano.im.contacts.request.FrowardViewModel
import com.quavano.im.contacts.request.RecentForwardViewModel
import com.quavano.im.contacts.ui.adapter.RecentContactsAdapter
import com.quavano.im.contacts.ui.adapter.RecentForwardAdapter
import com.quavano.im.databinding.ImActivityForwardAndShareBinding
import com.quavano.im.databinding.ImItemAtSelectMemberBinding
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.enum_.SelectType
import com.quavano.model.contact.entity.req.ShareJson
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.model.contact.entity.resp.RecentForwardResp
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.dialog.DownloadDialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import kotlinx.coroutines.launch
import app.chat.format.ListPageHelper
import app.routes.ContactRoutes
import util.JsonUtils

/**
 * Opened through the router with up to four extras; showForwardDialog decides from which ones are
 * set whether to share a trend or card, share JSON media, or forward chat messages.
 */
@Route(path = "/contact/NewForwardAndShareActivity")
class NewForwardAndShareActivity : ImBaseActivity() {
    /**
     * Messages forwarded one by one when forwardModel is null; used by the checkAndCreateData
     * observer.
     */
    @Autowired(name = "forwardList")
    @JvmField
    var forwardList: java.util.ArrayList<ImChatMsgModel>? = null

    /**
     * Merged-forward payload; when non-null it takes priority over forwardList in the
     * checkAndCreateData observer.
     */
    @Autowired(name = "forwardModel")
    @JvmField
    var forwardModel: ChatMsgMergeForwardModel? = null

    /**
     * When set, confirming shares this trend (or its annex card if id is null) and ignores every
     * other payload.
     */
    @Autowired(name = "trendResp")
    @JvmField
    var trendResp: TrendResp? = null

    /**
     * Share payload as JSON, parsed into ShareJson on confirm; it is checked only when trendResp
     * is null.
     */
    @Autowired(name = "json_content")
    @JvmField
    var jsonContent: String? = null

    private lateinit var binding: ImActivityForwardAndShareBinding
    /**
     * Backing lists for the two adapters, created in refresh(); click handlers read rows from them
     * by adapter position, so they must stay in step with what each adapter shows.
     */
    private lateinit var recentContactsList: ArrayList<RecentContactsResp>
    private lateinit var recentForwardList: ArrayList<RecentForwardResp>
    private lateinit var conAdapter: RecentContactsAdapter<RecentContactsResp>
    private lateinit var forwardAdapter: RecentForwardAdapter<RecentForwardResp>

    private val recentForwardViewModel: RecentForwardViewModel by viewModels()
    internal val frowardViewModel: FrowardViewModel by viewModels()

    /**
     * Local copy of the manager's selection, refilled by the selectedList observer and shown by
     * selectMemberList. Each entry holds the id request (user or group), a nested triple of
     * display name, member count as text ("0" for single chats) and group type, and the avatar
     * URL.
     */
    private val selectedUsers =
        mutableListOf<Triple<ImSelectListReq, Triple<String, String, String?>, String>>()
    /**
     * Next contacts page to request; reset to 1 on pull-to-refresh and replaced by
     * ListPageHelper.handlePageResult after each page arrives.
     */
    private var page: Int = 1

    /**
     * Holds a SelectType ordinal rather than the enum, and is compared against SINGLE/MULTIPLE
     * ordinals everywhere.
     */
    private var selectType = SelectType.SINGLE.ordinal

    override fun getLayoutId(): Int {
        return R.layout.im_activity_forward_and_share
    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    /**
     * Back is routed through the exit check; the method returns false in every case, so the key is
     * reported as not consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedCheck()
        }
        return false
    }

    /**
     * A non-empty selection asks for confirmation before leaving; the dialog callback finishes
     * only when it receives true.
     */
    private fun onBackPressedCheck() {
        if (CommonStatusManager.instance.getSelectedCopy().isNotEmpty()) {
            GroupDialogs.createExitDialog(this) {
                if (it) {
                    // 用户选择了“确定”
                    finish()
                }
            }.show()
        } else {
            finish()
        }
    }

    /**
     * The search field is made non-focusable so a tap opens the search route instead of the
     * keyboard, handing over the same payload extras and the current select mode.
     */
    override fun initView(rootView: View) {
        binding = ImActivityForwardAndShareBinding.bind(rootView)
        // 最上边的搜索框
        binding.mergeSearch.imSearchEt.isFocusable = false
        binding.mergeSearch.imSearchEt.setOnClickListener {
            ContactRoutes.NewSearchForwardRoute.buildPostcard(forwardList, forwardModel, null, selectType, trendResp, jsonContent).navigation()
        }
        binding.mergeSearch.root.setOnClickListener {
            ContactRoutes.NewSearchForwardRoute.buildPostcard(forwardList, forwardModel, null, selectType, trendResp, jsonContent).navigation()
        }

        // Shared throttle: a tap on a view other than the last one tapped acts at once; repeat
        // taps on the same view act only if more than 1000 ms passed since the last accepted tap,
        // e.g. taps at 0, 600 and 1200 ms run at 0 and 1200. Ignored taps do not move the
        // timestamp.
        binding.addContactText.setOnClickListener { view ->
            // 1秒内重复点击同一个控件不响应
            if (view.hashCode() != ClickThrottle.getTargetId()) {
                ClickThrottle.setTargetId(view.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                showForwardDialog()
            } else if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > 1000L) {
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                showForwardDialog()
            }
        }
        // Same throttle as above; the selectedList observer later replaces this listener with an
        // identical one.
        binding.selectContactText.setOnClickListener { view ->
            if (view.hashCode() != ClickThrottle.getTargetId()) {
                ClickThrottle.setTargetId(view.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                showSelectUserDialog()
            } else if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > 1000L) {
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                showSelectUserDialog()
            }
        }
        // 列表部分
        initContactsView()
        initForwardView()
        // 已经选择的联系人列表
        initSelectUsers()
        // 绑定VM
        observeViewModels()

    }

    // 初始化联系人列表
    private fun initContactsView() {
        // Rows report clicks on two children: the whole row (root) and the checkbox; both behave
        // the same in single mode and differ only in how multiple mode sets the flag.
        conAdapter = RecentContactsAdapter<RecentContactsResp>().apply {
            setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, i: Int ->
                if (view.id == R.id.root) {
                    val resp = recentContactsList[i]
                    // Single mode replaces the selection with this one row and immediately asks to
                    // confirm the forward.
                    if (selectType == SelectType.SINGLE.ordinal) {
                        CommonStatusManager.instance.clearSelection()
                        if (resp.chatType == "CHAT") {

                            val user = Triple(
                                ImSelectListReq(imUserId = resp.imUserId),
                                Triple(resp.name ?: "", "0", null),
                                resp.avatar ?: ""
                            )
                            CommonStatusManager.instance.addUser(user)
                        } else {

                            // Group label gets the member count appended, e.g. name "Team" with
                            // total 5 gives "Team(5)", and a null or empty name falls back to the
                            // fixed group label, giving "群聊(5)".
                            val groupName = if (resp.name.isNullOrEmpty()) {
                                "群聊(${resp.total})"
                            } else {
                                "${resp.name}(${resp.total})"
                            }
                            val user = Triple(
                                ImSelectListReq(imGroupId = resp.imGroupId),
                                Triple(groupName, resp.total.toString(), resp.groupType),
                                resp.avatar ?: ""
                            )
                            CommonStatusManager.instance.addUser(user)
                        }
                        showForwardDialog()
                    } else {
                        // 多选
                        resp.select = !resp.select
                        // Row tap flips the flag; refreshSelectState then redraws the row and adds
                        // or removes it in the shared selection.
                        refreshSelectState(null, i, resp)
                    }
                } else if (view.id == R.id.im_item_group_new_select_bt) {
                    val resp = recentContactsList[i]
                    if (selectType == SelectType.SINGLE.ordinal) {
                        CommonStatusManager.instance.clearSelection()
                        if (resp.chatType == "CHAT") {
                            val user = Triple(
                                ImSelectListReq(imUserId = resp.imUserId),
                                Triple(resp.name ?: "", "0", null),
                                resp.avatar ?: ""
                            )
                            CommonStatusManager.instance.addUser(user)
                        } else {
                            val groupName = if (resp.name.isNullOrEmpty()) {
                                "群聊(${resp.total})"
                            } else {
                                "${resp.name}(${resp.total})"
                            }
                            val user = Triple(
                                ImSelectListReq(imGroupId = resp.imGroupId),
                                Triple(groupName, resp.total.toString(), resp.groupType),
                                resp.avatar ?: ""
                            )
                            CommonStatusManager.instance.addUser(user)
                        }
                        showForwardDialog()
                    } else {
                        // 多选
                        resp.select = (view as CheckBox).isChecked
                        // The checkbox already toggled itself, so its checked state is copied
                        // instead of flipping the flag.
                        refreshSelectState(null, i, resp)
                    }
                }
            }
        }
        binding.recentContactsList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = conAdapter
        }
        // Pull-to-refresh restarts paging from page 1 and empties the contacts list before the new
        // page arrives.
        binding.recentContactsRefresh.onRefresh {
            page = 1
            recentContactsList.clear()
            // Recent-forward groups still marked selected are added to the manager again, with
            // member count "0"; entries without a group id are skipped.
            recentForwardList.forEach { item ->
                item.apply {
                    if (select) {
                        item.imGroupId?.let {
                            CommonStatusManager.instance.addUser(
                                Triple(
                                    ImSelectListReq(
                                        imGroupId = it
                                    ), Triple(name ?: "", "0", null), avatar ?: ""
                                )
                            )
                        }
                    }
                }
            }
            recentForwardViewModel.loadRecentContacts(page)
        }
            .onLoadMore {
                recentForwardViewModel.loadRecentContacts(page)
            }
            .setEnableOverScrollDrag(false)

        // Lists start in single mode, matching the initial selectType.
        conAdapter.selectMode = false
    }

    // 初始化转发最近转发列表
    private fun initForwardView() {
        // Mirrors the contacts handler for the recent-forward strip, with its own row and checkbox
        // ids.
        forwardAdapter = RecentForwardAdapter<RecentForwardResp>().apply {
            setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, i: Int ->
                if (view.id == R.id.item_recent_forward_cl) {
                    val resp = recentForwardList[i]
                    if (selectType == SelectType.SINGLE.ordinal) {
                        CommonStatusManager.instance.clearSelection()
                        if (resp.chatType == "CHAT") {
                            val user = Triple(
                                ImSelectListReq(imUserId = resp.imUserId),
                                Triple(resp.name ?: "", "0", null),
                                resp.avatar ?: ""
                            )
                            CommonStatusManager.instance.addUser(user)
                        } else {
                            val groupName = if (resp.name.isNullOrEmpty()) {
                                "群聊(${resp.total})"
                            } else {
                                "${resp.name}(${resp.total})"
                            }
                            val user = Triple(
                                ImSelectListReq(imGroupId = resp.imGroupId),
                                Triple(groupName, resp.total.toString(), resp.groupType),
                                resp.avatar ?: ""
                            )
                            CommonStatusManager.instance.addUser(user)
                        }
                        showForwardDialog()
                    } else {
                        // 多选
                        resp.select = !resp.select
                        refreshSelectState(resp, i, null)
                    }
                } else if (view.id == R.id.item_recent_forward_select_bt) {
                    val resp = recentForwardList[i]
                    if (selectType == SelectType.SINGLE.ordinal) {
                        CommonStatusManager.instance.clearSelection()
                        if (resp.chatType == "CHAT") {
                            val user = Triple(
                                ImSelectListReq(imUserId = resp.imUserId),
                                Triple(resp.name ?: "", "0", null),
                                resp.avatar ?: ""
                            )
                            CommonStatusManager.instance.addUser(user)
                        } else {
                            val groupName = if (resp.name.isNullOrEmpty()) {
                                "群聊(${resp.total})"
                            } else {
                                "${resp.name}(${resp.total})"
                            }
                            val user = Triple(
                                ImSelectListReq(imGroupId = resp.imGroupId),
                                Triple(groupName, resp.total.toString(), resp.groupType),
                                resp.avatar ?: ""
                            )
                            CommonStatusManager.instance.addUser(user)
                        }
                        showForwardDialog()
                    } else {
                        // 多选
                        resp.select = (view as CheckBox).isChecked
                        refreshSelectState(resp, i, null)
                    }
                }
            }
        }
        binding.recentForwardList.let {
            // A one-row grid scrolled horizontally, so the recent-forward entries sit in a single
            // horizontal line.
            it.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
            it.adapter = forwardAdapter
        }
        forwardAdapter.selectMode = false
    }

    /**
     * Exactly one of resp and recentContactsResp is passed per call; i is the adapter position of
     * that row, used only for the redraw.
     */
    private fun refreshSelectState(
        resp: RecentForwardResp?,
        i: Int,
        recentContactsResp: RecentContactsResp?
    ) {
        val instance = CommonStatusManager.instance
        if (resp != null) {
            // Redraw first so the row shows the new flag; the manager update that follows triggers
            // the selectedList observer, which reconciles both lists again.
            forwardAdapter.notifyItemChanged(i)
            //放值放到公共窗口
            if (resp.chatType == "CHAT") {
                // A single chat without imUserId (or a group without imGroupId below) changes
                // nothing in the selection; only the row redraw happens.
                resp.imUserId?.let {
                    if (resp.select) {
                        instance.addUser(
                            Triple(
                                ImSelectListReq(imUserId = it),
                                Triple(resp.name ?: "", "0", null), resp.avatar ?: ""
                            )
                        )
                    } else {
                        // Removal is given a freshly built triple with the same fields used when
                        // it was added, not the stored instance.
                        CommonStatusManager.instance.removeUser(
                            Triple(
                                ImSelectListReq(imUserId = it),
                                Triple(resp.name ?: "", "0", null), resp.avatar ?: ""
                            )
                        )
                    }
                }
            } else {
                resp.imGroupId?.let {
                    if (resp.select) {

                        instance.addUser(
                            Triple(
                                ImSelectListReq(imGroupId = it),
                                Triple(
                                    resp.name ?: "", resp.total.toString(),
                                    resp.groupType
                                ),
                                resp.avatar ?: ""
                            )
                        )
                    } else {
                        CommonStatusManager.instance.removeUser(
                            Triple(
                                ImSelectListReq(imGroupId = it),
                                Triple(
                                    resp.name ?: "", resp.total.toString(),
                                    resp.groupType
                                ),
                                resp.avatar ?: ""
                            )
                        )
                    }
                }
            }
        }

        if (recentContactsResp != null) {
            conAdapter.notifyItemChanged(i)
            //放值放到公共窗口
            if (recentContactsResp.chatType == "CHAT") {
                recentContactsResp.imUserId?.let {
                    if (recentContactsResp.select) {

                        instance.addUser(
                            Triple(
                                ImSelectListReq(imUserId = it),
                                Triple(recentContactsResp.name ?: "", "0", null),
                                recentContactsResp.avatar ?: ""
                            )
                        )
                    } else {
                        CommonStatusManager.instance.removeUser(
                            Triple(
                                ImSelectListReq(imUserId = it),
                                Triple(recentContactsResp.name ?: "", "0", null),
                                recentContactsResp.avatar ?: ""
                            )
                        )
                    }
                }
            } else {
                recentContactsResp.imGroupId?.let {
                    if (recentContactsResp.select) {

                        instance.addUser(
                            Triple(
                                ImSelectListReq(imGroupId = it),
                                Triple(
                                    recentContactsResp.name ?: "", recentContactsResp.total.toString(),
                                    recentContactsResp.groupType
                                ),
                                recentContactsResp.avatar ?: ""
                            )
                        )
                    } else {
                        CommonStatusManager.instance.removeUser(
                            Triple(
                                ImSelectListReq(imGroupId = it),
                                Triple(
                                    recentContactsResp.name ?: "", recentContactsResp.total.toString(),
                                    recentContactsResp.groupType
                                ),
                                recentContactsResp.avatar ?: ""
                            )
                        )
                    }
                }
            }
        }
    }


    // 观察ViewModel的数据变化
    private fun observeViewModels() {
        // Recent-forward results replace the whole strip; an empty result hides the section.
        recentForwardViewModel.forwardPageData.observe(this) { item ->
            item?.let {
                binding.recentForwardLayout.visibility =
                    if (item.records.isEmpty()) View.GONE else View.VISIBLE
                recentForwardList.clear()
                recentForwardList.addAll(item.records)
                // Only group ids from the current selection pre-mark rows here; single-chat rows
                // are marked by the selectedList observer.
                recentForwardList.forEach { item ->
                    CommonStatusManager.instance.getImGroupIds()?.forEach { id ->
                        item.apply {
                            if (this.imGroupId == id) {
                                this.select = true
                            }
                        }
                    }
                }
                forwardAdapter.setList(recentForwardList)
            }
        }
        // handlePageResult feeds the refresh layout, adapter and backing list with the page and
        // returns the next page number to store.
        recentForwardViewModel.contactPageData.observe(this) { item ->
            page = ListPageHelper.handlePageResult(
                binding.recentContactsRefresh,
                item,
                conAdapter,
                recentContactsList,
                page
            )
            item?.let {
                binding.recentContactsLayout.visibility =
                    if (item.records.isEmpty()) View.GONE else View.VISIBLE
            }
            // Rows loaded after a selection was made would otherwise show unchecked, so any row
            // whose group id is already selected is marked before the redraw.
            recentContactsList.forEach { item ->
                CommonStatusManager.instance.getImGroupIds()?.forEach { id ->
                    item.apply {
                        if (this.imGroupId == id) {
                            this.select = true
                        }
                    }
                }
            }
            conAdapter.notifyDataSetChanged()
        }
        // Result of checkAndCreate, carrying the group ids to send to.
        recentForwardViewModel.checkAndCreateData.observe(this) { item ->
            item?.let {
                // Stops when no target group came back or when neither forwardList nor
                // forwardModel holds anything to send.
                if (item.groupIdList.isNullOrEmpty() || (this.forwardList.isNullOrEmpty() && this.forwardModel == null)) return@observe
                val instance = CommonStatusManager.instance
                // The manager's selected group ids are appended to the returned list, so the send
                // covers both; with no merged model the messages go out one by one.
                if (this.forwardModel == null) {
                    if (!instance.getImGroupIds().isNullOrEmpty()) {
                        item.groupIdList!!.addAll(instance.getImGroupIds()!!)
                    }
                    ImMessenger.forwardMessages(forwardList, item.groupIdList)
                } else {
                    if (!instance.getImGroupIds().isNullOrEmpty()) {
                        item.groupIdList!!.addAll(instance.getImGroupIds()!!)
                    }
                    ImMessenger.forwardMergedMessages(forwardModel, item.groupIdList)
                }
                ToastUtils.showShort("转发成功")
                // Setting firstLoad to true is what closes the screen through the observer right
                // below.
                CommonStatusManager.instance.setFirstLoad(true)
            }
        }
        // Any true value finishes the screen, whether it was set here or by other code sharing the
        // manager.
        CommonStatusManager.instance.firstLoad.observe(this) {
            if (it) {
                finish()
            }
        }

        // 添加LiveData观察者
        CommonStatusManager.instance.share.observe(this, object : Observer<Boolean> {
            // Share success closes the screen; the toast appears only while isSelectable is set,
            // and the flag is cleared so it shows once.
            override fun onChanged(it: Boolean) {
                if (it) {
                    if (CommonStatusManager.isSelectable) {
                        ToastUtils.showShort("分享成功！")
                        CommonStatusManager.isSelectable = false
                    }
                    finish()
                }
            }
        })
        // 添加LiveData观察者
        CommonStatusManager.instance.selectedList.observe(this) {
            // Runs on every selection change and is the single place that brings the counter, send
            // button, chosen-member strip and both lists' check marks in line with the manager.
            binding.selectContactText.text = "已选择（${it.size}）"
            binding.selectContactText.setOnClickListener { view ->
                if (view.hashCode() != ClickThrottle.getTargetId()) {
                    ClickThrottle.setTargetId(view.hashCode())
                    ClickThrottle.setLastClickTime(System.currentTimeMillis())
                    showSelectUserDialog()
                } else if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > 1000L) {
                    // 检查时间差是否满足间隔要求
                    ClickThrottle.setLastClickTime(System.currentTimeMillis())
                    showSelectUserDialog()
                }
            }
            // An empty selection gives the send button the other background and makes it
            // unclickable.
            binding.addContactText.background =
                if (it.size == 0)
                    resources.getDrawable(R.drawable.im_bg_radius_sea_blue_8)
                else
                    resources.getDrawable(R.drawable.im_bg_radius_blue_8)
            binding.addContactText.isClickable = it.size != 0
            // selectedUsers is refilled from the emitted list, so removals made through the
            // manager also leave the strip.
            selectedUsers.clear()
            selectedUsers.addAll(it)
            // Two passes per row: first clear the flag when its id is no longer selected, then set
            // it when any selected entry matches. For example, with only group g1 selected, a
            // checked g2 row is cleared and a g1 row is checked.
            recentForwardList.forEach { item ->
                if (item.chatType == "CHAT") {
                    if (item.select) {
                        val containsUserId =
                            it.map { triple -> triple.first.imUserId }.contains(item.imUserId)
                        if (!containsUserId) {
                            item.select = false
                        }
                    }
                } else {
                    if (item.select) {
                        val containsUserId =
                            it.map { triple -> triple.first.imGroupId }.contains(item.imGroupId)
                        if (!containsUserId) {
                            item.select = false
                        }
                    }
                }
                for (triple in it) {
                    if (item.chatType == "CHAT") {
                        if (item.imUserId == triple.first.imUserId) {
                            item.select = true
                        }
                    } else {
                        if (item.imGroupId == triple.first.imGroupId) {
                            item.select = true
                        }
                    }
                }
            }
            forwardAdapter.notifyDataSetChanged()
            // Same two-pass reconciliation for the recent-contacts rows.
            recentContactsList.forEach { item ->
                if (item.chatType == "CHAT") {
                    if (item.select) {
                        val containsUserId =
                            it.map { triple -> triple.first.imUserId }.contains(item.imUserId)
                        if (!containsUserId) {
                            item.select = false
                        }
                    }
                } else {
                    if (item.select) {
                        val containsUserId =
                            it.map { triple -> triple.first.imGroupId }.contains(item.imGroupId)
                        if (!containsUserId) {
                            item.select = false
                        }
                    }
                }
                for (triple in it) {
                    if (item.chatType == "CHAT") {
                        if (item.imUserId == triple.first.imUserId) {
                            item.select = true
                        }
                    } else {
                        if (item.imGroupId == triple.first.imGroupId) {
                            item.select = true
                        }
                    }
                }
            }
            conAdapter.notifyDataSetChanged()
            // The strip's adapter may be null if initSelectUsers has not set it up yet; the safe
            // call then skips the redraw.
            binding.selectMemberList.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sets up the immersive status bar after the base preparation.
     */
    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }


    /**
     * Sets up the toolbar and reports true to keep it shown. The back arrow uses the same exit
     * check as the hardware key.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            onBackPressedCheck()
        }
        setToolbarTitle(R.string.im_text_forward)
        setOptionTitleAction(R.string.im_more_select) {
            // Entering multiple mode clears any previous pick, shows the selection area and send
            // button, and caps the selection at 50.
            if (selectType == SelectType.SINGLE.ordinal) {
                selectType = SelectType.MULTIPLE.ordinal
                setOptionTitle(R.string.im_cancel_select)
                forwardAdapter.selectMode = true
                conAdapter.selectMode = true
                binding.selectContactLayout.setVisible()
                binding.selectMemberList.setVisible()
                binding.addContactText.setVisible()
                CommonStatusManager.instance.clearSelection()

                CommonStatusManager.maxSelectCount = 50
            } else if (selectType == SelectType.MULTIPLE.ordinal) {
                // Leaving multiple mode also clears the selection, so nothing picked in multiple
                // mode carries over to single taps.
                selectType = SelectType.SINGLE.ordinal
                setOptionTitle(R.string.im_more_select)
                forwardAdapter.selectMode = false
                conAdapter.selectMode = false
                CommonStatusManager.instance.clearSelection()
                binding.selectContactLayout.setGone()
                binding.selectMemberList.setGone()
                binding.addContactText.setGone()
            }
        }
        return true
    }

    // 初始化选择的联系人列表
    private fun initSelectUsers() {
        // Horizontal strip of chosen entries, each showing the display name stored in the nested
        // triple.
        binding.selectMemberList.linear(RecyclerView.HORIZONTAL).setup {
            addType<Triple<ImSelectListReq, Triple<String, String, String?>, String>>(R.layout.im_item_at_select_member)
            onBind {
                val item = getModel<Triple<ImSelectListReq, Triple<String, String, String?>, String>>()
                val itemBinding = ImItemAtSelectMemberBinding.bind(itemView)
                itemBinding.name.text = item.second.first
            }
            onClick(R.id.imv_avatar) {
                when (it) {
                    R.id.imv_avatar -> {
                        // Tapping an avatar removes that entry by position from both selectedUsers
                        // and the manager's selection, which fires the selectedList observer and
                        // redraws everything.
                        val removed = selectedUsers.removeAt(this.modelPosition)
                        CommonStatusManager.instance.removeUser(removed)
                    }
                }
            }
        }.models = selectedUsers
        // Touching the strip opens the bottom dialog listing the whole selection.
        ListPageHelper.setTouchAction(binding.selectMemberList) {
            showSelectUserDialog()
        }
    }


    /**
     * Creates the backing lists, clears any previous selection with the cap reset to 50, and loads
     * the current contacts page plus the recent-forward list.
     */
    override fun refresh() {
        recentContactsList = arrayListOf()
        recentForwardList = arrayListOf()
        CommonStatusManager.instance.clearSelection()
        CommonStatusManager.maxSelectCount = 50
        recentForwardViewModel.loadRecentContacts(page)
        recentForwardViewModel.loadRecentForwardList()
    }

    // 以下为转发部分
    private fun showForwardDialog() {
        // Confirmation dialog shared by both modes; cancelling only dismisses it, leaving the
        // selection untouched.
        val forwardDialog = DownloadDialog()
        forwardDialog.setFragmentManager(this.supportFragmentManager)
        forwardDialog.setTitle("转发")
        forwardDialog.setContent("是否确认立即转发？")
        forwardDialog.setShowLoading(false)
        forwardDialog.setCanceledOnTouchOutside(true)
        forwardDialog.setDismissMethod { }
        forwardDialog.setPositiveButtonTitle("确定")
        forwardDialog.setNegativeButtonMethod { dialog: Dialog?, _ ->
            dialog?.dismiss()
        }
        // After dismissing, the payload picks the path: trendResp first, then jsonContent, and
        // otherwise forwarding chat messages through checkAndCreate.
        forwardDialog.setPositiveButtonMethod { dialog: Dialog?, _ ->
            dialog?.dismiss()
            if (trendResp != null) {
                val instance = CommonStatusManager.instance
                // A trend without an id is shared as a card from its annex info; one with an id is
                // shared as a trend. Both go to the selected group and user ids.
                if (trendResp?.id == null) {
                    //[卡片分享]
                    frowardViewModel.shareCard(
                        trendResp?.annexInfo,
                        instance.getImGroupIds(),
                        instance.getImUserIds()
                    )
                } else {
                    //[社区分享]
                    frowardViewModel.shareTrend(
                        trendResp,
                        instance.getImGroupIds(),
                        instance.getImUserIds()
                    )
                }
            } else {
                if (!jsonContent.isNullOrEmpty()) {
                    val shareJson = JsonUtils.fromJson(jsonContent, ShareJson::class.java)
                    // JSON that is neither a video nor carries card info is treated as one image
                    // built from the first params entry, with an empty URL when the entry or its
                    // URL is null.
                    if (!shareJson.isVideo.booleanOrFalse && shareJson.cardInfoList.isNullOrEmpty()) {
                        val dataList = ArrayList<MediaInfo>()
                        val param = shareJson.params?.get(0)
                        val mediaInfo = MediaInfo(
                            FileType.IMAGE,//永远是图片
                            param?.url ?: "",
                            "",
                            param?.width,
                            param?.height,
                            param?.fileTime
                        )
                        dataList.add(mediaInfo)
                        // The image share is a suspend call, so it runs in the activity's
                        // lifecycle scope, and the return skips the JSON media share below.
                        lifecycleScope.launch {
                            shareSelectedMedia(
                                this@NewForwardAndShareActivity,
                                this@NewForwardAndShareActivity,
                                dataList
                            )
                        }
                        return@setPositiveButtonMethod
                    }
                    // Any other JSON payload goes to shareMedia unchanged.
                    Log.e(this.className, "showForwardDialog: $jsonContent", null)
                    //[文件分享]
                    frowardViewModel.shareMedia(
                        jsonContent!!,
                        CommonStatusManager.instance.getImGroupIds(),
                        CommonStatusManager.instance.getImUserIds()
                    )
                } else {
                    // Plain forward: checkAndCreate runs only when the user id list is non-null,
                    // with an empty group list as fallback; the actual send happens in the
                    // checkAndCreateData observer.
                    val instance = CommonStatusManager.instance
                    Log.e(this.className, "showForwardDialog: ${instance.getImUserIds()}", null)
                    instance.getImUserIds()?.let {
                        recentForwardViewModel.checkAndCreate(instance.getImGroupIds() ?: ArrayList(), it)
                    }
                }
            }
        }
        forwardDialog.show()
    }

    /**
     * Opens the bottom dialog listing the selection; does nothing when the selection is empty.
     */
    fun showSelectUserDialog() {
        val bottomDialog = SelectUserBottomDialog()
        if (CommonStatusManager.instance.getSelectedCopy().size == 0) return
        bottomDialog.show(this.supportFragmentManager, "selectUser")
    }
}
