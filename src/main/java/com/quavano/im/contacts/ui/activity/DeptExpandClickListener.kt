/*
 * Toggles a department search result's expand flag on click and rebinds its row, with repeat
 * clicks throttled through ClickThrottle fields shared by every listener that uses them.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import throttle.ClickThrottle
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.view.kotlinextension.booleanOrFalse

class DeptExpandClickListener(
    val property: View,
    val debounceTime: Long,
    val resp: DeptSearchResp,
    val adapter: BindingAdapter,
    val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A view unlike the last accepted one always toggles; the same view toggles again only
        // when over debounceTime ms have passed: with 500, clicks at 1000, 1300 and 1600 toggle
        // twice, as ignored clicks leave lastTime alone.
        if (property.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = property.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            resp.expand= !resp.expand.booleanOrFalse()
            adapter.notifyItemChanged(holder.modelPosition) // 刷新
        } else {
            val currentTime = System.currentTimeMillis()
            if (currentTime - ClickThrottle.lastTime > debounceTime) {
                ClickThrottle.lastTime = currentTime
                resp.expand= !resp.expand.booleanOrFalse()
                adapter.notifyItemChanged(holder.modelPosition) // 刷新
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
