/*
 * Handles the send button: after the shared ClickThrottle gate, and only while the activity's
 * isSendEnabled flag is set, it reads the typed text into activity.content and picks a path. Empty
 * text with only placeholder items does nothing, a list holding just one ADD placeholder submits
 * text only, and otherwise the items become MediaInfo entries handed to putMediaFileToOss. Both
 * throttle branches run the same steps.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.databinding.ImActivityServiceAddTrendBinding
import com.quavano.model.circle.entity.enum_.ImageType
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import throttle.ClickThrottle

/**
 * 提交按钮点击监听器（防抖）
 */
internal class TrendSubmitClickListener(
    private val target: View,
    private val throttleMs: Long,
    private val activity: ServiceAddTrendActivity,
    private val binding: ImActivityServiceAddTrendBinding,
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when {
            target.hashCode() != ClickThrottle.lastViewHash -> {
                ClickThrottle.lastViewHash = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // isSendEnabled is set by TrendTextWatcher and cleared below, so a second tap
                // during a submit is ignored apart from tracking.
                if (activity.isSendEnabled) {
                    activity.content = binding.editText.text.toString()
                    // all is true on an empty trendList too, so an empty list with blank content
                    // also returns here; each early return records the click itself.
                    if (activity.trendList.all { it.type == ImageType.ADD } && activity.content.isNullOrEmpty()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    activity.showLoadingDialog(activity)
                    // Cleared after the loading dialog opens, so later taps skip all of this until
                    // the text watcher sets the flag again.
                    activity.isSendEnabled = false
                    // Text-only post: submitTrend gets no media and true, in contrast to the false
                    // passed after an upload.
                    if (activity.trendList.size == 1 && activity.trendList[0].type == ImageType.ADD) {
                        activity.submitTrend(null, true)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    val mediaList = activity.trendList.map {
                        // Every type but VIDEO_DELETE, including ADD placeholders, is mapped to IMAGE.
                        val type = if (it.type == ImageType.VIDEO_DELETE) FileType.VIDEO else FileType.IMAGE
                        val url = it.url ?: ""
                        MediaInfo(
                            fileType = type,
                            mediaUrl = url,
                            thumbnailUrl = it.thumbnailUrl,
                            width = it.width,
                            height = it.height,
                            duration = it.duration,
                        )
                    }.filter { it.mediaUrl.isNotEmpty() }
                    // Entries with a null or empty url are dropped, so ADD placeholders never
                    // reach the upload; if trendList held only placeholders, or was empty, while
                    // text is present, the list passed here is empty.
                    activity.putMediaFileToOss(mediaList)
                }
            }

            // Same steps as above, for a repeat tap on this view after more than throttleMs.
            System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMs -> {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                if (activity.isSendEnabled) {
                    activity.content = binding.editText.text.toString()
                    if (activity.trendList.all { it.type == ImageType.ADD } && activity.content.isNullOrEmpty()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    activity.showLoadingDialog(activity)
                    activity.isSendEnabled = false
                    if (activity.trendList.size == 1 && activity.trendList[0].type == ImageType.ADD) {
                        activity.submitTrend(null, true)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    val mediaList = activity.trendList.map {
                        val type = if (it.type == ImageType.VIDEO_DELETE) FileType.VIDEO else FileType.IMAGE
                        val url = it.url ?: ""
                        MediaInfo(
                            fileType = type,
                            mediaUrl = url,
                            thumbnailUrl = it.thumbnailUrl,
                            width = it.width,
                            height = it.height,
                            duration = it.duration,
                        )
                    }.filter { it.mediaUrl.isNotEmpty() }
                    activity.putMediaFileToOss(mediaList)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
