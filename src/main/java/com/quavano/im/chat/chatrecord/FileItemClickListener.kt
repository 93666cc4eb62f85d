/*
 * Handles a click on a file card in the chat record. It copies the card's URL and name into the
 * activity, takes the type from the name, builds a local file path and asks the activity to
 * preview the file. Clicks are throttled through the shared ClickThrottle state: the hash of the
 * last clicked view and the time of the last accepted click.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import app.common.MediaFiles
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.CardMessageModel
import throttle.ClickThrottle

class FileItemClickListener(
    private val anchor: View,
    private val throttleMillis: Long,
    private val activity: ChatRecordActivity,
    private val card: Any
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Ignore repeated clicks on the same view within the throttle window
        if (anchor.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // The cast throws ClassCastException if card is not a CardMessageModel, and a null URL
            // or name becomes an empty string.
            activity.fileUrl = (card as CardMessageModel).fileUrl.orEmpty()
            activity.fileName = card.fileName.orEmpty()
            // split returns at least one element, so "a.b.pdf" gives "pdf" and a name with no dot
            // gives the whole name.
            val fileNames = activity.fileName.split(".")
            activity.fileType = ""
            if (fileNames.isNotEmpty()) {
                activity.fileType = fileNames.last()
            }
            // The built path is stored in activity.fileSize and passed on as the second argument
            // below.
            activity.fileSize = MediaFiles.getInstance().buildFilePath(
                activity.fileUrl,
                activity.fileType,
                activity.fileName,
                ""
            ).orEmpty()
            // A missing card size is sent as "0".
            activity.previewFile(
                card.fileType.orEmpty(),
                activity.fileSize,
                activity.fileName,
                activity.fileUrl,
                card.fileSize ?: "0"
            )
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            activity.fileUrl = (card as CardMessageModel).fileUrl.orEmpty()
            activity.fileName = card.fileName.orEmpty()
            val fileNames = activity.fileName.split(".")
            activity.fileType = ""
            if (fileNames.isNotEmpty()) {
                activity.fileType = fileNames.last()
            }
            activity.fileSize = MediaFiles.getInstance().buildFilePath(
                activity.fileUrl,
                activity.fileType,
                activity.fileName,
                ""
            ).orEmpty()
            activity.previewFile(
                card.fileType.orEmpty(),
                activity.fileSize,
                activity.fileName,
                activity.fileUrl,
                card.fileSize ?: "0"
            )
        }
        // Analytics tracking runs for every click, whether it was throttled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
