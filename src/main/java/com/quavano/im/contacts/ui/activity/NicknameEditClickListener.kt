/*
 * Opens a dialog for editing the user's nickname in this group, but only when the activity allows
 * name changes. Clicks are throttled through the ClickThrottle state shared with the other click
 * listeners here: a first click on a different view passes at once, and repeats on the same view
 * pass only after more than delay ms. The dialog embeds a DeleteEditText prefilled with the
 * current remark and hands that field to a NickConfirmListener, which reads it when a button is
 * pressed. Both branches build the same dialog, and every click is tracked.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import colors.ColorResolver as ColorUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.view.dialog.WygCommonDialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.widgets.DeleteEditText
import throttle.ClickThrottle

class NicknameEditClickListener(
    private val targetView: View,
    private val delay: Long,
    private val activity: GroupInfoActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Repeated clicks on the same view are ignored until [delay] ms have passed
        if (targetView.hashCode() != ClickThrottle.lastHash) {
            // The view and time are recorded before allowModifyName is checked, so the throttle
            // restarts even when no dialog opens.
            ClickThrottle.lastHash = targetView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            if (activity.allowModifyName) {
                // A fresh field is built on each click, so text typed into an earlier dialog does
                // not carry over.
                val editText = DeleteEditText(activity)
                editText.hideSearchIcon()
                editText.configureShape(NicknameShapeConfig)
                editText.setPadding(6.roundToInt(), 6.roundToInt(), 6.roundToInt(), 6.roundToInt())
                // A null remark starts the field empty.
                editText.setText(activity.memberRemark ?: "")
                val dialog = WygCommonDialog.Builder(activity)
                    .setCustomView(editText)
                    .setTitle("修改在本群昵称")
                    .setNegativeText(activity.getString(R.string.im_text_negative_btn_default))
                    .setPositiveText(activity.getString(R.string.im_text_positive_btn_default))
                    .setPositiveColor(ColorUtil.getColor(R.color.im_main_blue))
                    .setNegativeColor(ColorUtil.getColor(R.color.wyg_color_text_primary_dark))
                    .setButtonListener(NickConfirmListener(editText, activity)) // 此监听器只接收点击事件回调
                    .create()

                dialog.show()
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delay) {
            // The time is refreshed only when a click passes, so an early repeat does not extend
            // the wait. For example, with delay 500, clicks at 0, 300 and 600 ms open the dialog
            // at 0 and 600.
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            if (activity.allowModifyName) {
                val editText = DeleteEditText(activity)
                editText.hideSearchIcon()
                editText.configureShape(NicknameShapeConfig)
                editText.setPadding(6.roundToInt(), 6.roundToInt(), 6.roundToInt(), 6.roundToInt())
                editText.setText(activity.memberRemark ?: "")
                val dialog = WygCommonDialog.Builder(activity)
                    .setCustomView(editText)
                    .setTitle("修改在本群昵称")
                    .setNegativeText(activity.getString(R.string.im_text_negative_btn_default))
                    .setPositiveText(activity.getString(R.string.im_text_positive_btn_default))
                    .setPositiveColor(ColorUtil.getColor(R.color.im_main_blue))
                    .setNegativeColor(ColorUtil.getColor(R.color.wyg_color_text_primary_dark))
                    .setButtonListener(NickConfirmListener(editText, activity)) // 此监听器只接收点击事件回调
                    .create()

                dialog.show()
            }
        }
        // Runs for throttled clicks as well.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
