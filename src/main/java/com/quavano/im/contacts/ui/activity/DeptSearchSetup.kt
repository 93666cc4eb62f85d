/*
 * Sets up the department search adapter. It registers DeptSearchResp with the colleague row layout
 * in the interface pool or the class pool, binds rows with DeptSearchItemBinder and sends clicks
 * on the root view to DeptItemClick.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.DeptSearchResp
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class DeptSearchSetup(
    private val activity: NewSearchCreateActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(p1: BindingAdapter, rv: RecyclerView) {
        if (Modifier.isInterface(DeptSearchResp::class.java.modifiers)) {
            p1.interfacePool[typeOf<DeptSearchResp>()] = DeptLayoutInterface(R.layout.im_item_my_colleague)
        } else {
            p1.typePool[typeOf<DeptSearchResp>()] = DeptLayoutClass(R.layout.im_item_my_colleague)
        }
        // The binder receives this adapter so that its expand toggle can call notifyItemChanged on
        // it.
        p1.onBind(
            DeptSearchItemBinder(activity,
                p1
            )
        )
        p1.onClick(R.id.root, DeptItemClick(activity))
    }
}
