/*
 * Shows the detail of one collected message: the route supplies a messageId, ImViewModel fetches
 * its reply-message detail, and the detail's card messages fill a list under a date-range header.
 * refresh registers observers on three ImViewModel live values: the detail, replaced file paths
 * (which open the file through a preview address), and the collection-removal result, which
 * toasts, posts an event and closes the screen. The toolbar option icon opens a bottom sheet whose
 * delete and forward actions use chatMessage, so they act on the loaded detail only. A tenant
 * observer opens a pending web address once tenant data changes.
 */
package com.quavano.im.chat.collect

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.im.R
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImActivityCollectDetailBinding
import com.quavano.model.file.FileEntity
import com.quavano.model.im.req.ImMessageIdListReq
import com.quavano.model.im.req.ImReplyMessageDetailReq
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import util.DateFormatUtils
import app.jump.SchemeRouter
import app.routes.ContactRoutes
import app.chat.util.DateUtils
import kotlin.jvm.JvmField
import kotlin.collections.firstOrNull
import kotlin.collections.lastOrNull
import kotlin.text.contains
import kotlin.text.indexOf
import kotlin.text.replace
import java.net.URLEncoder

/**
 * ARouter launches this screen through this path, and the generated injector fills the autowired
 * field below.
 */
@Route(path = "/im/CollectDetailActivity")
class CollectDetailActivity : BaseActivity() {
    val imViewModel by viewModels<ImViewModel>()

    /**
     * Filled from the "messageId" intent extra on injection. When it stays null or empty, refresh
     * requests no detail and the list stays empty.
     */
    @JvmField
    @Autowired(name = "messageId")
    var messageId: String? = null

    lateinit var binding: ImActivityCollectDetailBinding

    val enterpriseViewModel by viewModels<EnterpriseViewModel>()

    var fileTitle = ""//收藏的文件标题
    var fileName = ""//文件名称
    var fileSize = ""//文件大小
    var fileExtension = ""//文件后缀
    /**
     * Null until the detail observer runs. The delete and forward actions read it, so they have no
     * message to act on before then.
     */
    var chatMessage: ImChatMsgModel? = null
    /**
     * Base address for the path-replacement observer. When it is empty, that observer opens it
     * without any replacement.
     */
    var fileUrl = ""//收藏文件的url
    /**
     * Used once: the tenant observer opens it and then clears it.
     */
    var pendingUrl: String = ""//租户信息更新后要打开的网页地址
    private val dateFormat = "yyyy年MM月dd日"

