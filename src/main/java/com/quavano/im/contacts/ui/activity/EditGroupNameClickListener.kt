/*
 * Handles taps on the group-name entry of GroupInfoActivity. A tap first passes a click throttle,
 * then a role check, and then opens a dialog whose edit field starts with the current name; that
 * field goes to GroupNameConfirmListener for the button handling. ClickThrottle's lastHash and
 * lastClickTime are static state that RobotManagerClickListener also uses. A tap on another view
 * replaces lastHash, so the next tap here is not throttled. Every path, including refused and
 * throttled taps, reports the click to the Sensors tracker once.
 */
package com.quavano.im.contacts.ui.activity

import android.text.InputFilter
import android.view.View
import androidx.core.graphics.toColorInt
import colors.ColorResolver
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.model.contact.entity.enum_.MemberType
import com.quavano.model.im.resp.ForbiddenEnum
import com.quavano.view.dialog.WygCommonDialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.widgets.DeleteEditText
import throttle.ClickThrottle

class EditGroupNameClickListener(
    private val boundView: View, private val intervalMillis: Long, private val activity: GroupInfoActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A tap on a view other than the one last recorded is never throttled: it stores this
        // view's hash and the current time and goes ahead at once.
        if (boundView.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = boundView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            //修改群名称
            when (activity.memberType) {
                MemberType.MANAGER, MemberType.LEADER -> {
                    // Managers and leaders are refused only when the group's forbidden list holds
                    // GROUP_NAME's name. If the list is null, the safe call gives null and
                    // booleanOrFalse decides the result. Member types not named here fall through
                    // to the dialog.
                    if (activity.forbiddenEnumList?.contains(ForbiddenEnum.GROUP_NAME.name)
                            .booleanOrFalse
                    ) {
                        ToastUtils.showShort("您没有修改权限！")
                        // The click is tracked before returning, because the early return skips
                        // the tracking call at the end of onClick.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                }

                // Plain members are always refused, whatever the forbidden list holds.
                MemberType.MEMBER -> {
                    ToastUtils.showShort("您没有修改权限！")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                else -> {

                }
            }
            // The field is prefilled with the activity's current group name, and further input is
            // capped at 20 characters by the length filter.
            val deleteEditText = DeleteEditText(activity).apply {
                hideSearchIcon()
                configureShape({
                    it.fillColor = "#ffffff".toColorInt()
                    it.cornerRadius = 6f
                    it.strokeColor = "#ececec".toColorInt()
                    it.strokeWidth = 1
                })
                setText(activity.groupName)
                filters = arrayOf(InputFilter.LengthFilter(20))
                setPadding(
                    6.roundToInt(),
                    6.roundToInt(),
                    6.roundToInt(),
                    6.roundToInt()
                )
            }
            // The same field instance becomes the dialog's custom view and is handed to
            // GroupNameConfirmListener together with the activity, so the button handling works on
            // what the user typed.
            WygCommonDialog.Builder(activity)
                .setCustomView(deleteEditText)
                .setTitle("修改群名称")
                .setNegativeText(activity.getString(R.string.im_text_negative_btn_default))
                .setPositiveText(activity.getString(R.string.im_text_positive_btn_default))
                .setPositiveColor(ColorResolver.resolve(R.color.im_main_blue))
                .setNegativeColor(
                    ColorResolver.resolve(R.color.wyg_color_text_primary_dark)
                )
                .setButtonListener(
                    GroupNameConfirmListener(
                        deleteEditText, activity
                    )
                )
                .create()
                .show()
        } else {
            // A repeat tap on the same view acts only after more than intervalMillis has passed.
            // With 500 ms and a last accepted tap at 1000, a tap at 1400 is ignored (400 is not
            // over 500), while one at 1600 goes ahead and sets the time to 1600. Ignored taps
            // leave lastClickTime unchanged.
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > intervalMillis) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                //修改群名称
                when (activity.memberType) {
                    MemberType.MANAGER, MemberType.LEADER -> {
                        if (activity.forbiddenEnumList?.contains(ForbiddenEnum.GROUP_NAME.name).booleanOrFalse) {
                            ToastUtils.showShort("您没有修改权限！")
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                    }

                    MemberType.MEMBER -> {
                        ToastUtils.showShort("您没有修改权限！")
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }

                    else -> {

                    }
                }
                val deleteEditText = DeleteEditText(activity).apply {
                    hideSearchIcon()
                    configureShape({
                        it.fillColor = "#ffffff".toColorInt()
                        it.cornerRadius = 6f
                        it.strokeColor = "#ececec".toColorInt()
                        it.strokeWidth = 1
                    })
                    setText(activity.groupName)
                    filters = arrayOf(InputFilter.LengthFilter(20))
                    setPadding(
                        6.roundToInt(),
                        6.roundToInt(),
                        6.roundToInt(),
                        6.roundToInt()
                    )
                }
                WygCommonDialog.Builder(activity)
                    .setCustomView(deleteEditText)
                    .setTitle("修改群名称")
                    .setNegativeText(activity.getString(R.string.im_text_negative_btn_default))
                    .setPositiveText(activity.getString(R.string.im_text_positive_btn_default))
                    .setPositiveColor(ColorResolver.resolve(R.color.im_main_blue))
                    .setNegativeColor(
                        ColorResolver.resolve(R.color.wyg_color_text_primary_dark)
                    )
                    .setButtonListener(
                        GroupNameConfirmListener(
                            deleteEditText, activity
                        )
                    )
                    .create()
                    .show()
            }
        }
        // Reached by accepted and throttled taps alike; only the refused paths track earlier and
        // return.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
