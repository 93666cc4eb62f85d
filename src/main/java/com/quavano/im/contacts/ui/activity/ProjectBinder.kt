/*
 * Fills a colleague-company row for a project item. It always sets the project icon, then takes
 * the row's name from projectName when the model is one of the two project response types. Any
 * other model type leaves the name text as it was on the holder.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.ApprovalProjectList
import com.quavano.model.contact.entity.resp.FlexStaffProjectList

internal object ProjectBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        p1.run {
            // The model is read as Any so that the when below can branch on its runtime type.
            val model = getModel<Any>()
            // binds the item view once through the binding class's static bind method and caches it on the holder
            val binding = if (p1.viewBinding == null) {(ImItemColleagueCompanyBinding::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as ImItemColleagueCompanyBinding).also { viewBinding = it }} else { p1.viewBinding as ImItemColleagueCompanyBinding }
            // The icon is set before the type check, so every model shown through this binder gets
            // the project icon, including types the when does not match.
            binding.itemColleagueCompanyIcon.background = p1.context.resources.getDrawable(R.mipmap.icon_project_new)
            when(model){
                is ApprovalProjectList->{
                    binding.itemColleagueCompanyName.text = model.projectName
                }
                is FlexStaffProjectList->{
                    binding.itemColleagueCompanyName.text = model.projectName
                }
            }
        }
    }
}
