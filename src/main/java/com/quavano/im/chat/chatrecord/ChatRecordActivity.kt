/*
 * Shows a merged chat record identified by messageId. refresh requests the reply detail through
 * ImViewModel, and updateChatRecord fills the list with the card messages under a date-range
 * header and puts the record's content in the title. The forward button is throttled through state
 * kept in ClickThrottle and forwards the loaded messages' ids as one merge-forward request.
 * previewFile opens most files directly, but office and PDF files wait for the path-mapping
 * response, after which openOnlinePreview builds an online preview address from the internal file
 * fields. A tenant LiveData emission opens the pending tabUrl once, with a token appended.
 */
package com.quavano.im.chat.chatrecord

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImActivityChatRecordBinding
import com.quavano.model.file.FileEntity
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.req.ImReplyMessageDetailReq
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.model.im.resp.ChangePathResp
import com.quavano.model.im.resp.ChatMsgFileType
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.model.personal.Tenant
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import app.jump.SchemeRouter
import app.routes.ContactRoutes
import app.routes.ImRoutes
import util.format
import util.DateFormatUtils.string2Date
import com.alibaba.android.arouter.launcher.ARouter
import throttle.ClickThrottle
import java.net.URLEncoder

@Route(path = "/im/chatRecordActivity")
class ChatRecordActivity : ImBaseActivity()  {

    @Autowired(name = "messageId")
    @JvmField
    var messageId: String? = null

    /**
     * The loaded record; only updateChatRecord sets it, and ForwardClickListener reads it to build
     * the forward request.
     */
    var chatMsg : ImChatMsgModel? = null

    private val imViewModel by viewModels<ImViewModel>()

    /**
     * 门户链接
     */
    internal var tabUrl = ""

    /**
     * 门户标题
     */
    internal var tabTitle = ""

    /**
     * 获取企业相关ViewModel
     */
    internal val enterpriseViewModel by viewModels<EnterpriseViewModel>()

    private lateinit var binding: ImActivityChatRecordBinding

    /**
     * Pattern for both header dates; the literal year, month and day characters are part of the
     * output.
     */
    private val dateFormat = "yyyy年MM月dd日"

    /**
     * Inputs to openOnlinePreview, which reads them when the path-mapping result arrives;
     * previewFile does not set them.
     */
    internal var fileUrl = ""
    internal var fileName = ""
    internal var fileType = ""
    internal var fileSize = ""

    /**
     * Applies a loaded record: the title comes from content and the rows from cardMessageList,
     * then a String header goes in at position 0 and is drawn by the header item type registered
     * in initView.
     */
    private fun updateChatRecord(w: ImChatMsgModel?){
        this.chatMsg = w
        this.getToolbar()?.titleTextView?.text = chatMsg?.content

        binding.recordList.models = w?.cardMessageList

        // The date range uses the first and last message timestamps. An empty or null list falls
        // back to empty strings.
        val startTime = chatMsg?.cardMessageList?.firstOrNull()?.created ?: ""
        val endTime = chatMsg?.cardMessageList?.lastOrNull()?.created ?: ""

        binding.recordList.bindingAdapter.addHeader(string2Date(startTime).format(dateFormat) + "至" + string2Date(endTime).format(dateFormat), 0, false)
    }

    /**
     * 打开门户Tab页
     */
    private fun openTabWindow(it: Tenant?) {
        // Only a non-empty tabUrl opens a window; clearing it afterwards turns later tenant
        // emissions into no-ops until something sets tabUrl again.
        if (tabUrl.isNotEmpty()) {
            // The separator depends on whether tabUrl already has a query: "p?a=1" gets
            // "&tab_win=true&token=…", and "p" gets "?tab_win=true&token=…"; the token comes from
            // tokenFor(tabUrl).
            SchemeRouter.open(
                this@ChatRecordActivity, if (tabUrl.contains("?")) {
                    tabUrl + "&tab_win=true&token=${WygUserManager.getInstanceLazy().tokenFor(tabUrl)}"
                } else {
                    tabUrl + "?tab_win=true&token=${WygUserManager.getInstanceLazy().tokenFor(tabUrl)}"
                }
            )
            tabUrl = ""
        }
    }

