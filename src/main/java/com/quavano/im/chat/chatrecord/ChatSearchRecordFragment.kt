/*
 * Shows one tab of search results, either the user's chat history or their saved (collected)
 * messages, in a pull-to-refresh list. A refresh, a load-more or a keyword change builds a request
 * from the activity-shared search state and sends it to a view model. The observers then fill or
 * extend the list, finish the refresh layout and toggle the empty view. Chat history pages by page
 * number through `currentPage`, and saved messages page by server cursor through `nextOffset`.
 * Tapping an item either opens the chat at that message, opens the saved-message detail, or asks
 * to forward it.
 */
package com.quavano.im.chat.chatrecord

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.R
import com.quavano.im.chat.collect.MyCollectNewActivity
import com.quavano.im.chat.vm.ImSearchViewModel
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImFragmentChatSearchRecordBinding
import com.quavano.model.file.FileEntity
import com.quavano.model.im.req.ImMessageCollectListReq
import com.quavano.model.im.req.ImSearchChatMsgListReq
import com.quavano.model.im.resp.ChatMsgFileType
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.base.BaseFragment
import com.quavano.module.dialog.DownloadDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import app.jump.SchemeRouter
import app.routes.ImRoutes
import app.chat.util.FileOpener
import java.io.File
import java.net.URLEncoder

