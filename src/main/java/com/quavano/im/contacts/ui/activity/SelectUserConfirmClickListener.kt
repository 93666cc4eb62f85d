/*
 * Confirms the selection on tap through the shared click throttle. A tap on a new view acts at
 * once, and a repeat on the same view acts only after more than delay ms. Every tap is tracked for
 * analytics, including the ones the throttle drops.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

/**
 * 自定义点击监听器, 带防抖功能
 */
class SelectUserConfirmClickListener(private val it:View,private val delay:Long,private val activity: SelectUserActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (it.hashCode() != ClickThrottle.lastId()){
            ClickThrottle.setLastId(it.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            activity.confirmSelection()
        }else{
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > delay){
                ClickThrottle.setLastTime(System.currentTimeMillis())
                activity.confirmSelection()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
