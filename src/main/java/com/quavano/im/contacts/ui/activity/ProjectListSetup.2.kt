package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.ApprovalProjectList
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * Registers project rows. No onClick is set, so the adapter adds no click handling.
 */
object ProjectListSetup: Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        value: BindingAdapter,
        p2: RecyclerView
    ) {
        val layout = R.layout.im_item_colleague_company
        // BRV matches interfacePool entries by subtype and typePool entries by exact type, so the
        // pool follows the model's kind.
        if (Modifier.isInterface(ApprovalProjectList::class.java.modifiers)) {
            value.interfacePool[typeOf<ApprovalProjectList>()] = ProjectTypeLayout1(layout)
        } else {
            value.typePool[typeOf<ApprovalProjectList>()] = ProjectTypeLayout2(layout)
        }
        value.onBind(ProjectItemBind)
    }
}
