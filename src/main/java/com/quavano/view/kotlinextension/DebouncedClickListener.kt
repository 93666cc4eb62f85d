/*
 * Rate-limits clicks through state in ClickThrottle that every instance shares. A click on a
 * different view runs at once. A repeat click on the same view runs only after delayTime ms have
 * passed. Every click is still reported to SensorsDataAutoTrackHelper.
 */
package com.quavano.view.kotlinextension

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class DebouncedClickListener(private val target: View, private val clickAction: () -> Unit, private val delayTime: Long) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // 1. 判断当前点击是否是新的View
        if (target.hashCode() != ClickThrottle.lastHash()) {
            ClickThrottle.setLastHash(target.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            clickAction.invoke()
        } else {
            // 2. 判断当前点击事件距离上次执行是否超过延时时间
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > delayTime) {
                ClickThrottle.setLastTime(System.currentTimeMillis())
                clickAction.invoke()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
