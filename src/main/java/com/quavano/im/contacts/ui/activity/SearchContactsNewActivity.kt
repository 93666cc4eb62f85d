/*
 * Drives a contact search screen with two modes: an aggregate mode that shows one card per contact
 * category, each card holding a nested list, and a single-category mode with a paged list picked
 * from a horizontal label bar. Each edit of the search box updates keyword. Depending on
 * searchType, it then triggers either allRefresh, which calls getSearchResultALL, or
 * refreshLayout, which calls getSearchAllResultByType with pageNum. The view model publishes
 * results through three LiveData streams that observeViewModel routes to onLabelsLoaded,
 * showAllSearchResult and handleSearchResult. switchSearchType selects one category, and that
 * category's record list grows page by page until the keyword or type changes; tapping a record
 * opens a person card through ContactRoutes keyed by the record's IM user id.
 */
package com.quavano.im.contacts.ui.activity

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.SearchContactsViewModel
import com.quavano.im.databinding.ImActivitySearchContactsNewBinding
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.enum_.SearchNewType
import com.quavano.model.contact.entity.resp.ApprovalMemberResult
import com.quavano.model.contact.entity.resp.ApprovalMemberResultRecord
import com.quavano.model.contact.entity.resp.ColleagueResult
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import com.quavano.model.contact.entity.resp.FriendResult
import com.quavano.model.contact.entity.resp.FriendResultRecord
import com.quavano.model.contact.entity.resp.GroupUserResult
import com.quavano.model.contact.entity.resp.GroupUserResultRecord
import com.quavano.model.contact.entity.resp.OtherContactsResult
import com.quavano.model.contact.entity.resp.OtherContactsResultRecord
import com.quavano.model.contact.entity.resp.SearchAllResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.constants2.ApiUrls
import com.alibaba.android.arouter.launcher.ARouter
import input.InputHelper
import app.jump.SchemeRouter
import app.routes.ContactRoutes

@Route(path = "/contact/SearchContactsNewActivity")
class SearchContactsNewActivity : ImBaseActivity() {
    private val viewModel by viewModels<SearchContactsViewModel>()

    private lateinit var binding: ImActivitySearchContactsNewBinding

    /**
     * Trimmed text of the search box, rewritten on every text change; the refresh and load-more
     * callbacks send no request while it is empty.
     */
    internal var keyword = ""
    /**
     * Next page to request in single-category mode. Pull-to-refresh resets it to 1, and
     * handleSearchResult sets it to the response's current plus one, so a reply with current 2
     * makes the next load-more ask for page 3.
     */
    private var pageNum = 1
    /**
     * Name of the active SearchNewType. ALL means the aggregate cards; any other value selects the
     * paged list, is sent with each request and is compared with the type echoed back in results.
     */
    private var searchType = SearchNewType.ALL.name
    /**
     * Category labels shown in the horizontal bar; switchSearchType rewrites each label's select
     * flag so only labels whose category matches the chosen type are marked.
     */
    private var labels = arrayListOf<ForwardSearchLabelResp>()
    /**
     * One list per category. The active one is set as dataRecycler's models and gains a page per
     * response, while switchSearchType and an emptied keyword clear all five.
     */
    private var colleagueRecords = arrayListOf<ColleagueResultRecord>()
    private var friendRecords = arrayListOf<FriendResultRecord>()
    private var groupUserRecords = arrayListOf<GroupUserResultRecord>()
    private var otherContactsRecords = arrayListOf<OtherContactsResultRecord>()
    private var approvalRecords = arrayListOf<ApprovalMemberResultRecord>()

    override fun release() {
        super.release()
        ARouter.getInstance().inject(this)
    }

