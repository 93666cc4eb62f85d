/*
 * Drives an IM search screen with two modes: an overview that shows one summary section per result
 * category for the typed keyword, and a single-category mode that pages through one category's
 * records. Each edit of the search box updates the shared keyword and starts a pull-to-refresh on
 * whichever list is active. The refresh callbacks ask SearchContactsViewModel for data, and the
 * LiveData observers registered in observeViewModels fill the lists and settle the refresh and
 * load-more states. Tapping a section's "more" row or a category label switches to single-category
 * mode through selectSearchType, which resets paging and the per-category lists before refreshing.
 * Tapping a record routes to a chat, a chat search, a profile or a function page through
 * openRecord.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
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
import com.quavano.im.chat.chatrecord.ChatSearchType
import com.quavano.im.circle.request.ServiceViewModel
import com.quavano.im.contacts.request.SearchContactsViewModel
import com.quavano.im.databinding.ImActivitySearchImBinding
import com.quavano.model.circle.entity.resp.SaveInfoResp
import com.quavano.model.contact.entity.enum_.SearchIMType
import com.quavano.model.contact.entity.resp.ChatHistoryRecord
import com.quavano.model.contact.entity.resp.ChatHistoryResult
import com.quavano.model.contact.entity.resp.ContactRecord
import com.quavano.model.contact.entity.resp.ContactResult
import com.quavano.model.contact.entity.resp.FileRecord
import com.quavano.model.contact.entity.resp.FileResult
import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import com.quavano.model.contact.entity.resp.FunctionRecord
import com.quavano.model.contact.entity.resp.FunctionResult
import com.quavano.model.contact.entity.resp.ImGroupRecord
import com.quavano.model.contact.entity.resp.ImGroupResult
import com.quavano.model.contact.entity.resp.ImSearchAllResp
import com.quavano.model.contact.entity.resp.OfficialAccountRecord
import com.quavano.model.contact.entity.resp.OfficialAccountResult
import com.quavano.model.contact.entity.resp.SystemNoticeRecord
import com.quavano.model.contact.entity.resp.SystemNoticeResult
import com.quavano.model.im.resp.ChatType
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.visible
import input.InputHelper
import app.jump.SchemeRouter
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.CircleRoutes
import app.routes.ImRoutes

/**
 * Registered with ARouter at this path. It holds the search mode, the paging cursor and one
 * backing list per category, all shared between the input listeners, the refresh callbacks and the
 * observers below.
 */
@Route(path = "/contact/SearchImAllActivity")
class SearchImAllActivity : ImBaseActivity() {

    /**
     * Bound in initView, so every listener and observer that reads it has to run after initView.
     */
    private lateinit var binding: ImActivitySearchImBinding

    /**
     * Both view models are scoped to this activity. contactViewModel serves labels and search
     * results; serviceViewModel serves the service info requested from a function record.
     */
    private val contactViewModel: SearchContactsViewModel by viewModels()
    private val serviceViewModel: ServiceViewModel by viewModels()
    /**
     * Next page to request in single-category mode. A refresh resets it to 1, and each handled
     * page sets it to the response's current page plus one, so while a response is being handled
     * it still holds the page that was requested.
     */
    private var pageNum: Int = 1
    /**
     * Trimmed text of the search box, updated on every text change; openRecord passes it on to the
     * chat search routes.
     */
    internal var keyword: String = ""
    /**
     * Name of a SearchIMType constant. ALL selects the overview views (allRefresh, allRecycler);
     * any other value selects refreshLayout and dataRecycler. Only selectSearchType assigns it,
     * and nothing in this class sets it back to ALL.
     */
    private var searchType: String = SearchIMType.ALL.name

    /**
     * Category labels from the label request. selectSearchType rewrites their select flags in
     * place and rebinds this same list to labelRecycler.
     */
    private val labelList: ArrayList<ForwardSearchLabelResp> = arrayListOf()
    /**
     * One accumulating list per category for single-category mode. Only the list that matches
     * searchType is bound to dataRecycler; a first page clears and refills it, and later pages
     * append to it.
     */
    private val contactList: ArrayList<ContactRecord> = arrayListOf()
    private val groupList: ArrayList<ImGroupRecord> = arrayListOf()
    private val chatHistoryList: ArrayList<ChatHistoryRecord> = arrayListOf()
    private val systemNoticeList: ArrayList<SystemNoticeRecord> = arrayListOf()
    private val fileList: ArrayList<FileRecord> = arrayListOf()
    private val officialAccountList: ArrayList<OfficialAccountRecord> = arrayListOf()
    private val functionList: ArrayList<FunctionRecord> = arrayListOf()

