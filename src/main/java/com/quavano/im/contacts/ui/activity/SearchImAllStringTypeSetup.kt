/*
 * Registers String rows with the adapter: each uses layout im_item_label_text4, held in the
 * interface or type pool by a reflection check, and SearchImAllStringBind binds them.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal object SearchImAllStringTypeSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(
        addType: BindingAdapter,
        recyclerView: RecyclerView,
    ) {
        val itemLabelTextLayoutId = R.layout.im_item_label_text4
        // String is a class, not an interface, so typePool gets it.
        if (Modifier.isInterface(String::class.java.modifiers)) {
            addType.interfacePool[typeOf<String>()] = SearchImAllStringLayoutType1(itemLabelTextLayoutId)
        } else {
            addType.typePool[typeOf<String>()] = SearchImAllStringLayoutType2(itemLabelTextLayoutId)
        }
        addType.onBind(SearchImAllStringBind)
    }
}
