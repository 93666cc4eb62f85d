/*
 * Registers one row layout for String items in a BRV BindingAdapter, and on each bind writes the
 * item's string into the row's labelText view.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemLabelText2Binding

object LabelSetup : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // Items of any other model type get no layout from this setup.
        setup.addType<String>(R.layout.im_item_label_text2)
        setup.onBind {
            val bean = getModel<String>()
            getBinding<ImItemLabelText2Binding>().labelText.text = bean
        }

    }
}
