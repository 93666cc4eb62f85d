/*
 * Binds each text cell: the whole item view gets a rounded page-background shape, then the title
 * and subtitle are set from the WygTextVo.
 */
package com.quavano.workbench.section

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.workbench.dto.WygTextVo
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbItemCommonTextBinding
import colors.ColorResolver

class WygCommonTextLayoutAdapter :
    BaseQuickAdapter<WygTextVo, BaseViewHolder>(R.layout.wb_item_common_text) {

    override fun convert(holder: BaseViewHolder, item: WygTextVo) {
        WbItemCommonTextBinding.bind(holder.itemView).run {
            // The shape is reapplied on every bind, so recycled views always carry the same
            // corners and fill.
            holder.itemView.configureShape {
                it.setCornerRadius(4.roundToInt)
                    .setFillColor(ColorResolver.color(R.color.wyg_color_page_bg))
                    .apply()
            }
            tvTitle.text = item.title
            tvSubTitle.text = item.subTitle
        }
    }
}
