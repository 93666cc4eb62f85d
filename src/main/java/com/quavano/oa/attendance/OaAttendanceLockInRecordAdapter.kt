/*
 * Binds attendance clock-in records into a vertical timeline list. setupAttendanceRecord registers
 * one row type, and for each row onBind looks up the neighbouring records and hands them to
 * refreshClockInLine, which paints the dot and the connecting lines. It then fills in the time,
 * the location and a result tag. Results are matched by comparing attendanceResult with enum name
 * strings. Order matters: refreshClockInLine paints the dot first, and some result branches
 * repaint it afterwards.
 */
package com.quavano.oa.attendance

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.quavano.model.oa.dto.AttendanceResult
import com.quavano.model.oa.dto.OaAttendanceClockInRecordVo
import com.quavano.oa.R
import com.quavano.oa.databinding.OaLayoutAttendanceClockInBinding
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

fun RecyclerView.setupAttendanceRecord(): BindingAdapter {
    return linear().setup {
        addType<OaAttendanceClockInRecordVo>(R.layout.oa_layout_attendance_clock_in)
        onBind {
            val binding = getBinding<OaLayoutAttendanceClockInBinding>()
            val model = getModel<OaAttendanceClockInRecordVo>()
            // The neighbours decide the connector lines. The first row has no previous record and
            // the last row has no next one. For example, with three records, position 2 gets
            // nextModel null, so its bottom line is hidden.
            val preModel = if (modelPosition == 0) {
                null
            } else getModel<OaAttendanceClockInRecordVo>(modelPosition - 1)
            val nextModel =
                if (modelPosition == modelCount - 1) null else getModel<OaAttendanceClockInRecordVo>(modelPosition + 1)
            // This call must run before the result branches below, because the CARD_REPLACEMENT
            // branch repaints guideView grey after this call has painted it green.
            refreshClockInLine(preModel, model, nextModel, binding)
            binding.attendanceTimeView.text = model.shouldAttendanceTime
            // Only "UPTIME" gets the start-of-work label; every other type, null included, gets
            // the end-of-work label.
            if (model.type == "UPTIME") {
                binding.attendanceTimeView.text = "上班时间 ${model.shouldAttendanceTime}"
            } else {
                binding.attendanceTimeView.text = "下班时间 ${model.shouldAttendanceTime}"
            }
            // Rows are recycled, so both visibility states are set explicitly instead of only
            // hiding the view.
            if (model.attendanceLocation.isNullOrEmpty()) {
                binding.clockInAddressView.setGone()
            } else {
                binding.clockInAddressView.setVisible()
            }
            binding.clockInAddressView.text = "打卡地点: ${model.attendanceLocation}"
            binding.clockInTimeView.text = model.attendanceTime
            // Each branch sets the visibility of both unClockInView and clockInTagView, because a
            // recycled row may still show the other state. A result that matches none of the six
            // names leaves both views as the previously bound item left them.
            if (model.attendanceResult == AttendanceResult.EARLY_CHECK_OUT.name) {
                binding.unClockInView.setGone()
                binding.clockInTagView.setVisible()
                binding.clockInTagView.text = "早退"
                binding.clockInTagView.configureShape {
                    it.clearBackground()
                        .setCornerRadius(2.roundToInt)
                        .setStroke(1.roundToInt, Color.parseColor("#FFFA9E18"))
                }
                binding.clockInTagView.setTextColor(Color.parseColor("#FFFA9E18"))
            } else if (model.attendanceResult == AttendanceResult.LATE_CHECK_IN.name) {
                binding.unClockInView.setGone()
                binding.clockInTagView.setVisible()
                binding.clockInTagView.text = "迟到"
                binding.clockInTagView.configureShape {
                    it.clearBackground()
                        .setCornerRadius(2.roundToInt)
                        .setStroke(1.roundToInt, Color.parseColor("#FFFA9E18"))
                }
                binding.clockInTagView.setTextColor(Color.parseColor("#FFFA9E18"))
            } else if (model.attendanceResult == AttendanceResult.NORMAL_CHECK_IN.name) {
                binding.unClockInView.setGone()
                binding.clockInTagView.setVisible()
                binding.clockInTagView.text = "正常"
                binding.clockInTagView.configureShape {
                    it.clearBackground()
                        .setCornerRadius(2.roundToInt)
                        .setStroke(1.roundToInt, Color.parseColor("#FF376AF6"))
                }
                binding.clockInTagView.setTextColor(Color.parseColor("#FF376AF6"))
            } else if (model.attendanceResult == AttendanceResult.NORMAL_CHECK_OUT.name) {
                binding.unClockInView.setGone()
                binding.clockInTagView.setVisible()
                binding.clockInTagView.text = "正常"
                binding.clockInTagView.configureShape {
                    it.clearBackground()
                        .setCornerRadius(2.roundToInt)
                        .setStroke(1.roundToInt, Color.parseColor("#FF376AF6"))
                }
                binding.clockInTagView.setTextColor(Color.parseColor("#FF376AF6"))
            } else if (model.attendanceResult == AttendanceResult.UN_CLOCKED.name) {
                binding.unClockInView.setVisible()
                binding.clockInTagView.setGone()
                binding.guideView.configureShape {
                    it.clearBackground()
                        .setFillColor(Color.parseColor("#DDDDDD"))
                        .setCornerRadius(8.roundToInt)
                        .apply()
                }
            } else if (model.attendanceResult == AttendanceResult.CARD_REPLACEMENT.name) {
                binding.unClockInView.setGone()
                binding.clockInTagView.setVisible()
                binding.clockInTagView.text = "未打卡"
                binding.clockInTagView.configureShape {
                    it.clearBackground()
                        .setCornerRadius(2.roundToInt)
                        .setStroke(1.roundToInt, Color.parseColor("#FFFA9E18"))
                }
                binding.clockInTagView.setTextColor(Color.parseColor("#FFFA9E18"))
                binding.guideView.configureShape {
                    it.clearBackground()
                        .setFillColor(Color.parseColor("#DDDDDD"))
                        .setCornerRadius(8.roundToInt)
                        .apply()
                }
            }
        }
    }
}

