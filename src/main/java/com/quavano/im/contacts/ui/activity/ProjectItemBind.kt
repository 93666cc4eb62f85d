/*
 * A stateless binder for a project row. It sets the project name and a fixed project icon, drawn
 * as the icon view's background, using the colleague company item binding.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.ApprovalProjectList

object ProjectItemBind: Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<ApprovalProjectList>()
        val bind = holder.getBinding<ImItemColleagueCompanyBinding>()
        bind.itemColleagueCompanyName.text = model.projectName
        bind.itemColleagueCompanyIcon.background = (holder.context.resources.getDrawable(R.mipmap.icon_project_new))
    }

}
