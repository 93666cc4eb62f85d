/*
 * Binds an EmployeePostInfo into a label item by showing its postName; this fills each row of the
 * post label list that PostLabelSetup prepares.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.quavano.im.databinding.ImItemLabelText2Binding
import com.quavano.model.contact.entity.resp.EmployeePostInfo

object PostLabelBind : Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {
        val postLabel = holder.getModel<EmployeePostInfo>()
        holder.getBinding<ImItemLabelText2Binding>().labelText.setText(postLabel.postName)
    }
}