    /**
     * 需要将文件转换为pdf文件进行预览
     */
    private fun openOnlinePreview(it: ChangePathResp?) {

        // A null response or an empty fileUrl skips the mapping, and the else branch previews
        // fileUrl as it is.
        if (it != null && fileUrl.isNotEmpty()) {
            var previewUrl = fileUrl
            // Each pair whose non-empty older part occurs in previewUrl has every occurrence
            // replaced with newer, and a null newer removes it. Pairs run in order, so a later
            // pair sees earlier replacements: older "A" with newer "B" turns "A/x.doc" into
            // "B/x.doc".
            it.fileUrls?.forEach { value ->
                if (!value.older.isNullOrEmpty() && previewUrl.indexOf(value.older ?: "") != -1) {
                    previewUrl = previewUrl.replace(value.older ?: "", value.newer ?: "");
                }
            }

            // The entity keeps the unmapped fileUrl; only the preview address uses the mapped one.
            val file = FileEntity(
                fileUrl,
                fileType,
                fileName,
                null,
                fileSize,
                true
            )

            // previewUrl is URL-encoded as UTF-8 so its own ? and & stay inside the furl
            // parameter; this local shadows the fileUrl field for the rest of the branch.
            val fileUrl =
                "https://ow365.cn/?i=YOUR_APP_ID&ssl=1&n=7&furl=${URLEncoder.encode(previewUrl, "UTF-8")}"

            SchemeRouter.openFile(
                this,
                fileUrl, file
            )
        } else {
            val file = FileEntity(
                fileUrl,
                fileType,
                fileName,
                null,
                fileSize,
                true
            )

            val fileUrl =
                "https://ow365.cn/?i=YOUR_APP_ID&ssl=1&n=7&furl=${URLEncoder.encode(fileUrl, "UTF-8")}"

            SchemeRouter.openFile(
                this,
                fileUrl, file
            )
        }

    }

