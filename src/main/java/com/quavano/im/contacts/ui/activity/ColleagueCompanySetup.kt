/*
 * Registers the company row layout for TenantEmployeeInfo items on a BindingAdapter and attaches
 * ColleagueCompanyOnBind to fill each row.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal object ColleagueCompanySetup : (BindingAdapter, RecyclerView) -> Unit {
  override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
    // Reflection picks the pool: interface types go to interfacePool, all others to typePool, both
    // keyed by the reified type.
    if (Modifier.isInterface(TenantEmployeeInfo::class.java.modifiers)) setup.interfacePool[typeOf<TenantEmployeeInfo>()] = ColleagueCompanyTypeInterface(R.layout.im_item_colleague_company)
        else setup.typePool[typeOf<TenantEmployeeInfo>()] = ColleagueCompanyTypeClass(R.layout.im_item_colleague_company)
    setup.onBind(ColleagueCompanyOnBind)
  }
}
