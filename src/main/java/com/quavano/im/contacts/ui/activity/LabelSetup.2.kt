package com.quavano.im.contacts.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemLabelText2Binding

/**
 * Row setup for label lists whose models are plain Strings.
 */
object LabelSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        with(adapter) {
            addType<String>(R.layout.im_item_label_text2)
            onBind {
                // The binding is created reflectively once and cached on the holder
                val binding = viewBinding as ImItemLabelText2Binding?
                    ?: (ImItemLabelText2Binding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, itemView) as ImItemLabelText2Binding).also {
                        viewBinding = it
                    }
                // The model string is shown as is, with no highlighting.
                binding.labelText.text = getModel<String>()
            }
        }
    }
}
