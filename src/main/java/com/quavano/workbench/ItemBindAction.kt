/*
 * Binds one filter row by looking up the FilterVo at the holder's model position in the adapter.
 * It then shows the row's label, uses the primary color for the text when the row is selected, and
 * shows the right icon only for selected rows.
 */
package com.quavano.workbench

import colors.ColorResolver
import com.drake.brv.BindingAdapter
import com.quavano.model.workbench.dto.FilterVo
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.workbench.databinding.WbItemFilterBinding

//筛选类型列表项绑定事件
class ItemBindAction(private val setup: BindingAdapter):Function1<BindingAdapter.BindingViewHolder,Unit>{
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding =  holder.getBinding<WbItemFilterBinding>()
        val model = setup.getModel<FilterVo>(holder.modelPosition)
        binding.tvText.setTextColor(
            ColorResolver.resolveColor(
                if (model.isSelect) R.color.wyg_color_primary else R.color.wyg_color_text_primary_dark
            )
        )
        binding.tvText.text = model.label
        binding.ivRight.setVisibleOrGone(model.isSelect)
    }

}
