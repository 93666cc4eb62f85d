/*
 * Binds one project row from a single shared object by getting or creating the row's
 * ImItemColleagueCompanyBinding and always setting the project icon. The name is filled only when
 * the model is an ApprovalProjectList or a FlexStaffProjectList. For any other model the name text
 * is left untouched, so a recycled row keeps its earlier text.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.ApprovalProjectList
import com.quavano.model.contact.entity.resp.FlexStaffProjectList
import kotlin.jvm.functions.Function1

/**
 * 项目 item 绑定
 */
internal object ProjectItemBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<Any>()
        // 复用已缓存的 ViewBinding，否则反射创建并缓存
        val binding = if (holder.viewBinding == null) {
            // Reflective lookup; throws if the binding class has no static "bind" method.
            val newBinding = ImItemColleagueCompanyBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemColleagueCompanyBinding
            // Stored on the holder so the next bind of this same view reuses it instead of calling
            // bind again.
            holder.viewBinding = newBinding
            newBinding
        } else {
            holder.viewBinding as ImItemColleagueCompanyBinding
        }
        binding.itemColleagueCompanyIcon.background = holder.context.resources.getDrawable(R.mipmap.icon_project_new)
        if (model is ApprovalProjectList) {
            binding.itemColleagueCompanyName.text = model.projectName
        } else if (model is FlexStaffProjectList) {
            binding.itemColleagueCompanyName.text = model.projectName
        }
    }
}
