/*
 * Configures a company-name list adapter. String models map to one company layout, and rows bind
 * through ColleagueCompanyBind. Clicks on the root view reach the activity together with the
 * captured model.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class ContactSearchCompanyNameSetup(private val activity: SearchContactsNewActivity, private val model: Any) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        val layout = R.layout.im_item_colleague_company
        // 接口类型登记到接口池, 其余登记到类型池
        if (Modifier.isInterface(String::class.java.modifiers)) {
            adapter.interfacePool[typeOf<String>()] = ColleagueCompanyLayoutType1(layout)
        } else {
            adapter.typePool[typeOf<String>()] = ColleagueCompanyLayoutType2(layout)
        }
        adapter.onBind(ColleagueCompanyBind)
        adapter.onClick(R.id.root, ColleagueCompanyClick(activity, model))
    }
}
