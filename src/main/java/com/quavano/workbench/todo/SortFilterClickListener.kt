/*
 * Handles clicks on a filter tab: it highlights tvFilterType, resets tvFilterSort and
 * tvFilterTenant to the primary text colour, then toggles the fragment's filter-type dialog. When
 * the dialog is not showing and no filter types are held, it asks the view model to load them
 * instead of opening the dialog. Otherwise it opens the dialog, or dismisses the one already
 * showing. Throttling uses the ClickThrottle fields shared with the other listeners, keyed by
 * targetView's hash code.
 */
package com.quavano.workbench.todo

import android.view.View
import throttle.ClickThrottle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbFragmentWorkBenchTodoBinding

class SortFilterClickListener constructor(
    val targetView: View,
    val interval: Long,
    val binding: WbFragmentWorkBenchTodoBinding,
    val workBench:WorkBenchTodoFragment
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A click counts as new when the last accepted click came from another view, and it is
        // handled at once with no time check.
        if (targetView.hashCode() != ClickThrottle.lastViewId) {
            ClickThrottle.lastViewId = targetView.hashCode()
            // 第一次点击 或者 不是同一个view的点击, 记录点击时间;
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            binding.tvFilterSort.setTextColorRes(R.color.wyg_color_text_primary)
            binding.tvFilterTenant.setTextColorRes(R.color.wyg_color_text_primary)
            binding.tvFilterType.setTextColorRes(R.color.wyg_color_primary)
            // The dialog is treated as closed when there is no holder, no inner dialog, or the
            // dialog is not showing, so repeated accepted clicks toggle it open and shut.
            if (workBench.getFilterTypeDialog() == null || workBench.getFilterTypeDialog()?.dialog == null || !workBench.getFilterTypeDialog()?.dialog?.isShowing.booleanOrFalse()) {
                // 没有 分类类型弹框, 则触发类型请求;
                if (workBench.getFilterTypes().isEmpty()) {
                    // No dialog is opened on this path; this click only sends the load request
                    // with the item code and the user id as a string.
                    workBench.workBenchViewModelOf().loadWorkBenchFilters(
                        workBench.getItemCode().content,
                        workBench.getUserId().toString()
                    )
                } else {
                    workBench.triggerFilterTypeDialog()
                }
            } else {
                workBench.getFilterTypeDialog()?.dismiss()
            }
        } else {
            // 同一个view, 超过间隔才响应;
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                binding.tvFilterSort.setTextColorRes(R.color.wyg_color_text_primary)
                binding.tvFilterTenant.setTextColorRes(R.color.wyg_color_text_primary)
                binding.tvFilterType.setTextColorRes(R.color.wyg_color_primary)
                if (workBench.getFilterTypeDialog() == null || workBench.getFilterTypeDialog()?.dialog == null || !workBench.getFilterTypeDialog()?.dialog?.isShowing.booleanOrFalse()) {
                    // 没有 分类类型弹框, 则触发类型请求;
                    if (workBench.getFilterTypes().isEmpty()) {
                        workBench.workBenchViewModelOf().loadWorkBenchFilters(
                            workBench.getItemCode().content,
                            workBench.getUserId().toString()
                        )
                    } else {
                        workBench.triggerFilterTypeDialog()
                    }
                } else {
                    workBench.getFilterTypeDialog()?.dismiss()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
