/*
 * Opens a tapped collected image card in the media browser, throttled like the other card
 * listeners: a different view acts at once and is remembered, while repeat taps on the same view
 * act only after more than interval ms. The card must be a CardMessageModel or the cast throws,
 * and every tap is reported to Sensors analytics.
 */
package com.quavano.im.chat.collect

import android.view.View
import throttle.ClickThrottle
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.module.mediabrowser.MediaBrowserLauncher

class MediaCardClickListener(
    private val anchor: View,
    private val interval: Long,
    private val holder: BindingAdapter.BindingViewHolder,
    private val card: Any,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (anchor.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            MediaBrowserLauncher.showGlideImage(holder.context, (card as CardMessageModel).fileUrl, false)
        } else {
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                MediaBrowserLauncher.showGlideImage(holder.context, (card as CardMessageModel).fileUrl, false)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
