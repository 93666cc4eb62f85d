/*
 * Registers the colleague company list's layout and bind logic on a BindingAdapter. Reflection
 * checks whether TenantEmployeeInfo is an interface: if so it goes into interfacePool, otherwise
 * into typePool, both with the same layout, and binding goes to ColleagueCompanyOnBind.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * 功能:同事公司列表适配器类型适配逻辑
 *
 * */
internal val ColleagueTypeSetup = { setup: BindingAdapter, _: RecyclerView ->
    // 绑定布局
    val layout = R.layout.im_item_colleague_company
    if (Modifier.isInterface(TenantEmployeeInfo::class.java.modifiers)) {
        setup.interfacePool[typeOf<TenantEmployeeInfo>()] = ColleagueTypeOne(layout)
    } else {
        setup.typePool[typeOf<TenantEmployeeInfo>()] = ColleagueTypeTwo(layout)
    }
    setup.onBind(ColleagueCompanyOnBind)
}
