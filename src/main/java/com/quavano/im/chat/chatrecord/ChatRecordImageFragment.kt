/*
 * Shows the image and video messages of one chat search, or of the user's collected messages, as a
 * grouped list, and opens a media browser that loads more media as the user pages through it. The
 * filter values (keyword, friendId, groupId) come from the activity-scoped ImSearchViewModel,
 * while the fragment-scoped ImSearchViewModel and ImViewModel do the loading, and recordSearch
 * decides which of the two sources feeds the list. Both sources write into the shared records
 * list, which is regrouped by MessageGrouper and handed to the RecyclerView on every page. Media
 * browsing keeps its own state in pageItems, messageIds and currentFileUrl; the imageListLive
 * observer fills that state, and onMediaPageChanged extends it at either end.
 */
package com.quavano.im.chat.chatrecord

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.*
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.R
import com.quavano.im.chat.collect.MyCollectNewActivity
import com.quavano.im.chat.vm.ImSearchViewModel
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImFragmentChatSearchRecordNewBinding
import com.quavano.model.im.req.ImMessageCollectListReq
import com.quavano.model.im.req.ImSearchChatMsgListReq
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.base.BaseFragment
import com.quavano.module.dialog.DownloadDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.mediabrowser.MediaProcessAdapter
import com.quavano.view.kotlinextension.*
import app.chat.format.MessageGrouper
import media.MediaItem
import media.VideoMediaInfo

/**
 * 图片/视频搜索
 */
class ChatRecordImageFragment : BaseFragment() {
    private lateinit var binding: ImFragmentChatSearchRecordNewBinding

    /**
     * Activity-scoped, so it is shared with the host activity and its other fragments; here it
     * only supplies the search filters.
     */
    val activitySearchViewModel: ImSearchViewModel by activityViewModels()
    private val chatViewModel: ImViewModel by viewModels()
    /**
     * Fragment-scoped instance that loads search pages and media lists; its LiveData is observed
     * with the view lifecycle.
     */
    val searchViewModel: ImSearchViewModel by viewModels()

    // 收藏下一页的偏移量
    private var nextOffset: Long? = null

    // 是否向列表头部插入更早的媒体
    var loadPrevious: Boolean = false
    /**
     * Page the media browser opens on; it changes only when a loaded media list contains
     * currentFileUrl and otherwise keeps its last value.
     */
    var selectedIndex: Int = 0

    // 当前页数
    private var currentPage: Int = 1
    /**
     * URL of the media last shown in the browser, used to reopen at the same item after new items
     * are inserted in front of it.
     */
    var currentFileUrl = ""
    // 是否是搜索记录
    var recordSearch: Boolean = true
    // 是否是聊天跳转
    var fromChat = false
    // 数据
    private var records: MutableList<ImChatMsgModel>? = mutableListOf()

    // 图片视频展示
    var pageItems = arrayListOf<MediaItem>()

    /**
     * Message ids kept in the same order as pageItems; the first and last entries anchor the next
     * loads at either end.
     */
    var messageIds = arrayListOf<String>()

    var newestId = ""

    var oldestId = ""

    /**
     * Reads the launch mode from the arguments that newInstance sets, before the view is created.
     */
    override fun beforeContentCreate() {
        super.beforeContentCreate()
        recordSearch = arguments?.getBoolean(EXTRA_KEY_SEARCH_IS_RECORD, true).orFalse
        fromChat = arguments?.getBoolean(EXTRA_KEY_SEARCH_FORM_CHAT, false).orFalse
    }

    /**
     * binding must be assigned here, before initRecyclerView and the observers in onViewCreated
     * use it.
     */
    override fun initContent(view: View) {
        binding = ImFragmentChatSearchRecordNewBinding.bind(view)
        binding.elWidgetEmptyView.setConfigResources(R.string.im_no_record, R.mipmap.im_industry_no_data)
        operationPopup = createPopup(requireContext())
        initRecyclerView()
    }

    /**
     * Applied again on every resume, so the status and navigation bar styling comes back after
     * other screens change it.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            fullScreen(false)
            statusBarDarkFont(true)
            navigationBarColor(com.quavano.module.R.color.white)
            init()
        }
    }

    /**
     * Observers are registered before the first request, so its result is not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observe ViewModel data
        observeViewModels()
        // Load initial data
        if (recordSearch) {
            // The first search always asks for page 1; later pages use currentPage.
            searchViewModel.loadChatSearchList(buildSearchRequest(1))
        } else {
            // A null offset asks for the first page of collected messages and also marks the
            // first-page state that the collect observer checks.
            chatViewModel.messageCollectList(buildCollectRequest(null))
        }
    }

    /**
     * Search request with a page size of 50, limited to images and videos and scoped to the
     * current user and the chosen friend or group.
     */
    private fun buildSearchRequest(currentPage: Int): ImSearchChatMsgListReq =
        ImSearchChatMsgListReq(
            currentPage,
            50,
            ChatSearchType.IMG_VIDEO.name,
            WygUserManager.instance.imUserId,
            activitySearchViewModel.friendId,
            activitySearchViewModel.groupId,
            activitySearchViewModel.keyword
        )

