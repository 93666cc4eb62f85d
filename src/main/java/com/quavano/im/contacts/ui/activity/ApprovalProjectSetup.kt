/*
 * Sets up a list adapter to show ApprovalProjectList rows in the im_item_colleague_company layout,
 * each with the project name and a fixed project icon. MyColleagueSetup passes this object to
 * setup() for each colleague's nested remarkList.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.ApprovalProjectList

/**
 * 项目列表设置
 */
internal object ApprovalProjectSetup: (BindingAdapter, RecyclerView) -> Unit {
  override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
    // Registering the model type gives onBind's getModel and getBinding the right types.
    setup.addType<ApprovalProjectList>(R.layout.im_item_colleague_company)
    setup.onBind {
      val resp = getModel<ApprovalProjectList>()
      val binding = getBinding<ImItemColleagueCompanyBinding>()
      binding.itemColleagueCompanyName.text = resp.projectName
      binding.itemColleagueCompanyIcon.background = context.resources.getDrawable(
        R.mipmap.icon_project_new
      )
    }
  }
}
