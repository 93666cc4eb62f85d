/*
 * Toggles the expanded state of a group user result row on tap and redraws it, throttled by the
 * hash and last click time kept in ClickThrottle and shared across listeners.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.resp.GroupUserResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

internal class GroupUserExpandClickListener (

    private val anchor: View,
    private val interval: Long ,
    private val item: Any ,
    private val adapter: BindingAdapter ,
    private val holder:BindingAdapter.BindingViewHolder

    ): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // 判断是否是第一次点击或者点击的View与上次不同步
        if (anchor.hashCode() != ClickThrottle.hash) {
            ClickThrottle.hash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            (item as GroupUserResultRecord).apply {
                expand = !expand.booleanOrFalse()
            }
            adapter.notifyItemChanged(holder.modelPosition)
        } else {
            // 判断每次点击的间隔时间
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                (item as GroupUserResultRecord).apply {
                    expand = !expand.booleanOrFalse()
                }
                adapter.notifyItemChanged(holder.modelPosition)

            }
        }
        // Analytics tracking runs for every tap, including ones the throttle dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
