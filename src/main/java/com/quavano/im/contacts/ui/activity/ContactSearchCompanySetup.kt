/*
 * Configures the company list adapter: it registers a fixed item layout for TenantEmployeeInfo
 * models, then attaches the binder and the root click handler, both given the same model.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class ContactSearchCompanySetup(
    private val model: Any,
    private val activity: SearchContactsNewActivity,

    ) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        var layout = R.layout.im_item_colleague_company2
        // Reflection picks the pool: interface types go to interfacePool and concrete classes to
        // typePool, each keyed by the full Kotlin type.
        if (Modifier.isInterface(TenantEmployeeInfo::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<TenantEmployeeInfo>(), ColleagueCompanyLayoutInterface(layout))
        } else {
            setup.typePool.put(typeOf<TenantEmployeeInfo>(), ColleagueCompanyLayoutDefault(layout))
        }

        setup.onBind(ColleagueCompanyItemBinder(model))
        setup.onClick(R.id.root, ColleagueCompanyRootClick(activity,model))

    }

}
