/*
 * Wraps a ShareDelegate so that content-sharing calls are passed on only for the two WeChat
 * channels and are silently dropped for every other channel; it also builds the share board opened
 * by openSharePanel. Instances come from create, which starts with a ShareDelegateImpl bound to
 * the activity and swaps in a caller's delegate when one is given. openSharePanel maps numeric
 * share types to the board's built-in WeChat targets and turns SOCIAL, MSG and PIC_DOWNLOAD into
 * custom buttons keyed by the channel name.
 */
package app.share

import android.app.Activity
import app.share.impl.ShareDelegateImpl
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.utils.ShareBoardlistener
import com.quavano.share.R
import com.quavano.share.ShareChannel
import com.quavano.share.model.WygShareInfo

class ShareHelper private constructor(val activity: Activity) : ShareDelegate {
    /**
     * Target for forwarded share calls; create overwrites it right after construction when a
     * non-null delegate is supplied.
     */
    private var delegate: ShareDelegate = ShareDelegateImpl(activity)

    /**
     * Like the other share methods here, it forwards only WECHAT and WECHAT_TIMELINE; any other
     * channel hits the empty else branch, so nothing is shared and no error is reported.
     */
    override fun shareInfo(channel: ShareChannel, shareInfo: WygShareInfo) {
        when (channel) {
            ShareChannel.WECHAT, ShareChannel.WECHAT_TIMELINE -> {
                delegate.shareInfo(channel, shareInfo)
            }
            else -> {}
        }
    }

    /**
     * Works in two passes: built-in platforms are collected and set once through setDisplayList,
     * then a custom button is added for each recognised leftover type.
     */
    override fun openSharePanel(shareList: List<Int>, shareBoardListener: ShareBoardlistener?) {
        val displayList: MutableList<SHARE_MEDIA> = ArrayList()
        val customDisplayList = ArrayList<Int>()
        val shareAction = ShareAction(activity)
        // For defaultShareTypes, WECHAT and WECHAT_TIMELINE go to displayList and SOCIAL,
        // PIC_DOWNLOAD and MSG to customDisplayList; duplicate types are not filtered and are
        // added again.
        for (shareType in shareList) {
            when (shareType) {
                ShareChannel.WECHAT.shareType -> {
                    displayList.add(SHARE_MEDIA.WEIXIN)
                }
                ShareChannel.WECHAT_TIMELINE.shareType -> {
                    displayList.add(SHARE_MEDIA.WEIXIN_CIRCLE)
                }
                else -> {
                    customDisplayList.add(shareType)
                }
            }
        }
        shareAction.setDisplayList(*displayList.toTypedArray())
        // Types other than SOCIAL, MSG or PIC_DOWNLOAD get no button and are dropped silently;
        // buttons follow their order in shareList.
        for (shareType in customDisplayList) {
            when (shareType) {
                ShareChannel.SOCIAL.shareType -> {
                    // The channel name is passed as the button keyword, so a board listener can
                    // tell custom buttons apart by it; the same icon name fills both icon
                    // arguments.
                    shareAction.addButton(
                        activity.getString(R.string.umeng_sharebutton_social),
                        ShareChannel.SOCIAL.name,
                        ICON_SHARE_SOCIAL,
                        ICON_SHARE_SOCIAL
                    )
                }
                ShareChannel.MSG.shareType -> {
                    shareAction.addButton(
                        activity.getString(R.string.umeng_sharebutton_msg),
                        ShareChannel.MSG.name,
                        ICON_SHARE_MSG,
                        ICON_SHARE_MSG
                    )
                }
                ShareChannel.PIC_DOWNLOAD.shareType -> {
                    shareAction.addButton(
                        activity.getString(R.string.umeng_sharebutton_download),
                        ShareChannel.PIC_DOWNLOAD.name,
                        ICON_SHARE_DOWNLOAD,
                        ICON_SHARE_DOWNLOAD
                    )
                }
            }
        }
        // shareBoardListener may be null and is handed to the board unchanged.
        shareAction
            .setShareboardclickCallback(shareBoardListener)
            .open()
    }

    override fun shareUrl(channel: ShareChannel, url: String) {
        when (channel) {
            ShareChannel.WECHAT, ShareChannel.WECHAT_TIMELINE -> {
                delegate.shareUrl(channel, url)
            }
            else -> {}
        }
    }

    override fun shareUrlWithThumbnail(
        channel: ShareChannel,
        url: String,
        thumbnailUrl: String
    ) {
        when (channel) {
            ShareChannel.WECHAT, ShareChannel.WECHAT_TIMELINE -> {
                delegate.shareUrlWithThumbnail(channel, url, thumbnailUrl)
            }
            else -> {}
        }
    }

    override fun shareImage(channel: ShareChannel, bytes: ByteArray) {
        when (channel) {
            ShareChannel.WECHAT, ShareChannel.WECHAT_TIMELINE -> {
                delegate.shareImage(channel, bytes)
            }
            else -> {}
        }
    }

    override fun shareText(channel: ShareChannel, text: String) {
        when (channel) {
            ShareChannel.WECHAT, ShareChannel.WECHAT_TIMELINE -> {
                delegate.shareText(channel, text)
            }
            else -> {}
        }
    }

    override fun shareMiniProgram(channel: ShareChannel, shareInfo: WygShareInfo) {
        when (channel) {
            ShareChannel.WECHAT, ShareChannel.WECHAT_TIMELINE -> {
                delegate.shareMiniProgram(channel, shareInfo)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Icon names passed to ShareAction.addButton for the custom board buttons.
         */
        const val ICON_SHARE_SOCIAL = "icon_share_social"
        const val ICON_SHARE_MSG = "icon_share_msg"
        const val ICON_SHARE_DOWNLOAD = "icon_share_download"
        /**
         * JvmOverloads also gives Java callers create(Activity); a null delegate keeps the
         * ShareDelegateImpl default.
         */
        @JvmOverloads
        fun create(context: Activity, delegate: ShareDelegate? = null): ShareHelper {
            val shareHelper = ShareHelper(context)
            if (delegate != null) {
                shareHelper.delegate = delegate
            }
            return shareHelper
        }

        /**
         * Being a getter, each read builds a new list; its order sets the order of board entries
         * and custom buttons when passed to openSharePanel.
         */
        val defaultShareTypes: List<Int>
            get() = listOf(
                ShareChannel.WECHAT.shareType,
                ShareChannel.WECHAT_TIMELINE.shareType,
                ShareChannel.SOCIAL.shareType,
                ShareChannel.PIC_DOWNLOAD.shareType,
                ShareChannel.MSG.shareType
            )
    }
}