    override fun initView(rootView: View) {
        binding = ImActivitySearchContactsNewBinding.bind(rootView)

        binding.mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only this callback acts. It shows the clear icon for non-blank text, stores the
            // trimmed text in keyword, and then either refreshes or empties whichever mode
            // searchType selects.
            override fun afterTextChanged(s: Editable?) {
                // Text made only of spaces counts as empty, so for "   " the clear icon stays
                // hidden and keyword becomes empty.
                if (!s.isNullOrEmpty() && s.toString().trim().isNotEmpty()) {
                    binding.mergeSearch.imSearchIconClose.visibility = View.VISIBLE
                } else {
                    binding.mergeSearch.imSearchIconClose.visibility = View.GONE
                }
                keyword = binding.mergeSearch.imSearchEt.text.toString().trim()
                if (searchType == SearchNewType.ALL.name) {
                    // In aggregate mode an empty keyword clears the cards and shows the no-data
                    // view instead of sending a request.
                    if (keyword.isEmpty()) {
                        binding.allRecycler.models = emptyList()
                        binding.allRecycler.bindingAdapter.notifyDataSetChanged()
                        binding.allEmpty.setConfigResources(
                            R.string.empty_view_no_data_common,
                            R.mipmap.im_industry_no_data
                        )
                        showEmptyWithListener(binding.allEmpty, null)
                    } else {
                        // autoRefresh runs allRefresh's onRefresh callback below, which requests
                        // the aggregate result for the current keyword.
                        binding.allRefresh.autoRefresh()
                    }
                } else {
                    // In single-category mode an empty keyword clears every record list and
                    // notifies the adapter, then shows the no-data view.
                    if (keyword.isEmpty()) {
                        colleagueRecords.clear()
                        friendRecords.clear()
                        groupUserRecords.clear()
                        otherContactsRecords.clear()
                        approvalRecords.clear()
                        binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
                        binding.emptyLayout.setConfigResources(
                            R.string.empty_view_no_data_common,
                            R.mipmap.im_industry_no_data
                        )
                        showEmptyWithListener(binding.emptyLayout, null)
                    } else {
                        // Returns the list to the top before the refresh loads page 1 for the new
                        // keyword.
                        binding.dataRecycler.scrollToPosition(0)
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }
        })
        // The soft keyboard is hidden whenever the search box loses focus.
        binding.mergeSearch.imSearchEt.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onSearchFocusChange(v, hasFocus)
        }

        binding.mergeSearch.imSearchIconClose.setOnClickListener {
            onClearClick(it)
        }