    /**
     * Collect request for 20 items after nextOffset; a null keyword becomes an empty string.
     */
    private fun buildCollectRequest(nextOffset: Long?): ImMessageCollectListReq =
        ImMessageCollectListReq(
            activitySearchViewModel.keyword.orEmpty(),
            20,
            nextOffset,
            ChatSearchType.IMG_VIDEO.name
        )

    private fun observeViewModels() {
        // When a collected message is removed elsewhere, the collect list reloads from the first
        // page, so the removed item disappears.
        LiveEventBus.get<String>("im_event_collect_msg_remove").observe(viewLifecycleOwner) {
            nextOffset = null
            chatViewModel.messageCollectList(buildCollectRequest(null))
        }
        // 搜索结果监听
        searchViewModel.searchResult.observe(viewLifecycleOwner) { resp ->
            if (resp == null) {
                // A failed response closes whichever spinner is active: refresh on the first page,
                // load-more otherwise.
                if (isFirstPage()) {
                    binding.srlChatRecord.finishRefresh(false)
                } else {
                    binding.srlChatRecord.finishLoadMore(false)
                }
                return@observe
            }
            // currentPage is taken from the server and then incremented below, so the next
            // load-more asks for the following page. For example, page 1 arrives, currentPage
            // becomes 2, and the next scroll requests page 2.
            currentPage = resp.current
            // An empty first page clears the list and shows the empty view instead of grouping
            // nothing.
            if (resp.records.isNullOrEmpty() && isFirstPage()) {
                binding.srlChatRecord.finishRefresh()
                records!!.clear()
                binding.rvChatRecord.models = records
                showEmptyWithListener(binding.elWidgetEmptyView) { }
                return@observe
            }
            // The first page replaces records, and later pages append to it; the whole list is
            // then regrouped so that items of one group stay together across pages.
            if (isFirstPage()) {
                records!!.clear()
                records = resp.records?.toMutableList()
                binding.rvChatRecord.models = records?.let { MessageGrouper.groupSearchMessages(it) }
                binding.srlChatRecord.finishRefresh()
                hideEmpty(binding.elWidgetEmptyView)
            } else {
                resp.records?.let {
                    records!!.addAll(it)
                }
                binding.rvChatRecord.models = records?.let { MessageGrouper.groupSearchMessages(it) }
            }
            // A page with fewer than 20 records ends paging; otherwise load-more stays enabled.
            if (resp.records?.size.orZero < 20) {
                binding.srlChatRecord.finishLoadMoreWithNoMoreData()
            } else {
                binding.srlChatRecord.finishLoadMore()
            }
            currentPage++
        }
        // 收藏数据监听
        chatViewModel.messageCollectListLive.observe(viewLifecycleOwner) { resp ->
            if (resp == null) {
                // nextOffset is null only while the first collect page is pending, so here it
                // plays the role that isFirstPage plays for search.
                if (nextOffset == null) {
                    binding.srlChatRecord.finishRefresh(false)
                } else {
                    binding.srlChatRecord.finishLoadMore(false)
                }
                return@observe
            }
            // An empty first page of collected messages clears the list and shows the empty view.
            if (resp.list.isNullOrEmpty() && nextOffset == null) {
                binding.srlChatRecord.finishRefresh()
                records!!.clear()
                binding.rvChatRecord.models = records
                showEmptyWithListener(binding.elWidgetEmptyView) { }
                return@observe
            }
            if (nextOffset == null) {
                records!!.clear()
                records = resp.list?.toMutableList()

                binding.rvChatRecord.models = records?.let {
                    MessageGrouper.groupCollectMessages(it)
                }
                hideEmpty(binding.elWidgetEmptyView)
            } else {
                resp.list?.let {
                    records!!.addAll(it)
                }
                binding.rvChatRecord.models = records?.let {
                    MessageGrouper.groupCollectMessages(it)
                }
            }
            if (resp.list?.size.orZero < 20) {
                binding.srlChatRecord.finishLoadMoreWithNoMoreData()
            } else {
                binding.srlChatRecord.finishLoadMore()
            }
            // Stored last, so the checks above still see the offset that was used for this page's
            // request.
            nextOffset = resp.nextOffset
        }

        // Each non-empty media list is merged into pageItems, and the browser is shown again with
        // the merged list.
        searchViewModel.imageListLive.observe(viewLifecycleOwner) { list ->

            if (list.isNullOrEmpty()) return@observe

            // onMediaPageChanged sets loadPrevious just before it sends the request, so the flag
            // tells which end this result belongs to.
            if (this.loadPrevious) {
                // 向前加载：逐个插入到列表顶部
                for (item in list) {
                    if (item.contentType == MsgContentType.IMG.name) {
                        // Items whose URL is already in pageItems are skipped, so overlapping
                        // pages do not duplicate media.
                        val exists = pageItems.find { it.data.url == item.fileUrl } != null
                        if (!exists) {
                            item.fileUrl?.let { url ->
                                pageItems.add(0, MediaItem(
                                    2,
                                    VideoMediaInfo(url, 0)
                                ))
                            }
                            item.id?.let { messageIds.add(0, it) }
                        }
                    } else if (item.contentType == MsgContentType.VIDEO_NEW.name) {
                        val exists = pageItems.find { it.data.url == item.fileUrl } != null
                        if (!exists) {
                            // Videos are built with type 1 and carry fileTime parsed as an integer
                            // (0 when it is missing or not numeric), size, the derived file URL
                            // and fileSize; images use type 2 with only the URL.
                            item.fileUrl?.let { url ->
                                pageItems.add(0, MediaItem(
                                    1,
                                    VideoMediaInfo(
                                        url,
                                        (item.fileTime ?: "").toIntOrNull() ?: 0,
                                        item.width.orZero,
                                        item.height.orZero,
                                        item.messageDerivedResp?.derivedFile?.fileUrl ?: "",
                                        item.fileSize
                                    )
                                ))
                            }
                            item.id?.let { messageIds.add(0, it) }
                        }
                    }
                }
            } else {
                // 向后加载：反序遍历后追加到列表底部
                val sortedList = list.reversed()
                // Reversing and then appending gives the same order as the prepend loop. For a
                // response [a, b, c], the prepend loop yields [c, b, a, ...] and this loop yields
                // [..., c, b, a].
                for (item in sortedList) {
                    if (item.contentType == MsgContentType.IMG.name) {
                        val exists = pageItems.find { it.data.url == item.fileUrl } != null
                        if (!exists) {
                            item.fileUrl?.let { url ->
                                pageItems.add(MediaItem(
                                    2,
                                    VideoMediaInfo(url, 0)
                                ))
                            }
                            item.id?.let { messageIds.add(it) }
                        }
                    } else if (item.contentType == MsgContentType.VIDEO_NEW.name) {
                        val exists = pageItems.find { it.data.url == item.fileUrl } != null
                        if (!exists) {
                            item.fileUrl?.let { url ->
                                pageItems.add(MediaItem(
                                    1,
                                    VideoMediaInfo(
                                        url,
                                        (item.fileTime ?: "").toIntOrNull() ?: 0,
                                        item.width.orZero,
                                        item.height.orZero,
                                        item.messageDerivedResp?.derivedFile?.fileUrl ?: "",
                                        item.fileSize
                                    )
                                ))
                            }
                            item.id?.let { messageIds.add(it) }
                        }
                    }
                }
            }
            // Because messageIds mirrors pageItems, its first id anchors loads at the front of the
            // browser and its last id anchors loads at the back.
            if (messageIds.isNotEmpty()) {
                newestId = messageIds.first()
                oldestId = messageIds.last()
            }
            // 查找选中项索引
            pageItems.forEachIndexed { index, pageItem ->
                if (currentFileUrl == pageItem.data.url && pageItem.data.url.isNotEmpty()) {
                    // If a URL occurs more than once, the last match wins; an empty URL never
                    // matches.
                    selectedIndex = index
                }
            }
            // Called on every emission, including those caused by paging, with the merged list and
            // the recomputed selectedIndex.
            MediaBrowserLauncher.showMediaBrowserWithListener(
                requireContext(),
                pageItems,
                selectedIndex,
                true,
                object : com.quavano.module.mediabrowser.MediaProcessAdapter.VoiceCallback {
                    override fun onVoice() {}
                },
                { position -> onMediaPageChanged(position) }
            )
        }

    }

