/*
 * Registers the label item layout for String models on a BindingAdapter and hands binding to
 * LabelOnBind.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.quavano.im.R

import java.lang.reflect.Modifier

import kotlin.reflect.typeOf

/** GroupInfoActivity Group Label Summary List */
internal object LabelListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // 接口类型与普通类型分别登记条目布局
        val layoutPayLoad: Any.(Int) -> Int = { R.layout.im_item_group_laber }
        // String is a class, not an interface, so this check is false and the layout always goes
        // into typePool.
        if (Modifier.isInterface(String::class.java.modifiers))
            setup.interfacePool.put(typeOf<String>(), layoutPayLoad)
        else
            setup.typePool.put(typeOf<String>(), layoutPayLoad)
        setup.onBind(LabelOnBind)
    }
}
