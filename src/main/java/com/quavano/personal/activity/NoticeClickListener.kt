/*
 * Opens the push-setting page on click and drops repeat taps on the same view within delay
 * milliseconds. The last view and time are kept in ClickThrottle, which PrivacyClickListener also
 * uses.
 */
package com.quavano.personal.activity

import android.view.View
import app.routes.PersonalRoutes
import throttle.ClickThrottle

class NoticeClickListener(private val view: View, private val delay: Long) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The view's identity is the hashCode of the constructor's view, not of v.
        if (view.hashCode() != ClickThrottle.lastViewId) {
            ClickThrottle.lastViewId = view.hashCode()// 更新view的id
            ClickThrottle.lastClickTime = System.currentTimeMillis()// 更新上一次点击的时间

            PersonalRoutes.PushSetting.build().navigation()// 不比较时间，不需要比较
        } else {// id相等，比较时间
            // With delay 1000, a repeat tap 600 ms later is ignored; one at 1200 ms navigates.
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delay) {//大于规定时间，放行
                ClickThrottle.lastClickTime = System.currentTimeMillis()// 更新上一次点击时间

                PersonalRoutes.PushSetting.build().navigation()
            }
        }
    }
}
