/*
 * Sets up a BindingAdapter to show String models as company rows. It registers a fixed layout in
 * the interface pool or the class pool, depending on whether String is an interface, and then
 * attaches CompanyNameBinder.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal object CompanySetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(p1: BindingAdapter, rv: RecyclerView) {
        if (Modifier.isInterface(String::class.java.modifiers)) {
            p1.interfacePool[typeOf<String>()] = CompanyLayoutInterface(R.layout.im_item_colleague_company)
        } else {
            p1.typePool[typeOf<String>()] = CompanyLayoutClass(R.layout.im_item_colleague_company)
        }
        p1.onBind(CompanyNameBinder)
    }

}
