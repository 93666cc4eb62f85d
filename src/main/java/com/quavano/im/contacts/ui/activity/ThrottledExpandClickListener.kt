/*
 * Flips the expand flag of a member row's item on click and asks the adapter to rebind that row.
 * The throttle state sits in ClickThrottle's lastHash and lastTime, which every instance shares,
 * so a click on a different view always passes and restarts the timer.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

// Toggles the member's expanded state; repeated clicks on the same view within the interval are ignored.
class ThrottledExpandClickListener(
    val view: View,
    val interval: Long,
    val item: Any,
    val adapter: BindingAdapter,
    val holder: BindingAdapter.BindingViewHolder,
  ) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
      if (this.view.hashCode() != ClickThrottle.lastHash) {
        ClickThrottle.lastHash = this.view.hashCode()
        ClickThrottle.lastTime = System.currentTimeMillis()
        (this.item as MyProjectMemberResp).expand = !this.item.expand.booleanOrFalse
        this.adapter.notifyItemChanged(this.holder.modelPosition)
      } else if (System.currentTimeMillis() - ClickThrottle.lastTime > this.interval) {
        ClickThrottle.lastTime = System.currentTimeMillis()
        (this.item as MyProjectMemberResp).expand = !this.item.expand.booleanOrFalse
        this.adapter.notifyItemChanged(this.holder.modelPosition)
      }
      // Click tracking runs for every click, including throttled ones.
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
  }
