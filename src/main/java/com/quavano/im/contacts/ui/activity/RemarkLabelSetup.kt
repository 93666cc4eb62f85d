/*
 * Sets up a list of plain strings, each shown through the im_item_label_text2 layout. Each holder
 * creates its view binding once and reuses it. Every bind writes the string model straight into
 * the label text view.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemLabelText2Binding
import android.view.View
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object RemarkLabelSetup: Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        val imItemLabelText2 = R.layout.im_item_label_text2
        // String is a class, not an interface, so this registration always lands in typePool.
        if (Modifier.isInterface(String::class.java.modifiers)) {
            adapter.interfacePool[typeOf<String>()] = { imItemLabelText2 }
        } else {
            adapter.typePool[typeOf<String>()] = { imItemLabelText2 }
        }

        adapter.onBind {

            // 首次绑定时通过反射创建 ViewBinding 并缓存到 holder
            val binding: ImItemLabelText2Binding
            if (viewBinding == null) {
                binding = ImItemLabelText2Binding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, itemView) as ImItemLabelText2Binding
                viewBinding = binding
            } else {
                binding = viewBinding as ImItemLabelText2Binding
            }

            // The bound model is read as a String and shown as-is, with no formatting or null
            // handling.
            val model = getModel<String>()
            binding.labelText.text = model
        }
    }
}
