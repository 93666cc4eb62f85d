/*
 * Maps a share channel to the board's media type by comparing shareType: WECHAT_TIMELINE gives
 * WEIXIN_CIRCLE, and every other channel gives WEIXIN.
 */
package app.share

import com.umeng.socialize.bean.SHARE_MEDIA
import com.quavano.share.ShareChannel

fun ShareChannel.toShareMedia(): SHARE_MEDIA {
    return when (shareType) {
        ShareChannel.WECHAT.shareType -> {
            SHARE_MEDIA.WEIXIN
        }
        ShareChannel.WECHAT_TIMELINE.shareType -> {
            SHARE_MEDIA.WEIXIN_CIRCLE
        }
        else -> {
            SHARE_MEDIA.WEIXIN
        }
    }
}