    /**
     * Loads more media when the browser reaches either end, and records the current URL so the
     * item can be reselected.
     */
    private fun onMediaPageChanged(position: Int) {
        // Landing on the first page when the browser was opened there sends no request; opening at
        // index 0 fires position 0 without loading anything.
        if (selectedIndex == 0 && position == 0) return
        // The same applies when the browser was opened on the last item and is still there.
        if (position == pageItems.size - 1 && selectedIndex == pageItems.size - 1) return
        // 更新当前文件URL
        currentFileUrl = pageItems[position].data.url ?: ""
        // 加载更多逻辑
        when (position) {
            // Reaching the first page requests a list anchored at newestId, the first id;
            // loadPrevious makes the observer prepend the result.
            0 -> {
                loadPrevious = true
                searchViewModel.getImageList(
                    activitySearchViewModel.groupId ?: "",
                    newestId,
                    true,
                    10,
                    0,
                    true
                )
            }
            // Reaching the last page requests a list anchored at oldestId, the last id. This call
            // differs from the one above only in its anchor and in the order of the two counts.
            // With one item, position 0 takes the first branch.
            pageItems.size - 1 -> {
                loadPrevious = false
                searchViewModel.getImageList(
                    activitySearchViewModel.groupId ?: "",
                    oldestId,
                    true,
                    0,
                    10,
                    true
                )
            }
        }
    }