        // Pull-to-refresh restarts at page 1; with no keyword it only ends the refresh so the
        // indicator does not keep running.
        binding.refreshLayout.onRefresh {
            pageNum = 1
            if(keyword.isNotEmpty()){
                viewModel.getSearchAllResultByType(keyword, searchType, pageNum)
            } else {
                binding.refreshLayout.finish()
            }
        }.onLoadMore {
            // Load-more asks for pageNum, which handleSearchResult advanced after the previous
            // page arrived.
            if(keyword.isNotEmpty()){
                viewModel.getSearchAllResultByType(keyword, searchType, pageNum)
            }
        }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true)

        // Aggregate mode has no paging: load-more is disabled, and only refresh sends
        // getSearchResultALL.
        binding.allRefresh.onRefresh {
            binding.allRefresh.setVisible()
            if(keyword.isNotEmpty()){
                viewModel.getSearchResultALL(keyword)
            }
        }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true).setEnableLoadMore(false)

        // All five card types share one layout; the card model's class decides which records fill
        // its nested list and which category its "more" row opens.
        binding.allRecycler.linear().setup {
            addType<ColleagueResult>(R.layout.im_item_search_new_all)
            addType<FriendResult>(R.layout.im_item_search_new_all)
            addType<GroupUserResult>(R.layout.im_item_search_new_all)
            addType<OtherContactsResult>(R.layout.im_item_search_new_all)
            addType<ApprovalMemberResult>(R.layout.im_item_search_new_all)
            onBind {
                //内层项目列表
                val nestedListView = findView<RecyclerView>(R.id.im_item_search_new_all_rv)
                // The nested adapter is built only when the view has none, so a recycled card view
                // keeps its adapter and only its models are replaced on each bind.
                if (nestedListView.adapter == null) {
                    nestedListView.linear().setup {
                        addType<ColleagueResultRecord>(R.layout.im_item_my_colleague)
                        addType<OtherContactsResultRecord>(R.layout.im_item_my_friend_new)
                        addType<FriendResultRecord>(R.layout.im_item_my_friend_new)
                        addType<GroupUserResultRecord>(R.layout.im_item_select_friend_new2)
                        addType<ApprovalMemberResultRecord>(R.layout.im_item_contact_project)
                        // The same binder class as dataRecycler's is used, so a record is bound
                        // the same way in a card and in the paged list.
                        onBind(SearchResultBinder(this@SearchContactsNewActivity, this))
                        onFastClick(R.id.root) {
                            // Dispatches the tapped record by class to the same open*Info methods
                            // that onRecordClick uses.
                            when (val record = getModel<Any>()) {
                                is ColleagueResultRecord -> openColleagueInfo(record)
                                is FriendResultRecord -> openFriendInfo(record)
                                is OtherContactsResultRecord -> openOtherContactInfo(record)
                                is ApprovalMemberResultRecord -> openApprovalMemberInfo(record)
                                is GroupUserResultRecord -> openGroupUserInfo(record)
                            }
                        }
                    }
                }
                // The nested models come from the card's records field; a card model of any other
                // class sets them to null.
                nestedListView.models = when (val model = getModel<Any>()) {
                    is ColleagueResult -> model.records
                    is FriendResult -> model.records
                    is GroupUserResult -> model.records
                    is OtherContactsResult -> model.records
                    is ApprovalMemberResult -> model.records
                    else -> null
                }
            }
            // "更多"切换到对应类型的列表
            onFastClick(R.id.im_item_search_new_all_more_cl) {
                // Maps the card's class to its SearchNewType and switches to the paged list for
                // that category.
                when (getModel<Any>()) {
                    is ColleagueResult -> switchSearchType(SearchNewType.COLLEAGUE)
                    is FriendResult -> switchSearchType(SearchNewType.FRIEND)
                    is GroupUserResult -> switchSearchType(SearchNewType.GROUP_MEMBER)
                    is OtherContactsResult -> switchSearchType(SearchNewType.OTHER_CONTACTS)
                    is ApprovalMemberResult -> switchSearchType(SearchNewType.APPROVAL_MEMBER)
                }
            }
        }

        binding.labelRecycler.linear(orientation = RecyclerView.HORIZONTAL).setup {
            addType<ForwardSearchLabelResp>(R.layout.im_item_my_group_label)
            onBind(LabelBinder(this@SearchContactsNewActivity))

            onFastClick(R.id.root) {
                val model = getModel<ForwardSearchLabelResp>()
                // labelCategory strings are matched against SearchNewType names; an unrecognised
                // category yields null, and the tap then does nothing.
                val searchNewType: SearchNewType? =
                    when (model.labelCategory) {
                        "COLLEAGUE" -> {
                            SearchNewType.COLLEAGUE
                        }
                        "FRIEND" -> {
                            SearchNewType.FRIEND
                        }
                        "GROUP_MEMBER" -> {
                            SearchNewType.GROUP_MEMBER
                        }
                        "OTHER_CONTACTS" -> {
                            SearchNewType.OTHER_CONTACTS
                        }

                        "APPROVAL_MEMBER" -> {
                            SearchNewType.APPROVAL_MEMBER
                        }
                        else -> null
                    }
                searchNewType?.let { switchSearchType(it) }
            }
        }

