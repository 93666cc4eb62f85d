/*
 * Registers plain String items as rows in a BindingAdapter, putting each string into the label
 * text view. A single stateless object serves every list that uses it.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemLabelText2Binding

private object StringLabelSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<String>(R.layout.im_item_label_text2)
        adapter.onBind {
            val model = getModel<String>()
            val binding = getBinding<ImItemLabelText2Binding>()
            binding.labelText.text = model
        }
    }
}
