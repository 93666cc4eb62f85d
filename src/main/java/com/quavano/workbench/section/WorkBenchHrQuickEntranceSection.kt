/*
 * Builds the HR quick entrance area from an HrQuicklyEntranceResp: for each group in dataList it
 * adds a header view followed by one WorkBenchHrApplicationSection per inner entry, all stacked in
 * one container in list order.
 */
package com.quavano.workbench.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.quavano.model.workbench.dto.HrQuicklyEntranceResp
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbSectionHrApplicationBinding

class WorkBenchHrQuickEntranceSection @JvmOverloads constructor(context: Context,
                                                                 attrs: AttributeSet? = null,
                                                                 defStyleAttr: Int = 0
) : WorkBenchBaseSection<HrQuicklyEntranceResp>(context, attrs, defStyleAttr) {
    private val binding: WbSectionHrApplicationBinding = WbSectionHrApplicationBinding.bind(LayoutInflater.from(context).inflate(R.layout.wb_section_hr_application, this))

    override fun onDataChanged(data: HrQuicklyEntranceResp?) {
        // Null data returns before clearing, so the views from the previous data stay on screen.
        data ?: return
        binding.llContainer.removeAllViews()
        data.dataList?.forEach {
            LayoutInflater.from(context).inflate(R.layout.wb_layout_common_section_header, null).let { header ->
                header.findViewById<TextView>(R.id.tv_section_title).text = data.title
                binding.llContainer.addView(header)
            }
            it.dataList?.forEach {
                WorkBenchHrApplicationSection(context).apply {
                    // The child is added to the container before it is bound with onDataChanged.
                    binding.llContainer.addView(this)
                    onDataChanged(it)
                }
            }

        }
    }
}
