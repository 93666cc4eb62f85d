/*
 * Sets up a BindingAdapter for label lists mixing PostRespList and String items, each shown
 * through its own layout.
 */
package com.quavano.im.chat.detail.at

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemLabelText5Binding
import com.quavano.im.databinding.ImItemLabelText6Binding
import com.quavano.model.contact.entity.resp.PostRespList

internal val LabelAdapterSetup: BindingAdapter.(RecyclerView) -> Unit = {
    // Bind the layout for the item of type PostRespList
    addType<PostRespList>(R.layout.im_item_label_text6)
    addType<String>(R.layout.im_item_label_text5)

    onBind {

        // Models of any other type fall through the when and are left unbound; each branch's
        // binding class must match the layout registered for that type above.
        when (val model = getModel<Any>()) {
            is PostRespList -> {
                val binding = getBinding<ImItemLabelText6Binding>()
                binding.labelText.text = model.postName
            }

            is String -> {
                val binding = getBinding<ImItemLabelText5Binding>()
                binding.labelText.text = model
            }
        }
    }
}
