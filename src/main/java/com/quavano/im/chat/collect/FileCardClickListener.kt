/*
 * Handles a tap on a collected file card. A tap on a new view acts at once, and repeat taps on the
 * same view act only after the throttle interval. Acting copies the card's URL and name parts into
 * fields of CollectDetailActivity and resolves a path through MediaFiles. For previewable types it
 * then asks the activity's view model to fetch a changed file path; for other types it navigates
 * straight to the file preview route. Every tap, acted on or not, is reported to Sensors
 * analytics.
 */
package com.quavano.im.chat.collect

import android.view.View
import throttle.ClickThrottle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.model.im.resp.ChatMsgFileType
import app.common.MediaFiles
import app.routes.ImRoutes.FilePreviewRoute

/**
 * card is typed Any, but onClick casts it to CardMessageModel, which throws ClassCastException for
 * any other type.
 */
class FileCardClickListener(
    private val anchor: View,
    private val interval: Long,
    private val activity: CollectDetailActivity,
    private val card: Any,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // ClickThrottle's last view hash and time are shared across the card listeners, so a tap
        // on any other view acts at once and starts a new window.
        if (anchor.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // The cast smart-casts card for the later property reads, and a null URL or name
            // becomes an empty string.
            activity.fileUrl = (card as CardMessageModel).fileUrl ?: ""
            activity.fileExtension = card.fileName ?: ""
            // The name is split on dots and the last piece is kept, e.g. report.v2.pdf gives pdf;
            // a name without dots is kept whole.
            val pagerData = activity.fileExtension.split(".")
            if (pagerData.isNotEmpty()) {
                activity.fileName = pagerData.last()
            }
            // The result of buildFilePath is stored in fileSize, or an empty string when it
            // returns null.
            activity.fileSize = MediaFiles.instance.buildFilePath(
                activity.fileUrl,
                activity.fileName,
                activity.fileExtension,
                card.created
            ) ?: ""
            val cardType = card.fileType
            //PPT/XLS/DOC/TXT/ZIP/OFD/WPS
            val isWPSPreviewType =
                (cardType == ChatMsgFileType.PPT.name
                        || cardType == ChatMsgFileType.XLS.name
                        || cardType == ChatMsgFileType.DOC.name
                        || cardType == ChatMsgFileType.TXT.name
                        || cardType == ChatMsgFileType.ZIP.name
                        || cardType == ChatMsgFileType.OFD.name
                        || cardType == ChatMsgFileType.WPS.name)
            val isApplyPDFPreviewType = cardType == ChatMsgFileType.PDF.name
            val isCanPreview = isWPSPreviewType || isApplyPDFPreviewType
            // PDF and the seven listed types go through the view model. Every other type opens the
            // preview route with an empty fourth argument and a size of "0" when the card has
            // none.
            if (isCanPreview) {
                activity.imViewModel.fetchChangeFilePath()
            } else {
                //不支持预览的文件类型
                FilePreviewRoute.buildPostcard(
                    activity.fileUrl,
                    card.fileType,
                    activity.fileExtension,
                    "",
                    card.fileSize ?: "0",
                ).navigation()
            }
        } else {
            // On the same view, the tap acts only after more than interval ms. For example, with
            // interval 500, taps at 1000 and 1400 leave the second ignored, while a tap at 1600
            // acts. Ignored taps do not move lastClickTime.
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                activity.fileUrl = (card as CardMessageModel).fileUrl ?: ""
                activity.fileExtension = card.fileName ?: ""
                val pagerData = activity.fileExtension.split(".")
                if (pagerData.isNotEmpty()) {
                    activity.fileName = pagerData.last()
                }
                activity.fileSize = MediaFiles.instance.buildFilePath(
                    activity.fileUrl,
                    activity.fileName,
                    activity.fileExtension,
                    card.created
                ) ?: ""
                val cardType = card.fileType
                //PPT/XLS/DOC/TXT/ZIP/OFD/WPS
                val isWPSPreviewType =
                    (cardType == ChatMsgFileType.PPT.name
                            || cardType == ChatMsgFileType.XLS.name
                            || cardType == ChatMsgFileType.DOC.name
                            || cardType == ChatMsgFileType.TXT.name
                            || cardType == ChatMsgFileType.ZIP.name
                            || cardType == ChatMsgFileType.OFD.name
                            || cardType == ChatMsgFileType.WPS.name)
                //PDF
                val isApplyPDFPreviewType = cardType == ChatMsgFileType.PDF.name

                val isCanPreview = isWPSPreviewType || isApplyPDFPreviewType
                if (isCanPreview) {
                    activity.imViewModel.fetchChangeFilePath()
                } else {
                    //不支持预览的文件类型
                    FilePreviewRoute.buildPostcard(
                        activity.fileUrl,
                        card.fileType,
                        activity.fileExtension,
                        "",
                        card.fileSize ?: "0",
                    ).navigation()
                }
            }
        }
        // This runs after both branches, so throttled taps are tracked too.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
