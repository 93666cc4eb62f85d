package app.share.impl

import android.app.Activity
import android.util.Base64
import app.share.ShareDelegate
import com.quavano.share.ShareChannel
import com.quavano.share.model.WygShareInfo
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.utils.ShareBoardlistener

/**
 * 默认的分享实现：通过微信 SDK 把内容发到微信好友（WECHAT）或朋友圈（WECHAT_TIMELINE）。
 */
class ShareDelegateImpl(private val activity: Activity) : ShareDelegate {

    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID") }

    private fun send(channel: ShareChannel, message: WXMediaMessage, type: String) {
        val req = SendMessageToWX.Req()
        req.transaction = type + System.currentTimeMillis()
        req.message = message
        req.scene = if (channel == ShareChannel.WECHAT_TIMELINE) SendMessageToWX.Req.WXSceneTimeline
        else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    private fun webPage(url: String?, title: String?, description: String?) =
        WXMediaMessage(WXWebpageObject(url.orEmpty())).apply {
            this.title = title
            this.description = description
        }

    override fun shareInfo(channel: ShareChannel, shareInfo: WygShareInfo) =
        send(channel, webPage(shareInfo.url, shareInfo.title, shareInfo.content), "webpage")

    override fun shareUrl(channel: ShareChannel, url: String) = send(channel, webPage(url, url, null), "webpage")

    /** The thumbnail is a remote picture; WeChat takes only its bytes, so the page goes without it. */
    override fun shareUrlWithThumbnail(channel: ShareChannel, url: String, thumbnailUrl: String) =
        send(channel, webPage(url, url, null), "webpage")

    override fun shareImage(channel: ShareChannel, bytes: ByteArray) =
        send(channel, WXMediaMessage(WXImageObject(bytes)), "img")

    override fun shareText(channel: ShareChannel, text: String) =
        send(channel, WXMediaMessage(WXTextObject(text)).apply { description = text }, "text")

    override fun shareMiniProgram(channel: ShareChannel, shareInfo: WygShareInfo) {
        val program = WXMiniProgramObject().apply {
            webpageUrl = shareInfo.url
            userName = shareInfo.userName
            path = shareInfo.path
            miniprogramType = shareInfo.type ?: 0
        }
        val message = WXMediaMessage(program).apply {
            title = shareInfo.title
            description = shareInfo.content
            shareInfo.base64Image?.takeIf { it.isNotEmpty() }?.let {
                thumbData = Base64.decode(it.substringAfter(','), Base64.DEFAULT)
            }
        }
        send(channel, message, "miniProgram")
    }

    /** ShareHelper shows the panel itself. */
    override fun openSharePanel(shareList: List<Int>, shareBoardListener: ShareBoardlistener?) = Unit
}
