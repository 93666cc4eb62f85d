/*
 * Lets the user search contacts and pick recipients, then forwards chat messages or shares content
 * to them. Typing sets keyword. Under the ALL label, the combined search fills allRecycler with
 * one section per contact kind. Under any other label, a paged search by type fills dataRecycler
 * from the matching record list. The selection lives in CommonStatusManager: taps add or remove
 * entries there, and its selectedList observer copies them into selectedUsers and recomputes every
 * record's select flag. Confirming the forward dialog first checks trendResp, then jsonContent,
 * and otherwise calls checkAndCreate, whose observer forwards the messages and sets firstLoad so
 * the page finishes.
 */
package com.quavano.im.contacts.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.base.SelectUserBottomDialog
import com.quavano.im.contacts.request.FrowardViewModel
import com.quavano.im.contacts.request.SearchContactsViewModel
import com.quavano.im.databinding.ImActivitySearchForwardNewBinding
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.enum_.SelectType
import com.quavano.model.contact.entity.req.ShareJson
import com.quavano.model.contact.entity.resp.ApprovalResult
import com.quavano.model.contact.entity.resp.ApprovalResultRecord
import com.quavano.model.contact.entity.resp.ColleagueResult
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.model.contact.entity.resp.FlexStaffResult
import com.quavano.model.contact.entity.resp.FlexStaffResultRecord
import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import com.quavano.model.contact.entity.resp.FriendResult
import com.quavano.model.contact.entity.resp.FriendResultRecord
import com.quavano.model.contact.entity.resp.GroupResult
import com.quavano.model.contact.entity.resp.GroupResultRecord
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.dialog.DownloadDialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.onClick
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.ListPageHelper
import util.JsonUtils
import kotlinx.coroutines.launch
import app.chat.notify.ImMessenger
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 新的转发选择页面新
 */
@Route(path = "/contact/NewSearchForwardActivity")
class NewSearchForwardActivity : ImBaseActivity() {
    /**
     * Bound in initView from the root view. initData, the observers and every click handler read
     * it, so none of them can run before initView has assigned it.
     */
    private lateinit var binding: ImActivitySearchForwardNewBinding
    /**
     * Supplies the label list, the combined (ALL) result, the paged by-type result and the
     * checkAndCreate result, each observed in observeViewModels.
     */
    private val searchViewModel: SearchContactsViewModel by viewModels()
    /**
     * Runs the share calls (shareCard, shareTrend, shareMedia) that the confirm handler in
     * showForwardDialog picks.
     */
    internal val forwardViewModel: FrowardViewModel by viewModels()

    @JvmField
    @Autowired(name = "forwardList")
    var forwardList: ArrayList<ImChatMsgModel>? = null

    /**
     * Merged message to forward. When it is set, the checkAndCreateData observer forwards it
     * instead of forwardList.
     */
    @JvmField
    @Autowired(name = "forwardModel")
    var forwardModel: ChatMsgMergeForwardModel? = null

    /**
     * When present, confirming shares this instead of forwarding messages: shareCard with its
     * annexInfo if id is null, shareTrend otherwise.
     */
    @JvmField
    @Autowired(name = "trendResp")
    var trendResp: TrendResp? = null

    /**
     * Serialized ShareJson. The confirm handler checks it after trendResp and parses it there to
     * choose between shareMedia and a single-image forward.
     */
    @JvmField
    @Autowired(name = "json_content")
    var jsonContent: String? = null

    /**
     * Local copy of CommonStatusManager's selection, refilled in initData and in the selectedList
     * observer, and given to memberRecycler as its models. In entries built here, first holds
     * imUserId or imGroupId, second.first the display name, second.second "0", second.third null,
     * and third the avatar URL. The result observers match records against first.
     */
    private var selectedUsers =
        mutableListOf<Triple<ImSelectListReq, Triple<String, String, String?>, String>>()

    @JvmField
    @Autowired(name = "imGroupId")
    var imGroupId: String = ""

    /**
     * Compared with SelectType ordinals. With SINGLE, a record tap clears the selection, adds that
     * record and opens the forward dialog at once. With MULTIPLE, selectLayout is shown. Any other
     * value, null included, acts as multi-select in the toggles but leaves selectLayout hidden.
     */
    @JvmField
    @Autowired(name = "selectModule")
    var selectModule: Int? = 0

    /**
     * Next page to request in the by-type search. onRefresh resets it to 1, and each by-type
     * response sets it to that response's current plus one, so isFirstPage is true only while page
     * 1 is being handled. Example: page 1 arrives with current 1, pageNumber becomes 2, and the
     * next load-more asks for page 2.
     */
    private var pageNumber = 1
    /**
     * Trimmed search text, set in afterTextChanged. Both refresh handlers skip the request when it
     * is empty.
     */
    internal var keyword: String = ""
    /**
     * Holds the name of the active ForwardType, not the enum value. ALL sends typing to
     * allRefresh; any other value sends it to refreshLayout and is passed as the type of the
     * by-type search.
     */
    private var forwardType: String = ForwardType.ALL.name

    /**
     * Labels from forwardLabelData. selectLabel rewrites their select flags and reassigns them to
     * labelRecycler.
     */
    private var labels: ArrayList<ForwardSearchLabelResp> = arrayListOf()

    /**
     * Records for the by-type view, one list per kind; the other four lists below follow the same
     * rules. Only the list for the active type is set as dataRecycler's models, and selectLabel
     * clears all five before a new search. The selectedList observer recomputes select on every
     * list so the marks follow the selection.
     */
    private var colleagueRecords: ArrayList<ColleagueResultRecord> = arrayListOf()

    //好友
    private var friendRecords: ArrayList<FriendResultRecord> = arrayListOf()

    //群聊
    private var groupRecords: ArrayList<GroupResultRecord> = arrayListOf()

    //Ai审批
    private var approvalRecords: ArrayList<ApprovalResultRecord> = arrayListOf()

    //灵活用工
    private var flexStaffRecords: ArrayList<FlexStaffResultRecord> = arrayListOf()


    /**
     * Sets the back arrow to finish the page and sets the search title; returning true keeps the
     * toolbar.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_search)
        return true
    }

    /**
     * Applies the base status bar setup first, then the immersive bar on top of it.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        setupImmersiveBar()
    }


    /**
     * Restores an existing selection before any search runs. If CommonStatusManager already holds
     * entries, the count text, the add button and selectedUsers are set from them, so records
     * loaded later show as chosen. The label request comes last, and its result arrives in the
     * forwardLabelData observer.
     */
    override fun initData() {
        // Logs maxSelectCount at error level, for diagnostics only.
        Log.e(className,"initData:1 ${CommonStatusManager.Companion.maxSelectCount}",null)

        if (CommonStatusManager.Companion.instance.getSelectedCopy().isNotEmpty()) {
            binding.selectText.text = "已选择（${CommonStatusManager.Companion.instance.getSelectedCopy().size}）"
            // Uses the same size rule as the selectedList observer: im_bg_radius_sea_blue_8 and
            // not clickable with zero entries, im_bg_radius_blue_8 and clickable otherwise.
            binding.addText.background = getResources().getDrawable(
                if (CommonStatusManager.Companion.instance.getSelectedCopy().size == 0) {
                    R.drawable.im_bg_radius_sea_blue_8
                } else {
                    R.drawable.im_bg_radius_blue_8
                }
            )
            binding.addText.setClickable(!(CommonStatusManager.Companion.instance.getSelectedCopy().size == 0))
            // Cleared before addAll so that running this again does not duplicate entries.
            selectedUsers.clear()
            selectedUsers.addAll(CommonStatusManager.Companion.instance.getSelectedCopy())
        }
        searchViewModel.getForwardLabel()
    }