    /**
     * 转发
     */
    class ForwardClickListener(private val targetView: View, private val delayMilliSeconds: Long, private val activity: ChatRecordActivity) :
        View.OnClickListener {

        /**
         * Debounces taps using the last clicked hash code and fire time kept in ClickThrottle
         * rather than in this listener.
         */
        @SensorsDataInstrumented
        override fun onClick(v: View?) {

            // The view's hash code tells whether the same view was tapped again.
            val clickHashCode = targetView.hashCode()

            // hashcode相等表示点击的是同一个UI, 处于抖动期，不予理睬
            if (clickHashCode == ClickThrottle.lastHashCode()) {
                // 当前时间与上次点击的时间间隔
                val clicked = System.currentTimeMillis() - ClickThrottle.lastFireTime()
                // 间隔大于延时毫秒数，视为正常点击
                if (clicked > delayMilliSeconds) {
                    // With the 1000 ms delay, a second tap on the same view 600 ms later is
                    // dropped and leaves the fire time unchanged, while a tap at 1200 ms fires and
                    // resets it.
                    ClickThrottle.updateFireTime(System.currentTimeMillis())

                    // Forwards only when the card list is not known to be empty; null message ids
                    // become empty strings.
                    if(!activity.chatMsg?.cardMessageList?.isEmpty().booleanOrFalse()){
                        val mergeForwardModel = ChatMsgMergeForwardModel(
                            MsgApplyType.FORWARD.name,
                            activity.chatMsg?.content ?: "",
                            activity.chatMsg?.cardMessageList?.map { it.id ?: "" },
                            activity.chatMsg?.groupId
                        )

                        // 转发
                        ContactRoutes.NewForwardAndShareRoute.buildPostcard(
                            null, mergeForwardModel
                        ).navigation()
                    }
                }
            }
            // hashcode不一致，表示点击的是另外一个按钮，此时不应该走防抖逻辑，而应该响应点击
            else {
                // A different view always fires and becomes the view that the next tap is compared
                // against.
                ClickThrottle.updateHashCode(clickHashCode)
                ClickThrottle.updateFireTime(System.currentTimeMillis())

                // 点击处理
                if(!activity.chatMsg?.cardMessageList?.isEmpty().booleanOrFalse()){
                    val mergeForwardModel = ChatMsgMergeForwardModel(
                        MsgApplyType.FORWARD.name,
                        activity.chatMsg?.content ?: "",
                        activity.chatMsg?.cardMessageList?.map { it.id ?: "" },
                        activity.chatMsg?.groupId
                    )

                    // 转发
                    ContactRoutes.NewForwardAndShareRoute.buildPostcard(
                        null, mergeForwardModel
                    ).navigation()
                }
            }

            // Tracking runs on every tap, including dropped ones.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }


    override fun getLayoutId() = R.layout.im_activity_chat_record

    @SuppressLint("SetTextI18n")
    override fun initView(rootView: View) {
       binding = ImActivityChatRecordBinding.bind(rootView)

        Log.e(javaClass.simpleName, "initView1234: $chatMsg", null)

        // Two item types: CardMessageModel rows and the String date header added by
        // updateChatRecord.
        binding.recordList.linear().setup {
            addType<CardMessageModel>(R.layout.im_item_chat_record)
            addType<String>(R.layout.im_item_chat_record_header)

            onBind(RecordItemBinding(this@ChatRecordActivity))
        }

        // 1000 ms is the debounce window for repeated forward taps.
        binding.forwardText.setOnClickListener(
            ForwardClickListener(
                binding.forwardText,
                1000 , this)
        )

    }


    internal fun previewFile(
        fileType: String,
        path: String,
        fileName: String,
        fileUrl: String,
        size: String
    ) {
        // Office-like types, together with PDF below, go through the path-mapping request instead
        // of the direct preview route.
        val isOfficeType = (fileType == ChatMsgFileType.PPT.name ||
                fileType == ChatMsgFileType.XLS.name ||
                fileType == ChatMsgFileType.DOC.name ||
                fileType == ChatMsgFileType.TXT.name ||
                fileType == ChatMsgFileType.ZIP.name ||
                fileType == ChatMsgFileType.OFD.name ||
                fileType == ChatMsgFileType.WPS.name)
        if (isOfficeType || fileType == ChatMsgFileType.PDF.name) {
            // Only sends the request; the preview opens in openOnlinePreview once
            // changeFilePathLive emits, and it uses the internal file fields.
            imViewModel.fetchChangeFilePath()
        } else {
            // Other types open directly in the file preview route, with an empty fourth argument.
            ImRoutes.FilePreviewRoute.buildPostcard(
                fileUrl,
                fileType,
                fileName,
                "",
                size
            ).navigation()
        }
    }

    override fun hasToolbar(): Boolean {
        // The left arrow finishes the activity through onBackClick; returning true keeps the
        // toolbar shown.
        setLeftIcon (
            R.mipmap.im_toolbar_left_arrow
        ) {
            onBackClick(it)
        }
        return true
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // Runs after the base preparation has finished.
        setupImmersiveBar()
    }

    override fun refresh() {

        // The observer is registered before the request is sent, so the detail result reaches
        // updateChatRecord.
        imViewModel.replyMessageDetailLive.observe(this){
            updateChatRecord(it)
        }

        val f = messageId
        // A null or empty messageId sends no request, which leaves the list and title unset.
        if (!f.isNullOrEmpty()) {
            imViewModel.fetchReplyMessageDetail(ImReplyMessageDetailReq(f))
        }

        // 获取门户链接
        WygUserManager.getInstanceLazy().tenantLiveData?.observe(this) {
            openTabWindow(it)
        }

        // 将文件转换为pdf文件
        imViewModel.changeFilePathLive.observe(this) {
            openOnlinePreview(it)
        }

    }

    @SensorsDataInstrumented
    fun onBackClick(view: View) {
        // The activity finishes before the click is tracked.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun release2() {
        super.release2()
        // Fills messageId from the intent's extras through the ISyringe class.
        ARouter.getInstance().inject(this)
    }
}
