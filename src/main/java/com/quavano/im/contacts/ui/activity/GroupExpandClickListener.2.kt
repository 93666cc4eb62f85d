package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.view.kotlinextension.orFalse
import throttle.ClickThrottle

/**
 * Toggles the group's expand flag and rebinds its row. ClickThrottle is shared state, so a click
 * on a different view always passes.
 */
class GroupExpandClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val resp: GroupSearchResp,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (targetView.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = targetView.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            resp.expand = !resp.expand.orFalse
            adapter.notifyItemChanged(holder.modelPosition)
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime > delayMillis) {
            ClickThrottle.lastTime = System.currentTimeMillis()
            resp.expand = !resp.expand.orFalse
            adapter.notifyItemChanged(holder.modelPosition)
        }
        // Tracking runs for every click, even throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
