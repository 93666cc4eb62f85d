/*
 * Opens the attachment's jump link through SchemeRouter on click, using the shared ClickThrottle
 * state. The tracking call at the end runs for every click, whether it is accepted or dropped.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import app.jump.SchemeRouter
import throttle.ClickThrottle

/**
 * 防抖点击监听器：附件带 appJumpUrl 时，追加 infoType=CARD、channel=CHAT 等参数后打开该链接。
 */
class OpenAppJumpClickListener(
    private val targetView: View,
    private val throttleMillis: Long,
    private val activity: AddTrendActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (targetView.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = targetView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // Nothing is opened when attachment or appJumpUrl is null. The extra parameters are
            // joined with '&' to the url text as it stands, so a url ending in ?id=5 becomes
            // ?id=5&infoType=CARD&imGroupId=null&channel=CHAT, with imGroupId carrying the literal
            // text null.
            activity.attachment?.appJumpUrl?.let {
                SchemeRouter.open(
                    activity,
                    "$it&infoType=${InfoType.CARD.name}&imGroupId=null&channel=${ChannelType.CHAT.name}"
                )
            }
        } else {
            val now = System.currentTimeMillis()
            // The comparison is strictly greater. With throttleMillis 500, a repeat click exactly
            // 500 ms after the last accepted one is still dropped.
            if (now - ClickThrottle.lastClickTime > throttleMillis) {
                ClickThrottle.lastClickTime = now
                activity.attachment?.appJumpUrl?.let {
                    SchemeRouter.open(
                        activity,
                        "$it&infoType=${InfoType.CARD.name}&imGroupId=null&channel=${ChannelType.CHAT.name}"
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
