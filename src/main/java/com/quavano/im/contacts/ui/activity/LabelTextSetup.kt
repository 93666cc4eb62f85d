/*
 * Prepares an adapter so String models render as label items through LabelTextBind; no click
 * handler is registered.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object LabelTextSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        val layout = R.layout.im_item_label_text2
        // 接口类型登记到接口池, 其余登记到类型池
        if (Modifier.isInterface(String::class.java.modifiers)) {
            adapter.interfacePool[typeOf<String>()] = LabelTextLayoutInterface(layout)
        } else {
            adapter.typePool[typeOf<String>()] = LabelTextLayoutClass(layout)
        }
        adapter.onBind(LabelTextBind)
    }
}