// Colours the timeline dot and the connecting lines by clock-in state; lines are hidden at the list ends.
private fun refreshClockInLine(
    preVo: OaAttendanceClockInRecordVo?,
    clockInRuleVo: OaAttendanceClockInRecordVo,
    nextVo: OaAttendanceClockInRecordVo?,
    binding: OaLayoutAttendanceClockInBinding
) {
    // The dot is grey only for UN_CLOCKED; every other result, CARD_REPLACEMENT included, starts
    // out green here.
    binding.guideView.configureShape {
        it.clearBackground()
            .setFillColor(
                if (clockInRuleVo.attendanceResult == AttendanceResult.UN_CLOCKED.name) Color.parseColor("#DDDDDD") else Color.parseColor("#FF03D071")
            )
            .setCornerRadius(8.roundToInt)
            .apply()
    }
    if (preVo == null) {
        binding.lineTopView.setGone()
    } else {
        binding.lineTopView.setVisible()
    }
    if (nextVo == null) {
        binding.lineBottomView.setGone()
    } else {
        binding.lineBottomView.setVisible()
    }
    // A segment turns grey when either record it joins is UN_CLOCKED, so adjoining rows agree. For
    // normal, un-clocked, normal, the first row's bottom line, both lines of the middle row and
    // the last row's top line are all grey. At the list ends the neighbour is null, so only the
    // current record decides the colour of a line that is hidden anyway.
    if (preVo?.attendanceResult == AttendanceResult.UN_CLOCKED.name || clockInRuleVo.attendanceResult == AttendanceResult.UN_CLOCKED.name) {
        binding.lineTopView.setBackgroundColor(Color.parseColor("#DDDDDD"))
    } else {
        binding.lineTopView.setBackgroundColor(Color.parseColor("#FF03D071"))
    }
    if (nextVo?.attendanceResult == AttendanceResult.UN_CLOCKED.name || clockInRuleVo.attendanceResult == AttendanceResult.UN_CLOCKED.name) {
        binding.lineBottomView.setBackgroundColor(Color.parseColor("#DDDDDD"))
    } else {
        binding.lineBottomView.setBackgroundColor(Color.parseColor("#FF03D071"))
    }
}
