package com.quavano.workbench.todo.adapter

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.workbench.dto.Button
import com.quavano.model.workbench.dto.SelectType
import com.quavano.model.workbench.dto.TodoWorkBenchVo
import throttle.ClickThrottle

internal class DebouncedClickListener(
    private val target: View,
    private val interval: Long = 1000,
    private val changeSelect: () -> SelectType,
    private val todoWorkBenchVo:()->TodoWorkBenchVo,
    private val onButtonContainerClick: (Pair<Button, TodoWorkBenchVo>) -> Unit,
    private val button: Button
) :
    View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentKey = target.hashCode()

        // With interval 1000, clicks on the same button at 5000 and 5600 ms let only the first
        // through, and a click at 6200 passes because 1200 > 1000.
        if (currentKey != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = target.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // The callback runs only in NOTHING selection mode and only for items with a non-empty
            // taskId.
            if (changeSelect() == SelectType.NOTHING) {
                if (todoWorkBenchVo().taskId.isNullOrEmpty()) {

                } else {
                    onButtonContainerClick(button to todoWorkBenchVo())
                }
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
            // Only accepted clicks move lastClickTime, so the window counts from the last accepted
            // click.
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // 重复点击
            if (changeSelect() == SelectType.NOTHING) {
                if (todoWorkBenchVo().taskId.isNullOrEmpty()) {

                } else {
                    onButtonContainerClick(button to todoWorkBenchVo())
                }
            }
        }
        // Runs on every click, including throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
