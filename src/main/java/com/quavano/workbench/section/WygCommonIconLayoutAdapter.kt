/*
 * Binds one icon cell per WygIconVo: a background, a remote icon, a title and a select mark. The
 * mark's visibility follows a choose flag shared by all rows.
 */
package com.quavano.workbench.section

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.loadWithOptions
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbItemCommonIconBinding

class WygCommonIconLayoutAdapter :
    BaseQuickAdapter<WygIconVo, BaseViewHolder>(R.layout.wb_item_common_icon) {

    private var choose = false

    /**
     * Only stores the flag; rows change on their next bind, which WygCommonIconLayout.setChoose
     * forces.
     */
    fun setChoose(choose: Boolean) {
        this@WygCommonIconLayoutAdapter.choose = choose
    }

    override fun convert(holder: BaseViewHolder, item: WygIconVo) {
        WbItemCommonIconBinding.bind(holder.itemView).run {
            imvChoose.setVisibleOrGone(choose)
            //图标默认加载bg背景
            if (0 < item.mipmap) {
                imvIcon.setBackgroundResource(item.mipmap)
            } else {
                imvIcon.setBackgroundResource(R.drawable.blue_bg_radius_6)
            }
            imvIcon.loadWithOptions(item.iconUrl, WygImageOptions.NONE)
            imvChoose.setBackgroundResource(
                when (item.select.booleanOrFalse) {
                    true -> R.mipmap.wb_icon_choose
                    false -> R.mipmap.wb_icon_no_choose
                }
            )
            tvSubTitle.text = item.title
        }
    }
}
