/*
 * Lists link-type chat messages in one of two modes chosen by a fragment argument: a paged search
 * of a conversation's history, or a cursor-based list of collected messages. beforeContentCreate
 * reads the mode. onViewCreated attaches observers and then issues the first request. Load-more
 * reuses the same request builders with currentPage or nextOffset. Every result is merged into
 * messages, regrouped into label-and-messages pairs and bound to the list, and a scroll listener
 * copies the first visible group's label into a top bar. Collect-removal events reload from the
 * start, and tenant updates open any pending URL.
 */
package com.quavano.im.chat.chatrecord

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.format.MessageGrouper
import app.jump.SchemeRouter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.im.R
import com.quavano.im.chat.collect.MyCollectNewActivity
import com.quavano.im.chat.vm.ImSearchViewModel
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImFragmentChatSearchRecordNewBinding
import com.quavano.model.im.req.ImMessageCollectListReq
import com.quavano.model.im.req.ImMessageCollectListResp
import com.quavano.model.im.req.ImSearchChatMsgListReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.ImSearchChatMsgListResp
import com.quavano.model.personal.Tenant
import com.quavano.module.base.BaseFragment
import com.quavano.module.dialog.DownloadDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

class ChatRecordLinkFragment : BaseFragment() {

    companion object {
        const val EXTRA_KEY_SEARCH_IS_RECORD = "extra_key_search_is_record"
        const val EXTRA_KEY_SEARCH_FORM_CHAT = "extra_key_search_form_chat"

        /**
         * isRecord true selects the paged history search; false selects the collected list.
         */
        fun newInstance(isRecord: Boolean,formChat: Boolean): ChatRecordLinkFragment {
            return ChatRecordLinkFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_KEY_SEARCH_IS_RECORD, isRecord)
                    putBoolean(EXTRA_KEY_SEARCH_FORM_CHAT, formChat)
                }
            }
        }
    }


    private lateinit var binding: ImFragmentChatSearchRecordNewBinding
    /**
     * Activity-scoped and shared with the host, it only supplies keyword, friendId and groupId to
     * both request builders.
     */
    internal val searchViewModel: ImSearchViewModel by activityViewModels()
    private val imViewModel: ImViewModel by viewModels()
    /**
     * A separate fragment-scoped instance of the same class, so its searchResult carries only this
     * fragment's search requests.
     */
    private val chatSearchViewModel: ImSearchViewModel by viewModels()
    internal val enterpriseViewModel: EnterpriseViewModel by viewModels()

    var popup: RecordOperationPopup? = null
    /**
     * Cursor for the collected list; null means the next response is treated as the first page and
     * replaces the list.
     */
    private var nextOffset: Long? = null
    internal var formChat = false
    internal var recordSearch = true
    /**
     * Holds the next page to request: handleSearchResult copies the server's current page and then
     * increments it. For example, server page 1 leaves 2 here for load-more.
     */
    private var currentPage = 1
    /**
     * Raw messages from every loaded page; the first page replaces it, later pages append to it,
     * and the whole list is regrouped each time.
     */
    private var messages: MutableList<ImChatMsgModel>? = mutableListOf()
    /**
     * Empty means nothing to open; openPendingUrl opens it when the tenant live data emits and
     * then clears it.
     */
    internal var pendingUrl = ""

    internal var linkTitle = ""

    /**
     * Requires the host activity to be MyCollectNewActivity. Confirming posts the message on the
     * select-collect event and closes that activity.
     */
    internal fun showForwardDialog(chatMsgModel: ImChatMsgModel) {
        val downloadDialog = DownloadDialog()
        downloadDialog.setFragmentManager(childFragmentManager)
        downloadDialog.setTitle("转发")
        downloadDialog.setContent("是否确认立即转发？")
        downloadDialog.setShowLoading(false)
        downloadDialog.setCanceledOnTouchOutside(true)
        downloadDialog.setDismissMethod{}
        downloadDialog.setPositiveButtonTitle("确定")
        downloadDialog.setNegativeButtonMethod { dialog, _ ->
        }
        downloadDialog.setPositiveButtonMethod { dialog, _ ->
            dialog?.dismiss()
            LiveEventBus.get<ImChatMsgModel>("im_event_select_collect_msg")
                .post(chatMsgModel)
            (activity as MyCollectNewActivity).finish()
        }
        downloadDialog.show()

    }

    override fun beforeContentCreate() {
        super.beforeContentCreate()
        // A missing bundle gives null, which booleanOrFalse turns into false. The true default
        // applies only when the bundle exists but lacks the key.
        recordSearch = arguments?.getBoolean(EXTRA_KEY_SEARCH_IS_RECORD, true).booleanOrFalse
        formChat = arguments?.getBoolean(EXTRA_KEY_SEARCH_FORM_CHAT, false).booleanOrFalse
    }

    override fun initContent(contentView: View) {
        binding = ImFragmentChatSearchRecordNewBinding.bind(contentView)
        binding.elWidgetEmptyView.setConfigResources(R.string.im_no_record, R.mipmap.im_industry_no_data)

        popup = createPopup(requireContext())

        initRecyclerView()

    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume: not full screen, dark status bar font, white navigation bar.
        ImmersionBar.with(this@ChatRecordLinkFragment, false)
            .fullScreen(false).statusBarDarkFont(true).navigationBarColor(com.quavano.module.R.color.white).init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        // The first request uses page 1 or a null offset, so the handlers treat its response as
        // the first page.
        if (recordSearch){
            chatSearchViewModel.loadChatSearchList(buildSearchRequest(1))
        } else {
            imViewModel.messageCollectList(buildCollectRequest(null))
        }
    }

    private fun observeViewModels() {

        // The payload is cast to String; any removal reloads the whole collected list.
        LiveEventBus.get<Any>("im_event_collect_msg_remove")
            .observe(viewLifecycleOwner) {
                onCollectRemoved(it as String)
            }

        chatSearchViewModel.searchResult.observe(viewLifecycleOwner) { response ->
            handleSearchResult(response)
        }

        imViewModel.messageCollectListLive.observe(viewLifecycleOwner) { response ->
            handleCollectResult(response)
        }

        // If tenantLiveData is null, no observer is attached and pending URLs are not opened by
        // this path.
        WygUserManager.instanceLazy.tenantLiveData?.observe(viewLifecycleOwner) {
            openPendingUrl(it)
        }

    }

    private fun initRecyclerView() {
        // Refresh is disabled, so the list is only reloaded by the initial request and by removal
        // events.
        binding.srlChatRecord.onLoadMore {
            if (recordSearch) {
                chatSearchViewModel.loadChatSearchList(buildSearchRequest(currentPage))
            } else {
                imViewModel.messageCollectList(buildCollectRequest(nextOffset))
            }
        }.setEnableRefresh(false)

        binding.rvChatRecord.linear().setup {
            // Each model is a pair of a group label and the messages in that group, as built by
            // MessageGrouper.
            addType<Pair<String, ArrayList<ImChatMsgModel>>>(R.layout.im_item_chat_record_file)
            onBind(BindRecordItemAction(this@ChatRecordLinkFragment))
        }


        // Shows the group label of the first visible item while the list is scrolled
        binding.rvChatRecord.addOnScrollListener(object: RecyclerView.OnScrollListener(){


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = recyclerView.childCount

                // View of adapter position 0, or null when it is off screen. A null y differs from
                // 0f, so the label bar shows once the first item scrolls away.
                val itemView = layoutManager.findViewByPosition(0);
                val list = binding.rvChatRecord.models

                // The bar is hidden when the list is at its very top, has no children, or when the
                // first visible position is not below the model count.
                if (firstVisibleItemPosition < list?.size.intOrZero && visibleItemCount > 0 && itemView?.y != 0f){
                    binding.imChatRecordTopLabelCl.setVisible()
                    val adapter = binding.rvChatRecord.bindingAdapter
                    // Resolves the first visible position to a header, footer or model by
                    // subtracting the header and model counts. Anything that is not a pair yields
                    // a null label.
                    val pair = when {
                        adapter.isHeader(firstVisibleItemPosition) -> {
                            adapter.headers[firstVisibleItemPosition]
                        }
                        adapter.isFooter(firstVisibleItemPosition) -> {
                            adapter.footers[firstVisibleItemPosition - adapter.headerCount - adapter.modelCount]
                        }
                        else -> {
                            adapter.models?.getOrNull(firstVisibleItemPosition - adapter.headerCount)
                        }
                    } as? Pair<String, ArrayList<ImChatMsgModel>>
                    binding.imChatRecordTopLabel.text = pair?.first
                } else {
                    binding.imChatRecordTopLabelCl.setGone()
                }

            }
        })

    }

    private fun handleCollectResult(response: ImMessageCollectListResp?) {
        // A null response is a failed load: finish(false) on the first page, finishLoadMore(false)
        // on later ones.
        if (response == null) {
            if (nextOffset == null) binding.srlChatRecord.finish(false) else binding.srlChatRecord.finishLoadMore(false)
            return
        }
        // An empty first page clears the list and shows the empty view. An empty later page falls
        // through and ends paging, because 0 < 20.
        if (response.list.isNullOrEmpty() && nextOffset == null) {
            binding.srlChatRecord.finish()
            messages!!.clear()
            binding.rvChatRecord.models = messages
            showEmptyWithListener(binding.elWidgetEmptyView) { ignoreCollectClick(it) }
            return
        }

        if (nextOffset == null) {
            messages!!.clear()
            // Reaching here on the first page means the list is non-empty, so messages stays
            // non-null.
            messages = response.list?.toMutableList()
            binding.rvChatRecord.models = messages?.let { MessageGrouper.groupChatMessagesByCollectedTime(it) }
            hideEmpty(binding.elWidgetEmptyView)
        } else {
            response.list?.let { messages!!.addAll(it) }
            binding.rvChatRecord.models = messages?.let { MessageGrouper.groupChatMessagesByCollectedTime(it) }
        }

        // A page shorter than the limit of 20 ends paging. For example, 13 items means no more
        // data, while exactly 20 leaves load-more on.
        if (response.list?.size.intOrZero < 20) {
            binding.srlChatRecord.finishLoadMoreWithNoMoreData()
        } else {
            binding.srlChatRecord.showContent()
        }
        // If the server returns a null offset, the next load-more is handled as a first page and
        // replaces the list.
        nextOffset = response.nextOffset
    }

    private fun handleSearchResult(response: ImSearchChatMsgListResp?) {
        if (response == null) {
            if (isFirstPage()) binding.srlChatRecord.finish(false) else binding.srlChatRecord.finishLoadMore(false)
            return
        }

        // Set before the isFirstPage checks, so the first-page decision follows the server's page
        // number. For example, request page 3, server current 3: append, then currentPage becomes
        // 4.
        currentPage = response.current

        // An empty first page clears the list and shows the empty view. An empty later page
        // appends nothing and ends paging.
        if (response.records.isNullOrEmpty() && isFirstPage()) {
            binding.srlChatRecord.finish()
            messages!!.clear()
            binding.rvChatRecord.models = messages
            showEmptyWithListener(binding.elWidgetEmptyView) { ignoreClick(it) }
            return
        }

        if (isFirstPage()) {
            messages!!.clear()
            messages = response.records?.toMutableList()
            binding.rvChatRecord.models = messages?.let { MessageGrouper.groupChatMessagesByCreated(it) }
            binding.srlChatRecord.finish()
            hideEmpty(binding.elWidgetEmptyView)
        } else {
            response.records?.let { messages!!.addAll(it) }
            binding.rvChatRecord.models = messages?.let { MessageGrouper.groupChatMessagesByCreated(it) }
        }

        // Same 20-item threshold as the collected list, matching the page size of 20 in
        // buildSearchRequest.
        if (response.records?.size.intOrZero < 20) {
            binding.srlChatRecord.finishLoadMoreWithNoMoreData()
        } else {
            binding.srlChatRecord.showContent()
        }
        currentPage++
    }

    private fun openPendingUrl(tenant: Tenant?) {
        // Appends tab_win and a token for the URL, joined with & if a query already exists, else
        // with ?. For example, "x?id=1" becomes "x?id=1&tab_win=true&token=…".
        if (pendingUrl.isNotEmpty()) {
            val finalUrl = if (pendingUrl.contains("?")) {
                "$pendingUrl&tab_win=true&token=${WygUserManager.instanceLazy.tokenFor(pendingUrl)}"
            } else {
                "$pendingUrl?tab_win=true&token=${WygUserManager.instanceLazy.tokenFor(pendingUrl)}"
            }
            SchemeRouter.open(requireContext(), finalUrl)
            // Cleared so that each pending URL is opened at most once.
            pendingUrl = ""
        }
    }



    private fun onCollectRemoved(messageId: String) {
        // Resetting the cursor makes handleCollectResult replace the list instead of appending.
        nextOffset = null
        imViewModel.messageCollectList(buildCollectRequest(null))
    }

    /**
     * A null keyword becomes an empty string; the limit of 20 matches the threshold in
     * handleCollectResult.
     */
    private fun buildCollectRequest(nextOffset: Long?) = ImMessageCollectListReq(
        keyword = searchViewModel.keyword ?: "",
        limit = 20,
        offset = nextOffset,
        type = ChatSearchType.LINK.name
    )

    /**
     * Unlike the collect request, keywords is passed as is, even when null.
     */
    private fun buildSearchRequest(currentPage: Int) = ImSearchChatMsgListReq(
        page = currentPage,
        size = 20,
        type = ChatSearchType.LINK.name,
        userId = WygUserManager.instanceLazy.imUserId,
        friendId = searchViewModel.friendId,
        groupId = searchViewModel.groupId,
        keywords = searchViewModel.keyword
    )




    /**
     * No-op click handlers given to the empty view.
     */
    private fun ignoreCollectClick(view: View) {}
    private fun ignoreClick(view: View) {}

    /**
     * True only until the first successful search result, which leaves currentPage at 2 or more.
     */
    private fun isFirstPage() = currentPage == 1

    override fun getLayoutId2(): Int = R.layout.im_fragment_chat_search_record_new
    override fun isImmersionEnabled(): Boolean = false
}
