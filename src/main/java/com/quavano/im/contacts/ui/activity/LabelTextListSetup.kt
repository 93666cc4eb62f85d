/*
 * Registers one label-text layout for String items on the adapter and hands binding to
 * LabelTextListBinder.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal object LabelTextListSetup : (BindingAdapter, RecyclerView) -> Unit {
    //标题-文本
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        var layout = R.layout.im_item_label_text2
        // This check is false for String, a final class, so the layout goes into typePool keyed by
        // typeOf<String>().
        if (Modifier.isInterface(String::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<String>(), LabelTextListLayoutInterface(layout))
        } else {
            setup.typePool.put(typeOf<String>(), LabelTextListLayoutDefault(layout))
        }

        setup.onBind(LabelTextListBinder)

    }

}
