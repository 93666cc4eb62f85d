/*
 * Configures a list whose items are plain strings: each uses the im_item_label_text4 layout and
 * has its text written into labelText.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemLabelText2Binding
import androidx.recyclerview.widget.RecyclerView

internal object LabelText4Setup :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        setup: BindingAdapter,
        recycler: RecyclerView
    ) {
        setup.addType<String>(R.layout.im_item_label_text4)
        setup.onBind {
            val content = getModel<String>()
            getBinding<ImItemLabelText2Binding>().labelText.text = content
        }

    }
}
