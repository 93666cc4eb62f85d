/*
 * Implements a chat composer that switches between a typed-text mode and a press-and-hold voice
 * mode, and hosts a keyboard-sized "more" panel plus a row of tool buttons. Typed text goes
 * through the edit field and a mention-aware text watcher, then the send button hands it to
 * sendTextEvent. Voice input starts when the voice strip is pressed: startRecording creates a
 * cache file, a MicMp3Recorder and a countdown timer, the recorder's volume messages reach the
 * wave view through a weakly referenced Handler, and voiceTouchMove, voiceTouchUp or
 * finishRecording end the recording. The touch handlers, timer and overlay buttons coordinate
 * through shared fields such as recordState, voiceStopped, voiceDuration, voiceFilePath and
 * touchValid. The host must pass an Activity context, because it is cast for keyboard calls, and
 * must call setVoiceView before the voice overlay can be shown or driven.
 */
package com.quavano.im.chat.view

import app.ui.action.CancelListener
import app.ui.action.ConfirmListener
import app.ui.action.DismissListener
import app.ui.action.TextCallback
import app.ui.action.AtInfo
import app.ui.action.RecordFinishListener
import app.ui.action.RecordStateListener
import app.ui.action.AtCallback
import app.ui.action.StartListener
import app.ui.action.StopListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.upload.FileUtils
import util.ResourceUtils
import colors.ColorResolver
import utils.StorageUtils
import util.JsonUtils
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.chat.vm.ImCommonPhrasesViewModel
import com.quavano.im.chat.vm.ImEmojiViewModel
import com.quavano.im.databinding.ImLayoutChatInputBinding
import com.quavano.model.im.model.ChatInputMoreActionType
import com.quavano.model.im.model.EmojiType
import com.quavano.model.im.req.ImPunchInMessageReq
import com.quavano.model.im.resp.EmojiImageResp
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.model.im.resp.MsgContentType
import com.quavano.model.im.resp.SendResumeButtonStatus
import com.quavano.model.im.resp.ShowPhoneExchangeButtonStatus
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setDebouncedClickListener
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import android.text.Html
import app.prefs.AppPrefs
import app.chat.util.EmojiSpanUtils
import app.common.CacheFiles
import json.GsonHolder
import chat.detail.MentionTextWatcher
import dradelio.MicMp3Recorder
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil

class ChatInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var createTodoEvent: StartListener? = null
    var punchInEvent: CancelListener? = null
    var reportRecordEvent: ConfirmListener? = null

    // 录音
    var sendVoiceEvent: RecordFinishListener? = null
    /**
     * Fired from voiceTouchMove when the finger first enters the to-text button during a recording
     * of non-zero duration. It receives the current duration and the cache file path.
     */
    private var voiceToTextEvent: RecordStateListener? = null

    //表情包回调
    internal var emojiAction: ((EmojiType, Pair<String, EmojiImageResp?>) -> Unit)? = null

    // 发送文字
    var sendTextEvent: TextCallback? = null
    /**
     * Its onDismiss runs when the edit field gains focus, on every showBottomView call and on each
     * switch into TEXT or VOICE mode.
     */
    private var scrollEvent: DismissListener? = null

    //更多点击事件
    private var moreClickListener: ChatInputMoreView.OnMoreClickListener? = null

    /**
     * Receives the id and name of a mention that MentionTextWatcher reports as removed from the
     * text.
     */
    internal var atActionEvent: AtCallback? = null
    /**
     * Keyed by userId. addAtInfo skips entries whose userId is null, and a repeated id overwrites
     * the earlier entry.
     */
    private var atInfoMap: MutableMap<String, AtInfo> = mutableMapOf()
    // 回复的id
    private var replyId: String? = null

    // 录音
    var recordState = 0
    /**
     * Time of the last accepted voice press, in milliseconds. VoiceTouchListener rejects any press
     * that comes less than 1000 ms after it.
     */
    private var lastClickTime: Long = 0

    companion object {
        const val AT_SIGN = "@"
    }

    // 最长录音时长（秒）
    val maxDuration: Long = 60
    /**
     * Set on ACTION_DOWN only when the press passed the 1000 ms throttle. It gates the up/cancel
     * handling and the recorder stop inside the to-text branch of voiceTouchMove.
     */
    private var touchValid = false
    private var shortRecordToasted = false //是否已经弹出过时长太短的提示


    /**
     * While true, voiceTouchMove does not put the overlay back to show type 1 when the finger
     * returns to the neutral area. finishRecording, voiceTouchUp and cancelRecording all clear it.
     */
    var voiceShowLocked = false
    /**
     * Assigned in the init block before initView runs, so every method that uses it can rely on it
     * being set.
     */
    lateinit var binding: ImLayoutChatInputBinding
    private var textWatcher: MentionTextWatcher? = null

    // 输入模式管理
    private var inputMode: InputMode = InputMode.NONE
    /**
     * Checked by the voice, keyboard and add button handlers. setEnable sets it, while
     * setMoreClickEnable leaves it unchanged.
     */
    var inputEnabled = true

    /**
     * Called once from init. It registers the keyboard detector and the listeners, creates
     * moreView and then calls setupClickListeners, which needs moreView to exist already.
     */
    private fun initView() {
        //软件盘显示监听
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            // Detects the soft keyboard by the change in visible frame height. For example, the
            // first pass records 2000 and returns. A later pass of 1200 gives 2000 - 1200 = 800 >
            // 200, which counts as keyboard shown and stores 800 as keyboardHeight. Going back to
            // 2000 counts as keyboard hidden. A change of 200 or less is ignored and does not
            // update lastWindowHeight.
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = r.height()
            if (lastWindowHeight == 0) {
                lastWindowHeight = screenHeight
                return@addOnGlobalLayoutListener
            }
            if (lastWindowHeight == screenHeight) return@addOnGlobalLayoutListener

            // 键盘弹出
            if (lastWindowHeight - screenHeight > 200) {
                val keyboardHeight = lastWindowHeight - screenHeight
                AppPrefs.ChatPrefs.keyboardHeight = keyboardHeight
                lastWindowHeight = screenHeight
                Log.e("TAG", "initView: 软键盘显示", null)
                // The more panel is hidden while the keyboard is up, and the voice text area is
                // moved closer to the bottom with a lighter gradient background.
                binding.inputMorePanel.setGone()
                voiceView?.clText?.setMarginsAndLayout(0, 0, 0, 32.roundToInt())
                voiceView?.root?.setBackgroundResource(R.drawable.im_bg_gradient_white2)


                return@addOnGlobalLayoutListener
            }
            // 键盘隐藏
            if (screenHeight - lastWindowHeight > 200) {
                lastWindowHeight = screenHeight
                Log.e("TAG", "initView: 软键盘隐藏", null)
                // Collapses moreView to zero height once the keyboard hides. showBottomView
                // restores MATCH_PARENT 200 ms after it reopens the panel.
                moreView?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
                // Restores the larger bottom margin and the other gradient background that apply
                // while no keyboard is visible.
                voiceView?.clText?.setMarginsAndLayout(0, 0, 0, 132.roundToInt())
                voiceView?.root?.setBackgroundResource(R.drawable.im_bg_gradient_white)


            }
        }
        // Every press, move and release on the voice strip goes through VoiceTouchListener, which
        // drives the whole recording flow.
        binding.voicePanelText.setOnTouchListener(VoiceTouchListener())
        // 打字
        binding.inputEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scrollEvent?.onDismiss()
                val text = binding.inputEditText.text.toString().trim()
                if (text.isNotEmpty()) {
                    setSendButtonVisible(true)
                }
            }
        }

        // The mention watcher wraps ChatInputTextWatcher, which receives both the binding and this
        // view. Removing a mention from the text forwards that user's id and name to
        // atActionEvent.
        textWatcher = MentionTextWatcher(
            binding.inputEditText,
            ChatInputTextWatcher(binding, this),
            onMentionRemoved = { imUserId, userName ->
                atActionEvent?.onAtUser(imUserId, userName)
                Log.d("Mention", "已移除用户ID: $imUserId  名字: $userName")
            }
        )
        binding.inputEditText.addTextChangedListener(textWatcher)

        // 设置默认为文本输入模式
        inputMode = InputMode.TEXT
        // Inflated with a null parent, so it has no real layout params until showBottomView adds
        // it to inputMorePanel. Its action clicks are forwarded to moreClickListener, and then the
        // panel and keyboard are hidden.
        moreView = LayoutInflater.from(context)
            .inflate(R.layout.im_view_chat_input_more, null) as ChatInputMoreView
        moreView?.setOnMoreClickListener(object : ChatInputMoreView.OnMoreClickListener {
            override fun onActionClick(type: ChatInputMoreActionType) {
                moreClickListener?.onActionClick(type)
                hideInputPanels()
            }
        })

        //处理整个输入框的样式
        binding.dividerLine.configureShape { }
        binding.toolContainer.configureShape { }
        binding.createTodoLayout.configureShape { }
        binding.punchInLayout.configureShape { }
        binding.reportRecordLayout.configureShape { }
        binding.exchangePhoneLayout.configureShape { }
        binding.commonPhrasesLayout.configureShape { }
        binding.sendResumeLayout.configureShape { }

        // 设置点击事件处理

        setupClickListeners()
    }

    /**
     * 控制 btnVoice 的显示与隐藏
     */
    fun setVoiceButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.voiceButton.visibility = View.VISIBLE
        } else {
            binding.voiceButton.visibility = View.GONE
        }
    }

    fun setAtActionEvent(event: AtCallback?) {
        this.atActionEvent = event
    }

    fun addAtInfo(atInfo:AtInfo){
        // Entries are stored only when userId is present; a null userId drops the entry.
        atInfo.userId?.let { atInfoMap[it] = atInfo }
    }

    fun getTextWatcher():MentionTextWatcher? {
        return textWatcher
    }
    /**
     * 隐藏所有输入面板
     */
    fun hideInputPanels() {
        binding.inputMorePanel.setGone()
        binding.inputEditText.clearFocus()
        KeyboardUtils.hideSoftInput(context as Activity)
    }

    /**
     * 设置所有UI控件的点击事件
     */
    fun setupClickListeners() {
        with(binding) {
            // 语音按钮
            voiceButton.setDebouncedClickListener {
                // Enters VOICE mode. That hides the keyboard and panel and shows the press-to-talk
                // strip.
                if (inputEnabled) setInputMode(InputMode.VOICE)
            }

            // 键盘按钮
            keyboardButton.setDebouncedClickListener(delayTime = 1000) {
                if (inputEnabled) showSoftKeyboard()
            }

            // 表情按钮
            emotionButton.setOnClickListener(ThrottledEmojiClickListener(emotionButton, 1000, this@ChatInput))

            // 发送按钮
            sendButton.setDebouncedClickListener {
                // The send button only submits in TEXT mode, so any other mode ignores the tap.
                // The raw, untrimmed text is submitted, and the field is cleared right after the
                // callback returns.
                when (inputMode) {
                    InputMode.TEXT -> {
                        sendTextEvent?.onTextSubmit(inputEditText.text.toString())
                        // 发送成功后清空输入框
                        inputEditText.setText("")
                    }

                    else -> {}
                }
            }

            // 添加按钮
            addButton.setDebouncedClickListener(delayTime = 200) {
                // moreView is always set here, because initView inflates it before wiring these
                // listeners. The 200 ms debounce stops the panel from being toggled twice by one
                // tap.
                if (inputEnabled) {
                    showBottomView(moreView!!)
                }
            }

            // Forwards the CommonPhrases action and then closes the panel and keyboard, the same
            // way the generic more-action listener does.
            moreView?.addCommonPhrasesText?.setDebouncedClickListener {
                moreClickListener?.onActionClick(ChatInputMoreActionType.CommonPhrases)
                hideInputPanels()

            }

            // 常用语：在输入面板里列出保存的常用语（面板里的"添加常用语"仍打开常用语设置）
            commonPhrasesLayout.setOnClickListener(ChoosePhraseClickListener(commonPhrasesLayout, 1000, this@ChatInput))

            // The three tool buttons below each forward to their own nullable callback. Nothing
            // happens if no callback has been registered.
            punchInLayout.setDebouncedClickListener {
                punchInEvent?.onCancel()
            }
            reportRecordLayout.setDebouncedClickListener {
                reportRecordEvent?.onConfirm()
            }
            createTodoLayout.setDebouncedClickListener {
                createTodoEvent?.onStart()
            }
        }
    }


    // 启动录音
    fun startRecording() {
        if (!StorageUtils.isSdCardAvailable()) {
            ToastUtils.showShort("没有安装SD卡")
        } else {
            if (voiceView != null) {
                voiceView?.setVisible()
                // Show type 1 is the same value voiceTouchMove restores when the finger returns to
                // the neutral area.
                voiceView?.setShowType(1)
            }
            // State is reset before the recorder starts, so a failed start leaves a zero-length,
            // stopped recording with the view hidden.
            voiceDuration =
                0
            recordState = 1
            voiceStopped = false
            try {
                // Each recording gets a new .mp3 cache file. Its path is kept in voiceFilePath so
                // that send, cancel and delete actions can use it later.
                val filePath = CacheFiles.createCacheFile(
                    context,
                    "Audio",
                    ".mp3"
                )
                voiceFilePath = filePath
                // Passes 16000 and voiceHandler to the recorder. Messages posted to voiceHandler
                // carry a volume level in msg.what.
                recorder = MicMp3Recorder(
                    filePath,
                    16000,
                    voiceHandler
                )
                recorder!!.start()
                // The timer is created once, for maxDuration seconds with 1-second ticks, and
                // reused afterwards. Calling start() again restarts it from the full duration.
                if (countDownTimer == null) {
                    countDownTimer = createCountDownTimer(maxDuration * 1000, 1000)
                    countDownTimer!!.start()
                } else {
                    countDownTimer!!.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hideVoiceView()
                // Marking the recording as stopped makes later move and up events for this press
                // return early.
                voiceStopped = true
                ToastUtils.showShort(R.string.im_chat_record_voice_hint_fail)
            }
        }
    }

    fun setToolsVisible(visible: Boolean) {
        // Shows or hides the punch-in and report-record tools together.
        binding.punchInLayout.setVisibleOrGone(visible)
        binding.reportRecordLayout.setVisibleOrGone(visible)
    }

    /**
     * 更新发送简历按钮状态与动作
     */
    fun updateSendResumeButton(status: Int, action: () -> Unit) {
        // status is matched against enum ordinals, so any value other than SHOW or HIDE leaves the
        // button unchanged. Each SHOW call sets a new click listener with the latest action.
        when (status) {

            SendResumeButtonStatus.SHOW.ordinal -> {
                binding.sendResumeText.setTextColor(ColorResolver.getColor(R.color.im_color_272c3e))
                binding.sendResumeLayout.setVisible()
                binding.sendResumeLayout.setDebouncedClickListener {
                    action.invoke()
                }
            }

            SendResumeButtonStatus.HIDE.ordinal -> {
                binding.sendResumeLayout.setGone()
            }
        }

    }

    /**
     * 更新电话交换状态与动作
     */
    fun updatePhoneExchangeButton(status: Int, action: () -> Unit) {

        // GRAY keeps the current visibility, greys the text and removes the listener. A later SHOW
        // sets the dark text colour and a listener again.
        when (status) {
            ShowPhoneExchangeButtonStatus.SHOW.ordinal -> {
                binding.exchangePhoneText.setTextColor(ColorResolver.getColor(R.color.im_color_272c3e))
                binding.exchangePhoneLayout.setVisible()
                binding.exchangePhoneLayout.setDebouncedClickListener {
                    action.invoke()
                }
            }

            ShowPhoneExchangeButtonStatus.HIDE.ordinal -> {
                binding.exchangePhoneLayout.setGone()
            }

            ShowPhoneExchangeButtonStatus.GRAY.ordinal -> {
                binding.exchangePhoneText.setTextColor(Color.parseColor("#B8BCCB"))
                binding.exchangePhoneLayout.setOnClickListener(null) // 显式禁用点击
            }
        }


    }

    fun hideExchangePhone() {
        binding.exchangePhoneLayout.setGone()
    }

    fun setSendEnable(enable: Boolean) {
        binding.sendButton.isEnabled = enable
    }

    /**
     * Toggles the panel. If it is not visible, the panel opens with the given view, or with the
     * view it already holds. If it is visible, KPSwitchConflictUtil switches to the keyboard
     * instead. scrollEvent is dismissed in both cases.
     */
    fun showBottomView(view: View) {
        Log.e("TAG", "showBottomView: ${binding.inputMorePanel.visibility}--0", null)
        if (binding.inputMorePanel.visibility != View.VISIBLE) {
            // Waits 200 ms and then restores the full-size layout params that the keyboard-hidden
            // branch of initView collapsed to zero height.
            MainScope().launch {
                delay(200)
                moreView?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // A view is only added while the panel is empty. The first view passed in stays in the
            // panel, and later calls with a different view do not replace it.
            if (binding.inputMorePanel.childCount == 0) {
                binding.inputMorePanel.removeAllViews()
                binding.inputMorePanel.addView(
                    view,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }

            KPSwitchConflictUtil.showPanel(binding.inputMorePanel)
            // Leaving VOICE mode here uses switchToTextInput, which does not hide the panel that
            // was just shown.
            if (inputMode == InputMode.VOICE) {
                switchToTextInput()
            }
        } else {
            KPSwitchConflictUtil.showKeyboard(binding.inputMorePanel, binding.inputEditText)
        }
        scrollEvent?.onDismiss()
    }

    /**
     * Unlike switchInputMode(TEXT), it leaves the panel, focus, keyboard and send button as they
     * are. It only swaps the voice strip back to the edit field and sets TEXT mode.
     */
    fun switchToTextInput() {
        binding.voicePanelText.setGone()
        binding.inputEditText.setVisible()
        binding.voiceButton.setVisible()
        binding.keyboardButton.setGone()
        inputMode = InputMode.TEXT
    }


    // 发送按钮状态控制
    fun setSendButtonVisible(visible: Boolean) {
        // The add and send buttons are mutually exclusive, so exactly one of them is visible.
        // moreView's delete icon is told the same flag.
        moreView?.updateDeleteIcon(visible)
        if (visible) {
            binding.addButton.setGone()
            binding.sendButton.setVisible()
        } else {
            binding.addButton.setVisible()
            binding.sendButton.setGone()
        }
    }

    // 启用禁用全部控制
    fun setEnable(isEnable: Boolean) {
        // Sets enabled on the add, voice, keyboard, voice-strip and text controls. The send and
        // emotion buttons are left unchanged; setSendEnable controls the send button.
        inputEnabled = isEnable
        binding.addButton.isEnabled = isEnable
        binding.voiceButton.isEnabled = isEnable
        binding.keyboardButton.isEnabled = isEnable
        binding.voicePanelText.isEnabled = isEnable
        binding.inputEditText.isEnabled = isEnable
        // 群聊工具条里的打卡（与打卡记录同显示）：不可发言时不显示，打卡记录仍可看
        binding.punchInLayout.setVisibleOrGone(isEnable && binding.reportRecordLayout.visibility == View.VISIBLE)

        binding.inputEditText.configureShape(SetEnableLambda(isEnable, this))
    }

    // 更多点击控制
    fun setMoreClickEnable(isEnable: Boolean) {
        // Only the enabled flags of these two buttons change; inputEnabled is not affected.
        binding.addButton.isEnabled = isEnable
        binding.voiceButton.isEnabled = isEnable
    }

    // 统一回复管理
    @SuppressLint("SetTextI18n")
    fun showReplyContent(
        show: Boolean,
        data: ImChatMsgModel? = null,
        cancelAction: () -> Unit = {}
    ) {
        // replyId is taken before the show check. So hiding with no data clears the id, hiding
        // with data keeps that message's id, and show=true with null data sets it to null without
        // changing the UI.
        replyId = data?.id
        // 取消回复状态
        if (show.not()) {
            binding.replyContainer.setGone()
            return
        }
        if (data == null) {
            return
        }
        //取消对回复的引用
        binding.cancelReplyImage.setDebouncedClickListener { cancelAction() }
        //回复的类型
        val applyType = data.applyType
        // Forwarded messages are labelled as a chat record, with their content appended when it is
        // present, whatever their contentType is.
        if (!applyType.isNullOrEmpty() && applyType == MsgApplyType.FORWARD.name) {
            val item = data
            val content = item.content
            var content2 = "[聊天记录] "
            if (!content.isNullOrEmpty()) {
                content2 += content
            }
            binding.replyContainer.setVisible()
            binding.replyContentText.setVisible()
            binding.replyImage.setGone()
            binding.replyContentText.text = content2
            binding.replyNameText.text = item.senderName
        } else {
            binding.replyContainer.setVisible()
            binding.replyNameText.text = data.senderName
            // Each content type decides whether the text line or the image is shown, and what
            // summary goes in the text line. Types that are not listed fall through to the
            // not-supported string.
            when (data.contentType) {
                MsgContentType.TEXT.name, MsgContentType.LINK.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()
                    binding.replyContentText.text =
                        EmojiSpanUtils.buildEmojiText(binding.replyContentText.context, data.content)
                }

                MsgContentType.RICH_TEXT.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()
                    binding.replyContentText.text = Html.fromHtml(data.content ?: "")
                }

                MsgContentType.EMOJI.name -> {
                    binding.replyContentText.setGone()
                    binding.replyImage.setVisible()
                    try {
                        val emojiContent =
                            JsonUtils.fromJson(data.content, EmojiImageResp::class.java)
                        binding.replyImage.load(emojiContent.emojiUrl ?: "")
                    } catch (e: Exception) {
                        binding.replyImage.load("")
                    }
                }

                MsgContentType.IMG.name -> {
                    binding.replyContentText.setGone()
                    binding.replyImage.setVisible()
                    binding.replyImage.load(data.fileUrl) { }
                }

                MsgContentType.VOICE_NEW.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()
                    // Shows the voice label, then the fileTime value (or nothing if it is null),
                    // then a double-prime mark.
                    binding.replyContentText.text = "[语音] " + (data.fileTime ?: "") + "″"
                }

                MsgContentType.VIDEO_NEW.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()
                    binding.replyContentText.text = "[视频]"
                }

                MsgContentType.FILE.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()
                    binding.replyContentText.text = "[文件] " + (data.fileName ?: "")
                }
                MsgContentType.SHARE_TREND.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()
                    try {
                        val content = data.content ?: ""
                        // Uses the "content" field of the JSON payload. Malformed JSON falls back
                        // to the label alone.
                        val json = JSONObject(content)
                        val bodyContent = json.optString("content") ?: ""
                        binding.replyContentText.text = "[动态] $bodyContent"
                    } catch (e: Exception) {
                        binding.replyContentText.text = "[动态]"
                    }
                }

                MsgContentType.SHARE_PERSONAL_CARD.name, MsgContentType.SHARE_ENTERPRISE_CARD.name, MsgContentType.SHARE_OFFICIAL_ACCOUNT.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()
                    try {
                        val content = data.content ?: ""
                        val json = JSONObject(content)
                        // optString returns an empty string for a missing key. So a payload
                        // without bizType gives "[] " followed by the body, while malformed JSON
                        // falls back to the fixed text of the matching enum entry.
                        val bodyContent = json.optString("content")
                        val bizType = json.optString("bizType")

                        binding.replyContentText.text = "[$bizType] $bodyContent"
                    } catch (e: Exception) {
                        binding.replyContentText.text =
                            if (data.contentType == MsgContentType.SHARE_PERSONAL_CARD.name) {
                                MsgContentType.SHARE_PERSONAL_CARD.showContent
                            } else if (data.contentType == MsgContentType.SHARE_ENTERPRISE_CARD.name) {
                                MsgContentType.SHARE_ENTERPRISE_CARD.showContent
                            } else if (data.contentType == MsgContentType.SHARE_OFFICIAL_ACCOUNT.name) {
                                MsgContentType.SHARE_OFFICIAL_ACCOUNT.showContent
                            } else ""
                    }
                }

                MsgContentType.CARD_LINK.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()
                    try {
                        val content = data.content
                        val json = JSONObject(content)
                        val bodyContent = json.optString("title") ?: ""
                        binding.replyContentText.text = "[链接] $bodyContent"
                    } catch (e: Exception) {
                        binding.replyContentText.text = "[链接]"
                    }
                }

                MsgContentType.CARD_LINK_LIST.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()
                    try {
                        val content = data.content
                        val json = JSONObject(content)
                        // Shows the title of the first card. An empty list throws on get(0), which
                        // the catch turns into the plain link label.
                        val body = json.optJSONArray("cardInfoList")
                        val cardInfoList =
                            JSON.parseArray(body?.toString(), ImCardInfoResp::class.java)

                        binding.replyContentText.text =
                            "[链接] " + cardInfoList?.get(0)?.title
                    } catch (e: Exception) {
                        binding.replyContentText.text = "[链接]"
                    }
                }

                MsgContentType.CHECK_IN_REPORT.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()

                    if (data.content != null) {
                        try {
                            // The content is parsed as ImPunchInMessageReq. positionName is
                            // appended only when it is non-empty, and a null or unparsable content
                            // leaves only the label.
                            val obj = GsonHolder.get().fromJson(
                                data.content,
                                ImPunchInMessageReq::class.java
                            ) as ImPunchInMessageReq
                            binding.replyContentText.text =
                                "[打卡汇报] " + if (!obj.positionName.isNullOrEmpty()) obj.positionName else ""

                        } catch (e: Exception) {
                            binding.replyContentText.text = "[打卡汇报]"
                        }
                    } else {
                        binding.replyContentText.text = "[打卡汇报]"
                    }
                }
                MsgContentType.LOCATION.name -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()
                    try {
                        val content = data.content
                        val json = JSONObject(content)
                        // Uses the "simpleAddress" field of the JSON content, next to the location
                        // label.
                        val bodyContent = json.optString("simpleAddress") ?: ""
                        binding.replyContentText.text = "[位置] $bodyContent"
                    } catch (e: Exception) {
                        binding.replyContentText.text = "[位置]"
                    }
                }

                else -> {
                    binding.replyContentText.setVisible()
                    binding.replyImage.setGone()

                    binding.replyContentText.text =
                        ResourceUtils.getString(
                            R.string.im_chat_item_content_not_support_msg
                        )
                }
            }
        }
    }

    fun getReplyId(): String? {
        return replyId
    }

    /**
     * Changes the stored reply id without touching the reply bar's visibility or content.
     */
    fun setReplyId(replyId: String?) {
        this.replyId = replyId
    }

    /**
     * 控制创建待办按钮的显示与隐藏
     */
    fun setCreateTodoVisible(visible: Boolean) {
        binding.createTodoLayout.setVisibleOrGone(visible)
    }

    fun getEditText(): EditText {
        return binding.inputEditText
    }

    fun getInputMode(): InputMode {
        return inputMode
    }

    /**
     * 显示软键盘
     */
    fun showSoftKeyboard() {
        // Waits 200 ms, then focuses the field and hands both the panel and the field to
        // KPSwitchConflictUtil so it can switch from the panel to the keyboard.
        MainScope().launch {
            delay(200)
            binding.inputEditText.requestFocus()
            KPSwitchConflictUtil.showKeyboard(binding.inputMorePanel, binding.inputEditText)
        }
    }

    /**
     * 设置打卡点击回调函数
     */
    fun setOnPunchInEvent(event: CancelListener) {
        this.punchInEvent = event
    }

    fun setOnReportRecordEvent(event: ConfirmListener) {
        this.reportRecordEvent = event
    }

    fun setOnCreateTodoEvent(event: StartListener) {
        this.createTodoEvent = event
    }

    fun setOnSendVoiceEvent(event: RecordFinishListener) {
        this.sendVoiceEvent = event
    }

    fun setOnVoiceToTextEvent(event: RecordStateListener) {
        this.voiceToTextEvent = event
    }

    fun setOnSendTextEvent(event: TextCallback) {
        this.sendTextEvent = event
    }

    fun setOnMoreClickEvent(event: ChatInputMoreView.OnMoreClickListener?) {
        this.moreClickListener = event
    }

    fun setScrollEvent(event: DismissListener) {
        this.scrollEvent = event
    }

    fun getTextSendBtn(): ImageView? {
        // Returns null until setVoiceView has provided the overlay. The same applies to
        // getVoiceEditText.
        return voiceView?.textSendBtn
    }

    fun getVoiceEditText(): EditText? {
        return voiceView?.etChange
    }

    fun getText(): Editable? {
        return binding.inputEditText.text
    }


    fun setText(text: String?) {
        binding.inputEditText.setText(text)
        // Moves the cursor to the end of any non-empty text. An empty or null text only clears the
        // field.
        if (!text.isNullOrEmpty()) {
            binding.inputEditText.setSelection(text.length)
        }
    }

    /**
     * Declared with a null initializer, which runs before the init block at the bottom, so the
     * instance that initView assigns is kept.
     */
    var moreView: ChatInputMoreView? = null

    // 常用语管理
    internal var commonPhrasesVm: ImCommonPhrasesViewModel? = null
    var commonPhrasesChoose: ((String) -> Unit)? = null


    fun setOnPermissionsEvent(event: StopListener?) {
        this.permissionsEvent = event
    }

    /**
     * Only stops the recorder. State flags, timer and overlay are left untouched.
     */
    fun stopRecorder() {
        recorder?.stop()
    }

    fun stopRecordingAndResetWave() {
        recorder?.stop()
        // Also clears the wave display, in addition to stopping the recorder.
        if (voiceView?.voiceWare != null) {
            voiceView?.voiceWare?.reset()
        }
    }

    /**
     * Runs only while a recording is live, because voiceStopped is set at once. The file is sent
     * only if voiceDuration is at least 1; after that the overlay is hidden and, when a timer
     * exists, the timer is cancelled and cancelRecording resets the state.
     */
    fun finishRecording() {
        if (!voiceStopped) {
            recordState = RECORD_STATE_IDLE
            voiceShowLocked = false
            voiceStopped = true
            recorder?.stop()
            if (voiceDuration >= 1) {
                sendVoiceEvent?.onVoiceRecorded(voiceDuration.toInt(), voiceFilePath)
            }
            hideVoiceView()
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
                cancelRecording()
            }
        }
    }

    /**
     * Created lazily by startRecording and reused by every later recording.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Replaced on each startRecording. stop() is called on it from several paths, sometimes more
     * than once for the same recording.
     */
    var recorder: MicMp3Recorder? = null
    /**
     * Compared with maxDuration and with 1, and passed to callbacks as Int, so it is counted in
     * the same unit as maxDuration. startRecording resets it to 0.
     */
    var voiceDuration = 0L
    /**
     * Path of the latest cache file. The cancel, too-short and text-send paths delete this file.
     */
    var voiceFilePath: String? = null
    private val RECORD_STATE_IDLE = 0 // 默认
    private val RECORD_STATE_RECORDING = 1 // 录音
    private val RECORD_STATE_TO_TEXT = 2 // 转文字
    private val RECORD_STATE_CANCEL = 3 // 取消
    var permissionsEvent: StopListener? = null
    /**
     * Assigned in init after initView, which does not use it.
     */
    private val voiceHandler: Handler

    // 定义为静态内部类并使用 WeakReference
    class VoiceHandler(chatInput: ChatInput?) : Handler() {
        private val chatInputRef: WeakReference<ChatInput>? = WeakReference(chatInput)

        override fun handleMessage(msg: Message) {
            // Drops the message if the view has already been collected.
            val chatInput = chatInputRef?.get() ?: return
            if (chatInput.voiceView != null) {
                chatInput.voiceView!!.voiceWare.setVolumeLevel(msg.what)
            }
        }
    }

    /**
     * Hit-tests the raw touch point against the overlay's close and to-text buttons. Bounds are
     * built from each button's x and y plus its width and height, and a coordinate of exactly 0
     * counts as no button. The raw y is reduced by the status bar height before it is compared.
     */
    private fun voiceTouchMove(x: Float, y: Float) {
        Log.e("TAG", "voiceTouchMove: $x---/$y", null)
        val cancelX = voiceView?.closeBtn?.x ?: 0f
        val cancelWidth =
            if (voiceView?.closeBtn?.x != null) voiceView?.closeBtn!!.x + voiceView?.closeBtn?.width.intOrZero() else 0f
        val cancelY = voiceView?.closeBtn?.y ?: 0f
        val cancelHeight =
            if (voiceView?.closeBtn?.y != null) voiceView?.closeBtn!!.y + voiceView?.closeBtn?.height.intOrZero() else 0f

        val toTextX = voiceView?.textBtn?.x ?: 0f
        val toTextWidth =
            if (voiceView?.textBtn?.x != null) voiceView?.textBtn!!.x + voiceView?.textBtn?.width.intOrZero() else 0f
        val toTextY = voiceView?.textBtn?.y ?: 0f
        val toTextHeight =
            if (voiceView?.textBtn?.y != null) voiceView?.textBtn!!.y + voiceView?.textBtn?.height.intOrZero() else 0f

        Log.e("TAG", "voiceTouchMove: $cancelX---/$cancelWidth---/$cancelY---/$cancelHeight", null)
        if (voiceStopped) {
            return
        }
        // Example: closeBtn at x=40 with width 100 gives a range of 40..140. With y=1400, height
        // 120 and a status bar of 80, rawY 1500 becomes 1420, which lies inside 1400..1520, so the
        // cancel state is entered. setShowType(3) runs only on the first move into the zone.
        if (cancelX <= x
            && x <= cancelWidth
            && cancelY <= y - com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(context)
            && y - com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(context) <= cancelHeight
            && cancelX != 0f && cancelY != 0f
        ) {
            if (recordState != RECORD_STATE_CANCEL) {
                recordState = RECORD_STATE_CANCEL
                voiceView?.setShowType(3)
            }
        } else if (toTextX <= x
            && x <= toTextWidth
            && toTextY <= y - com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(context)
            && y - com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(context) <= toTextHeight
            && toTextX != 0f && toTextY != 0f
        ) {
            // The to-text action needs a live recording that is at least one unit long.
            if (voiceStopped) return
            if (voiceDuration == 0L) {
                return
            }
            // 转文字
            if (recordState != RECORD_STATE_TO_TEXT) {
                recordState = RECORD_STATE_TO_TEXT
                val filePath = voiceFilePath
                if (filePath != null) {
                    voiceToTextEvent?.onVoiceRecorded(voiceDuration.toInt(), filePath)
                }
                voiceView?.setShowType(4)
                if (touchValid) {
                    countDownTimer?.cancel()
                    voiceShowLocked = false
                    recorder?.stop()
                    voiceStopped = true
                    voiceView?.voiceWare?.setRecording(false)
                    recorder?.stop()
                }
            }
        } else if (recordState != RECORD_STATE_RECORDING) {
            recordState = RECORD_STATE_RECORDING
            if (voiceShowLocked == false) {
                voiceView?.setShowType(1)
            }
        }
    }

    /**
     * Handles release or cancel of an accepted press on a live recording. Dropping the finger on
     * the close button discards the recording; anywhere else, the recording is sent or rejected
     * depending on voiceDuration.
     */
    private fun voiceTouchUp(x: Float, y: Float) {
        if (voiceStopped) {
            return
        }
        com.blankj.utilcode.util.LogUtils.e("ChatInput", "voiceTouchUp")
        val cancelX = voiceView?.closeBtn?.x ?: 0f


        val cancelWidth =
            if (voiceView?.closeBtn?.x != null) (voiceView?.closeBtn?.x
                ?: 0f) + voiceView?.closeBtn?.width.intOrZero() else 0f
        val cancelY = voiceView?.closeBtn?.y ?: 0f
        val cancelHeight =
            if (voiceView?.closeBtn?.y != null) voiceView?.closeBtn!!.y + voiceView?.closeBtn?.height.intOrZero() else 0f


        // State and lock are reset before any branch runs, so every path below leaves the recorder
        // idle and unlocked.
        recordState = RECORD_STATE_IDLE
        voiceShowLocked = false
        if (cancelX <= x
            && x <= cancelWidth
            && cancelY <= y - com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(
                context
            )
            && y - com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(
                context
            ) <= cancelHeight && cancelX != 0f && cancelY != 0f
        ) {
            com.blankj.utilcode.util.LogUtils.e("ChatInput", "voiceTouchUp y = $y")
            // The cancel zone discards the recording: the overlay is hidden, the timer and
            // recorder are stopped, and the cache file is deleted.
            hideVoiceView()
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
                cancelRecording()
            }
            recorder?.stop()
            //删除语音
            FileUtils.delete(voiceFilePath)
        } else {

            com.blankj.utilcode.util.LogUtils.e(
                "ChatInput",
                "voiceTouchUp y = $y duration = $voiceDuration"
            )
            try {
                if (voiceDuration >= 1) {
                    hideVoiceView()

                    // The overlay hides at once, but the stop and send happen 500 ms later, so
                    // voiceDuration is read after that delay. A duration equal to maxDuration, for
                    // example 60, is not sent here.
                    Handler().postDelayed({
                        if (countDownTimer != null) {
                            countDownTimer!!.cancel()
                            cancelRecording()
                        }
                        recorder?.stop()
                        if (voiceDuration != maxDuration) {
                            sendVoiceEvent?.onVoiceRecorded(
                                voiceDuration.toInt(),
                                voiceFilePath,
                            )
                        }
                    }, 500)
                } else if (voiceDuration == 0L) {
                    Log.e("TAG", "voiceTouchUp: 录音时长太短${shortRecordToasted}", null)
                    // shortRecordToasted is cleared on every ACTION_DOWN, so the too-short toast
                    // appears at most once per press.
                    if (shortRecordToasted) { // 防止重复弹出Toast
                        return
                    }
                    shortRecordToasted = true
                    // Stops the recorder and deletes the file right away. Hiding the overlay,
                    // resetting the timer and showing the toast wait 500 ms.
                    recorder?.stop()
                    FileUtils.delete(voiceFilePath)
                    Handler().postDelayed({
                        hideVoiceView()
                        if (countDownTimer != null) {
                            countDownTimer!!.cancel()
                            cancelRecording()
                        }
                        ToastUtils.showShort("录音时长太短！")
                    }, 500)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hideVoiceView()
                recorder?.stop()
            }
        }
    }

    /**
     * Null until setVoiceView is called. Most voice UI calls are null-safe and do nothing while it
     * is null.
     */
    internal var voiceView: VoiceSendingNewView? = null

    /**
     * Wires the three buttons shown after a to-text action. Close discards the file. The voice
     * button sends the audio with the current duration. The send button deletes the audio and
     * submits the edited text from etChange through sendTextEvent.
     */
    fun setVoiceView(view: VoiceSendingNewView?) {
        voiceView = view
        voiceView?.textCloseBtn?.setOnClickListener {
            hideVoiceView()
            FileUtils.delete(voiceFilePath)
        }

        voiceView?.textVoiceBtn?.setOnClickListener {
            hideVoiceView()

            // 真正发送语音文件的地方
            sendVoiceEvent?.onVoiceRecorded(
                voiceDuration.toInt(),
                voiceFilePath,
            )
        }

        voiceView?.textSendBtn?.isEnabled = true
        voiceView?.textSendBtn?.setBackgroundResource(R.drawable.im_bg_radius_voice_blue_31) // 可用状态

        voiceView?.textSendBtn?.setOnClickListener {
            hideVoiceView()
            FileUtils.delete(voiceFilePath)
            // 真正发送文本的地方
            sendTextEvent?.onTextSubmit(voiceView?.etChange?.text.toString())

        }

    }

    // 在录音过程中的状态变量
    private var lastWindowHeight = 0
    /**
     * Set to true when the current recording ends. startRecording sets it back to false, and move,
     * up and finishRecording check it so that a recording is ended only once.
     */
    var voiceStopped = false
    internal var stranger = false

    fun removeHandlerCallbacks() {
        Log.e("TAG", "removeHandler: 11111111111111111", null)
        // Only clears voiceHandler's queue. The delayed runnables in voiceTouchUp are posted on
        // separate Handler instances and are not removed here.
        voiceHandler.removeCallbacksAndMessages(null) // 移除所有未处理的消息
    }

    fun setStranger(stranger: Boolean) {
        this.stranger = stranger
    }

    /**
     * Hides the overlay, stops the recorder and marks it stopped. It does not delete the file or
     * change recordState.
     */
    fun cancelRecording() {
        hideVoiceView()
        voiceShowLocked = false
        recorder?.stop()
        voiceStopped = true
        voiceView?.voiceWare?.setRecording(false)
    }


    /**
     * 隐藏布局
     */
    fun setMoreHidden(hidden: Boolean) {
        moreView?.setToolsHidden(hidden)
    }

    /**
     * The timer receives this view along with the total time and tick interval, in milliseconds.
     */
    fun createCountDownTimer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return RecordCountDownTimer(millisInFuture, countDownInterval, this)
    }




    /**
     * Turns raw touches on the voice strip into the recording lifecycle: down may start a
     * recording, move is hit-tested, and up or cancel finishes the press.
     */
    inner class VoiceTouchListener : View.OnTouchListener {
        override fun onTouch(
            v: View, event: MotionEvent
        ): Boolean {
            val pressed = event.action
            when (pressed) {
                MotionEvent.ACTION_DOWN -> {
                    shortRecordToasted = false
                    // A second down while a recording is still live is swallowed, so no second
                    // recorder is started.
                    if (touchValid && !voiceStopped) {
                        return true
                    }
                    val currentClickTime = System.currentTimeMillis()
                    // Throttle example: a press at 5000 ms after a start at 4500 ms gives 500 <
                    // 1000, so touchValid becomes false, nothing records, and the matching up
                    // event is ignored.
                    if (currentClickTime - lastClickTime >= 1000) {
                        touchValid = true
                        startRecording()
                        lastClickTime = currentClickTime
                    } else {
                        touchValid = false
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Moves are forwarded even for rejected presses; voiceTouchMove only checks
                    // voiceStopped.
                    voiceTouchMove(event.rawX, event.rawY)
                    return true
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (touchValid) {
                        voiceTouchUp(event.rawX, event.rawY)
                    }
                }

                else -> return false
            }
            return true
        }
    }

    /**
     * 隐藏布局
     */
    fun hideVoiceView() {
        if (voiceView != null) {
            voiceView?.setGone()
        }
    }

    fun setInputMode(mode: InputMode) {
        switchInputMode(mode)
    }

    fun switchInputMode(mode: InputMode) {
        // The mode is stored before the UI changes. NONE and any other value only record the mode.
        inputMode = mode
        when (mode) {
            InputMode.TEXT -> {
                scrollEvent?.onDismiss()
                binding.voicePanelText.setGone()
                binding.inputEditText.setVisible()
                binding.voiceButton.setVisible()
                binding.keyboardButton.setGone()
                binding.inputMorePanel.setGone()
                // The keyboard is shown only if the focus request succeeds. The send button then
                // depends on the trimmed text, so "  " still shows the add button.
                if (binding.inputEditText.requestFocus()) {
                    KeyboardUtils.showSoftInput(binding.inputEditText)
                }
                val text = binding.inputEditText.text?.trim()
                if (text.toString().isNotEmpty()) {
                    setSendButtonVisible(true) // 用统一方式控制按钮
                } else {
                    setSendButtonVisible(false)
                }
            }

            InputMode.VOICE -> {
                scrollEvent?.onDismiss()
                // Casts context to Activity to hide the keyboard, then shows the press-to-talk
                // strip with the keyboard button and the add button.
                KeyboardUtils.hideSoftInput(context as Activity)
                binding.voicePanelText.setVisible()
                binding.inputEditText.setGone()
                binding.voiceButton.setGone()
                binding.keyboardButton.setVisible()
                binding.inputMorePanel.setGone()
                setSendButtonVisible(false)
            }

            else -> {
                // 空实现
            }
        }
    }


    fun setCommonPhrasesVm(commonPhrasesVm: ImCommonPhrasesViewModel) {
        this.commonPhrasesVm = commonPhrasesVm
        // moreView is already set by initView, so the view model reaches the panel as well as this
        // field.
        moreView?.setCommonPhrasesVm(commonPhrasesVm)
    }

    fun setOnCommonPhrasesChoose(action: (String) -> Unit) {
        commonPhrasesChoose = action
    }

    fun getDelete(): ConstraintLayout? {
        return moreView?.getDelete()
    }

    /**
     * Stored in the internal emojiAction field, where other code in this module can read it.
     */
    fun setEmojiAction(action: (EmojiType, Pair<String, EmojiImageResp?>) -> Unit) {
        emojiAction = action
    }

    fun setEmojiVm(emojiVm: ImEmojiViewModel) {
        moreView?.setEmojiVm(emojiVm)
    }

    fun getKpsLayout(): KPSwitchPanelLinearLayout {
        return binding.inputMorePanel
    }

    fun getBtnAdd(): ImageView {
        return binding.addButton
    }

    /**
     * The layout is inflated straight into this LinearLayout and bound, then initView wires
     * everything. voiceHandler is created last, and only recording uses it.
     */
    init {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.im_layout_chat_input, this@ChatInput)
        binding = ImLayoutChatInputBinding.bind(layout)
        initView()
        voiceHandler = VoiceHandler(this)
    }
}