    /**
     * True only until the first search page has been processed, because the observer increments
     * currentPage after each page.
     */
    private fun isFirstPage() = currentPage == 1

    var operationPopup: RecordOperationPopup? = null

    /**
     * Refresh is disabled, so load-more is the only gesture; it continues whichever source
     * recordSearch selected.
     */
    private fun initRecyclerView() {
        // 设置加载更多监听
        binding.srlChatRecord
            .onLoadMore {
                if (recordSearch) {
                    searchViewModel.loadChatSearchList(buildSearchRequest(currentPage))
                } else {
                    chatViewModel.messageCollectList(buildCollectRequest(nextOffset))
                }
            }.setEnableRefresh(false)
        // 设置 RecyclerView
        binding.rvChatRecord.apply {
            linear().setup {
                // The only row type is a pair of group label and its messages; the scroll listener
                // below reads the label from this pair.
                addType<Pair<String, ArrayList<ImChatMsgModel>>>(R.layout.im_item_chat_record_image)
                onBind(RecordGroupBinder(this@ChatRecordImageFragment))
            }
            // Shows a floating label with the group name of the first visible row whenever the
            // list is not resting at its very top.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = recyclerView.childCount
                    // findViewByPosition(0) returns null once row 0 scrolls out of view, and
                    // null?.y != 0f is true, so the label shows; when row 0 sits at y 0, the label
                    // hides.
                    val firstVisibleItem = layoutManager.findViewByPosition(0)
                    // 列表未停在顶部时显示顶部分组标签
                    if (firstVisibleItemPosition < binding.rvChatRecord.models?.size.orZero
                        && visibleItemCount > 0
                        && firstVisibleItem?.y != 0f
                    ) {
                        binding.imChatRecordTopLabelCl.setVisible()
                        binding.imChatRecordTopLabel.text =
                            binding.rvChatRecord.bindingAdapter.getModelOrNull<Pair<String, ArrayList<ImChatMsgModel>>>(
                                firstVisibleItemPosition
                            )?.first
                    } else {
                        binding.imChatRecordTopLabelCl.setGone()
                    }
                }
            })
        }
    }

    override fun isImmersionEnabled(): Boolean = false

    override fun getLayoutId2(): Int = R.layout.im_fragment_chat_search_record_new

    /**
     * Asks for confirmation, then posts the message on the collect-selection event and finishes
     * the host activity, which must be MyCollectNewActivity or the cast fails.
     */
    fun showForwardDialog(model: ImChatMsgModel) {
        val downloadDialog = DownloadDialog()
        downloadDialog.setFragmentManager(childFragmentManager)
        downloadDialog.setTitle("转发")
        downloadDialog.setContent("是否确认立即转发？",)

        downloadDialog.setShowLoading(false)
        downloadDialog.setCanceledOnTouchOutside(true)
        downloadDialog.setDismissMethod { }
        downloadDialog.setPositiveButtonTitle("确定")
        downloadDialog.setNegativeButtonMethod { dialog, _ ->
            dialog?.dismiss()
        }
        downloadDialog.setPositiveButtonMethod { dialog, _ ->
            dialog?.dismiss()
            LiveEventBus.get<ImChatMsgModel>("im_event_select_collect_msg").post(model)
            (activity as MyCollectNewActivity).finish()
        }
        downloadDialog.show()
    }

    companion object {
        const val EXTRA_KEY_SEARCH_IS_RECORD = "extra_key_search_is_record"
        const val EXTRA_KEY_SEARCH_FORM_CHAT = "extra_key_search_form_chat"

        /**
         * Creates the fragment with both flags in its arguments, which beforeContentCreate reads
         * back.
         */
        fun newInstance(isRecordSearch: Boolean, fromChat: Boolean) =
            ChatRecordImageFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_KEY_SEARCH_IS_RECORD, isRecordSearch)
                    putBoolean(EXTRA_KEY_SEARCH_FORM_CHAT, fromChat)
                }
            }
    }
}
