/*
 * Handles a tap on CardPersonActivity's share board by comparing the platform keyword with the
 * WeChat chat and timeline keywords and with share channel names. The first match wins, and an
 * unmatched keyword does nothing. The WeChat branches record the share through the share view
 * model. The other branches navigate with an attachment built from resp, or store the share
 * bitmap.
 */
package com.quavano.im.contacts.ui.activity

import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import com.quavano.model.circle.entity.resp.TrendResp
import com.quavano.model.contact.entity.resp.AppUserResp
import com.quavano.model.im.req.SaveShareReq
import com.quavano.model.im.req.ShareBizType
import com.quavano.model.im.req.ShareChannel
import app.routes.CircleRoutes
import app.routes.ContactRoutes

/**
 * 分享面板点击执行的操作
 */
class ShareBoardClickListener(
    private val activity: CardPersonActivity,
    private val resp: AppUserResp
) :
    ShareBoardlistener {
    override fun onclick(snsPlatform: SnsPlatform?, share_media: SHARE_MEDIA?) {
        // Both WeChat branches build the same request, using the request model's WE_CHAT channel
        // and the 个人名片 business type. Only the second argument to saveShare tells chat from
        // timeline.
        if (snsPlatform?.mKeyword == SHARE_MEDIA.WEIXIN.toSnsPlatform().mKeyword) {
            //微信会话：保存分享记录
            val shareReq = SaveShareReq(
                ShareChannel.WE_CHAT.name,
                ShareBizType.个人名片.name,
                activity.readAppUser()
            )
            activity.readShareViewModel().saveShare(shareReq, com.quavano.share.ShareChannel.WECHAT)
        } else if (snsPlatform?.mKeyword == SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mKeyword) {
            //朋友圈：保存分享记录
            val shareReq = SaveShareReq(
                ShareChannel.WE_CHAT.name,
                ShareBizType.个人名片.name,
                activity.readAppUser()
            )
            activity.readShareViewModel().saveShare(shareReq, com.quavano.share.ShareChannel.WECHAT_TIMELINE)
        } else if (snsPlatform?.mKeyword == com.quavano.share.ShareChannel.SOCIAL.name) {
            //动态
            CircleRoutes.AddTrendRoute.build(
                attachment = activity.buildTrendAttachmentFor(
                    this.resp
                )
            ).navigation()
        } else if (snsPlatform?.mKeyword == com.quavano.share.ShareChannel.MSG.name) {
            //消息
            val trendResp = TrendResp(
                annexInfo = activity.buildTrendAttachmentFor(
                    this.resp
                )
            )
            // The attachment travels inside a TrendResp that sets only annexInfo. The route's
            // first two arguments are null.
            ContactRoutes.NewForwardAndShareRoute.buildPostcard(
                null,
                null,
                trendResp
            )
                .navigation()
        } else if (snsPlatform?.mKeyword == com.quavano.share.ShareChannel.PIC_DOWNLOAD.name) {
            (this.activity).writeShareBitmap(activity.readShareBitmap())
        }
    }
}
