/*
 * Dismisses the sheet on click, throttled through the ClickThrottle lastViewHash and lastClickTime
 * fields, which every listener using that object shares. A click whose anchor differs from the
 * last recorded one goes through at once and records itself. A repeat on the same anchor goes
 * through only after more than clickInterval ms.
 */
package com.quavano.im.contacts.base

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

/**
 * CloseClickListener类实现了View.OnClickListener接口，用于处理点击事件，以控制对特定操作的频率限制。
 *
 * @property anchor 点击的锚点视图，用于生成唯一标识。
 * @property clickInterval 点击间隔时间，用于限制点击操作的频率。
 * @property dialog 相关的对话框，用于在适当的情况下关闭对话框。
 *
 * 该类通过 anchor.hashCode() 为点击事件生成唯一标识，结合 ClickThrottle.lastViewHash 和 ClickThrottle.lastClickTime
 * 来判断是否满足点击的间隔条件，若满足则执行关闭对话框的操作，并更新相关标识和时间，以控制对特定操作的频率限制。
 */
class CloseClickListener(
    private val anchor: View,
    private val clickInterval: Long,
    private val dialog: ChangeItemBottomDialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) { // 如果是与上一个viewId，相同则在有效期内保持一致，不相同则修改viewId和更新时间
        // The anchor's hash is compared, not that of the clicked view. With a 1000 ms interval,
        // clicks at 0, 800 and 1200 ms dismiss at 0 and 1200 only.
        val value = anchor.hashCode()
        if (value != ClickThrottle.lastViewHash) { // 先赋值，后执行方法
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // 正常执行方法
            dialog.dismiss()
        } else { // 在间隔期内，相同的view，不允许执行方法
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > clickInterval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // 间隔时间大于设定的间隔时间，则可以执行方法
                dialog.dismiss()
            }
        }
        // Analytics tracking runs for every click, including throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
