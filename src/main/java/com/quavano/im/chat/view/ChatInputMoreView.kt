/*
 * Runs the panel below the chat input, which shows one of three modes: a grid of tool actions, an
 * emoji picker, or a paged list of common phrases. onFinishInflate binds the views and sets up
 * every list. The host then passes view models to setCommonPhrasesVm and setEmojiVm, whose
 * LiveData observers fill those lists, and calls showToolsOnly, showEmoji or showCommonPhrases to
 * choose the visible mode. Taps go back out through moreClickListener, emojiAction and
 * commonPhrasesChooseAction. Phrase paging depends on currentPage, which the load-more handler,
 * the result observer and the show methods all share, while emoji schemas are kept as a JSON
 * string in AppPrefs.ChatPrefs.schemaEmoji.
 */
package com.quavano.im.chat.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.drake.brv.utils.addModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.chat.vm.ImCommonPhrasesViewModel
import com.quavano.im.chat.vm.ImEmojiViewModel
import com.quavano.im.databinding.ImViewChatInputMoreBinding
import com.quavano.model.im.model.ChatInputMoreActionType
import com.quavano.model.im.model.EmojiType
import com.quavano.model.im.req.EmojiImageReq
import com.quavano.model.im.req.ImCommonPhrasesListReq
import com.quavano.model.im.req.SchemaEmojiReq
import com.quavano.model.im.resp.EmojiImageResp
import com.quavano.model.im.resp.EmojiResp
import com.quavano.model.im.resp.ImCommonPhrase
import com.quavano.model.im.resp.InputTabResp
import com.quavano.model.im.resp.SchemaEmojiResp
import com.quavano.module.base.BaseActivity
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.AppPrefs

class ChatInputMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set only in onFinishInflate, so any method that reads binding before inflation finishes
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ImViewChatInputMoreBinding

    val addCommonPhrasesText: TextView get() = binding.addCommonPhrasesText

    /**
     * Page number the next load-more request will ask for. A value of 1 marks the first page, and
     * the result observer then replaces the list instead of appending to it.
     */
    private var currentPage = 1

    /**
     * Replaced by each showCommonPhrases call, and invoked with the content of the tapped phrase.
     */
    var commonPhrasesChooseAction: ((String) -> Unit)? = null
    /**
     * Replaced by each showEmoji call. Text emojis pass their name with a null image, and image
     * emojis pass their schema name together with the image item.
     */
    var emojiAction: ((EmojiType, Pair<String, EmojiImageResp?>) -> Unit)? = null

    private var commonPhrasesVm: ImCommonPhrasesViewModel? = null

    /**
     * Observers are registered only when the context is a BaseActivity, which also serves as their
     * lifecycle owner. With any other context the view model is still stored and used for
     * requests, but results never reach the UI.
     */
    fun setCommonPhrasesVm(commonPhrasesVm: ImCommonPhrasesViewModel?) {
        this.commonPhrasesVm = commonPhrasesVm
        if (context is BaseActivity) {
            this.commonPhrasesVm?.phraseListResultLive?.observe(context as BaseActivity, Observer { commonPhraseList ->
                binding.commonPhrasesLayout.setVisible()
                // The divider and the edit button appear only when the result has at least one
                // record. A null or empty result hides them.
                binding.line.setVisibleOrGone(commonPhraseList != null && commonPhraseList.records.isNotEmpty())
                binding.editCommonPhrasesText.setVisibleOrGone(commonPhraseList != null && commonPhraseList.records.isNotEmpty())
                // A null result counts as a failed load. On the first page the refresh ends as
                // failed and the empty layout shows. On a later page only load-more ends as
                // failed, so the items already in the list stay visible.
                if (commonPhraseList == null) {
                    if (isFirstPage()) {
                        binding.commonPhrasesRefresh.finish(false)
                        binding.commonPhrasesEmptyLayout.setVisible()
                    } else {
                        binding.commonPhrasesEmptyLayout.setGone()
                        binding.commonPhrasesRefresh.finishLoadMore(false)
                    }
                    return@Observer
                }
                // currentPage takes the page number the response reports, so the isFirstPage
                // checks below refer to the page just received rather than the one requested.
                currentPage = commonPhraseList.current
                // An empty first page clears any old rows before the empty layout is shown.
                if (commonPhraseList.records.isEmpty() && isFirstPage()) {
                    binding.commonPhrasesRefresh.finish()
                    binding.commonPhrasesList.models = emptyList<ImCommonPhrase>()
                    binding.commonPhrasesEmptyLayout.setVisible()
                    return@Observer
                }
                binding.commonPhrasesEmptyLayout.setGone()
                if (isFirstPage()) {
                    binding.commonPhrasesList.models = commonPhraseList.records
                    binding.commonPhrasesRefresh.finish()
                } else {
                    binding.commonPhrasesList.addModels(commonPhraseList.records)
                }
                // Fewer records than the requested size of 20 means this was the last page.
                // Example: 20 records on page 1 keep load-more open and currentPage moves to 2; 7
                // records on page 2 end loading with no more data.
                if (commonPhraseList.records.size.intOrZero() < 20) {
                    binding.commonPhrasesRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    binding.commonPhrasesRefresh.showContent()
                }
                // Moves to the page that the next onLoadMore will request.
                currentPage++
            })
            // Any non-null value here reloads the list from page 1, with an empty keyword and the
            // same page size of 20.
            this.commonPhrasesVm?.phraseLive?.observe(context as BaseActivity, Observer { selectCommonPhrase ->
                if (selectCommonPhrase == null) return@Observer
                currentPage = 1
                this.commonPhrasesVm?.loadCommonPhrases(
                    ImCommonPhrasesListReq(
                        keyword = "",
                        page = 1,
                        size = 20
                    )
                )
            })
        }
    }

    /**
     * Registers the three observers before starting the loads, so the results of loadEmojis and
     * loadEmojiSchema reach them. Schema results feed loadEmojiInfoBySchema, whose results then
     * rewrite the cache.
     */
    fun setEmojiVm(emojiVm: ImEmojiViewModel) {
        if (context is BaseActivity) {
            emojiVm.getEmojisLiveData().observe(context as BaseActivity, Observer { emojiModules ->
                binding.emojiModuleTextList.models = emojiModules
            })

            // When the server returns no schemas, the logo strip is filled from the cached JSON.
            // It is left unchanged when that cache is also empty.
            emojiVm.getSchemaEmojiList().observe(context as BaseActivity, Observer { emojiImages ->
                if (emojiImages.isNullOrEmpty()) {
                    val schemaEmojiResp = AppPrefs.ChatPrefs.schemaEmoji
                    if (!schemaEmojiResp.isNullOrEmpty()) {
                        Log.e("TAG", "setEmojiVm: ${AppPrefs.ChatPrefs.schemaEmoji}", null)
                        val array: MutableList<SchemaEmojiResp>? =
                            JSON.parseArray(AppPrefs.ChatPrefs.schemaEmoji, SchemaEmojiResp::class.java)
                        binding.emojiLogoList.models = array ?: emptyList<SchemaEmojiResp>()
                    }
                } else {
                    // Entries without a schemaId are dropped, so the detail request holds only
                    // real ids.
                    val schemaIds = emojiImages.mapNotNull { it.schemaId }.toMutableList()
                    binding.emojiLogoList.models = emojiImages
                    emojiVm.loadEmojiInfoBySchema(EmojiImageReq(schemaIds))
                }
            })

            emojiVm.getEmojiInfoList().observe(context as BaseActivity, Observer { schemaList ->
                if (!schemaList.isNullOrEmpty()) {
                    // The whole cache is rebuilt from this response, so any schema missing from it
                    // disappears from the cache.
                    val cacheList = mutableListOf<SchemaEmojiResp>()
                    // Each image is tagged with its schema's id and name. The image-grid click
                    // reads schemaName from the item itself.
                    schemaList.forEach { schema ->
                        schema.emojiInfoList?.forEach { emoji ->
                            emoji.schemaId = schema.schemaId
                            emoji.schemaName = schema.schemaName
                        }
                        // Only schemas whose status is not "1" are cached
                        if (schema.schemaStatus != "1") {
                            cacheList.add(
                                SchemaEmojiResp(
                                    schema.schemaMainUrl,
                                    schema.schemaName,
                                    schema.schemaVersion,
                                    schema.schemaStatus,
                                    schema.schemaId,
                                    schema.emojiInfoList,
                                    false
                                )
                            )
                        }
                    }
                    // Overwrites the stored cache. The next setEmojiVm and showEmoji calls read
                    // this string.
                    AppPrefs.ChatPrefs.schemaEmoji = JSON.toJSONString(cacheList)
                    return@Observer
                }
                // A null or empty detail list clears the cache, so the next setEmojiVm call sends
                // the single default request.
                AppPrefs.ChatPrefs.schemaEmoji = ""
            })

            emojiVm.loadEmojis()

            // Without a cache, one request goes out with schemaId "0" and schemaVersion "0". With
            // a cache, there is one request per cached schema holding its id and version; two
            // cached schemas give a list of two.
            val schemaEmojiResp = AppPrefs.ChatPrefs.schemaEmoji
            if (schemaEmojiResp.isNullOrEmpty()) {
                val list = mutableListOf<SchemaEmojiReq>()
                val defaultEmoji = SchemaEmojiReq(
                    schemaId = "0",
                    schemaVersion = "0"
                )
                list.add(defaultEmoji)
                emojiVm.loadEmojiSchema(list)
            } else {
                val array = JSON.parseArray(AppPrefs.ChatPrefs.schemaEmoji, SchemaEmojiResp::class.java)
                Log.e("TAG", "setEmojiVm: $array", null)
                val list = mutableListOf<SchemaEmojiReq>()
                array.forEach {
                    val id = it.schemaId
                    val version = it.schemaVersion
                    val defaultEmoji = SchemaEmojiReq(
                        schemaId = id,
                        schemaVersion = version
                    )
                    list.add(defaultEmoji)
                }
                emojiVm.loadEmojiSchema(list)
            }
        }
    }

    /**
     * Receives the action type of a tapped tool tile.
     */
    var moreClickListener: OnMoreClickListener? = null

    interface OnMoreClickListener {
        fun onActionClick(type: ChatInputMoreActionType)
    }

    /**
     * When true, buildToolTabs leaves out the VIDEO_CALL tile.
     */
    private var hideTools = false
    private var toolTabs = mutableListOf<InputTabResp>()

    /**
     * This is the method that pushes toolTabs to the grid. buildToolTabs alone only refills the
     * list in memory.
     */
    fun setToolsHidden(hide: Boolean) {
        hideTools = hide
        buildToolTabs()
        binding.toolContainerList.models = toolTabs
    }

    /**
     * Clears the list and then adds tiles in a fixed order: PHOTO, CAMERA, VIDEO_CALL unless
     * hideTools is set, FILE, COLLECT, LOCATION. That gives six tiles, or five when hidden.
     */
    fun buildToolTabs() {
        toolTabs.clear()
        toolTabs.add(
            InputTabResp(
                tab = ChatInputMoreActionType.PHOTO,
                name = context.getString(com.quavano.im.R.string.im_chat_input_more_photo),
                icon = com.quavano.im.R.mipmap.im_icon_photo
            )
        )
        toolTabs.add(
            InputTabResp(
                tab = ChatInputMoreActionType.CAMERA,
                name = context.getString(com.quavano.im.R.string.im_chat_input_more_camera),
                icon = com.quavano.im.R.mipmap.im_icon_camera
            )
        )
        if (!hideTools) {
            toolTabs.add(
                InputTabResp(
                    tab = ChatInputMoreActionType.VIDEO_CALL,
                    name = context.getString(com.quavano.im.R.string.im_chat_input_more_video_call),
                    icon = com.quavano.im.R.mipmap.im_icon_call
                )
            )
        }
        toolTabs.add(
            InputTabResp(
                tab = ChatInputMoreActionType.FILE,
                name = context.getString(com.quavano.im.R.string.im_chat_input_more_file),
                icon = com.quavano.im.R.mipmap.im_icon_chat_more_file
            )
        )
        toolTabs.add(
            InputTabResp(
                tab = ChatInputMoreActionType.COLLECT,
                name = context.getString(com.quavano.im.R.string.im_chat_input_more_msg_collect),
                icon = com.quavano.im.R.mipmap.im_icon_msg_collect
            )
        )
        toolTabs.add(
            InputTabResp(
                tab = ChatInputMoreActionType.LOCATION,
                name = context.getString(com.quavano.im.R.string.im_chat_input_more_location),
                icon = com.quavano.im.R.mipmap.im_icon_location
            )
        )
    }

    /**
     * Runs once the child views exist, which is why binding is created here and every list is
     * configured here rather than in the constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ImViewChatInputMoreBinding.bind(this)
        binding.toolContainerList.apply {

            // Tool tiles are laid out four per row.
            grid(4).setup {
                addType<InputTabResp>(com.quavano.im.R.layout.im_item_input_tab)
                onBind {
                    val bean = getModel<InputTabResp>()
                    // The icon is drawn above the title text as the top compound drawable.
                    findView<TextView>(com.quavano.im.R.id.input_tab_title).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        bean.icon,
                        0,
                        0
                    )
                    findView<TextView>(com.quavano.im.R.id.input_tab_title).text = bean.name
                }
                onClick(com.quavano.im.R.id.root) {
                    val bean = getModel<InputTabResp>()
                    moreClickListener?.onActionClick(bean.tab)
                }
            }

        }

        // Switches the emoji area from the image grid back to the text emoji grid.
        binding.emojiTextLayout.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                // Ignores repeated clicks within 1000 ms
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 1000L) return
                lastClickTime = now
                binding.emojiModuleImgList.setGone()
                binding.emojiModuleTextList.setVisible()
            }
        })
        binding.emojiModuleTextList.apply {
            // Text emojis are laid out eight per row.
            grid(8).setup {
                addType<EmojiResp>(com.quavano.im.R.layout.im_item_emoji_text)
                onBind {
                }
                onClick(com.quavano.im.R.id.root) {
                    val bean = getModel<EmojiResp>()
                    emojiAction?.invoke(EmojiType.TEXT, Pair(bean.name.orEmpty(), null))
                }
            }
        }

        binding.emojiLogoList.apply {
            // Tapping a schema logo hides the text grid and shows that schema's images.
            linear(RecyclerView.HORIZONTAL).setup {
                addType<SchemaEmojiResp>(com.quavano.im.R.layout.im_item_emoji_logo)
                onClick(com.quavano.im.R.id.root) {
                    val bean = getModel<SchemaEmojiResp>()
                    binding.emojiModuleTextList.setGone()
                    binding.emojiModuleImgList.setVisible()
                    binding.emojiModuleImgList.models = bean.emojiInfoList
                }
            }
        }

        binding.emojiModuleImgList.apply {
            // Image emojis are laid out four per row.
            grid(4).setup {
                addType<EmojiImageResp>(com.quavano.im.R.layout.im_item_emoji_img)
                onBind {
                }
                onClick(com.quavano.im.R.id.root) {
                    val bean = getModel<EmojiImageResp>()
                    emojiAction?.invoke(EmojiType.IMAGE, Pair(bean.schemaName.orEmpty(), bean))
                }
            }
        }

        // Load-more asks for currentPage, which the observer has already moved past the last
        // received page. Pull-to-refresh is turned off, so only load-more can fetch pages.
        binding.commonPhrasesRefresh.onLoadMore {
            commonPhrasesVm?.loadCommonPhrases(
                ImCommonPhrasesListReq(
                    keyword = "",
                    page = currentPage,
                    size = 20
                )
            )
        }.setEnableRefresh(false)

        binding.commonPhrasesList.let { recyclerView ->
            recyclerView.linear().setup {
                addType<ImCommonPhrase>(com.quavano.im.R.layout.im_item_common_phrases)
                onBind {
                    // 常用语的文字，点它放进输入框
                    CommonPhraseBind(this@ChatInputMoreView).invoke(this)
                }
                onClick(com.quavano.im.R.id.root) {
                    val bean = getModel<ImCommonPhrase>()
                    commonPhrasesChooseAction?.invoke(bean.content)
                }
            }
        }

    }

    /**
     * Resets paging and clears the view model's list before loading page 1. commonPhrasesLayout
     * itself is made visible only once the observer receives a result.
     */
    fun showCommonPhrases(
        commonPhrasesChooseAction: ((String) -> Unit),
        onToSettingClickAction: () -> Unit
    ) {
        resetPage()
        commonPhrasesVm?.clearPhraseList()
        this@ChatInputMoreView.commonPhrasesChooseAction = commonPhrasesChooseAction
        binding.toolContainerList.setGone()
        binding.emojiModuleLayout.setGone()
        // A new listener object is created on each call, so the throttle's lastClickTime starts
        // again from zero.
        binding.editCommonPhrasesText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                // Ignores repeated clicks within 1000 ms
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 1000L) return
                lastClickTime = now
                onToSettingClickAction()
            }
        })
        commonPhrasesVm?.loadCommonPhrases(
            ImCommonPhrasesListReq(
                keyword = "",
                page = currentPage,
                size = 20
            )
        )
    }

    /**
     * Resets paging, stores the callback and shows only the emoji area.
     */
    fun showEmoji(emojiAction: ((EmojiType, Pair<String, EmojiImageResp?>) -> Unit)?) {
        resetPage()
        this@ChatInputMoreView.emojiAction = emojiAction
        binding.commonPhrasesLayout.setGone()
        binding.toolContainerList.setGone()
        binding.emojiModuleLayout.setVisible()

        // Reads the cache again and clears select on every entry, so no logo starts out marked.
        val array: MutableList<SchemaEmojiResp>? = JSON.parseArray(AppPrefs.ChatPrefs.schemaEmoji, SchemaEmojiResp::class.java)
        array?.map {
            it.select = false
        }
        // Assigns the logo list after a 300 ms delay on the main dispatcher.
        MainScope().launch {
            delay(300)
            binding.emojiLogoList.models = array ?: emptyList<SchemaEmojiResp>()
        }
    }

    /**
     * Resets paging and shows only the tool grid.
     */
    fun showToolsOnly() {
        resetPage()
        binding.commonPhrasesLayout.setGone()
        binding.emojiModuleLayout.setGone()
        binding.toolContainerList.setVisible()
    }

    fun getDelete(): ConstraintLayout {
        return binding.inputDeleteLayout
    }

    fun getTvAddCommonPhrases(): TextView {
        return binding.addCommonPhrasesText
    }

    /**
     * true shows im_input_delete and false shows im_input_delete2.
     */
    fun updateDeleteIcon(edit: Boolean) {
        binding.inputDeleteIcon.setBackgroundResource(if (edit) com.quavano.im.R.mipmap.im_input_delete else com.quavano.im.R.mipmap.im_input_delete2)
    }

    /**
     * Tells the observer whether a result should replace the phrase list or be appended to it.
     */
    fun isFirstPage() = currentPage == 1

    fun resetPage() {
        currentPage = 1
    }

    fun setOnMoreClickListener(listener: OnMoreClickListener?) {
        moreClickListener = listener
    }

}
