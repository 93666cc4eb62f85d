/*
 * Handles clicks on a tab by highlighting tvFilterSort, resetting tvFilterType and tvFilterTenant,
 * and toggling the fragment's sort dialog. Unlike the tenant and filter-type listeners, it needs
 * no data load. Any state other than a showing dialog opens the dialog through triggerSortDialog,
 * and a showing one is dismissed. A click is only handled after it passes the shared ClickThrottle
 * check.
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

class TypeFilterClickListener constructor(
    val targetView: View,
    val interval: Long,
    val binding: WbFragmentWorkBenchTodoBinding,
    val workBench:WorkBenchTodoFragment
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (targetView.hashCode() != ClickThrottle.lastViewId) {
            ClickThrottle.lastViewId = targetView.hashCode()
            // 第一次点击 或者 不是同一个view的点击, 记录点击时间;
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            binding.tvFilterType.setTextColorRes(R.color.wyg_color_text_primary)
            binding.tvFilterTenant.setTextColorRes(R.color.wyg_color_text_primary)
            binding.tvFilterSort.setTextColorRes(R.color.wyg_color_primary)
            // Three cases, checked in order, lead to the same triggerSortDialog call: no holder, a
            // holder without an inner dialog, or a dialog that is not showing.
            if (workBench.getFilterSortDialog() == null) {
                workBench.triggerSortDialog()
            } else if (workBench.getFilterSortDialog()?.dialog == null){
                workBench.triggerSortDialog()
            } else if (!workBench.getFilterSortDialog()?.dialog?.isShowing.booleanOrFalse()){
                workBench.triggerSortDialog()
            } else {
                workBench.getFilterSortDialog()?.dismiss()
            }
        } else {
            // 同一个view, 超过间隔才响应;
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                // The timestamp is reset only here and on a first click, so a stream of rapid
                // clicks cannot keep pushing the window forward.
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                binding.tvFilterType.setTextColorRes(R.color.wyg_color_text_primary)
                binding.tvFilterTenant.setTextColorRes(R.color.wyg_color_text_primary)
                binding.tvFilterSort.setTextColorRes(R.color.wyg_color_primary)
                if (workBench.getFilterSortDialog() == null) {
                    workBench.triggerSortDialog()
                } else if (workBench.getFilterSortDialog()?.dialog == null){
                    workBench.triggerSortDialog()
                } else if (!workBench.getFilterSortDialog()?.dialog?.isShowing.booleanOrFalse()){
                    workBench.triggerSortDialog()
                } else {
                    workBench.getFilterSortDialog()?.dismiss()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
