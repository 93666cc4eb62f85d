/*
 * Opens one video from a chat card in the media browser on click, dropping rapid repeat clicks on
 * the same view. The shared ClickThrottle keeps the last clicked view's hash and the last accepted
 * click time, so throttling spans every listener that uses it.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import throttle.ClickThrottle
import media.VideoMediaInfo

/**
 * 点击事件防抖处理
 */
class ThrottledClickListener(
    val anchor: View,
    val intervalMillis: Long,
    val holder: BindingAdapter.BindingViewHolder,
    val item: Any,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A view other than the last recorded one is accepted at once and becomes the throttle's
        // new reference.
        if (anchor.hashCode() != ClickThrottle.instance.lastHash()) {
            ClickThrottle.instance.setLastHash(anchor.hashCode())
            ClickThrottle.instance.setLastTime(System.currentTimeMillis())
            // item must be a CardMessageModel; a missing duration, width or height becomes "0"
            // before toInt.
            MediaBrowserLauncher.showSingleMedia(
                holder.context,
                VideoMediaInfo(
                    (item as CardMessageModel).fileUrl.orEmpty(),
                    (item.messageDerivedResp?.derivedFile?.fileTime ?: "0").toInt(),
                    (item.messageDerivedResp?.derivedFile?.width ?: "0").toInt(),
                    (item.messageDerivedResp?.derivedFile?.height ?: "0").toInt(),
                    item.messageDerivedResp?.derivedFile?.fileUrl,
                    item.fileSize
                ),
                true,
                MediaProcessListener()
            )
        } else {
            // The same view passes only after strictly more than intervalMillis; rejected clicks
            // keep the old time, so with 500 ms and a last time of 1000, a click at 1400 is
            // dropped and one at 1600 opens.
            if (System.currentTimeMillis() - ClickThrottle.instance.lastTime() > intervalMillis) {
                ClickThrottle.instance.setLastTime(System.currentTimeMillis())
                MediaBrowserLauncher.showSingleMedia(
                    holder.context,
                    VideoMediaInfo(
                        (item as CardMessageModel).fileUrl.orEmpty(),
                        (item.messageDerivedResp?.derivedFile?.fileTime ?: "0").toInt(),
                        (item.messageDerivedResp?.derivedFile?.width
                            ?: "0").toInt(),
                        (item.messageDerivedResp?.derivedFile?.height
                            ?: "0").toInt(),
                        item.messageDerivedResp?.derivedFile?.fileUrl,
                        item.fileSize
                    ),
                    true,
                    MediaProcessListener()
                )

            }
        }
        // Reached on every click, including throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
