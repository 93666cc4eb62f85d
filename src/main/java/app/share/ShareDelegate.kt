package app.share

import com.umeng.socialize.utils.ShareBoardlistener
import com.quavano.share.ShareChannel
import com.quavano.share.model.WygShareInfo

/**
 * ShareHelper implements this itself and forwards to a delegate, which ShareHelper.create can
 * replace.
 */
interface ShareDelegate {

    /**
     * 分享信息
     *
     * @param channel   分享渠道
     * @param shareInfo WygShareInfo
     */
    fun shareInfo(channel: ShareChannel, shareInfo: WygShareInfo)

    /**
     * 分享URL
     *
     * @param channel 分享渠道
     * @param url     shareUrl
     */
    fun shareUrl(channel: ShareChannel, url: String)

    /**
     * 分享URL
     *
     * @param channel      分享渠道
     * @param url          WebPageUrl
     * @param thumbnailUrl ThumbnailUrl
     */
    fun shareUrlWithThumbnail(channel: ShareChannel, url: String, thumbnailUrl: String)

    /**
     * 分享图片
     *
     * @param channel 分享渠道
     * @param bytes   image
     */
    fun shareImage(channel: ShareChannel, bytes: ByteArray)

    /**
     * 分享文本
     *
     * @param channel 分享渠道
     * @param text    shareText
     */
    fun shareText(channel: ShareChannel, text: String)

    /**
     * 分享小程序
     *
     * @param channel   分享渠道
     * @param shareInfo WygShareInfo
     */
    fun shareMiniProgram(channel: ShareChannel, shareInfo: WygShareInfo)

    /**
     * shareList holds ShareChannel.shareType codes; the listener receives panel clicks and may be
     * null.
     */
    fun openSharePanel(shareList: List<Int>, shareBoardListener: ShareBoardlistener? = null)
}
