/*
 * Opens the collect detail page for a message on click, throttled through shared ClickThrottle
 * state: a click whose view hash differs from the last recorded one always passes.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import throttle.ClickThrottle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import app.routes.ImRoutes

class NavigateClickListener(val clickedView: View, val intervalMs: Long, val model: ImChatMsgModel) : View.OnClickListener {
    /**
     * The throttle compares clickedView, not the view passed in. With intervalMs 500, a second tap
     * on the same view 300 ms later is dropped.
     */
    val onClickImpl: (View) -> Unit = {
        if (clickedView.hashCode() != ClickThrottle.getLastClickHash()) {
            ClickThrottle.setLastClickHash(clickedView.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()
        } else if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > intervalMs) {
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        onClickImpl(v)
        // Tracking runs after every click, including throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
