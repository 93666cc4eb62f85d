package com.quavano.im.chat.chatrecord

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.R
import com.quavano.im.chat.collect.MyCollectNewActivity
import com.quavano.im.chat.vm.ImSearchViewModel
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImFragmentChatSearchRecordNewBinding
import com.quavano.model.file.FileEntity
import com.quavano.model.im.req.ImMessageCollectListReq
import com.quavano.model.im.req.ImMessageCollectListResp
import com.quavano.model.im.req.ImSearchChatMsgListReq
import com.quavano.model.im.resp.ChangePathResp
import com.quavano.model.im.resp.ChatMsgFileType
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.ImSearchChatMsgListResp
import com.quavano.module.base.BaseFragment
import com.quavano.module.dialog.DownloadDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.chat.format.MessageGrouper
import app.jump.SchemeRouter
import app.routes.ImRoutes
import java.net.URLEncoder

/**
 * Lists file messages for the shared search keyword in one of two modes: chat record search, which
 * is paged by page number, or collected messages, which are paged by a cursor. Every loaded page
 * is appended to one flat list, and the whole list is regrouped into labelled sections for
 * display.
 */
class ChatRecordFileFragment : BaseFragment() {
    companion object {
        const val EXTRA_KEY_SEARCH_IS_RECORD = "extra_key_search_is_record"
        const val EXTRA_KEY_SEARCH_FORM_CHAT = "extra_key_search_form_chat"

        /**
         * Passes both flags through the arguments bundle. beforeContentCreate reads them back, so
         * they survive the fragment being recreated.
         */
        fun newInstance(
            isRecord: Boolean,
            formChat: Boolean
        ) = ChatRecordFileFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_KEY_SEARCH_IS_RECORD, isRecord)
                putBoolean(EXTRA_KEY_SEARCH_FORM_CHAT,formChat)
            }
        }
    }

    /**
     * Shared with the host, so the keyword, friendId and groupId are read from the same instance
     * the host updates. searchViewModel below is a separate, fragment-scoped instance of the same
     * class, so each fragment gets its own search results.
     */
    internal val activitySearchViewModel: ImSearchViewModel by activityViewModels() // 与宿主 Activity 共享
    private val imViewModel: ImViewModel by viewModels()
    private val searchViewModel: ImSearchViewModel by viewModels()
    /**
     * Holds the flat, ungrouped messages of every page loaded so far. Each new page is added here,
     * and the whole list is regrouped before it is set as the adapter models.
     */
    private var chatMsgList: MutableList<ImChatMsgModel>? = mutableListOf()
    /**
     * In record mode this is the page that the next load-more requests. onSearchResult sets it
     * from the response and then moves it one page ahead.
     */
    private var currentPage: Int = 1

    /**
     * filePath, fileName, fileType and fileSize are read by onChangePathResult, but this class
     * never assigns them. They must hold the chosen file before the path response arrives.
     */
    internal var filePath = ""
    internal var fileName = ""
    internal var fileType = ""
    internal var fileSize = ""
    private lateinit var binding: ImFragmentChatSearchRecordNewBinding
    internal var operationPopup: RecordOperationPopup? = null


    internal var recordMode:Boolean = true
    internal var formChat:Boolean = false

    override fun isImmersionEnabled(): Boolean = false
    override fun getLayoutId2() = R.layout.im_fragment_chat_search_record_new
    override fun beforeContentCreate() {
        super.beforeContentCreate()
        // A missing key falls back to the default given here. If there is no arguments bundle at
        // all, the chain yields null and booleanOrFalse decides the value.
        recordMode = arguments?.getBoolean(EXTRA_KEY_SEARCH_IS_RECORD, true).booleanOrFalse
        formChat = arguments?.getBoolean(EXTRA_KEY_SEARCH_FORM_CHAT, false).booleanOrFalse
    }

    override fun initContent(view: View) {
        binding = ImFragmentChatSearchRecordNewBinding.bind(view)
        binding.elWidgetEmptyView.setConfigResources(R.string.im_no_record, R.mipmap.im_industry_no_data)
        val context = requireContext()
        operationPopup = createPopup(context)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.srlChatRecord
            .onLoadMore {
                    if (recordMode) {
                        searchViewModel.loadChatSearchList(buildSearchRequest(currentPage))

                    } else {
                        imViewModel.messageCollectList(buildCollectRequest(nextOffset))
                    }
                }
            .setEnableRefresh(false)

        binding.rvChatRecord.linear().setup {
            // Each row is one group: a label paired with its messages, as produced by
            // MessageGrouper.
            addType<Pair<String, ArrayList<ImChatMsgModel>>>(R.layout.im_item_chat_record_file)
            onBind(RecordFileGroupOnBind(this@ChatRecordFileFragment))
        }

        // Drives a sticky header that shows the label of the first visible group while the list is
        // scrolled.
        binding.rvChatRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val top = layoutManager.findFirstVisibleItemPosition()
                val count = recyclerView.childCount// 获取屏幕上显示的 item 个数
                val childView = layoutManager.findViewByPosition(0)
                val childViewY = childView?.y
                val listData = binding.rvChatRecord.models
                // The header shows when the first visible index is inside the models and item 0 is
                // not at y 0. For example, with item 2 first visible, item 0 is off screen, so its
                // view is null and the label of group 2 is shown. At the very top, item 0 sits at
                // y 0 and the header is hidden.
                if (top < listData?.size.intOrZero && count > 0 && childViewY != 0f) {
                    binding.imChatRecordTopLabelCl.setVisible()
                    val topVisibleItemData = binding.rvChatRecord.bindingAdapter
                        .getModelOrNull<Pair<String, ArrayList<ImChatMsgModel>>>(top)
                    binding.imChatRecordTopLabel.text = topVisibleItemData?.first
                } else {
                    binding.imChatRecordTopLabelCl.setGone()
                }
            }
        })
    }

    /**
     * 打开文件的方法
     * @param fileType 文件类型
     * @param path 文件路径
     * @param fileName 文件名称
     */
    internal fun openFile(fileType: String, path:String,fileName: String, fileUrl: String, size: String) {
        // Office-like and archive types go through root path replacement and the online viewer.
        // Every other type opens the in-app preview route using the arguments given here.
        val type = fileType in listOf(
            ChatMsgFileType.PPT.name,ChatMsgFileType.XLS.name,
            ChatMsgFileType.DOC.name,ChatMsgFileType.TXT.name,
            ChatMsgFileType.ZIP.name,ChatMsgFileType.OFD.name,
            ChatMsgFileType.WPS.name,ChatMsgFileType.PDF.name,
        )
        // This branch only asks for the path mapping. The file is opened later in
        // onChangePathResult from the filePath, fileType, fileName and fileSize fields, not from
        // this method's arguments.
        if (type) {
            //需要替换根路径
            imViewModel.fetchChangeFilePath()
        } else {
            // 使用文件预览路由
            val filePreviewUrl = fileUrl
            val simpleName = fileName
            val imFileType = fileType
            val filePreviewSize = size
            ImRoutes.FilePreviewRoute.buildPostcard(
                filePreviewUrl,
                imFileType,
                simpleName,
                "",
                filePreviewSize
            )
                .navigation()
        }
    }

    /**
     * Cursor for collect mode. Null means the next response is treated as the first page.
     */
    private var nextOffset: Long? = null
    private fun onCollectListLoaded(resp: ImMessageCollectListResp?) {
        // A failed request ends whichever action is running: a refresh if no page has been loaded
        // yet, otherwise a load-more.
        if (resp == null) {
            if (nextOffset == null) {
                binding.srlChatRecord.finishRefresh(false)
                return
            }

            binding.srlChatRecord.finishLoadMore(false)
            return
        }

        // In collect mode the first page is marked by nextOffset, not by currentPage.
        if (resp.list.isNullOrEmpty() && nextOffset == null) {
            binding.srlChatRecord.finishRefresh()
            chatMsgList!!.clear()
            binding.rvChatRecord.models = chatMsgList
            showEmptyWithListener(binding.elWidgetEmptyView) { }
            return
        }

        // The first page replaces the list, and later pages are appended. In both cases the entire
        // list is regrouped by collected time, so groups that span a page boundary merge.
        if (nextOffset == null) {
            chatMsgList!!.clear()
            chatMsgList = resp.list?.toMutableList()
            binding.rvChatRecord.models = chatMsgList?.let { MessageGrouper.groupChatMessagesByCollectedTime(it) }
            hideEmpty(binding.elWidgetEmptyView)
        } else {
            resp.list?.let {
                chatMsgList!!.addAll(it)
            }
            binding.rvChatRecord.models = chatMsgList?.let { MessageGrouper.groupChatMessagesByCollectedTime(it) }
        }
        // 20 matches the limit in buildCollectRequest. For example, 13 items ends paging, while
        // exactly 20 allows one more load-more, which may come back empty.
        if (resp.list?.size.intOrZero < 20) {
            binding.srlChatRecord.finishLoadMoreWithNoMoreData()
        } else {
            binding.srlChatRecord.finishLoadMore()
        }
        // This must stay last, because the first-page checks above rely on nextOffset still being
        // the value that was sent with this request.
        nextOffset = resp.nextOffset
    }

    private fun onSearchKeywordChanged(keyword: String) {
        // Page 1 is requested without resetting currentPage. onSearchResult then takes the page
        // number from the response.
        if (recordMode) {
            // 从第一页开始
            searchViewModel.loadChatSearchList(
                buildSearchRequest(1),
            )
        } else {
            // 如果是收藏模式，请求收藏消息列表
            // 重新请求收藏消息列表，携带新的关键字
            nextOffset = null
            // Clearing the cursor first makes the reply replace the current list instead of being
            // appended to it.
            imViewModel.messageCollectList(
                buildCollectRequest(page = null)
            )
        }
    }
    private fun onSearchResult(resp: ImSearchChatMsgListResp?) {
        if (resp == null) {
            if (isFirstPage()) {
                binding.srlChatRecord.finishRefresh(false)
            } else {
                binding.srlChatRecord.finishLoadMore(false)
            }
            return
        }

        // Taking the page from the server lets isFirstPage describe this response rather than the
        // last request. For example, current 1 with 20 records replaces the list and leaves
        // currentPage at 2. Current 3 with 7 records appends, stops paging and leaves currentPage
        // at 4.
        currentPage = resp.current

        if (resp.records.isNullOrEmpty() && isFirstPage()) {
            binding.srlChatRecord.finishRefresh()
            chatMsgList!!.clear()
            binding.rvChatRecord.models = chatMsgList
            showEmptyWithListener(binding.elWidgetEmptyView) { }
            return
        }

        if (isFirstPage()) {
            chatMsgList!!.clear()
            chatMsgList = resp.records?.toMutableList()
            binding.rvChatRecord.models = chatMsgList?.let { MessageGrouper.groupChatMessagesByCreated(it) }
            // Only a first-page result ends a refresh. Later pages end through the load-more
            // branch below.
            binding.srlChatRecord.finishRefresh()
            hideEmpty(binding.elWidgetEmptyView)
        } else {
            resp.records?.let {
                chatMsgList!!.addAll(it)
            }
            binding.rvChatRecord.models = chatMsgList?.let { MessageGrouper.groupChatMessagesByCreated(it) }
        }
        if (resp.records?.size.intOrZero < 20) {
            binding.srlChatRecord.finishLoadMoreWithNoMoreData()
        } else {
            binding.srlChatRecord.finishLoadMore()
        }
        currentPage++
    }
    internal fun showForwardDialog(model: ImChatMsgModel) {
        DownloadDialog().apply {
            setFragmentManager(this@ChatRecordFileFragment.childFragmentManager)
            setTitle("转发")
            setContent("是否确认立即转发？")
            setShowLoading(false)
            setCanceledOnTouchOutside(true)
            setDismissMethod { }
            setPositiveButtonTitle("确定")
            setNegativeButtonMethod { _, _ -> }
            // Posts the chosen message on the bus and then closes the host. The cast requires the
            // host to be MyCollectNewActivity; any other host throws ClassCastException.
            setPositiveButtonMethod { d, _ ->
                d?.dismiss()
                //eventbus发消息
                LiveEventBus.get<Any>("im_event_select_collect_msg").post(model)
                val activity = this@ChatRecordFileFragment.activity as MyCollectNewActivity
                activity.finish()
            }
        }.show()
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume: not full screen, dark status bar icons and a white
        // navigation bar.
        ImmersionBar.with(this, false).apply {
            fullScreen(false)
            statusBarDarkFont(true)
            navigationBarColor(com.quavano.module.R.color.white)
            init()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the first request, so its response is handled within this
        // view's lifecycle.
        observeViewModels()

        if (recordMode) {
            searchViewModel.loadChatSearchList(buildSearchRequest(1))
        } else {
            imViewModel.messageCollectList(buildCollectRequest(null))
        }
    }
    private fun observeViewModels() {
        // This uses viewLifecycleOwner as owner. Each removal event requests the
        // collect list again from the first cursor.
        LiveEventBus.get<Any>("im_event_collect_msg_remove").observe(viewLifecycleOwner) {
            // Resetting the cursor makes onCollectListLoaded replace the list instead of appending
            // to it.
            nextOffset = null
            imViewModel.messageCollectList(
                buildCollectRequest(page = null)
            )
        }

        imViewModel.changeFilePathLive.observe(viewLifecycleOwner, ::onChangePathResult)
        // A keyword change from the host restarts loading from the first page in the current mode.
        activitySearchViewModel.keywordObservable.observe(viewLifecycleOwner, ::onSearchKeywordChanged)
        searchViewModel.searchResult.observe(viewLifecycleOwner, ::onSearchResult)
        imViewModel.messageCollectListLive.observe(viewLifecycleOwner, ::onCollectListLoaded)
    }

    private fun onChangePathResult(resp: ChangePathResp?) {
        // With no response, or an empty filePath, the path is encoded unchanged.
        if (resp != null && filePath.isNotEmpty()) {
            var newFilePath = filePath
            // Mappings are applied in order, and each one replaces every occurrence of its older
            // string, so later mappings see earlier rewrites. For example, "a/old/x.pdf" with
            // older "old" and newer "new" becomes "a/new/x.pdf".
            resp.fileUrls?.forEach {
                // 原路径
                val oldPath = it.older.orEmpty()
                if (oldPath.isNotEmpty() && newFilePath.indexOf(oldPath) != -1) {
                    newFilePath = newFilePath.replace(
                        it.older.orEmpty(),
                        it.newer.orEmpty()
                    )
                }
            }
            // Only the viewer URL carries the rewritten path. The path is URL-encoded into its
            // query, while FileEntity still receives the original filePath.
            SchemeRouter.openFile(
                requireContext(),
                "https://ow365.cn/?i=YOUR_OW365_ID&ssl=1&n=7&furl=${URLEncoder.encode(newFilePath, "UTF-8")}",
                FileEntity(filePath, fileType, fileName, null, fileSize,true)
            )
        } else {
            SchemeRouter.openFile(
                requireContext(),
                "https://ow365.cn/?i=YOUR_OW365_ID&ssl=1&n=7&furl=${URLEncoder.encode(filePath, "UTF-8")}",
                FileEntity(filePath, fileType, fileName, null, fileSize,true)
            )
        }
    }
    //个人收藏请求
    private fun buildCollectRequest(page: Long?): ImMessageCollectListReq {
        // The page argument is the cursor. Null asks for the first page, and the limit of 20 is
        // the threshold used in onCollectListLoaded.
        return ImMessageCollectListReq(
            keyword = activitySearchViewModel.keyword.orEmpty(),
            limit = 20,
            offset = page,
            type = ChatSearchType.FILE.name,
        )
    }

    private fun buildSearchRequest(page: Int): ImSearchChatMsgListReq {
        // A size of 20 matches the end-of-data check in onSearchResult. The keyword and the friend
        // or group scope come from the activity-shared view model.
        return ImSearchChatMsgListReq(
            page = page,
            size = 20,
            type = ChatSearchType.FILE.name,
            userId = WygUserManager.instance.userId,
            friendId = activitySearchViewModel.friendId,
            groupId = activitySearchViewModel.groupId,
            keywords = activitySearchViewModel.keyword,
        )
    }

    /**
     * Correct only after onSearchResult has copied resp.current into currentPage. Before that, it
     * reflects the previous response.
     */
    private fun isFirstPage(): Boolean {
        return currentPage == 1
    }


}
