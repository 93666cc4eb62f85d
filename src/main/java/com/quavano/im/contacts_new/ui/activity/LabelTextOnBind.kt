/*
 * Binds a String model into a label row. On the first bind the item's view binding is created
 * reflectively and cached on the holder, and later binds reuse it. The string becomes labelText's
 * text.
 */
package com.quavano.im.contacts_new.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemLabelTextBinding

internal object LabelTextOnBind : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<String>()
        // 首次绑定时通过反射创建 ViewBinding 并缓存到 holder
        val binding: ImItemLabelTextBinding = if (holder.viewBinding == null) {
            val created = ImItemLabelTextBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemLabelTextBinding
            holder.viewBinding = created
            created
        } else {
            holder.viewBinding as ImItemLabelTextBinding
        }
        binding.labelText.text = data
    }
}
