/*
 * Renders one HrThirdEntranceVo as a flat icon grid nested inside the quick entrance section, with
 * every tap opened through SchemeRouter by the icon's path. It reuses the application section's
 * layout but shows only the subtitle row and stays transparent, so the parent's background shows
 * through.
 */
package com.quavano.workbench.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quavano.model.workbench.dto.HrThirdEntranceVo
import com.quavano.model.workbench.dto.convert
import com.quavano.view.kotlinextension.setGone
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbSectionHrQuickEntranceApplicationBinding
import app.jump.SchemeRouter

class WorkBenchHrApplicationSection @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0
) : WorkBenchBaseSection<HrThirdEntranceVo>(context, attrs, defStyleAttr) {
    private val binding: WbSectionHrQuickEntranceApplicationBinding = WbSectionHrQuickEntranceApplicationBinding.bind(LayoutInflater.from(context).inflate(R.layout.wb_section_hr_quick_entrance_application, this))

    init {
        // Runs after the base init, so this transparent background replaces the rounded white one.
        setBackgroundResource(R.color.transparent)
    }

    override fun onDataChanged(data: HrThirdEntranceVo?) {
        // The main title is always hidden; a non-empty title goes in the subtitle together with
        // its divider, and the bottom line is always hidden.
        binding.sectionHeader.tvSectionTitle.setGone()
        binding.sectionHeader.vLine.visibility = if (data?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.sectionHeader.tvSectionSubTitle.visibility = if (data?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.sectionHeader.tvSectionSubTitle.text = data?.title ?: ""
        binding.sectionHeader.vBottomLine.visibility = View.GONE

        val list = data?.dataList?.map {
            it.convert()
        } ?: emptyList()

        binding.iconLayout.attachData(list)
        // Null paths open an empty URL.
        binding.iconLayout.setWygOnItemChildClickListener { _, vo ->
            SchemeRouter.open(context, jumpUrl = vo.path ?: "")
        }
    }
}
