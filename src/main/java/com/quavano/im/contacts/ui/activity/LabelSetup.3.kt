package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import java.lang.reflect.Modifier
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.typeOf

/**
 * String is a class, not an interface, so the check always takes the typePool branch.
 */
internal object LabelSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        val layout = R.layout.im_item_label_text2
        if (Modifier.isInterface(String::class.java.modifiers)) {
            adapter.interfacePool[typeOf<String>()] = ItemLayoutTypeC(layout)
        } else {
            adapter.typePool[typeOf<String>()] = ItemLayoutTypeD(layout)
        }

        // Registered after the type mapping so String rows get both a layout and a binder.
        adapter.onBind(LabelTextBinder)
    }

}
