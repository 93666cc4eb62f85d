/*
 * Binds a plain String model into the label text view of the label item layout.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.quavano.im.databinding.ImItemLabelText2Binding

object LabelTextBind : Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {
        val labelText = holder.getModel<String>()
        holder.getBinding<ImItemLabelText2Binding>().labelText.setText(labelText)
    }
}
