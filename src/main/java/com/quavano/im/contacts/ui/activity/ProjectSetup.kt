/*
 * Sets up an adapter for ApprovalProjectList items. The company-item layout is registered under
 * that type, in the interface pool if ApprovalProjectList is an interface and otherwise in the
 * type pool. Rows are then bound by ProjectBinder.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.ApprovalProjectList
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

val ProjectSetup: BindingAdapter.(RecyclerView) -> Unit = {
    val layout = R.layout.im_item_colleague_company
    // interface models are registered in their own pool
    if (Modifier.isInterface(ApprovalProjectList::class.java.modifiers)) {
        interfacePool[typeOf<ApprovalProjectList>()] = ProjectLayoutInterface(layout)
    } else {
        typePool[typeOf<ApprovalProjectList>()] = ProjectLayoutClass(layout)
    }
    onBind(ProjectBinder)
}
