/*
 * Handles clicks on the tenant filter tab: it highlights tvFilterTenant, resets tvFilterSort and
 * tvFilterType to the primary text colour, then toggles the fragment's tenant dialog. If the
 * dialog is not showing and no tenant filters are held, it requests tenants from the view model
 * rather than opening anything. Otherwise it opens the dialog or dismisses the one already
 * showing. The same shared ClickThrottle state decides whether a click is handled at all.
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

class TenantFilterClickListener constructor(
    val targetView: View,
    val interval: Long,
    val binding: WbFragmentWorkBenchTodoBinding,
    val workBench:WorkBenchTodoFragment
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Switching here from another throttled view is handled immediately, however recent the
        // last click was.
        if (targetView.hashCode() != ClickThrottle.lastViewId) {
            ClickThrottle.lastViewId = targetView.hashCode()
            // 第一次点击 或者 不是同一个view的点击, 记录点击时间;
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            binding.tvFilterSort.setTextColorRes(R.color.wyg_color_text_primary)
            binding.tvFilterType.setTextColorRes(R.color.wyg_color_text_primary)
            binding.tvFilterTenant.setTextColorRes(R.color.wyg_color_primary)
            if (workBench.getFilterTenantDialog() == null || workBench.getFilterTenantDialog()?.dialog == null || !workBench.getFilterTenantDialog()?.dialog?.isShowing.booleanOrFalse()) {
                // 没有租户列表, 则触发租户请求;
                if (workBench.getTenantFilters().isEmpty()) {
                    // Only the item code is passed here, unlike the filter-type request, which
                    // also sends the user id.
                    workBench.workBenchViewModelOf().loadFilterTenants(
                        workBench.getItemCode().content
                    )
                } else {
                    workBench.triggerTenantDialog()
                }
            } else {
                workBench.getFilterTenantDialog()?.dismiss()
            }
        } else {
            // 同一个view, 超过间隔才响应;
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                binding.tvFilterSort.setTextColorRes(R.color.wyg_color_text_primary)
                binding.tvFilterType.setTextColorRes(R.color.wyg_color_text_primary)
                binding.tvFilterTenant.setTextColorRes(R.color.wyg_color_primary)
                if (workBench.getFilterTenantDialog() == null || workBench.getFilterTenantDialog()?.dialog == null || !workBench.getFilterTenantDialog()?.dialog?.isShowing.booleanOrFalse()) {
                    // 没有租户列表, 则触发租户请求;
                    if (workBench.getTenantFilters().isEmpty()) {
                        workBench.workBenchViewModelOf().loadFilterTenants(
                            workBench.getItemCode().content
                        )
                    } else {
                        workBench.triggerTenantDialog()
                    }
                } else {
                    workBench.getFilterTenantDialog()?.dismiss()
                }
            }
        }
        // Tracking runs for every click, including the ones the throttle drops.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
