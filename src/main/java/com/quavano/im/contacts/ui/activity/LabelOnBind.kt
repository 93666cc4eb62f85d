/*
 * Binds a String label model to the label item's text view.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemGroupLaberBinding

/** group label */
internal object LabelOnBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The model must be a String; any other model fails this cast.
        val mList = holder.getModel<Any>() as String
        // The binding is created once per holder and stored on it, so later binds reuse it.
        val bind = if (holder.viewBinding == null) ImItemGroupLaberBinding.bind(holder.itemView).also { holder.viewBinding = it }
        else holder.viewBinding as ImItemGroupLaberBinding
        bind.imItemGroupLab.setText(mList)
    }
}
