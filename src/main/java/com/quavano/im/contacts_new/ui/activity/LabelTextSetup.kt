/*
 * Registers String items with the label layout on the given adapter and installs LabelTextOnBind
 * as its binder. String is a class, not an interface, so the check always takes the typePool
 * branch. The recyclerView argument is not used.
 */
package com.quavano.im.contacts_new.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import kotlin.reflect.typeOf

internal object LabelTextSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        bindingAdapter: BindingAdapter,
        recyclerView: RecyclerView
    ) {
        if (String::class.java.isInterface) {
            bindingAdapter.interfacePool
                .put(typeOf<String>(), LabelTextAddTypeInterface(R.layout.im_item_label_text))
        } else {
            bindingAdapter.typePool
                .put(typeOf<String>(), LabelTextAddTypeClass(R.layout.im_item_label_text))
        }
        bindingAdapter.onBind(LabelTextOnBind)
    }
}
