/*
 * Applies the same throttled dismiss as CloseClickListener, for taps on the area outside the list.
 * Since both listeners write the same ClickThrottle fields, alternating between the close icon and
 * the outside area changes the recorded anchor each time. Each such click therefore passes without
 * waiting.
 */
package com.quavano.im.contacts.base

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

/**
 * OutsideClickListener 是一个实现 View.OnClickListener 的类，用于处理点击事件，并在点击后执行一系列操作。
 *
 * @property anchor 锚点视图，用于生成点击事件的唯一标识符。
 * @property clickInterval 点击间隔时间（毫秒），用于限制点击事件的频率。
 * @property dialog 点击事件处理的关联对话框。
 *
 * @method onClick 点击事件处理方法。当点击事件发生时调用此方法。
 */
class OutsideClickListener(
    private val anchor: View,
    private val clickInterval: Long,
    private val dialog: ChangeItemBottomDialog
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) { // 如果是与上一个viewId，相同则在有效期内保持一致，不相同则修改viewId和更新时间
        val value = anchor.hashCode()
        if (value != ClickThrottle.lastViewHash) { // 先赋值，后执行方法
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // 正常执行方法
            dialog.dismiss()
        } else { // 在间隔期内，相同的view，不允许执行方法
            // The comparison is strict, so a repeat exactly clickInterval ms later is still
            // ignored.
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > clickInterval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // 间隔时间大于设定的间隔时间，则可以执行方法
                dialog.dismiss()
            }
        }
        // Tracking is reported whether or not the dismiss ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
