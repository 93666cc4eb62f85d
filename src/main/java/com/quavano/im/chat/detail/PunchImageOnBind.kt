/*
 * Binds a punch image row: it reuses or creates the row's view binding, then loads the String
 * model at that row's position using CircleImageLoadConfig.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemPunchMsgImageBinding
import com.quavano.module.imageloader.load

class PunchImageOnBind(
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The binding is created once and cached on the holder, so a recycled holder skips bind();
        // the cast assumes the holder's view uses this layout.
        val binding = if (holder.viewBinding == null) {
            ImItemPunchMsgImageBinding.bind(holder.itemView).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemPunchMsgImageBinding
        }
        val s = adapter.getModel<String>(holder.modelPosition)
        binding.apply {
            image.load(s, CircleImageLoadConfig)
        }
    }
}
