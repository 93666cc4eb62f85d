/*
 * Opens a card message's video in the single-media browser on click, throttled through the shared
 * ClickThrottle key and timestamp. A click on a view whose hash differs from the last recorded key
 * opens at once and takes over the key; repeat clicks on the same view open only once more than
 * intervalMillis has passed. Missing derived duration, width or height fall back to 0. Analytics
 * tracking runs after either path, including ignored clicks.
 */
package com.quavano.im.chat.collect

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import throttle.ClickThrottle
import media.VideoMediaInfo

class CollectCardClickListener(
    private val source: View,
    private val intervalMillis: Long,
    private val holder: BindingAdapter.BindingViewHolder,
    private val item: Any
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val currentSource = source.hashCode()
        // A different key means another view was clicked last, so no wait applies.
        if (currentSource != ClickThrottle.lastKey()) {
            ClickThrottle.setLastKey(source.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            // item must be a CardMessageModel or the cast throws ClassCastException.
            val currentItem = (item as CardMessageModel)
            // 打开媒体浏览器
            MediaBrowserLauncher.showSingleMedia(
                holder.context,
                VideoMediaInfo(
                    url = currentItem.fileUrl.orEmpty(),
                    duration = currentItem.messageDerivedResp?.derivedFile?.fileTime?.toInt()
                        ?: "0".toInt(),
                    width = currentItem.messageDerivedResp?.derivedFile?.width?.toInt()
                        ?: "0".toInt(),
                    height = currentItem.messageDerivedResp?.derivedFile?.height?.toInt()
                        ?: "0".toInt(),
                    coverUrl = currentItem.messageDerivedResp?.derivedFile?.fileUrl,
                    size = currentItem.fileSize
                ),
                false,
                MediaProcessNoopCallback()
            )
        } else {
            // Example: interval 500, last open at 1000; a repeat click at 1400 is dropped (400),
            // one at 1600 opens (600); exactly 500 is also dropped.
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > intervalMillis) {
                // Only the time is refreshed here, since the key already matches.
                ClickThrottle.setLastTime(System.currentTimeMillis())
                val currentItem = (item as CardMessageModel)
                // 打开媒体浏览器
                MediaBrowserLauncher.showSingleMedia(
                    holder.context,
                    VideoMediaInfo(
                        url = currentItem.fileUrl.orEmpty(),
                        duration = currentItem.messageDerivedResp?.derivedFile?.fileTime?.toInt()
                            ?: "0".toInt(),
                        width = currentItem.messageDerivedResp?.derivedFile?.width?.toInt()
                            ?: "0".toInt(),
                        height = currentItem.messageDerivedResp?.derivedFile?.height?.toInt()
                            ?: "0".toInt(),
                        coverUrl = currentItem.messageDerivedResp?.derivedFile?.fileUrl,
                        size = currentItem.fileSize
                    ),
                    false,
                    MediaProcessNoopCallback()
                )
            }
        }
        // Runs for throttled clicks too, since it sits outside both branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