    /**
     * Runs the base step, then has ARouter inject any route-annotated fields into this instance.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    /**
     * Sets a back arrow that finishes the screen and sets the title, then hides the toolbar while
     * still reporting that one exists.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_search)
        setToolbarVisible(false)
        return true
    }

    override fun getLayoutId(): Int = R.layout.im_activity_search_im

    /**
     * Adds the immersive status bar setup after the base class prepares its data.
     */
    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Wires the search box, both refresh layouts and the three lists, then registers the
     * observers. The overview's empty view stays visible until a keyword is typed.
     */
    override fun initView(rootView: View) {
        binding = ImActivitySearchImBinding.bind(rootView)

        binding.mergeSearch.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including the clear from the close icon, so each change of
            // text starts a new request with no delay.
            override fun afterTextChanged(s: Editable?) {
                // The close icon shows only when the text has non-blank content; a text of only
                // spaces counts as empty.
                if (s != null && s.isNotEmpty() && s.toString().trim().isNotEmpty()) {
                    binding.mergeSearch.imSearchIconClose.visibility = View.VISIBLE
                } else {
                    binding.mergeSearch.imSearchIconClose.visibility = View.GONE
                }
                keyword = binding.mergeSearch.imSearchEt.text.toString().trim()
                // In overview mode an empty keyword clears the section list and shows the empty
                // view without a request. A non-empty keyword triggers allRefresh, whose onRefresh
                // calls getIMSearchResultALL.
                if (searchType == SearchIMType.ALL.name) {
                    if (keyword.isEmpty()) {
                        binding.allRecycler.models = emptyList()
                        binding.allRecycler.bindingAdapter.notifyDataSetChanged()
                        binding.allEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.allEmpty, null)
                    } else {
                        binding.allRefresh.autoRefresh()
                    }
                } else {
                    // In single-category mode an empty keyword clears every category list and
                    // notifies dataRecycler. dataRecycler still holds one of these lists as its
                    // models, so its rows disappear.
                    if (keyword.isEmpty()) {
                        contactList.clear()
                        groupList.clear()
                        chatHistoryList.clear()
                        systemNoticeList.clear()
                        fileList.clear()
                        officialAccountList.clear()
                        functionList.clear()
                        binding.dataRecycler.bindingAdapter.notifyDataSetChanged()
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                    } else {
                        // Goes back to the top and then refreshes. autoRefresh runs onRefresh,
                        // which resets pageNum to 1 before it requests.
                        binding.dataRecycler.scrollToPosition(0)
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }

        })
        // Hides the keyboard whenever the search box loses focus.
        binding.mergeSearch.imSearchEt.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                InputHelper.hideKeyboard(v)
            }
        }

        // Clearing the text fires afterTextChanged with an empty keyword, which empties the
        // current list.
        binding.mergeSearch.imSearchIconClose.setOnClickListener { binding.mergeSearch.imSearchEt.setText("") }

        // A refresh always asks for page 1, while load more asks for pageNum as the by-type
        // observer last advanced it. With no keyword, both only end their spinner so the layout
        // does not stay loading. Over-scroll dragging is off, and load more may fire even when the
        // list does not fill the screen.
        binding.refreshLayout.onRefresh {
            pageNum = 1
            if (keyword.isNotEmpty()) {
                contactViewModel.getIMSearchAllResultByType(keyword, searchType, pageNum)
            } else {
                binding.refreshLayout.finishRefresh()
            }
        }.onLoadMore {
            if (keyword.isNotEmpty()) {
                contactViewModel.getIMSearchAllResultByType(keyword, searchType, pageNum)
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true)

        // The overview refresh fetches all categories for the keyword in one request. Load more is
        // disabled because the overview is not paged.
        binding.allRefresh.onRefresh {
            binding.allRefresh.visible()
            if (keyword.isNotEmpty()) {
                contactViewModel.getIMSearchResultALL(keyword)
            } else {
                binding.allRefresh.finishRefresh()
            }
        }.setEnableOverScrollDrag(false).setEnableLoadMoreWhenContentNotFull(true).setEnableLoadMore(false)
        // Every summary type shares one row layout, and SearchImAllOnBind receives this activity
        // for binding.
        binding.allRecycler.linear().setup {
            addType<ContactResult>(R.layout.im_item_search_im_all)
            addType<ImGroupResult>(R.layout.im_item_search_im_all)
            addType<ChatHistoryResult>(R.layout.im_item_search_im_all)
            addType<SystemNoticeResult>(R.layout.im_item_search_im_all)
            addType<FileResult>(R.layout.im_item_search_im_all)
            addType<OfficialAccountResult>(R.layout.im_item_search_im_all)
            addType<FunctionResult>(R.layout.im_item_search_im_all)
            onBind(SearchImAllOnBind(this@SearchImAllActivity))
            // The "more" area of a section switches to that section's category by mapping the
            // result class to its SearchIMType.
            onClick(R.id.im_item_search_im_all_more_cl) {
                this.getModel<Any>().let { model ->
                    if (model is ContactResult) {
                        selectSearchType(SearchIMType.CONTACT)
                    } else if (model is ImGroupResult) {
                        selectSearchType(SearchIMType.GROUP)
                    } else if (model is ChatHistoryResult) {
                        selectSearchType(SearchIMType.CHAT_HISTORY)
                    } else if (model is SystemNoticeResult) {
                        selectSearchType(SearchIMType.SYSTEM_NOTICE)
                    } else if (model is FileResult) {
                        selectSearchType(SearchIMType.FILE)
                    } else if (model is OfficialAccountResult) {
                        selectSearchType(SearchIMType.OFFICIAL_ACCOUNT)
                    } else if (model is FunctionResult) {
                        selectSearchType(SearchIMType.FUNCTION)
                    }
                }
            }
        }
        // Horizontal label strip. LabelTabBinder binds each label, and a tap switches category the
        // same way the "more" rows do.
        binding.labelRecycler.linear(RecyclerView.HORIZONTAL).setup {
            addType<ForwardSearchLabelResp>(R.layout.im_item_my_group_label)
            onBind(LabelTabBinder(this@SearchImAllActivity))
            onClick(R.id.root) {
                this.getModel<Any>().let { model ->
                    if (model is ForwardSearchLabelResp) {
                        // labelCategory must be non-null and equal the name of a SearchIMType
                        // constant. Otherwise this throws: a NullPointerException from !! or an
                        // IllegalArgumentException from valueOf.
                        selectSearchType(SearchIMType.valueOf(model.labelCategory!!))
                    }
                }
            }
        }
        // Record rows for each category, with several categories sharing a layout. Every tap hands
        // the row's model to openRecord.
        binding.dataRecycler.linear().setup {
            addType<ContactRecord>(R.layout.im_item_my_friend_new4)
            addType<ImGroupRecord>(R.layout.im_item_search_im_group2)
            addType<ChatHistoryRecord>(R.layout.im_item_search_im_record2)
            addType<SystemNoticeRecord>(R.layout.im_item_search_im_record2)
            addType<FileRecord>(R.layout.im_item_search_im_record2_copy)
            addType<OfficialAccountRecord>(R.layout.im_item_search_im_record2)
            addType<FunctionRecord>(R.layout.im_item_search_im_record2)
            onBind(SearchImAllActivityBinder(this@SearchImAllActivity))
            onClick(R.id.root) {
                openRecord(this.getModel<Any>())
            }
        }

        // Observers are registered after the adapters exist, because their callbacks set models on
        // these recyclers.
        observeViewModels()

        // Initial state: overview mode with its empty view shown and keyboard focus in the search
        // box.
        binding.allEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
        binding.allEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
        showEmptyWithListener(binding.allEmpty, null)

        binding.mergeSearch.imSearchEt.requestFocus()
    }

    /**
     * Registers the four LiveData observers, tied to this activity's lifecycle. Service info is
     * requested from openRecord, labels from refresh, and the two search streams from the
     * callbacks of the two refresh layouts.
     */
    fun observeViewModels() {
        serviceViewModel.getServiceInfoLiveData().observe(this) { resp ->
            resp?.let {
                // An active service opens the user's trend page. Otherwise the info is given the
                // current tenant name as its account name (an empty string when there is none),
                // and the service info page opens with it.
                if (it.isActive.booleanOrFalse) {
                    //已开通
                    CircleRoutes.UserTrendRoute.build(it.info?.userId, it, true).navigation()
                } else {
                    //未开通，补充账户名后跳转
                    it.info?.accountName = WygUserManager.getInstance().getUserInfo()?.tenant?.tenantName ?: ""
                    // When info is null, a new SaveInfoResp carrying the tenant name is created,
                    // so the route always receives info.
                    if (it.info == null) {
                        it.info = SaveInfoResp(tenantName = WygUserManager.getInstance().getUserInfo()?.tenant?.tenantName
                                ?: "")
                    } else {
                        it.info!!.accountName = WygUserManager.getInstance().getUserInfo()?.tenant?.tenantName
                                ?: ""
                    }
                    CircleRoutes.ServiceInfoRoute.build(it).navigation()
                }
            }
        }
        // A null list is ignored, and the previous labels stay.
        contactViewModel.imLabelData.observe(this) { infoList ->
            infoList?.let {
                labelList.clear()
                labelList.addAll(infoList)
                binding.labelRecycler.models = labelList
            }
        }
        // Handles the overview response. The section list is emptied first and sections are
        // appended afterwards, so repeated responses do not stack.
        contactViewModel.imSearchAllData.observe(this) { imSearchAllResp ->
            binding.allRecycler.models = emptyList()
            // A null response ends the refresh as failed and shows the empty view.
            if (imSearchAllResp == null) {
                binding.allRefresh.finishRefresh(false)
                binding.allEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                binding.allEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                showEmptyWithListener(binding.allEmpty, null)
            } else {
                // Shows the empty view when every category reports no records and hides it
                // otherwise. Sections are then added only for categories that have records.
                if ((imSearchAllResp.contactResult?.records?.isEmpty().booleanOrFalse && imSearchAllResp.groupResult?.records?.isEmpty().booleanOrFalse && imSearchAllResp.chatHistoryResult?.records?.isEmpty().booleanOrFalse && imSearchAllResp.systemNoticeResult?.records?.isEmpty().booleanOrFalse && imSearchAllResp.fileResult?.records?.isEmpty().booleanOrFalse) && imSearchAllResp.officialAccountResult?.records?.isEmpty().booleanOrFalse && imSearchAllResp.functionResult?.records.isNullOrEmpty()) {
                    binding.allRefresh.finishRefresh(false)
                    binding.allEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                    binding.allEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                    showEmptyWithListener(binding.allEmpty, null)
                } else {
                    hideEmpty(binding.allEmpty)
                }
                // Sections are appended in a fixed order: contacts, groups, chat history, system
                // notices, files, official accounts, functions. Each added model is the category's
                // result object, not its records, so one row stands for the whole category.
                if (imSearchAllResp.contactResult?.records?.isNotEmpty().booleanOrFalse) {
                    binding.allRecycler.bindingAdapter.addModels(arrayListOf(imSearchAllResp.contactResult))
                }
                if (imSearchAllResp.groupResult?.records?.isNotEmpty().booleanOrFalse) {
                    binding.allRecycler.bindingAdapter.addModels(arrayListOf(imSearchAllResp.groupResult))
                }
                if (imSearchAllResp.chatHistoryResult?.records?.isNotEmpty().booleanOrFalse) {
                    binding.allRecycler.bindingAdapter.addModels(arrayListOf(imSearchAllResp.chatHistoryResult))
                }
                if (imSearchAllResp.systemNoticeResult?.records?.isNotEmpty().booleanOrFalse) {
                    binding.allRecycler.bindingAdapter.addModels(arrayListOf(imSearchAllResp.systemNoticeResult))
                }
                if (imSearchAllResp.fileResult?.records?.isNotEmpty().booleanOrFalse) {
                    binding.allRecycler.bindingAdapter.addModels(arrayListOf(imSearchAllResp.fileResult))
                }
                if (imSearchAllResp.officialAccountResult?.records?.isNotEmpty().booleanOrFalse) {
                    binding.allRecycler.bindingAdapter.addModels(arrayListOf(imSearchAllResp.officialAccountResult))
                }
                if (imSearchAllResp.functionResult?.records?.isNotEmpty().booleanOrFalse) {
                    binding.allRecycler.bindingAdapter.addModels(arrayListOf(imSearchAllResp.functionResult))
                }
                binding.allRefresh.finishRefresh()
            }
        }
        // Handles one page of a single category. pair.first is the response, read as
        // ImSearchAllResp, and pair.second is the name of the category it was requested for; each
        // branch reads only the result field that matches that name.
        contactViewModel.imSearchAllByTypeData.observe(this) { pair ->
            if (pair.first == null) {
                // A null response on page 1 fails the refresh and shows the empty view. On a later
                // page it only fails load more and keeps the rows already shown.
                if (isFirstPage()) {
                    binding.refreshLayout.finishRefresh(false)
                    binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                    binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                    showEmptyWithListener(binding.emptyLayout, null)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            } else {
                // The branch is chosen from the type carried with the response, not from
                // searchType, so each page lands in the list of the category it was requested for.
                val type = pair.second as String?
                if (type == SearchIMType.CONTACT.name) {
                    // An empty first page ends the refresh successfully, shows the empty view and
                    // leaves pageNum at 1. An empty later page falls to the else branch: it
                    // appends nothing and ends load more with no more data, since 0 < 20.
                    if ((pair.first as ImSearchAllResp?)?.contactResult?.records?.isEmpty().booleanOrFalse && isFirstPage()) {
                        binding.refreshLayout.finishRefresh()
                        binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                    } else {
                        // isFirstPage is checked before pageNum is updated below, so it still
                        // describes the page this response answers.
                        if (isFirstPage()) {
                            binding.refreshLayout.finishRefresh()
                            contactList.clear()
                            (pair.first as ImSearchAllResp?)?.contactResult?.records?.let {
                                contactList.addAll(
                                    it
                                )
                            }
                            // Rebinding the same list after each append refreshes the adapter with
                            // the accumulated records.
                            binding.dataRecycler.models = contactList
                            hideEmpty(binding.emptyLayout)
                        } else {
                            (pair.first as ImSearchAllResp?)?.contactResult?.records?.let {
                                contactList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = contactList
                        }
                        // A page with fewer than 20 records is taken as the last one. For example,
                        // 20 records on page 1 keep load more open, and 7 records on page 2 end it
                        // with no more data.
                        if ((pair.first as ImSearchAllResp?)?.contactResult?.records?.size.intOrZero < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                        // The next page comes from the server's current page, not from a local
                        // counter. current = 2 gives pageNum = 3, which the next load more
                        // requests.
                        pageNum = (pair.first as ImSearchAllResp?)?.contactResult?.current?.plus(1).intOrZero
                    }
                } else if (type == SearchIMType.GROUP.name) {
                    // Groups follow the same steps as contacts (empty check, first page, append,
                    // last page, next page), using groupList and groupResult.
                    if ((pair.first as ImSearchAllResp?)?.groupResult?.records?.isEmpty().booleanOrFalse && isFirstPage()) {
                        binding.refreshLayout.finishRefresh()
                        binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                    } else {
                        if (isFirstPage()) {
                            binding.refreshLayout.finishRefresh()
                            groupList.clear()
                            (pair.first as ImSearchAllResp?)?.groupResult?.records?.let {
                                groupList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = groupList
                            hideEmpty(binding.emptyLayout)
                        } else {
                            (pair.first as ImSearchAllResp?)?.groupResult?.records?.let {
                                groupList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = groupList
                        }
                        if ((pair.first as ImSearchAllResp?)?.groupResult?.records?.size.intOrZero < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                        pageNum = (pair.first as ImSearchAllResp?)?.groupResult?.current?.plus(1).intOrZero
                    }
                } else if (type == SearchIMType.CHAT_HISTORY.name) {
                    // Chat history follows the same steps, using chatHistoryList and
                    // chatHistoryResult.
                    if ((pair.first as ImSearchAllResp?)?.chatHistoryResult?.records?.isEmpty().booleanOrFalse && isFirstPage()) {
                        binding.refreshLayout.finishRefresh()
                        binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                    } else {
                        if (isFirstPage()) {
                            binding.refreshLayout.finishRefresh()
                            chatHistoryList.clear()
                            (pair.first as ImSearchAllResp?)?.chatHistoryResult?.records?.let {
                                chatHistoryList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = chatHistoryList
                            hideEmpty(binding.emptyLayout)
                        } else {
                            (pair.first as ImSearchAllResp?)?.chatHistoryResult?.records?.let {
                                chatHistoryList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = chatHistoryList
                        }
                        if ((pair.first as ImSearchAllResp?)?.chatHistoryResult?.records?.size.intOrZero < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                        pageNum = (pair.first as ImSearchAllResp?)?.chatHistoryResult?.current?.plus(1).intOrZero
                    }
                } else if (type == SearchIMType.SYSTEM_NOTICE.name) {
                    // System notices follow the same steps, using systemNoticeList and
                    // systemNoticeResult.
                    if ((pair.first as ImSearchAllResp?)?.systemNoticeResult?.records?.isEmpty().booleanOrFalse && isFirstPage()) {
                        binding.refreshLayout.finishRefresh()
                        binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                    } else {
                        if (isFirstPage()) {
                            binding.refreshLayout.finishRefresh()
                            systemNoticeList.clear()
                            (pair.first as ImSearchAllResp?)?.systemNoticeResult?.records?.let {
                                systemNoticeList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = systemNoticeList
                            hideEmpty(binding.emptyLayout)
                        } else {
                            (pair.first as ImSearchAllResp?)?.systemNoticeResult?.records?.let {
                                systemNoticeList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = systemNoticeList
                        }
                        if ((pair.first as ImSearchAllResp?)?.systemNoticeResult?.records?.size.intOrZero < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                        pageNum = (pair.first as ImSearchAllResp?)?.systemNoticeResult?.current?.plus(1).intOrZero
                    }
                } else if (type == SearchIMType.FILE.name) {
                    // Files follow the same steps, using fileList and fileResult.
                    if ((pair.first as ImSearchAllResp?)?.fileResult?.records?.isEmpty().booleanOrFalse && isFirstPage()) {
                        binding.refreshLayout.finishRefresh()
                        binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                    } else {
                        if (isFirstPage()) {
                            binding.refreshLayout.finishRefresh()
                            fileList.clear()
                            (pair.first as ImSearchAllResp?)?.fileResult?.records?.let {
                                fileList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = fileList
                            hideEmpty(binding.emptyLayout)
                        } else {
                            (pair.first as ImSearchAllResp?)?.fileResult?.records?.let {
                                fileList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = fileList
                        }
                        if ((pair.first as ImSearchAllResp?)?.fileResult?.records?.size.intOrZero < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                        pageNum = (pair.first as ImSearchAllResp?)?.fileResult?.current?.plus(1).intOrZero
                    }
                } else if (type == SearchIMType.OFFICIAL_ACCOUNT.name) {
                    // Official accounts follow the same steps, using officialAccountList and
                    // officialAccountResult.
                    if ((pair.first as ImSearchAllResp?)?.officialAccountResult?.records?.isEmpty().booleanOrFalse && isFirstPage()) {
                        binding.refreshLayout.finishRefresh()
                        binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                    } else {
                        if (isFirstPage()) {
                            binding.refreshLayout.finishRefresh()
                            officialAccountList.clear()
                            (pair.first as ImSearchAllResp?)?.officialAccountResult?.records?.let {
                                officialAccountList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = officialAccountList
                            hideEmpty(binding.emptyLayout)
                        } else {
                            (pair.first as ImSearchAllResp?)?.officialAccountResult?.records?.let {
                                officialAccountList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = officialAccountList
                        }
                        if ((pair.first as ImSearchAllResp?)?.officialAccountResult?.records?.size.intOrZero < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                        pageNum = (pair.first as ImSearchAllResp?)?.officialAccountResult?.current?.plus(1).intOrZero
                    }
                } else if (type == SearchIMType.FUNCTION.name) {
                    // Functions follow the same steps, using functionList and functionResult.
                    if ((pair.first as ImSearchAllResp?)?.functionResult?.records?.isEmpty().booleanOrFalse && isFirstPage()) {
                        binding.refreshLayout.finishRefresh()
                        binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
                        binding.emptyLayout.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                        showEmptyWithListener(binding.emptyLayout, null)
                    } else {
                        if (isFirstPage()) {
                            binding.refreshLayout.finishRefresh()
                            functionList.clear()
                            (pair.first as ImSearchAllResp?)?.functionResult?.records?.let {
                                functionList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = functionList
                            hideEmpty(binding.emptyLayout)
                        } else {
                            (pair.first as ImSearchAllResp?)?.functionResult?.records?.let {
                                functionList.addAll(
                                    it
                                )
                            }
                            binding.dataRecycler.models = functionList
                        }
                        if ((pair.first as ImSearchAllResp?)?.functionResult?.records?.size.intOrZero < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                        pageNum = (pair.first as ImSearchAllResp?)?.functionResult?.current?.plus(1).intOrZero
                    }
                } else {
                    // A type that matches no category resets paging and hides the record list.
                    pageNum = 1
                    binding.dataRecycler.gone()
                }
            }
        }
    }

    /**
     * Requests the category labels; the imLabelData observer stores and binds them.
     */
    override fun refresh() {
        contactViewModel.getSearchIMLabel()
    }

    /**
     * Switches to single-category mode. It marks the matching label as selected and all others as
     * not, clears every category list, hides the overview views, shows refreshLayout and starts a
     * refresh. That refresh's onRefresh resets pageNum to 1 and fetches the first page for the
     * keyword.
     */
    internal fun selectSearchType(label: SearchIMType) {
        // If no label matches, selectedIndex stays 0 and the strip scrolls to its start.
        var selectedIndex = 0
        labelList.forEachIndexed { index, forwardSearchLabelResp ->
            if (forwardSearchLabelResp.labelCategory == label.name) {
                forwardSearchLabelResp.select = true
                selectedIndex = index
            } else {
                forwardSearchLabelResp.select = false
            }
        }
        // Rebinding the list redraws the labels with their new select flags.
        binding.labelRecycler.models = labelList
        searchType = label.name
        // The lists are cleared without notifying the adapter; the first page from the refresh
        // rebinds the list that is shown.
        contactList.clear()
        groupList.clear()
        chatHistoryList.clear()
        systemNoticeList.clear()
        fileList.clear()
        officialAccountList.clear()
        functionList.clear()
        binding.allRefresh.gone()
        binding.allEmpty.gone()
        binding.refreshLayout.visible()
        binding.dataRecycler.scrollToPosition(0)
        Log.e(className, "clickMore: $selectedIndex", null)
        // Brings the selected label into view in the strip.
        binding.labelRecycler.smoothScrollToPosition(selectedIndex)
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Opens the screen that matches the record's class; a model of any other class is ignored.
     */
    internal fun openRecord(model: Any?) {
        if (model is ContactRecord) {
            // A contact opens a one-to-one chat by IM user id; a group opens a group chat by group
            // id.
            ImRoutes.ChatRoute.buildPostcard(model.userResp?.imUserId, ChatType.CHAT.name, privateGroupId = null).navigation()
        } else if (model is ImGroupRecord) {
            ImRoutes.ChatRoute.buildPostcard(model.imGroupId, ChatType.GROUP.name, privateGroupId = null).navigation()
        } else if (model is ChatHistoryRecord) {
            // Chat history opens the chat search for the keyword. The group id is passed only for
            // group chats and the user id only for other chats, along with a flag telling which
            // one applies.
            ImRoutes.ChatSearchRoute.buildPostcard(
                if (model.contactResp?.chatType == ChatType.GROUP.name) model.contactResp?.imGroupId else null,
                if (model.contactResp?.chatType != ChatType.GROUP.name) model.contactResp?.imUserId else null,
                model.contactResp?.chatType == ChatType.GROUP.name,
                keyword,
                groupType = model.contactResp?.groupType
            ).navigation(this)
        } else if (model is SystemNoticeRecord) {
            // A system notice with no matched messages opens the chat itself, by group id for
            // group chats and by user id otherwise. With matches, it opens the chat search the
            // same way chat history does.
            if (model.messageCount.intOrZero == 0) {
                ImRoutes.ChatRoute.buildPostcard(
                    if (model.contactResp?.chatType == ChatType.GROUP.name) model.contactResp?.imGroupId else model.contactResp?.imUserId,
                    model.contactResp?.chatType,
                    privateGroupId = null
                ).navigation()
            } else {
                ImRoutes.ChatSearchRoute.buildPostcard(
                    if (model.contactResp?.chatType == ChatType.GROUP.name) model.contactResp?.imGroupId else null,
                    if (model.contactResp?.chatType != ChatType.GROUP.name) model.contactResp?.imUserId else null,
                    model.contactResp?.chatType == ChatType.GROUP.name,
                    keyword,
                    groupType = model.contactResp?.groupType
                ).navigation(this)
            }
        } else if (model is FileRecord) {
            // A file opens the record search in its file view, passing both ids and the keyword.
            ImRoutes.ChatSearchRecordRoute.buildPostcard(
                model.contactResp?.imGroupId,
                model.contactResp?.imUserId,
                ChatSearchType.FILE.name,
                keyword
            ).navigation(this)
        }  else if (model is OfficialAccountRecord) {
            // An official account opens its trend page by userId.
            CircleRoutes.UserTrendRoute.build(model.userId).navigation()
        } else if (model is FunctionRecord) {
            // A function's pagePath must be either an app scheme URL, as judged by SchemeRouter,
            // or a web URL. Otherwise a short toast appears and nothing opens. A null pagePath is
            // checked as an empty string.
            if (!SchemeRouter.isSchemeUrl(model.pagePath.orEmpty()) && !Patterns.WEB_URL.matcher(model.pagePath.orEmpty()).matches()) {
                ToastUtils.showShort("跳转失败请稍后再试")
                return
            }
            // For the function named CRM, the user's token is appended as a query parameter. It is
            // joined with & when the path already has a query and with ? otherwise: path?x=1
            // becomes path?x=1&token=…, and path becomes path?token=….
            if (model.name == "CRM") {
                val token = if (model.pagePath.orEmpty().contains("?")) {
                    model.pagePath.orEmpty() + "&token=" + WygUserManager.getInstance().getToken()
                } else {
                    model.pagePath.orEmpty() + "?token=" + WygUserManager.getInstance().getToken()
                }
                SchemeRouter.open(this, token)
            } else if (model.pagePath == "shangyun://official/account") {
                // The fixed path compared above requires a tenant whose kind is not PERSON and
                // that is CERTIFIED. It then fetches the service info, and the service info
                // observer decides which page to open.
                if (WygUserManager.getInstance().getUserInfo()?.tenant?.kind != "PERSON" &&
                    WygUserManager.getInstance().getUserInfo()?.tenant?.authStatus == "CERTIFIED") {
                    serviceViewModel.getServiceInfo(WygUserManager.getInstance().getUserInfo()?.tenant?.tenantId.orEmpty())
                } else {
                    // Otherwise a toast explains the refusal, with one message for personal
                    // tenants and another for tenants not yet certified.
                    if (WygUserManager.getInstance().getUserInfo()?.tenant?.kind == "PERSON") {
                        ToastUtils.showShort("当前为个人租户，无法使用该功能！")
                    } else {
                        ToastUtils.showShort("您的企业未完成认证，请认证后再使用该功能！")
                    }
                }
            } else {
                // Any other valid path is opened through SchemeRouter as it is.
                SchemeRouter.open(this, model.pagePath.orEmpty())
            }
        }
    }

    /**
     * True only while pageNum is 1, that is, from a refresh until its first page has been handled.
     */
    fun isFirstPage(): Boolean = pageNum == 1

}
