package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.ApprovalProjectList

/**
 * Reuses the colleague-company row, showing the project name with a fixed project icon.
 */
val ProjectBinder: BindingAdapter.BindingViewHolder.() -> Unit = {
    val model = getBinding<ImItemColleagueCompanyBinding>()
    model.tvName.text = getModel<ApprovalProjectList>().projectName
    model.ivIcon.background = context.resources.getDrawable(R.mipmap.icon_project_new)
}
