/*
 * Prepares the nested horizontal list inside each colleague card so EmployeePostInfo models render
 * as label items through PostLabelBind.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.EmployeePostInfo
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/***************************
 * @Description: 岗位标签Op
 */
object PostLabelSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        val layout = R.layout.im_item_label_text2
        // 接口类型登记到接口池, 其余登记到类型池
        if (Modifier.isInterface(EmployeePostInfo::class.java.modifiers)) {
            adapter.interfacePool[typeOf<EmployeePostInfo>()] = PostLabelLayoutInterface(layout)
        } else {
            adapter.typePool[typeOf<EmployeePostInfo>()] = PostLabelLayoutClass(layout)
        }
        adapter.onBind(PostLabelBind)
    }
}