    @SuppressLint("SetTextI18n")
    override fun initView(rootView: View) {
        binding = ImActivityCollectDetailBinding.bind(rootView)
        // The list has two item types: CardMessageModel rows and one String date header.
        // CollectDetailItemBinder does the binding for both.
        binding.rvChatRecord.linear().setup {
            addType<CardMessageModel>(R.layout.im_item_chat_record)
            addType<String>(R.layout.im_item_chat_record_header)
            onBind(CollectDetailItemBinder(this@CollectDetailActivity))
        }
        // getTenantLiveData may return null, and then nothing is observed. Each tenant emission
        // does something only while pendingUrl is set.
        WygUserManager.instance.getTenantLiveData()?.observe(this) { tenant ->
            if (pendingUrl.isNotEmpty()) {
                val url = pendingUrl
                // Appends tab_win and a token with "&" when the address already has a query and
                // with "?" when it does not. For example, "a?x=1" becomes
                // "a?x=1&tab_win=true&token=…" and "a" becomes "a?tab_win=true&token=…".
                val finalUrl =
                    if (url.contains("?")) {
                        url + "&tab_win=true&token=${WygUserManager.instance.tokenFor(url)}"
                    } else {
                        url + "?tab_win=true&token=${WygUserManager.instance.tokenFor(url)}"
                    }
                SchemeRouter.open(this@CollectDetailActivity, finalUrl)
                // Cleared so that later tenant updates do not open the same page again.
                pendingUrl = ""
            }

        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Besides returning true, this sets the title, a back icon that finishes the screen, and an
     * option icon that opens the operate sheet.
     */
    override fun hasToolbar(): Boolean {
        setToolbarTitle(R.string.im_title_bar_center_collect_detail)
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setOptionIcon(R.mipmap.im_toolbar_right_point) {
            showOperateDialog()
        }
        return true
    }

    override fun getLayoutId(): Int = R.layout.im_activity_collect_detail

    override fun refresh() {
        // Each emission replaces the list models. A null detail gives null models. The header is
        // added only when both the first and last cards have non-empty created strings.
        this.imViewModel.replyMessageDetailLive.observe(this) {
            this.chatMessage = it
            this.binding.rvChatRecord.models = it?.cardMessageList
            val startTime = this.chatMessage?.cardMessageList?.firstOrNull()?.created ?: ""
            val endTime = this.chatMessage?.cardMessageList?.lastOrNull()?.created ?: ""
            if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                // Joins the formatted start and end dates with "至" and inserts the header at index
                // 0 without animation.
                binding.rvChatRecord.bindingAdapter.addHeader(
                    "${
                        DateUtils.formatDate(
                            DateFormatUtils.string2Date(startTime),
                            dateFormat
                        )
                    }至${DateUtils.formatDate(DateFormatUtils.string2Date(endTime), dateFormat)}",
                    0,
                    false
                )
            }
        }

        if (!messageId.isNullOrEmpty()) {
            this.imViewModel.fetchReplyMessageDetail(ImReplyMessageDetailReq(messageId = messageId!!))
        }

        // Replaces old path fragments in fileUrl with new ones, then opens the preview address
        // with the result URL-encoded in UTF-8.
        this.imViewModel.changeFilePathLive.observe(this) { resp ->
            var url = fileUrl
            if (resp != null && url.isNotEmpty()) {
                // 用新地址替换文件地址中的旧地址
                resp.fileUrls?.forEach { pathResp ->
                    if (!pathResp.older.isNullOrEmpty() && url.indexOf(pathResp.older ?: "") != -1) {
                        url = url.replace(pathResp.older ?: "", pathResp.newer ?: "")
                    }
                }
                SchemeRouter.openFile(this@CollectDetailActivity, "https://ow365.cn/?i=YOUR_APP_ID&ssl=1&n=7&furl=" + URLEncoder.encode(url, "UTF-8"), FileEntity(fileUrl, fileName, fileExtension, null, fileSize, true))
            } else {
                SchemeRouter.openFile(this@CollectDetailActivity, "https://ow365.cn/?i=YOUR_APP_ID&ssl=1&n=7&furl=" + URLEncoder.encode(fileUrl, "UTF-8"), FileEntity(fileUrl, fileName, fileExtension, null, fileSize, true))
            }
        }
        // Only an explicit true acts. False or null leaves the screen open.
        this.imViewModel.messageCollectRemoveResultLive.observe(this) {
            if (it == true) {
                ToastUtils.showShort("取消收藏成功")
                // Posts an empty payload on this key so that other observers of collection removal
                // can react.
                LiveEventBus.get<String>("im_event_collect_msg_remove").post("")
                finish()
            }
        }
    }

    override fun release2() {
        super.release2()
        // Runs the generated injector, which copies the messageId extra into the field.
        ARouter.getInstance().inject(this)
    }

    private fun showOperateDialog() {
        CollectDetailOperateBottomDialog().showOperateSheet(supportFragmentManager, "") { operateType ->
            if (operateType == OperateType.DELETE) {//删除
                // Sends a one-element id list. If no detail has loaded, that id is an empty
                // string.
                this.imViewModel.messageCollectRemove(
                    ImMessageIdListReq(
                        msgIdList = mutableListOf(this.chatMessage?.id ?: "")
                    )
                )
            } else if (operateType == OperateType.FORWARD) {//转发
                // Forwarding stops here when no detail has loaded.
                this.chatMessage ?: return@showOperateSheet
                this.chatMessage?.let { msg ->
                    if (msg.isRetract.booleanOrFalse()) {
                        ToastUtils.showShort("已撤回消息无法转发！")
                    } else {
                        // Wraps the single message in a list for the forward-and-share route, with
                        // null as the second argument.
                        ContactRoutes.NewForwardAndShareRoute.buildPostcard(arrayListOf(msg), null).navigation()
                    }
                }
            }
        }
    }
}
