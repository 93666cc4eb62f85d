package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemLabelText2Binding

/**
 * 搜索显示 标签栏绑定器
 * Writes the String model into the label text.
 */
internal object LabelTextBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<String>()
        // Bind the item view once and cache the binding on the holder
        val binding = if (holder.viewBinding == null) {
            val bindingClass = ImItemLabelText2Binding::class.java
            // Called with a null receiver, so "bind" must be a static method taking a View.
            // Reflection runs only on a holder's first bind.
            val inflate = bindingClass.getMethod("bind", View::class.java)
            (inflate.invoke(null, holder.itemView) as ImItemLabelText2Binding).also {
                holder.viewBinding = it
            }
        } else {
            holder.viewBinding as ImItemLabelText2Binding
        }
        binding.labelText.text = model
    }
}