class ChatSearchRecordFragment : BaseFragment() {
    companion object Factory {
        const val EXTRA_KEY_SEARCH_TYPE = "extra_key_search_type"

        const val EXTRA_KEY_SEARCH_IS_RECORD = "extra_key_search_is_record"

        // 是否转发
        const val EXTRA_KEY_SEARCH_FORM_CHAT = "extra_key_search_form_chat"

        /**
         * Puts the type's enum name and both flags into the arguments bundle, where
         * `beforeContentCreate` reads them back, so they survive fragment re-creation.
         */
        fun newInstance(
            searchType: ChatSearchType,
            isRecord: Boolean,
            isFormChat: Boolean
        ): ChatSearchRecordFragment {
            val fragment = ChatSearchRecordFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_KEY_SEARCH_TYPE, searchType.name)
            bundle.putBoolean(EXTRA_KEY_SEARCH_IS_RECORD, isRecord)
            bundle.putBoolean(EXTRA_KEY_SEARCH_FORM_CHAT, isFormChat)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * When the bundle has no type this becomes "", which the request builders treat the same as
     * ALL: both send an empty type.
     */
    private var searchType: String = ChatSearchType.ALL.name
    /**
     * True selects chat-history search (page numbers); false selects saved messages (offset
     * cursor). Every load, observer and click branches on it.
     */
    internal var isRecord = true

    internal var formChat = false

    private lateinit var binding: ImFragmentChatSearchRecordBinding
    /**
     * Activity-scoped, so keyword, friendId, groupId and filterUserIds are shared with the host
     * activity and any sibling tabs.
     */
    internal val searchViewModel: ImSearchViewModel by activityViewModels()

    //收藏聊天记录
    private val imViewModel: ImViewModel by viewModels()
    /**
     * Fragment-scoped, unlike `searchViewModel`, so each tab instance receives only its own search
     * results.
     */
    private val recordSearchViewModel: ImSearchViewModel by viewModels()

    private val defaultText = ""

    // 默认加载的聊天记录页数
    private var currentPage: Int = 1
    /**
     * Null means the next saved-message load is a first page that replaces the list. Otherwise it
     * is the cursor returned by the last response.
     */
    private var nextOffset: Long? = null
    //临时聊天对象id
    private var chatId: String = ""
    //搜索关键字
    private var keyword: String = ""
    //发送人id
    private var sender: String = ""

    //选择的
    private var selectedIds = ArrayList<String>()
    private var selectedNames = ArrayList<String>()
    private var filePath: String = ""
    private var fileSize: String = ""
    private var fileName: String = ""
    private var fileType: String = ""

    private var loaded = false

    private var pendingCount = 0

    override fun beforeContentCreate() {
        super.beforeContentCreate()
        searchType = arguments?.getString(EXTRA_KEY_SEARCH_TYPE, "").orEmpty()
        // With no arguments bundle at all, `getBoolean` is not called and null maps to false, so
        // both flags end up false rather than their defaults.
        isRecord = arguments?.getBoolean(EXTRA_KEY_SEARCH_IS_RECORD, true).booleanOrFalse
        formChat = arguments?.getBoolean(EXTRA_KEY_SEARCH_FORM_CHAT, false).booleanOrFalse
    }

    override fun getLayoutId2(): Int {
        return R.layout.im_fragment_chat_search_record
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun initContent(view: View) {
        binding = ImFragmentChatSearchRecordBinding.bind(view)
        // 初始化空视图
        binding.elWidgetEmptyView.setConfigResources(R.string.im_no_record, R.mipmap.im_industry_no_data)
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            fullScreen(false)
            statusBarDarkFont(true)
            navigationBarColor(com.quavano.module.R.color.white)
            init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers touch `binding`, so `initContent` must already have bound it. `autoRefresh`
        // then fires `onRefresh` for the initial load.
        observeViewModels()
        binding.srlChatRecord.autoRefresh()
    }

    private fun observeViewModels() {

        // 删除收藏
        LiveEventBus.get<String>("im_event_collect_msg_remove").observe(viewLifecycleOwner) {
            // Resets the cursor and reloads page one directly, so a removed saved message
            // disappears without a visible refresh animation.
            nextOffset = null
            imViewModel.messageCollectList(createCollectRequest(null))
        }

        // 跳转到ow365
        imViewModel.changeFilePathLive.observe(viewLifecycleOwner) {
            // Only with a path-mapping response and a known file path is the URL rewritten. In
            // every other case the raw `filePath` is opened.
            if (it != null && filePath.isNotEmpty()) {
                var openFileUrl = filePath
                // Replacements apply in list order to the running URL, so a later rule sees
                // earlier results; e.g. older "a/", newer "b/" turns "x/a/f.pdf" into "x/b/f.pdf".
                it.fileUrls?.forEach { path ->
                    if (!path.older.isNullOrEmpty() && openFileUrl.indexOf(path.older.orEmpty()) != -1) {
                        openFileUrl = openFileUrl.replace(path.older.orEmpty(), path.newer.orEmpty())
                    }
                }
                // The rewritten URL is encoded as a query parameter of the online viewer link,
                // while the FileEntity still carries the unmapped `filePath`.
                SchemeRouter.openFile(
                    requireContext(),
                    "https://ow365.cn/?i=YOUR_OW365_ID&ssl=1&n=7&furl=" + URLEncoder.encode(openFileUrl, "UTF-8"),
                    FileEntity(filePath, fileName, fileSize, null, fileType, true),
                )
            } else {
                SchemeRouter.openFile(
                    requireContext(),
                    "https://ow365.cn/?i=YOUR_OW365_ID&ssl=1&n=7&furl=" + URLEncoder.encode(filePath, "UTF-8"),
                    FileEntity(filePath, fileName, fileSize, null, fileType, true),
                )
            }
        }

        // 获取搜索关键词
        searchViewModel.keywordObservable.observe(viewLifecycleOwner) {
            // Each keyword change re-runs `onRefresh`, resetting to page one or a null cursor with
            // the new `searchViewModel.keyword`.
            binding.srlChatRecord.autoRefresh()
        }

        // 获取数据数据
        recordSearchViewModel.searchResult.observe(viewLifecycleOwner) { resp ->
            if (resp == null) {
                // On failure `currentPage` still holds the requested page (1 after refresh, 2 or
                // more on load-more), which tells which indicator to stop.
                if (isFirstPage()) {
                    binding.srlChatRecord.finishRefresh(false)
                } else {
                    binding.srlChatRecord.finishLoadMore(false)
                }
                return@observe
            }

            // The server echoes the page it served; it is incremented at the end so the next
            // load-more asks for the following page.
            currentPage = resp.current

            // An empty first page clears stale rows and shows the empty view. An empty later page
            // falls through and just appends nothing.
            if (resp.records.isNullOrEmpty() && isFirstPage()) {
                binding.srlChatRecord.finishRefresh()
                binding.rvChatRecord.models = emptyList()
                showEmptyWithListener(binding.elWidgetEmptyView) {
                }
                return@observe
            }

            if (isFirstPage()) {
                binding.rvChatRecord.models = resp.records
                binding.srlChatRecord.finishRefresh()
                hideEmpty(binding.elWidgetEmptyView)
            } else {
                binding.rvChatRecord.addModels(resp.records)
            }

            // A page shorter than the request size of 20 means the end was reached; e.g. 13
            // records disables load-more, exactly 20 allows another request.
            if (resp.records?.size.intOrZero < 20) {
                binding.srlChatRecord.finishLoadMoreWithNoMoreData()
            } else {
                binding.srlChatRecord.finishLoadMore()
            }

            // Example: response current=1 with 20 records leaves `currentPage` at 2, so the next
            // `onLoadMore` requests page 2.
            currentPage++
        }

        // 收藏
        imViewModel.messageCollectListLive.observe(viewLifecycleOwner) { resp ->
            if (resp == null) {
                // The cursor is only advanced after success, so null here still means the failed
                // request was a first-page load.
                if (nextOffset == null) {
                    binding.srlChatRecord.finishRefresh(false)
                } else {
                    binding.srlChatRecord.finishLoadMore(false)
                }
                return@observe
            }

            // Mirrors the chat-history observer, but uses a null cursor instead of page 1 to mark
            // the first page.
            if (resp.list.isNullOrEmpty() && nextOffset == null) {
                binding.srlChatRecord.finishRefresh()
                binding.rvChatRecord.models = emptyList()
                showEmptyWithListener(binding.elWidgetEmptyView) {
                }
                return@observe
            }

            if (nextOffset == null) {
                binding.rvChatRecord.models = resp.list
                binding.srlChatRecord.finishRefresh()
                hideEmpty(binding.elWidgetEmptyView)
            } else {
                binding.rvChatRecord.addModels(resp.list)
            }

            if (resp.list?.size.intOrZero < 20) {
                binding.srlChatRecord.finishLoadMoreWithNoMoreData()
            } else {
                binding.srlChatRecord.finishLoadMore()
            }

            // Stored only after the rows are applied, so the first-page checks above see the
            // cursor that was sent with this request.
            nextOffset = resp.nextOffset
        }
    }

    private fun isFirstPage(): Boolean {
        return currentPage == 1
    }

    private fun initRecyclerView() {
        // Load-more reuses the current page or cursor, which the observers have already advanced
        // past the last received data.
        binding.srlChatRecord.onLoadMore {
            if (isRecord) {
                recordSearchViewModel.loadChatSearchList(createSearchRequest(currentPage))
            } else {
                imViewModel.messageCollectList(createCollectRequest(nextOffset))
            }
        }.onRefresh {
            if (isRecord) {
                // The page or cursor is reset before the request, so a failure is treated as a
                // first-page failure.
                currentPage = 1
                recordSearchViewModel.loadChatSearchList(createSearchRequest(1))
            } else {
                nextOffset = null
                imViewModel.messageCollectList(createCollectRequest(null))
            }
        }.setEnableOverScrollDrag(true)

        binding.rvChatRecord.linear().setup {
            addType<ImChatMsgModel>(R.layout.im_item_chat_search_record)
            onBind {
                // A new binder is created on each bind and given the fragment, so it can read the
                // mode flags and view models.
                SearchRecordItemBinder(this@ChatSearchRecordFragment)(this)
                // 长按转发
                itemView.setOnLongClickListener {
                    // Long press offers forwarding in both modes and without the retracted check
                    // that a tap applies.
                    showForwardDialog(getModel<ImChatMsgModel>())
                    true
                }
            }

            R.id.root.onClick {
                onItemClick(getModel<ImChatMsgModel>())
            }
        }
    }

    private fun createSearchRequest(page: Int): ImSearchChatMsgListReq {
        // The page size of 20 must match the "< 20" end-of-data checks in the observers.
        return ImSearchChatMsgListReq(
            page = page,
            size = 20,
            type = if (searchType == ChatSearchType.ALL.name) "" else searchType,// 消息类型，默认为空
            userId = WygUserManager.instance.imUserId,//发信人id，默认为空
            friendId = searchViewModel.friendId,
            groupId = searchViewModel.groupId,
            keywords = searchViewModel.keyword,
            filterUserIds = searchViewModel.filterUserIds
        )
    }

    private fun createCollectRequest(offset: Long?): ImMessageCollectListReq {
        // The keyword is sent as empty when null; the same 20 limit drives the end-of-data check.
        return ImMessageCollectListReq(
            keyword = searchViewModel.keyword.orEmpty(),
            limit = 20,
            offset = offset,
            type = if (searchType == ChatSearchType.ALL.name) "" else searchType,
        )
    }

    internal fun onItemClick(model: ImChatMsgModel) {

        // A non-empty groupId opens the group chat, otherwise the one-to-one chat with friendId.
        // `positionSequence` locates the tapped message.
        if (isRecord) {
            // 搜索聊天记录
            ImRoutes.ChatRoute.buildPostcard(
                targetId = if (searchViewModel.groupId.isNullOrEmpty()) searchViewModel.friendId else searchViewModel.groupId,
                chatType = if (searchViewModel.groupId.isNullOrEmpty()) ChatType.CHAT.name else ChatType.GROUP.name,
                "",
                positionSequence = model.sequence
            ).navigation()

        } else {
            if (formChat) {
                // When opened from a chat, a tap picks a saved message to forward, and retracted
                // ones are refused with a toast.
                if (model.isRetract.booleanOrFalse) {
                    ToastUtils.showShort("收藏消息已撤回")
                } else {
                    showForwardDialog(model)
                }
            } else {
                ImRoutes.CollectDetailRoute.buildPostcard(
                    messageId = model.id
                ).navigation()
            }
        }

    }

    internal fun showForwardDialog(model: ImChatMsgModel) {
        DownloadDialog().apply {
            // Shown on the child fragment manager, so the dialog is tied to this fragment's
            // lifecycle.
            setFragmentManager(this@ChatSearchRecordFragment.childFragmentManager)
            setTitle("转发")
            setContent("是否确认立即转发？")
            setShowLoading(false)
            setCanceledOnTouchOutside(true)
            setDismissMethod { }
            setPositiveButtonTitle("确定")
            setNegativeButtonMethod { dialog, _ ->
                dialog?.dismiss()
            }
            setPositiveButtonMethod { dialog, view ->
                dialog?.dismiss()
                // The chosen message goes out on the event bus. Only when the host is
                // MyCollectNewActivity is it closed afterwards.
                LiveEventBus.get<ImChatMsgModel>("im_event_select_collect_msg").post(model)
                (this@ChatSearchRecordFragment.activity as? MyCollectNewActivity)?.finish()
            }
        }.show()
    }

    private fun openFile(fileType: String, filePath: String) {
        // Office, text, archive and PDF types need a path remapping first; the result arrives
        // asynchronously in the `changeFilePathLive` observer.
        if (listOf(
                ChatMsgFileType.PPT.name,
                ChatMsgFileType.XLS.name,
                ChatMsgFileType.DOC.name,
                ChatMsgFileType.TXT.name,
                ChatMsgFileType.ZIP.name,
                ChatMsgFileType.OFD.name,
                ChatMsgFileType.WPS.name
            )
                .contains(fileType) || fileType == ChatMsgFileType.PDF.name
        ) {
            imViewModel.fetchChangeFilePath()
        } else {
            // All other types open the local path directly, without any remapping.
            FileOpener.openFile(requireContext(), File(filePath))
        }
    }
}