//        List 列表
        binding.dataRecycler.linear().setup {
            // Registers the same record layouts as the nested card lists, so both modes show each
            // record type alike.
            addType<ColleagueResultRecord>(R.layout.im_item_my_colleague)
            addType<OtherContactsResultRecord>(R.layout.im_item_my_friend_new)
            addType<FriendResultRecord>(R.layout.im_item_my_friend_new)
            addType<GroupUserResultRecord>(R.layout.im_item_select_friend_new2)
            addType<ApprovalMemberResultRecord>(R.layout.im_item_contact_project)
            onBind(SearchResultBinder(this@SearchContactsNewActivity, this))
            // getModel is untyped here; onRecordClick ignores any model that is not one of the
            // five record classes.
            onFastClick(R.id.root) {
                onRecordClick(getModel())
            }
        }
        observeViewModel()

        // The screen starts in aggregate mode with its no-data view showing and focus in the
        // search box.
        binding.allEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
        binding.allEmpty.setConfigResources(
            R.string.empty_view_no_data_common,
            R.mipmap.im_industry_no_data
        )
        showEmptyWithListener(binding.allEmpty, null)
        binding.mergeSearch.imSearchEt.requestFocus()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Loads the category labels; the list arrives through imLabelData and is handled by
     * onLabelsLoaded.
     */
    override fun refresh() {
        viewModel.getSearchAllLabel()
    }

    override fun getLayoutId(): Int = R.layout.im_activity_search_contacts_new

    /**
     * True from a pull-to-refresh until a page-1 response moves pageNum on; handleSearchResult
     * uses it to choose between replacing and appending.
     */
    private fun isFirstPage(): Boolean = pageNum == 1

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Sets up the back arrow and the title, then hides the toolbar while still returning true.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow, View.OnClickListener { view ->
            onBackClick(view)
        })
        setToolbarTitle(R.string.im_search);
        setToolbarVisible(false);
        return true;
    }

    /**
     * Emptying the text runs afterTextChanged, which hides the clear icon and clears the current
     * mode's results.
     */
    private fun onClearClick(view: View?) {
        binding.mergeSearch.imSearchEt.setText("");
    }

    /**
     * Connects the three view-model streams to their handlers; labels, aggregate results and paged
     * results are handled independently.
     */
    private fun observeViewModel() {
        viewModel.imLabelData.observe(this) {
            onLabelsLoaded(it)
        }
        viewModel.searchAllData.observe(this) {
            showAllSearchResult(it)
        }
        viewModel.searchAllByTypeData.observe(this) {
            handleSearchResult(it)
        }
    }

    /**
     * A null list leaves the current labels untouched; otherwise labels is refilled in place, so
     * switchSearchType later updates the same label objects.
     */
    private fun onLabelsLoaded(forwardSearchLabelResps: List<ForwardSearchLabelResp>?){
        if(forwardSearchLabelResps == null) return
        labels.clear()
        labels.addAll(forwardSearchLabelResps)
        binding.labelRecycler.models = labels
    }

    /**
     * Rebuilds the aggregate cards from one response. A null response means the request failed, a
     * response with every category empty shows the no-data view, and otherwise one card is added
     * per non-empty category.
     */
    private fun showAllSearchResult(result: SearchAllResp?){
        //清空旧的结果
        binding.allRecycler.models = emptyList()
        //根据返回结果是否为null，更新UI状态
        if(result == null){
            // finish(false) ends the refresh as unsuccessful before the no-data view is shown.
            binding.allRefresh.finish(false)
            binding.allEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
            binding.allEmpty.setConfigResources(
                R.string.empty_view_no_data_common,
                R.mipmap.im_industry_no_data
            )
            showEmptyWithListener(binding.allEmpty, null)
            return
        }
        // The no-data view appears only when every one of the five category checks reports empty
        // records.
        if((result.colleagueResult?.records?.isEmpty()).booleanOrFalse()
            && (result.friendResult?.records?.isEmpty()).booleanOrFalse()
            && (result.groupUserResult?.records?.isEmpty()).booleanOrFalse()
            && (result.otherContactsResult?.records?.isEmpty()).booleanOrFalse()
            && (result.approvalResult?.records?.isEmpty()).booleanOrFalse()
        ){
            binding.allRefresh.finish(false)
            binding.allEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
            binding.allEmpty.setConfigResources(
                R.string.empty_view_no_data_common,
                R.mipmap.im_industry_no_data
            )
            showEmptyWithListener(binding.allEmpty, null)
        }else{
            hideEmpty(binding.allEmpty)
        }

        // Cards are appended in a fixed order (colleagues, group members, friends, approval
        // members, other contacts), which differs from the order of the emptiness checks above.
        if((result.colleagueResult?.records?.isNotEmpty()).booleanOrFalse()){
            binding.allRecycler.bindingAdapter.addModels(arrayListOf(result.colleagueResult))
        }
        if((result.groupUserResult?.records?.isNotEmpty()).booleanOrFalse()){
            binding.allRecycler.bindingAdapter.addModels(arrayListOf(result.groupUserResult))
        }
        if((result.friendResult?.records?.isNotEmpty()).booleanOrFalse()){
            binding.allRecycler.bindingAdapter.addModels(arrayListOf(result.friendResult))
        }
        if((result.approvalResult?.records?.isNotEmpty()).booleanOrFalse()){
            binding.allRecycler.bindingAdapter.addModels(arrayListOf(result.approvalResult))
        }
        if((result.otherContactsResult?.records?.isNotEmpty()).booleanOrFalse()){
            binding.allRecycler.bindingAdapter.addModels(arrayListOf(result.otherContactsResult))
        }

        // Ends the refresh state and shows the cards just added.
        binding.allRefresh.showContent()
    }

    /**
     * The pair is (SearchAllResp or null, the SearchNewType name the request was made for). A
     * result for a type other than the current searchType is dropped.
     */
    private fun handleSearchResult(pageTypeResult: Pair<*, *>){
        // A null result ends the request. On page 1 it shows the no-data view; on a later page it
        // puts the refresh layout into its error state instead.
        if(pageTypeResult.first == null){
            if ((isFirstPage())){
                binding.refreshLayout.finish(false)
                binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.emptyLayout.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.emptyLayout, null)
            }else{
                binding.refreshLayout.showError()
            }
            return
        }
        // Checking the echoed type keeps a slow response for a previously selected category from
        // writing into the list after switchSearchType.
        val resultType = pageTypeResult.second as String
        if (resultType != searchType) return
        // Each category branch below runs the same steps and differs only in the response field
        // and the record list it uses.
        if(resultType  == SearchNewType.COLLEAGUE.name){
            // An empty first page shows the no-data view and returns with pageNum still 1; an
            // empty later page falls through to the append path and adds nothing.
            if(((pageTypeResult.first as SearchAllResp).colleagueResult?.records?.isEmpty()).booleanOrFalse() && (isFirstPage())){
                binding.refreshLayout.finish()
                binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.emptyLayout.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.emptyLayout, null)
                return
            }else{
                // Page 1 replaces the list and hides the empty view; every later page appends to
                // the same list, which is then set as the models again.
                if ((isFirstPage())) {
                    colleagueRecords.clear()
                    colleagueRecords.addAll((pageTypeResult.first as SearchAllResp)?.colleagueResult?.records?:arrayListOf())
                    binding.dataRecycler.models = colleagueRecords
                    hideEmpty(binding.emptyLayout)
                }else{
                    colleagueRecords.addAll((pageTypeResult.first as SearchAllResp)?.colleagueResult?.records?:arrayListOf())
                    binding.dataRecycler.models = colleagueRecords
                }
                // A page with fewer than 20 records takes the finishLoadMoreWithNoMoreData path. A full page of 20 or more
                // shows content, so another load-more can follow.
                if(((pageTypeResult.first as SearchAllResp)?.colleagueResult?.records?.size).intOrZero() < 20){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }else{
                    binding.refreshLayout.showContent()
                }
                // The next page comes from the server's current value, so current 1 gives pageNum
                // 2, instead of from a local count.
                pageNum = ((pageTypeResult.first as SearchAllResp)?.colleagueResult?.current?.plus(1)).intOrZero()
            }
        }else if(resultType == SearchNewType.OTHER_CONTACTS.name){
            // Same steps as the colleague branch, using otherContactsResult and
            // otherContactsRecords.
            if(((pageTypeResult.first as SearchAllResp).otherContactsResult?.records?.isEmpty()).booleanOrFalse() && (isFirstPage())){
                binding.refreshLayout.finish()
                binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.emptyLayout.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.emptyLayout, null)
                return
            }else{
                if ((isFirstPage())) {
                    otherContactsRecords.clear()
                    otherContactsRecords.addAll((pageTypeResult.first as SearchAllResp)?.otherContactsResult?.records?:arrayListOf())
                    binding.dataRecycler.models = otherContactsRecords
                    hideEmpty(binding.emptyLayout)
                }else{
                    otherContactsRecords.addAll((pageTypeResult.first as SearchAllResp)?.otherContactsResult?.records?:arrayListOf())
                    binding.dataRecycler.models = otherContactsRecords
                }
                // With the limit of 20, a reply of 7 records ends paging. A reply of exactly 20
                // keeps load-more open, and if the following page comes back empty it takes the
                // no-more-data path.
                if(((pageTypeResult.first as SearchAllResp)?.otherContactsResult?.records?.size).intOrZero() < 20){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }else{
                    binding.refreshLayout.showContent()
                }
                pageNum = ((pageTypeResult.first as SearchAllResp)?.otherContactsResult?.current?.plus(1)).intOrZero()
            }
        }else if(resultType == SearchNewType.APPROVAL_MEMBER.name){
            // Same steps as the colleague branch, using approvalResult and approvalRecords.
            if(((pageTypeResult.first as SearchAllResp).approvalResult?.records?.isEmpty()).booleanOrFalse() && (isFirstPage())){
                binding.refreshLayout.finish()
                binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.emptyLayout.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.emptyLayout, null)
                return
            }else{
                if ((isFirstPage())) {
                    approvalRecords.clear()
                    approvalRecords.addAll((pageTypeResult.first as SearchAllResp)?.approvalResult?.records?:arrayListOf())
                    binding.dataRecycler.models = approvalRecords
                    hideEmpty(binding.emptyLayout)
                }else{
                    approvalRecords.addAll((pageTypeResult.first as SearchAllResp)?.approvalResult?.records?:arrayListOf())
                    binding.dataRecycler.models = approvalRecords
                }
                if(((pageTypeResult.first as SearchAllResp)?.approvalResult?.records?.size).intOrZero() < 20){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }else{
                    binding.refreshLayout.showContent()
                }
                pageNum = ((pageTypeResult.first as SearchAllResp)?.approvalResult?.current?.plus(1)).intOrZero()
            }
        }else if(resultType == SearchNewType.FRIEND.name){
            // Same steps as the colleague branch, using friendResult and friendRecords.
            if(((pageTypeResult.first as SearchAllResp).friendResult?.records?.isEmpty()).booleanOrFalse() && (isFirstPage())){
                binding.refreshLayout.finish()
                binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.emptyLayout.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.emptyLayout, null)
                return
            }else{
                if ((isFirstPage())) {
                    friendRecords.clear()
                    friendRecords.addAll((pageTypeResult.first as SearchAllResp)?.friendResult?.records?:arrayListOf())
                    binding.dataRecycler.models = friendRecords
                    hideEmpty(binding.emptyLayout)
                }else{
                    friendRecords.addAll((pageTypeResult.first as SearchAllResp)?.friendResult?.records?:arrayListOf())
                    binding.dataRecycler.models = friendRecords
                }
                if(((pageTypeResult.first as SearchAllResp)?.friendResult?.records?.size).intOrZero() < 20){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }else{
                    binding.refreshLayout.showContent()
                }
                pageNum = ((pageTypeResult.first as SearchAllResp)?.friendResult?.current?.plus(1)).intOrZero()
            }
        }else if(resultType == SearchNewType.GROUP_MEMBER.name){
            // Same steps as the colleague branch, using groupUserResult and groupUserRecords.
            if(((pageTypeResult.first as SearchAllResp).groupUserResult?.records?.isEmpty()).booleanOrFalse() && (isFirstPage())){
                binding.refreshLayout.finish()
                binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.emptyLayout.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.emptyLayout, null)
                return
            }else{
                if ((isFirstPage())) {
                    groupUserRecords.clear()
                    groupUserRecords.addAll((pageTypeResult.first as SearchAllResp)?.groupUserResult?.records?:arrayListOf())
                    binding.dataRecycler.models = groupUserRecords
                    hideEmpty(binding.emptyLayout)
                }else{
                    groupUserRecords.addAll((pageTypeResult.first as SearchAllResp)?.groupUserResult?.records?:arrayListOf())
                    binding.dataRecycler.models = groupUserRecords
                }
                if(((pageTypeResult.first as SearchAllResp)?.groupUserResult?.records?.size).intOrZero() < 20){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }else{
                    binding.refreshLayout.showContent()
                }
                pageNum = ((pageTypeResult.first as SearchAllResp)?.groupUserResult?.current?.plus(1)).intOrZero()
            }
        }else{
            // A type that none of the branches handles resets paging and hides the paged list.
            pageNum = 1
            binding.dataRecycler.setGone()
        }
    }

    /**
     * Enters single-category mode. It marks the matching label, empties every record list, hides
     * the aggregate views, shows the paged list and triggers a page-1 refresh for the new type.
     */
    internal fun switchSearchType(searchNewType: SearchNewType){
        labels.forEach(
            action = {
                it.select = it.labelCategory == searchNewType.name
            }
        )
        binding.labelRecycler.models = labels

        // searchType must be set before autoRefresh below, because the refresh callback sends it
        // and handleSearchResult drops results whose type differs from it.
        searchType = searchNewType.name
        colleagueRecords.clear()
        otherContactsRecords.clear()
        approvalRecords.clear()
        friendRecords.clear()
        groupUserRecords.clear()
        // Clearing the lists before notifying removes the old category's rows before the new
        // type's first page arrives.
        binding.dataRecycler.bindingAdapter.notifyDataSetChanged()

        binding.allRefresh.setGone()
        binding.allEmpty.setGone()
        binding.refreshLayout.setVisible()
        binding.dataRecycler.scrollToPosition(0)
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Dispatches on the record's class to the matching open method; a model of any other class is
     * ignored.
     */
    internal fun onRecordClick(model: Any){
        if(model is ColleagueResultRecord){
            openColleagueInfo(model)
        }else if(model is FriendResultRecord){
            openFriendInfo(model)
        }else if(model is OtherContactsResultRecord){
            openOtherContactInfo(model)
        }else if(model is ApprovalMemberResultRecord){
            openApprovalMemberInfo(model)
        }else if(model is GroupUserResultRecord) {
            openGroupUserInfo(model)
        }
    }

    /**
     * Opens the person card with InfoType.CHECK and ChannelType.CHAT, passing the record's IM user
     * id and an empty third argument. Colleague and friend records hold the id in userStatusResp,
     * group-member and other-contact records under userResp.
     */
    internal fun openColleagueInfo(data: ColleagueResultRecord) {
        ContactRoutes.CardPersonRoute.buildPostcard(
            InfoType.CHECK.name, data.userStatusResp?.imUserId, "",
            ChannelType.CHAT.name
        ).navigation()
    }

    private fun openFriendInfo(data: FriendResultRecord) {
        ContactRoutes.CardPersonRoute.buildPostcard(
            InfoType.CHECK.name, data.userStatusResp?.imUserId, "",
            ChannelType.CHAT.name
        ).navigation()
    }

    /**
     * Reads the IM user id through userResp, one level deeper than colleague and friend records.
     */
    internal fun openGroupUserInfo(model: GroupUserResultRecord) {
        ContactRoutes.CardPersonRoute.buildPostcard(
            InfoType.CHECK.name, model.userResp?.userStatusResp?.imUserId, "",
            ChannelType.CHAT.name
        ).navigation()
    }

    private fun onSearchFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            InputHelper.hideSoftKeyboard(v)
        }
    }

    internal fun openOtherContactInfo(model: OtherContactsResultRecord) {
        ContactRoutes.CardPersonRoute.buildPostcard(
            InfoType.CHECK.name, model.userResp?.userStatusResp?.imUserId, "",
            ChannelType.CHAT.name
        ).navigation()
    }

    private fun openApprovalMemberInfo(model: ApprovalMemberResultRecord) {
        // An approval member with a null or empty IM user id only gets a toast; no card is opened.
        if (model.userStatusResp?.imUserId.isNullOrEmpty()) {
            ToastUtils.showShort("该用户还未注册")
        } else {

            ContactRoutes.CardPersonRoute.buildPostcard(
                InfoType.CHECK.name, model.userStatusResp?.imUserId, "",
                ChannelType.CHAT.name
            ).navigation()
        }

    }

    /**
     * Builds the approval page URL by appending the user id, IM user id, name and a fixed APPROVAL
     * type as query parameters. The IM user id and name go through Uri.encode, with null turned
     * into an empty string, and userId is appended as it is.
     */
    internal fun openApprovalWebPage(model: ApprovalMemberResultRecord) {
        SchemeRouter.open(
            this,
            ApiUrls.approvalMemberUrl() + "&id=" + model.userId + "&imUserId=" + Uri.encode(model.userStatusResp?.imUserId.orEmpty()) + "&name=" + Uri.encode(model.userName.orEmpty()) + "&type=APPROVAL"
        )
    }

}
