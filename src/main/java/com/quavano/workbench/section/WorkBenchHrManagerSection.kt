/*
 * Lists statistics blocks: each data change clears the container and adds one
 * WorkBenchStatisticsSection per entry in dataList, in list order, passing the entry straight to
 * that block's onDataChanged.
 */
package com.quavano.workbench.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quavano.model.workbench.dto.WorkBenchStatisticsResp
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbSectionHrManagerBinding

class WorkBenchHrManagerSection @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0
) : WorkBenchBaseSection<WorkBenchStatisticsResp>(context, attrs, defStyleAttr) {
    private val binding: WbSectionHrManagerBinding = WbSectionHrManagerBinding.bind(LayoutInflater.from(context).inflate(R.layout.wb_section_hr_manager, this))

    override fun onDataChanged(data: WorkBenchStatisticsResp?) {
        // Clearing first keeps repeated updates from stacking old blocks; null data or a null list
        // leaves the container empty.
        binding.llContainer.removeAllViews()
        data?.dataList?.forEach {
            binding.llContainer.addView(
                WorkBenchStatisticsSection(context).apply {
                    onDataChanged(it)
                }
            )
        }
    }
}
