/*
 * Opens the media browser on a chat record card's file URL when its row is clicked. Throttling
 * uses the shared ClickThrottle view hash and last click time, so a repeat on the same view within
 * throttleMillis is ignored.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import throttle.ClickThrottle

class MediaItemClickListener(
    private val anchor: View,
    private val throttleMillis: Long,
    private val holder: BindingAdapter.BindingViewHolder,
    private val card: Any
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (anchor.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // The cast throws if card is not a CardMessageModel, and the browser is started from
            // the holder's context.
            MediaBrowserLauncher.showGlideImage(holder.context, (card as CardMessageModel).fileUrl, true)
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            MediaBrowserLauncher.showGlideImage(holder.context, (card as CardMessageModel).fileUrl, true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
