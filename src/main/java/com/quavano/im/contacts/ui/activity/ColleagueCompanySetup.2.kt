package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * Registers the colleague-company row layout and its binder on this adapter.
 */
val ColleagueCompanySetup: BindingAdapter.(RecyclerView) -> Unit = {
    val layout = R.layout.im_item_colleague_company
    // interface models are registered in their own pool
    if (Modifier.isInterface(TenantEmployeeInfo::class.java.modifiers)) {
        // An interface type is looked up through interfacePool and a class through typePool, so
        // register it in the pool that matches.
        interfacePool[typeOf<TenantEmployeeInfo>()] = ColleagueCompanyLayoutInterface(layout)
    } else {
        typePool[typeOf<TenantEmployeeInfo>()] = ColleagueCompanyLayoutClass(layout)
    }
    onBind(ColleagueCompanyBinder)
}
