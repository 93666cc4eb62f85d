/*
 * Binds one input-panel tab item: it shows the model's icon above the label as a top compound
 * drawable, then sets the name as the text.
 */
package com.quavano.im.chat.view

import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemInputTabBinding
import com.quavano.model.im.resp.InputTabResp

/**
 * 输入面板标签项的绑定逻辑。
 */
internal object InputTabBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<InputTabResp>()
        // The binding is created once and cached on the holder, so recycled items reuse it.
        val binding = if (holder.viewBinding == null) {
            ImItemInputTabBinding.bind(holder.itemView).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemInputTabBinding
        }
        binding.tabText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(holder.context, model.icon),
            null,
            null
        )
        binding.tabText.text = model.name
    }
}