    override fun initParams() {
        super.initParams()
        // Fills the @Autowired fields from the route's extras. They are read later by the
        // selectModule checks and by the forward dialog.
        ARouter.getInstance().inject(this)
    }

    override fun initView(rootView: View) {
        // Binds to the root already inflated from getLayoutId's layout; every later view access
        // goes through this binding.
        binding = ImActivitySearchForwardNewBinding.bind(rootView)
        binding.mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit. It shows the clear icon only when the trimmed text is not empty,
            // so text of only spaces hides it. It then stores the trimmed keyword and either
            // empties the active view or starts a search in it.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    binding.mergeSearch.imSearchIconClose.visibility = View.GONE
                } else {
                    if (s.toString().trim().isNotEmpty()) {
                        binding.mergeSearch.imSearchIconClose.visibility = View.VISIBLE
                    } else {
                        binding.mergeSearch.imSearchIconClose.visibility = View.GONE
                    }
                }
                keyword = binding.mergeSearch.imSearchEt.text.toString().trim()
                if(forwardType == ForwardType.ALL.name){
                    // With an empty keyword nothing is requested; the combined list is emptied and
                    // its empty view is shown.
                    if (keyword.isEmpty()) {
                        binding.allRecycler.models = emptyList<Any>()
                        binding.allRecycler.bindingAdapter.notifyDataSetChanged()
                        binding.allEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.allEmpty, null)
                    } else {
                        // autoRefresh fires allRefresh's onRefresh, which sends the combined
                        // search for the current keyword.
                        binding.allRefresh.autoRefresh()
                    }
                }else{
                    if(keyword.isEmpty()){
                        // Clears all five record lists, not just the active one, then redraws
                        // dataRecycler and shows emptyLayout.
                        friendRecords.clear()
                        approvalRecords.clear()
                        flexStaffRecords.clear()
                        colleagueRecords.clear()
                        groupRecords.clear()
                        binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common,R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout,null)
                    }else{
                        // Scrolls to the top before refreshing so the new first page starts at the
                        // top; the refresh itself resets pageNumber to 1.
                        binding.dataRecycler.scrollToPosition(0)
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }
        })
        binding.mergeSearch.imSearchIconClose.setOnClickListener {
            // Setting empty text goes through afterTextChanged, which hides this icon and empties
            // the active view.
            binding.mergeSearch.imSearchEt.setText("")
        }

        binding.addText.onClick {
            // Opens the confirm dialog for whatever CommonStatusManager currently holds.
            showForwardDialog()
        }

        //搜索
        binding.refreshLayout.onRefresh {
            // Every pull or autoRefresh starts from page 1, so the result observer replaces the
            // list instead of appending to it.
            pageNumber = 1
            if (keyword.isNotEmpty()) {
                searchViewModel.getForwardSearchResultByType(keyword, forwardType, pageNumber)
            } else {
                // Ends the refresh animation when there is nothing to search, so the layout does
                // not stay in the refreshing state.
                binding.refreshLayout.finish()
            }
        }.onLoadMore {
            // Load-more sends the pageNumber left by the last response (its current + 1), so there
            // is no increment here.
            if (keyword.isNotEmpty()) {
                searchViewModel.getForwardSearchResultByType(keyword, forwardType, pageNumber)
            } else {
                binding.refreshLayout.finish()
            }
        }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true)

        // Combined search: one request returns every kind at once, so load-more is turned off for
        // this layout.
        binding.allRefresh.onRefresh {
            binding.allRefresh.setVisible()
            if (keyword.isNotEmpty()) {
                searchViewModel.getForwardSearchResultALL(keyword)
            }
        }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true).setEnableLoadMore(false)

        // Combined view. Each item is a whole section (a ColleagueResult, FriendResult and so on),
        // and all five kinds share one layout.
        binding.allRecycler.linear().setup {
            addType<ColleagueResult>(R.layout.im_item_search_new_all)
            addType<FriendResult>(R.layout.im_item_search_new_all)
            addType<GroupResult>(R.layout.im_item_search_new_all)
            addType<FlexStaffResult>(R.layout.im_item_search_new_all)
            addType<ApprovalResult>(R.layout.im_item_search_new_all)
            onBind {
                // SearchResultBindAction binds the section first; the when block below then sets
                // the title and the more row by section type.
                SearchResultBindAction(this@NewSearchForwardActivity).invoke(this)
                when (getModel<Any>()) {
                    is ColleagueResult -> {
                        val colleagueResult = getModel<ColleagueResult>()
                        val moreCl = findView<ConstraintLayout>(R.id.im_item_search_new_all_more_cl)
                        // The more row appears only when total is above 3. For example, total 5
                        // shows it with "5名同事", while total 3 or null hides it. The four branches
                        // below apply the same rule with their own wording.
                        moreCl.setVisibleOrGone((colleagueResult.total ?: 0) > 3)
                        findView<TextView>(R.id.im_item_search_new_all_more_txt).text = "${colleagueResult.total}名同事"
                        findView<TextView>(R.id.im_item_search_new_all_title).text = "同事"
                    }

                    is FriendResult -> {
                        val colleagueResult = getModel<FriendResult>()
                        val moreCl = findView<ConstraintLayout>(R.id.im_item_search_new_all_more_cl)
                        moreCl.setVisibleOrGone((colleagueResult.total ?: 0) > 3)
                        findView<TextView>(R.id.im_item_search_new_all_more_txt).text = "${colleagueResult.total}个好友"
                        findView<TextView>(R.id.im_item_search_new_all_title).text = "好友"
                    }

                    is GroupResult -> {
                        val colleagueResult = getModel<GroupResult>()
                        val moreCl = findView<ConstraintLayout>(R.id.im_item_search_new_all_more_cl)
                        moreCl.setVisibleOrGone((colleagueResult.total ?: 0) > 3)
                        findView<TextView>(R.id.im_item_search_new_all_more_txt).text = "${colleagueResult.total}个群聊"
                        findView<TextView>(R.id.im_item_search_new_all_title).text = "群聊"
                    }

                    is FlexStaffResult -> {
                        val colleagueResult = getModel<FlexStaffResult>()
                        val moreCl = findView<ConstraintLayout>(R.id.im_item_search_new_all_more_cl)
                        moreCl.setVisibleOrGone((colleagueResult.total ?: 0) > 3)
                        findView<TextView>(R.id.im_item_search_new_all_more_txt).text = "${colleagueResult.total}名灵活用工"
                        findView<TextView>(R.id.im_item_search_new_all_title).text = "灵活用工"
                    }

                    is ApprovalResult -> {
                        val colleagueResult = getModel<ApprovalResult>()
                        val moreCl = findView<ConstraintLayout>(R.id.im_item_search_new_all_more_cl)
                        moreCl.setVisibleOrGone((colleagueResult.total ?: 0) > 3)
                        findView<TextView>(R.id.im_item_search_new_all_more_txt).text = "${colleagueResult.total}个Ai审批"
                        findView<TextView>(R.id.im_item_search_new_all_title).text = "Ai审批"
                    }
                }
            }
            // Tapping a section's more row switches to that section's label, which runs the paged
            // search for the same keyword.
            R.id.im_item_search_new_all_more_cl.onClick {
                when (getModel<Any>()) {
                    is ColleagueResult -> {
                        selectLabel(ForwardType.COLLEAGUE)
                    }

                    is FriendResult -> {
                        selectLabel(ForwardType.FRIEND)
                    }

                    is GroupResult -> {
                        selectLabel(ForwardType.GROUP)
                    }

                    is FlexStaffResult -> {
                        selectLabel(ForwardType.FLEX_STAFF)
                    }

                    is ApprovalResult -> {
                        selectLabel(ForwardType.APPROVAL)
                    }
                }
            }
        }

        // Horizontal label tabs; each label's select flag chooses between the two tab styles
        // below.
        binding.labelRecycler.linear(RecyclerView.HORIZONTAL).setup {
            addType<ForwardSearchLabelResp>(R.layout.im_item_my_group_label)
            onBind {
                val searchLabelModel = getModel<ForwardSearchLabelResp>()
                findView<TextView>(R.id.tab_tv).text = searchLabelModel.name
                // booleanOrFalse treats a null select as unselected.
                if (searchLabelModel.select.booleanOrFalse) {
                    // A new drawable is built on every bind, so no two tabs share a background
                    // instance.
                    val shape = GradientDrawable().apply {
                        cornerRadius = 36f
                        setStroke(2, Color.parseColor("#0080FF"))
                        setColor(Color.parseColor("#EDF6FF"))
                    }
                    findView<TextView>(R.id.tab_tv).apply {
                        background = shape
                        setTextColor(Color.parseColor("#0177FF"))
                    }
                } else {
                    val shape = GradientDrawable().apply {
                        cornerRadius = 36f
                        setStroke(2, Color.parseColor("#F3F4F6"))
                        setColor(Color.parseColor("#F3F4F6"))
                    }

                    findView<TextView>(R.id.tab_tv).apply {
                        background = shape
                        setTextColor(Color.parseColor("#333333"))
                    }
                }

            }
            // Maps labelCategory to a ForwardType by name, and an unknown or null category falls
            // back to ALL.
            R.id.tab_tv.onClick {
                selectLabel(
                    when (getModel<ForwardSearchLabelResp>().labelCategory) {
                        ForwardType.COLLEAGUE.name -> {
                            ForwardType.COLLEAGUE
                        }

                        ForwardType.APPROVAL.name -> {
                            ForwardType.APPROVAL
                        }

                        ForwardType.FLEX_STAFF.name -> {
                            ForwardType.FLEX_STAFF
                        }

                        ForwardType.FRIEND.name -> {
                            ForwardType.FRIEND
                        }

                        ForwardType.GROUP.name -> {
                            ForwardType.GROUP
                        }

                        else -> {
                            // ALL also goes through selectLabel and the by-type request. If the
                            // response's type is ALL, the observer's else branch hides the paged
                            // view and refreshes the combined one.
                            ForwardType.ALL
                        }
                    }
                )

            }
        }

        // Paged view with one row per record of the active type. Colleague, approval and flex
        // staff rows share im_item_my_colleague; friends and groups use their own layouts and
        // binders.
        binding.dataRecycler.linear().setup {
            addType<ColleagueResultRecord>(R.layout.im_item_my_colleague)
            addType<ApprovalResultRecord>(R.layout.im_item_my_colleague)
            addType<FlexStaffResultRecord>(R.layout.im_item_my_colleague)
            addType<FriendResultRecord>(R.layout.im_item_select_friend_new)
            addType<GroupResultRecord>(R.layout.im_item_group_new)
            onBind {
                when (getModel<Any>()) {
                    is ColleagueResultRecord -> {
                        val record = getModel<ColleagueResultRecord>()
                        // For colleagues this tag is shown only for leaders; approval and flex
                        // staff rows reuse it as a type label with fixed text.
                        findView<TextView>(R.id.im_item_my_colleague_approve_tv).setVisibleOrGone(record.isLeader)
                        findView<TextView>(R.id.im_item_my_colleague_department_name_tv).text = record.identitiesName
                        findView<TextView>(R.id.im_item_my_colleague_name_tv).text = record.userName
                        IMAvatarUtils.setAvatar(findView(R.id.im_item_my_colleague_img), record.userName, record.avatar)
                        findView<ImageView>(R.id.im_item_my_colleague_choose).setVisible()
                        findView<ImageView>(R.id.im_item_my_colleague_choose).apply {
                            // select is set by the result and selectedList observers and flipped
                            // by toggleRecord in multi-select.
                            if (record.select) {
                                setImageResource(R.mipmap.im_group_choose_ensure_icon)
                            } else {
                                setImageResource(R.mipmap.im_group_choose_circle_icon)
                            }
                        }
                        // Shows im_item_all_line only on the last row (position modelCount - 1).
                        // For example, with 4 rows only position 3 shows it.
                        findView<TextView>(R.id.im_item_all_line).setVisibleOrGone(layoutPosition == this@setup.modelCount - 1)
                    }

                    is ApprovalResultRecord -> {
                        val record = getModel<ApprovalResultRecord>()
                        findView<TextView>(R.id.im_item_my_colleague_approve_tv).setVisible()
                        findView<TextView>(R.id.im_item_my_colleague_approve_tv).text = "AI审批"
                        findView<TextView>(R.id.im_item_my_colleague_department_name_tv).text = record.identitiesName
                        findView<TextView>(R.id.im_item_my_colleague_name_tv).text = record.userName
                        IMAvatarUtils.setAvatar(findView(R.id.im_item_my_colleague_img), record.userName, record.avatar)
                        findView<ImageView>(R.id.im_item_my_colleague_choose).setVisible()
                        findView<ImageView>(R.id.im_item_my_colleague_choose).apply {
                            if (record.select) {
                                setImageResource(R.mipmap.im_group_choose_ensure_icon)
                            } else {
                                setImageResource(R.mipmap.im_group_choose_circle_icon)
                            }
                        }
                        findView<TextView>(R.id.im_item_all_line).setVisibleOrGone(layoutPosition == this@setup.modelCount - 1)
                    }

                    is FlexStaffResultRecord -> {
                        val record = getModel<FlexStaffResultRecord>()
                        findView<TextView>(R.id.im_item_my_colleague_approve_tv).setVisible()
                        findView<TextView>(R.id.im_item_my_colleague_approve_tv).text = "灵活用工"
                        findView<TextView>(R.id.im_item_my_colleague_department_name_tv).text = record.identitiesName
                        findView<TextView>(R.id.im_item_my_colleague_name_tv).text = record.userName
                        IMAvatarUtils.setAvatar(findView(R.id.im_item_my_colleague_img), record.userName, record.avatar)
                        findView<ImageView>(R.id.im_item_my_colleague_choose).setVisible()
                        findView<ImageView>(R.id.im_item_my_colleague_choose).apply {
                            if (record.select) {
                                setImageResource(R.mipmap.im_group_choose_ensure_icon)
                            } else {
                                setImageResource(R.mipmap.im_group_choose_circle_icon)
                            }
                        }
                        findView<TextView>(R.id.im_item_all_line).setVisibleOrGone(layoutPosition == this@setup.modelCount - 1)
                    }

                    is FriendResultRecord -> FriendBinder(this@NewSearchForwardActivity).invoke(this)

                    is GroupResultRecord -> GroupItemBind(this@NewSearchForwardActivity).invoke(this)
                }
            }
            // Every row tap goes through toggleRecord, which branches on the record's runtime
            // type.
            R.id.root.onClick {
                toggleRecord(getModel())
            }
        }

        binding.selectText.onClick {
            // The dialog only opens when the selection is not empty.
            showSelectUserDialog()
        }
        // initSelectUsers reads selectModule, so it depends on the injected route arguments.
        initSelectUsers()
        // Observers are registered after the recyclers are set up, because their callbacks use the
        // adapters configured above.
        observeViewModels()
        // Puts focus in the search field so typing can start at once.
        binding.mergeSearch.imSearchEt.requestFocus()

        // Starting state: there is no keyword yet, so the combined area shows its empty view.
        binding.allEmpty.apply {
            setBackgroundColor(getResources().getColor(R.color.im_F4F6F9))
            setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
            showEmptyWithListener(this, null)
        }
        binding.mergeSearch.imSearchEt.requestFocus()
    }

    /**
     * Registers every observer against this activity's lifecycle. Search results write the lists
     * and views, and checkAndCreateData does the forwarding. The CommonStatusManager LiveData
     * either close the page or resync the selection.
     */
    private fun observeViewModels() {
        searchViewModel.forwardLabelData.observe(this) {
            // A null label list leaves the current labels unchanged.
            it?.let {
                labels.clear()
                labels.addAll(it)
                binding.labelRecycler.models = labels

            }

        }

        searchViewModel.forwardSearchData.observe(this) {
            // Each response replaces the whole combined list, so sections do not pile up across
            // searches.
            binding.allRecycler.models = emptyList<Any>()
            // A null result ends the refresh as failed and shows the empty view.
            if (it == null) {
                binding.allRefresh.finish(false)
                binding.allEmpty.setBackgroundColor(getResources().getColor(R.color.im_F4F6F9))
                binding.allEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.allEmpty, null)
                return@observe
            }
            // The empty view is shown only when all five record lists are present and empty. If
            // any of them is null the test is false and the empty view is hidden, and that section
            // is also left out below.
            if (it.colleagueResult?.records?.isEmpty() == true && it.friendResult?.records?.isEmpty() == true && it.groupResult?.records?.isEmpty() == true && it.flexStaffResult?.records?.isEmpty() == true && it.approvalResult?.records?.isEmpty() == true) {
                binding.allRefresh.finish(false)
                binding.allEmpty.setBackgroundColor(getResources().getColor(R.color.im_F4F6F9))
                binding.allEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.allEmpty, null)
            } else {
                hideEmpty(binding.allEmpty)
            }
            // Each non-empty kind is added as one section, in the fixed order colleague, friend,
            // group, flex staff, approval.
            if (it.colleagueResult?.records?.isEmpty() == false) {
                binding.allRecycler.bindingAdapter.addModels(arrayListOf(it.colleagueResult))

            }

            if (it.friendResult?.records?.isEmpty() == false) {
                binding.allRecycler.bindingAdapter.addModels(arrayListOf(it.friendResult))
            }

            if (it.groupResult?.records?.isEmpty() == false) {
                binding.allRecycler.bindingAdapter.addModels(arrayListOf(it.groupResult))

            }

            if (it.flexStaffResult?.records?.isEmpty() == false) {
                binding.allRecycler.bindingAdapter.addModels(arrayListOf(it.flexStaffResult))
            }

            if (it.approvalResult?.records?.isEmpty() == false) {
                binding.allRecycler.bindingAdapter.addModels(arrayListOf(it.approvalResult))

            }
            // Switches allRefresh to its content state once the sections are in.
            binding.allRefresh.showContent()

        }

        // Receives a pair of the result and the type name searched for; the name picks the branch
        // and the record list to fill. All five branches follow one scheme: an empty first page
        // shows the empty view, page 1 replaces the list, later pages append, fewer than 20
        // records stops load-more, and pageNumber becomes current + 1.
        searchViewModel.forwardSearchByTypeData.observe(this) { it ->
            if (it.first == null) {
                // isFirstPage still reflects the requested page here, because pageNumber changes
                // only at the end of a branch that got a result.
                if (isFirstPage()) {
                    binding.refreshLayout.finish(false)
                    binding.emptyLayout.setBackgroundColor(getResources().getColor(R.color.im_F4F6F9))
                    binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                    showEmptyWithListener(binding.emptyLayout, null)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
                return@observe
            }

            when (it.second) {
                ForwardType.COLLEAGUE.name -> {
                    // An empty first page returns before touching colleagueRecords or pageNumber,
                    // so the list keeps what it held.
                    if (it.first?.colleagueResult?.records?.isEmpty() == true && isFirstPage()) {
                        binding.refreshLayout.finish()
                        binding.emptyLayout.setBackgroundColor(getResources().getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                        return@observe
                    }
                    if (isFirstPage()) {
                        // Page 1 replaces the list. select is then rebuilt from selectedUsers by
                        // userStatusResp.imUserId, so a record already chosen shows as chosen.
                        colleagueRecords.clear()
                        colleagueRecords.addAll(it.first?.colleagueResult?.records ?: arrayListOf())
                        colleagueRecords.forEach { it ->
                            it.select = false
                            selectedUsers.forEach { selUS ->
                                if (it.userStatusResp?.imUserId == selUS.first.imUserId) {
                                    it.select = true
                                }
                            }
                        }
                        binding.dataRecycler.models = colleagueRecords
                        hideEmpty(binding.emptyLayout)
                    } else {
                        // Later pages append, and then the whole list is re-marked, not only the
                        // new page.
                        colleagueRecords.addAll(it.first?.colleagueResult?.records ?: arrayListOf())
                        colleagueRecords.forEach { it ->
                            it.select = false
                            selectedUsers.forEach { selUS ->
                                if (it.userStatusResp?.imUserId == selUS.first.imUserId) {
                                    it.select = true
                                }
                            }
                        }
                        binding.dataRecycler.models = colleagueRecords
                    }
                    // A page with fewer than 20 records is treated as the last one. For example,
                    // 12 ends load-more, while 20 keeps it on, and the next load-more that returns
                    // fewer records then ends it.
                    if ((it.first?.colleagueResult?.records?.size ?: 0) < 20) {
                        //没有更多数据
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.showContent()
                    }
                    // current is the page number in the response; for example, current 2 sets
                    // pageNumber to 3. Without it pageNumber becomes 0, which isFirstPage treats
                    // as a later page.
                    if (it.first?.colleagueResult?.current != null) {
                        pageNumber = it.first!!.colleagueResult!!.current!! + 1
                    } else {
                        pageNumber = (null ?: 0)
                    }
                }

                // Same scheme as colleagues; filterNotNull drops null entries from each page
                // before they are stored.
                ForwardType.APPROVAL.name -> {
                    if (it.first?.approvalResult?.records?.isEmpty() == true && isFirstPage()) {
                        binding.refreshLayout.finish()
                        binding.emptyLayout.setBackgroundColor(getResources().getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                        return@observe
                    }
                    if (isFirstPage()) {
                        approvalRecords.clear()
                        approvalRecords.addAll(it.first?.approvalResult?.records?.filterNotNull() ?: arrayListOf())
                        approvalRecords.forEach { it ->
                            it.select = false
                            selectedUsers.forEach { selUS ->
                                if (it.userStatusResp?.imUserId == selUS.first.imUserId) {
                                    it.select = true
                                }
                            }
                        }
                        binding.dataRecycler.models = approvalRecords
                        hideEmpty(binding.emptyLayout)
                    } else {
                        approvalRecords.addAll(it.first?.approvalResult?.records?.filterNotNull() ?: arrayListOf())
                        approvalRecords.forEach { it ->
                            it.select = false
                            selectedUsers.forEach { selUS ->
                                if (it.userStatusResp?.imUserId == selUS.first.imUserId) {
                                    it.select = true
                                }
                            }
                        }
                        binding.dataRecycler.models = approvalRecords
                    }
                    if ((it.first?.approvalResult?.records?.size ?: 0) < 20) {
                        //没有更多数据
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.showContent()
                    }
                    if (it.first?.approvalResult?.current != null) {
                        pageNumber = it.first!!.approvalResult!!.current!! + 1
                    } else {
                        pageNumber = (null ?: 0)
                    }
                }

                // Same scheme as colleagues, matched by userStatusResp.imUserId.
                ForwardType.FLEX_STAFF.name -> {
                    if (it.first?.flexStaffResult?.records?.isEmpty() == true && isFirstPage()) {
                        binding.refreshLayout.finish()
                        binding.emptyLayout.setBackgroundColor(getResources().getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                        return@observe
                    }
                    if (isFirstPage()) {
                        flexStaffRecords.clear()
                        flexStaffRecords.addAll(it.first?.flexStaffResult?.records ?: arrayListOf())
                        flexStaffRecords.forEach { it ->
                            it.select = false
                            selectedUsers.forEach { selUS ->
                                if (it.userStatusResp?.imUserId == selUS.first.imUserId) {
                                    it.select = true
                                }
                            }
                        }
                        binding.dataRecycler.models = flexStaffRecords
                        hideEmpty(binding.emptyLayout)
                    } else {
                        flexStaffRecords.addAll(it.first?.flexStaffResult?.records ?: arrayListOf())
                        flexStaffRecords.forEach { it ->
                            it.select = false
                            selectedUsers.forEach { selUS ->
                                if (it.userStatusResp?.imUserId == selUS.first.imUserId) {
                                    it.select = true
                                }
                            }
                        }
                        binding.dataRecycler.models = flexStaffRecords
                    }
                    if ((it.first?.flexStaffResult?.records?.size ?: 0) < 20) {
                        //没有更多数据
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.showContent()
                    }
                    if (it.first?.flexStaffResult?.current != null) {
                        pageNumber = it.first!!.flexStaffResult!!.current!! + 1
                    } else {
                        pageNumber = (null ?: 0)
                    }
                }

                // Same scheme, but friends are matched by their own imUserId rather than a
                // userStatusResp.
                ForwardType.FRIEND.name -> {
                    if (it.first?.friendResult?.records?.isEmpty() == true && isFirstPage()) {
                        binding.refreshLayout.finish()
                        binding.emptyLayout.setBackgroundColor(getResources().getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                        return@observe
                    }
                    if (isFirstPage()) {
                        friendRecords.clear()
                        friendRecords.addAll(it.first?.friendResult?.records ?: arrayListOf())
                        friendRecords.forEach { it ->
                            it.select = false
                            selectedUsers.forEach { selUS ->
                                if (it.imUserId == selUS.first.imUserId) {
                                    it.select = true
                                }
                            }
                        }
                        binding.dataRecycler.models = friendRecords
                        hideEmpty(binding.emptyLayout)
                    } else {
                        friendRecords.addAll(it.first?.friendResult?.records ?: arrayListOf())
                        friendRecords.forEach { it ->
                            it.select = false
                            selectedUsers.forEach { selUS ->
                                if (it.imUserId == selUS.first.imUserId) {
                                    it.select = true
                                }
                            }
                        }
                        binding.dataRecycler.models = friendRecords
                    }
                    if ((it.first?.friendResult?.records?.size ?: 0) < 20) {
                        //没有更多数据
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.showContent()
                    }
                    if (it.first?.friendResult?.current != null) {
                        pageNumber = it.first!!.friendResult!!.current!! + 1
                    } else {
                        pageNumber = (null ?: 0)
                    }
                }

                // Same scheme, but groups are matched by imGroupId, the key toggleRecord stores
                // for groups.
                ForwardType.GROUP.name -> {
                    if (it.first?.groupResult?.records?.isEmpty() == true && isFirstPage()) {
                        binding.refreshLayout.finish()
                        binding.emptyLayout.setBackgroundColor(getResources().getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                        return@observe
                    }
                    if (isFirstPage()) {
                        groupRecords.clear()
                        groupRecords.addAll(it.first?.groupResult?.records ?: arrayListOf())
                        groupRecords.forEach { it ->
                            it.select = false
                            selectedUsers.forEach { selUS ->
                                if (it.imGroupId == selUS.first.imGroupId) {
                                    it.select = true
                                }
                            }
                        }
                        binding.dataRecycler.models = groupRecords
                        hideEmpty(binding.emptyLayout)
                    } else {
                        groupRecords.addAll(it.first?.groupResult?.records ?: arrayListOf())
                        groupRecords.forEach { it ->
                            it.select = false
                            selectedUsers.forEach { selUS ->
                                if (it.imGroupId == selUS.first.imGroupId) {
                                    it.select = true
                                }
                            }
                        }
                        binding.dataRecycler.models = groupRecords
                    }
                    if ((it.first?.groupResult?.records?.size ?: 0) < 20) {
                        //没有更多数据
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.showContent()
                    }
                    if (it.first?.groupResult?.current != null) {
                        pageNumber = it.first!!.groupResult!!.current!! + 1
                    } else {
                        pageNumber = (null ?: 0)
                    }
                }

                else -> {
                    // A type name outside the five, such as ALL, hides the paged view and
                    // refreshes the combined one with the current keyword.
                    pageNumber = 1
                    binding.dataRecycler.setGone()
                    binding.refreshLayout.finish()
                    binding.refreshLayout.setGone()
                    binding.allRefresh.setVisible()
                    binding.allRefresh.autoRefresh()
                }
            }

        }

        // Result of checkAndCreate from the confirm dialog; its groupIdList holds the group ids
        // the messages are forwarded to.
        searchViewModel.checkAndCreateData.observe(this) { it ->
            if (it == null) {
                return@observe
            }
            // With no ids there is nowhere to forward to, so only the failure toast is shown.
            if (it.groupIdList.isNullOrEmpty()) {
                ToastUtils.showShort("发送失败")
                return@observe
            }
            // Forwards only when messages were passed in; otherwise the result is not used here.
            if (!(forwardList.isNullOrEmpty()) || forwardModel != null) {
                // The group ids already in the selection are appended to the returned ones.
                if (CommonStatusManager.Companion.instance.getImGroupIds() != null && CommonStatusManager.Companion.instance.getImGroupIds()!!.isNotEmpty()) {
                    it.groupIdList!!.addAll(CommonStatusManager.Companion.instance.getImGroupIds()!!)
                }
                // The merged message is used when set, even if forwardList is also filled.
                if (forwardModel == null) {
                    ImMessenger.forwardMessages(forwardList, it.groupIdList)
                } else {
                    ImMessenger.forwardMergedMessages(forwardModel, it.groupIdList)
                }
                ToastUtils.showShort("转发成功")
                // Setting firstLoad to true makes the firstLoad observer below finish this page.
                CommonStatusManager.Companion.instance.setFirstLoad(true)
            }

        }


        CommonStatusManager.Companion.instance.firstLoad.observe(this) {
            if (it) {
                finish()
            }
        }
        // A true share value finishes the page. The success toast shows only while isSelectable is
        // set, and resetting the flag means later share events do not repeat it.
        CommonStatusManager.instance.share.observe(this, {
            if (it) {
                if (CommonStatusManager.Companion.isSelectable) {
                    ToastUtils.showShort("分享成功！")
                    CommonStatusManager.Companion.isSelectable = false

                }
                finish()
            }
        })
        // Fires on each selection change from any caller. It refreshes the count, the add button
        // and selectedUsers, then re-marks every record list so all three recyclers match the
        // selection. The keys are userStatusResp.imUserId for colleague, approval and flex staff,
        // imUserId for friends and imGroupId for groups.
        CommonStatusManager.Companion.instance.selectedList.observe(this) { list ->
            binding.selectText.text = "已选择（${list.size}）"
            binding.selectText.onClick {
                showSelectUserDialog()
            }
            binding.addText.background = getResources().getDrawable(
                if (list.size == 0) {
                    R.drawable.im_bg_radius_sea_blue_8
                } else {
                    R.drawable.im_bg_radius_blue_8
                }
            )
            // The add button is clickable only with at least one entry; size 0 gives
            // im_bg_radius_sea_blue_8 and no clicks.
            binding.addText.setClickable(!(list.size == 0))
            // Updated in place, because selectedUsers is the list memberRecycler was given as its
            // models.
            selectedUsers.clear()
            selectedUsers.addAll(list)
            colleagueRecords.forEach {
                it.select = false
                selectedUsers.forEach { selUS ->
                    if (it.userStatusResp?.imUserId == selUS.first.imUserId) {
                        it.select = true
                    }
                }
            }
            approvalRecords.forEach {
                it.select = false
                selectedUsers.forEach { selUS ->
                    if (it.userStatusResp?.imUserId == selUS.first.imUserId) {
                        it.select = true
                    }
                }
            }
            flexStaffRecords.forEach {
                it.select = false
                selectedUsers.forEach { selUS ->
                    if (it.userStatusResp?.imUserId == selUS.first.imUserId) {
                        it.select = true
                    }
                }
            }
            groupRecords.forEach {
                it.select = false
                selectedUsers.forEach { selUS ->
                    if (it.imGroupId == selUS.first.imGroupId) {
                        it.select = true
                    }
                }
            }
            friendRecords.forEach {
                it.select = false
                selectedUsers.forEach { selUS ->
                    if (it.imUserId == selUS.first.imUserId) {
                        it.select = true
                    }
                }
            }
            // All three adapters are notified, because the same selection appears in the combined
            // sections, the paged rows and the avatar strip.
            binding.allRecycler.bindingAdapter.notifyDataSetChanged()
            binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
            binding.memberRecycler.adapter?.notifyDataSetChanged()
        }
    }


    /**
     * Builds the avatar strip of selected entries from selectedUsers; selectLayout is visible only
     * in MULTIPLE mode.
     */
    private fun initSelectUsers() {
        binding.selectLayout.setVisibleOrGone(selectModule == SelectType.MULTIPLE.ordinal)
        binding.memberRecycler.linear(RecyclerView.HORIZONTAL).setup {
            addType<Triple<ImSelectListReq, Triple<String, String, String?>, String>>(R.layout.im_item_at_select_member)
            onBind {
                val user = getModel<Triple<ImSelectListReq, Triple<String, String, String?>, String>>()
                findView<IMAvatarImageView>(R.id.imv_avatar).apply {
                    // Uses second.first as the name and third as the avatar URL.
                    IMAvatarUtils.setAvatar(this, user.second.first, user.third)
                }
            }

            // Removes the tapped entry from CommonStatusManager; the strip refreshes through the
            // selectedList observer, not here.
            onClick(R.id.imv_avatar) {
                CommonStatusManager.instance.removeUser(
                    getModel<Triple<ImSelectListReq, Triple<String, String, String?>, String>>()
                )
            }
        }.models = selectedUsers

        // Gives memberRecycler a touch action that opens the selected-user dialog.
        ListPageHelper.setTouchAction(binding.memberRecycler) { showSelectUserDialog() }


    }

    /**
     * Switches to a single-kind view. It marks only the matching label, stores the type name,
     * empties all five lists, swaps the combined area for the paged one and starts page 1 at the
     * top. autoRefresh reaches onRefresh, which skips the request if keyword is empty.
     */
    internal fun selectLabel(type: ForwardType) {
        labels.forEach {
            // Exactly the labels whose labelCategory equals the type name become selected; for
            // example, FRIEND selects the friend label and clears the others.
            it.select = it.labelCategory == type.name
        }
        // Reassigning the models redraws the tabs with their new flags.
        binding.labelRecycler.models = labels
        forwardType = type.name
        colleagueRecords.clear()
        approvalRecords.clear()
        flexStaffRecords.clear()
        friendRecords.clear()
        groupRecords.clear()
        binding.allRefresh.setGone()
        binding.allEmpty.setGone()
        binding.refreshLayout.setVisible()
        binding.dataRecycler.setVisible()
        binding.dataRecycler.scrollToPosition(0)
        binding.refreshLayout.autoRefresh()
    }

    /**
     * True only while pageNumber is 1, that is, after onRefresh and before a response has set it
     * to current + 1.
     */
    private fun isFirstPage(): Boolean {
        return pageNumber == 1
    }

    /**
     * Handles a paged-row tap for the five record kinds. In SINGLE mode it replaces the whole
     * selection with this record and opens the forward dialog, leaving select untouched. Otherwise
     * it flips select, redraws dataRecycler and adds or removes the matching entry. Users are
     * keyed by imUserId (taken from userStatusResp for colleague, approval and flex staff) and
     * groups by imGroupId.
     */
    internal fun toggleRecord(any: Any) {
        if (any is ColleagueResultRecord) {
            if (selectModule == SelectType.SINGLE.ordinal) {
                // 单选模式 - 直接选中并发送
                CommonStatusManager.Companion.instance.clearSelection()
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.userStatusResp?.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
                showForwardDialog()
                return
            }
            // Flipping first lets the row redraw at once; the selectedList observer later
            // recomputes the flag from the selection.
            any.select = !any.select
            binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
            if (any.select) {
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.userStatusResp?.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
            } else {
                // removeUser gets a newly built entry with the same fields as the one that was
                // added.
                CommonStatusManager.Companion.instance.removeUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.userStatusResp?.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
            }
        } else if (any is ApprovalResultRecord) {
            // Same single-select path as colleagues: clear, add this record, open the dialog.
            if (selectModule == SelectType.SINGLE.ordinal) {
                // 单选模式 - 直接选中并发送
                CommonStatusManager.Companion.instance.clearSelection()
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.userStatusResp?.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
                showForwardDialog()
                return
            }
            any.select = !any.select
            binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
            if (any.select) {
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.userStatusResp?.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
            } else {
                CommonStatusManager.Companion.instance.removeUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.userStatusResp?.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
            }
        } else if (any is FlexStaffResultRecord) {
            if (selectModule == SelectType.SINGLE.ordinal) {
                // 单选模式 - 直接选中并发送
                CommonStatusManager.Companion.instance.clearSelection()
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.userStatusResp?.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
                showForwardDialog()
                return
            }
            any.select = !any.select
            binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
            if (any.select) {
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.userStatusResp?.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
            } else {
                CommonStatusManager.Companion.instance.removeUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.userStatusResp?.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
            }
        } else if (any is FriendResultRecord) {
            // Friends carry imUserId directly, so no userStatusResp lookup is needed.
            if (selectModule == SelectType.SINGLE.ordinal) {
                // 单选模式 - 直接选中并发送
                CommonStatusManager.Companion.instance.clearSelection()
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
                showForwardDialog()
                return
            }
            any.select = !any.select
            binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
            if (any.select) {
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
            } else {
                CommonStatusManager.Companion.instance.removeUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = any.imUserId), Triple(any.userName ?: "", "0", null), any.avatar ?: ""
                    )
                )
            }
        } else if (any is GroupResultRecord) {
            if (selectModule == SelectType.SINGLE.ordinal) {
                // 单选模式 - 直接选中并发送
                CommonStatusManager.Companion.instance.clearSelection()
                // The group name is the record's name, or 群聊 when the name is null or empty,
                // followed by total in parentheses. For example, name Team with total 8 gives
                // Team(8), and a null name gives 群聊(8).
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imGroupId = any.imGroupId), Triple(if (any.name.isNullOrEmpty()) "群聊(${any.total})" else "${any.name}(${any.total})", "0", null), any.avatarUrl ?: ""
                    )
                )
                showForwardDialog()
                return
            }
            any.select = !any.select
            binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
            if (any.select) {
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imGroupId = any.imGroupId), Triple(if (any.name.isNullOrEmpty()) "群聊(${any.total})" else "${any.name}(${any.total})", "0", null), any.avatarUrl ?: ""
                    )
                )
            } else {
                CommonStatusManager.Companion.instance.removeUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imGroupId = any.imGroupId), Triple(if (any.name.isNullOrEmpty()) "群聊(${any.total})" else "${any.name}(${any.total})", "0", null), any.avatarUrl ?: ""
                    )
                )
            }
        }

    }


    /**
     * Same rules as toggleRecord's friend branch, but it redraws allRecycler, the combined view,
     * instead of dataRecycler.
     */
    internal fun toggleFriendRecord(it: FriendResultRecord) {
        if (selectModule != SelectType.SINGLE.ordinal) {
            it.select = !it.select
            binding.allRecycler.bindingAdapter.notifyDataSetChanged()
            if (it.select) {
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(
                            imUserId = it.imUserId
                        ), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                    )
                )
            } else {
                CommonStatusManager.Companion.instance.removeUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(
                            imUserId = it.imUserId
                        ), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                    )
                )
            }
        } else {
            // 单选模式 - 直接选中并发送
            // 清除所有已选中的联系人
            CommonStatusManager.Companion.instance.clearSelection()
            // 将当前选中的联系人作为接收者添加到列表中
            CommonStatusManager.Companion.instance.addUser(
                Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                    ImSelectListReq(
                        imUserId = it.imUserId
                    ), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                )
            )
            showForwardDialog()
        }
    }

    /**
     * Approval toggle for the combined view, keyed by userStatusResp.imUserId; it redraws
     * allRecycler.
     */
    internal fun toggleApprovalRecord(it: ApprovalResultRecord) {
        if (selectModule != SelectType.SINGLE.ordinal) {
            it.select = !it.select
            binding.allRecycler.bindingAdapter.notifyDataSetChanged()

            if (it.select) {
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = it.userStatusResp?.imUserId), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                    )
                )
            } else {
                CommonStatusManager.Companion.instance.removeUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = it.userStatusResp?.imUserId), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                    )
                )
            }
        } else {
            // 单选模式 - 直接选中并发送
            // 清除所有已选中的联系人
            CommonStatusManager.Companion.instance.clearSelection()
            // 将当前选中的联系人作为接收者添加到列表中
            CommonStatusManager.Companion.instance.addUser(
                Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                    ImSelectListReq(imUserId = it.userStatusResp?.imUserId), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                )
            )
            showForwardDialog()
        }
    }

    /**
     * Flex staff toggle for the combined view, keyed by userStatusResp.imUserId; it redraws
     * allRecycler.
     */
    internal fun toggleFlexStaffRecord(it: FlexStaffResultRecord) {
        if (selectModule != SelectType.SINGLE.ordinal) {
            it.select = !it.select
            binding.allRecycler.bindingAdapter.notifyDataSetChanged()

            if (it.select) {
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = it.userStatusResp?.imUserId), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                    )
                )
            } else {
                CommonStatusManager.Companion.instance.removeUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = it.userStatusResp?.imUserId), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                    )
                )
            }
        } else {
            // 单选模式 - 直接选中并发送
            // 清除所有已选中的联系人
            CommonStatusManager.Companion.instance.clearSelection()
            // 将当前选中的联系人作为接收者添加到列表中
            CommonStatusManager.Companion.instance.addUser(
                Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                    ImSelectListReq(imUserId = it.userStatusResp?.imUserId), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                )
            )
            showForwardDialog()
        }
    }

    /**
     * Colleague toggle for the combined view, keyed by userStatusResp.imUserId; it redraws
     * allRecycler.
     */
    internal fun toggleColleagueRecord(it: ColleagueResultRecord) {
        if (selectModule != SelectType.SINGLE.ordinal) {
            it.select = !it.select
            binding.allRecycler.bindingAdapter.notifyDataSetChanged()

            if (it.select) {
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = it.userStatusResp?.imUserId), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                    )
                )
            } else {
                CommonStatusManager.Companion.instance.removeUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imUserId = it.userStatusResp?.imUserId), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                    )
                )
            }
        } else {
            // 单选模式 - 直接选中并发送
            // 清除所有已选中的联系人
            CommonStatusManager.Companion.instance.clearSelection()
            // 将当前选中的联系人作为接收者添加到列表中
            CommonStatusManager.Companion.instance.addUser(
                Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                    ImSelectListReq(imUserId = it.userStatusResp?.imUserId), Triple(it.userName ?: "", "0", null), it.avatar ?: ""
                )
            )
            showForwardDialog()
        }
    }

    /**
     * Group toggle for the combined view, keyed by imGroupId and named the same way as in
     * toggleRecord.
     */
    private fun toggleGroupRecord(it: GroupResultRecord) {
        if (selectModule != SelectType.SINGLE.ordinal) {
            it.select = !it.select
            binding.allRecycler.bindingAdapter.notifyDataSetChanged()
            if (it.select) {
                CommonStatusManager.Companion.instance.addUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imGroupId = it.imGroupId), Triple(if (it.name.isNullOrEmpty()) "群聊(${it.total})" else "${it.name}(${it.total})", "0", null), it.avatarUrl ?: ""
                    )
                )
            } else {
                CommonStatusManager.Companion.instance.removeUser(
                    Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                        ImSelectListReq(imGroupId = it.imGroupId), Triple(if (it.name.isNullOrEmpty()) "群聊(${it.total})" else "${it.name}(${it.total})", "0", null), it.avatarUrl ?: ""
                    )
                )
            }
        } else {
            // 单选模式 - 直接选中并发送
            // 清除所有已选中的联系人
            CommonStatusManager.Companion.instance.clearSelection()
            // 将当前选中的联系人作为接收者添加到列表中
            CommonStatusManager.Companion.instance.addUser(
                Triple<ImSelectListReq, Triple<String, String, String?>, String>(
                    ImSelectListReq(imGroupId = it.imGroupId), Triple(if (it.name.isNullOrEmpty()) "群聊(${it.total})" else "${it.name}(${it.total})", "0", null), it.avatarUrl ?: ""
                )
            )
            showForwardDialog()
        }
    }


    /**
     * Opens the bottom sheet of selected entries only when the selection is not empty; with
     * nothing selected the call does nothing.
     */
    internal fun showSelectUserDialog() {
        SelectUserBottomDialog().apply {
            if (CommonStatusManager.Companion.instance.getSelectedCopy().size != 0) {
                show(this@NewSearchForwardActivity.supportFragmentManager, "selectUser")
            }

        }
    }

    /**
     * Asks for confirmation, then acts on what the route passed in. trendResp is checked first,
     * then jsonContent, and only when neither is set are messages forwarded through
     * checkAndCreate. Recipient ids are read from CommonStatusManager at confirm time, not when
     * the dialog opens.
     */
    internal fun showForwardDialog() {
        val dialog = DownloadDialog()
        dialog.setFragmentManager(supportFragmentManager)
        dialog.setTitle("转发")
        dialog.setContent("是否确认立即转发？")
        dialog.setShowLoading(false)
        dialog.setCanceledOnTouchOutside(true)
        // The dismiss and cancel handlers are empty, so backing out keeps the selection as it is.
        dialog.setDismissMethod {

        }

        dialog.setPositiveButtonTitle("确定")
        dialog.setNegativeButtonMethod() { dialog, _ ->

        }
        dialog.setPositiveButtonMethod { dialog, _ ->
            dialog?.dismiss()
            // Without an id the trend is shared as a card from its annexInfo; with an id it is
            // shared as a trend.
            if (trendResp != null) {
                if (trendResp?.id == null) {
                    forwardViewModel.shareCard(trendResp?.annexInfo, CommonStatusManager.instance.getImGroupIds(), CommonStatusManager.instance.getImUserIds())
                } else {
                    forwardViewModel.shareTrend(trendResp, CommonStatusManager.instance.getImGroupIds(), CommonStatusManager.instance.getImUserIds())
                }
                return@setPositiveButtonMethod
            }
            if (!jsonContent.isNullOrEmpty()) {
                val shareJson = JsonUtils.fromJson(jsonContent, ShareJson::class.java)
                // Video or card payloads go to shareMedia as the raw JSON. Anything else is
                // forwarded as one image built from params[0], with an empty URL and null size and
                // time when params is null.
                if (shareJson.isVideo.booleanOrFalse || !shareJson.cardInfoList.isNullOrEmpty()) {
                    forwardViewModel.shareMedia(jsonContent!!, CommonStatusManager.instance.getImGroupIds(), CommonStatusManager.instance.getImUserIds())
                } else {
                    var mediaInfos = arrayListOf<MediaInfo>()
                    val info = MediaInfo(FileType.IMAGE, shareJson.params?.get(0)?.url ?: "", "", shareJson.params?.get(0)?.width, shareJson.params?.get(0)?.height, shareJson.params?.get(0)?.fileTime)
                    mediaInfos.add(info)
                    // Runs inside lifecycleScope, so the work is cancelled if the activity is
                    // destroyed.
                    lifecycleScope.launch {
                        shareMediaForward(this@NewSearchForwardActivity, mediaInfos)
                    }



                }

                return@setPositiveButtonMethod
            }
            // Plain forward. Without user ids no request is made, and missing group ids become an
            // empty list. The result arrives in the checkAndCreateData observer.
            val imUserIds = CommonStatusManager.instance.getImUserIds()
            if (imUserIds != null) {
                searchViewModel.checkAndCreate(
                    imUserIds,
                    CommonStatusManager.instance.getImGroupIds() ?: arrayListOf()
                )
            }


        }

        dialog.show()
    }

    // The labels are requested in initData.
    override fun refresh() {}

    /**
     * initView binds this layout with ImActivitySearchForwardNewBinding.bind.
     */
    override fun getLayoutId(): Int {
        return R.layout.im_activity_search_forward_new
    }

    // The record lists and selection that the 综合 sections (SearchResultBindAction) fill and read.
    companion object {
        /**
         * These return the activity's own list objects, not copies, so a caller's changes show up
         * in this activity's views and selection checks.
         */
        internal fun getColleagueRecords(activity: NewSearchForwardActivity) = activity.colleagueRecords
        internal fun getFriendRecords(activity: NewSearchForwardActivity) = activity.friendRecords
        internal fun getGroupRecords(activity: NewSearchForwardActivity) = activity.groupRecords
        internal fun getApprovalRecords(activity: NewSearchForwardActivity) = activity.approvalRecords
        internal fun getFlexStaffRecords(activity: NewSearchForwardActivity) = activity.flexStaffRecords
        internal fun getSelectedUsers(activity: NewSearchForwardActivity) = activity.selectedUsers
    }
}
