/*
 * Flips the expand flag of a project member row on click and redraws that row. Repeated clicks are
 * filtered through the ClickThrottle state, which is shared across all listeners that use it.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

class MyProjectMemberExpandClickListener(val target: View, val interval: Long, val item: Any, val adapter : BindingAdapter, val holder:BindingAdapter.BindingViewHolder) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {

        // A click on a new view passes at once and records that view and the time of the click.
        if (target.hashCode() != ClickThrottle.lastHashCode()) {
            ClickThrottle.setLastHashCode(target.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            (item as MyProjectMemberResp).expand = !item.expand.booleanOrFalse
            // Rebinds the row so its expanded state is drawn again.
            adapter.notifyItemChanged(holder.modelPosition)

        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime() > interval) {
            // A repeat click on the same view passes only if more than interval ms have passed, so
            // 300 ms against 500 is dropped.
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            (item as MyProjectMemberResp).expand = !item.expand.booleanOrFalse
            adapter.notifyItemChanged(holder.modelPosition)

        }
        // Analytics tracking runs whether or not the click was throttled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
}
