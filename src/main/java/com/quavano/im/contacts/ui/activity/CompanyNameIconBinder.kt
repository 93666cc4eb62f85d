package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding

/**
 * Shows the String model as the name, with the group icon.
 */
internal object CompanyNameIconBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<String>()
        // Bind the item view once and cache the binding on the holder
        val binding = if (holder.viewBinding == null) {
            val bindingClass = ImItemColleagueCompanyBinding::class.java
            // Called with a null receiver, so "bind" must be a static method taking a View. The
            // binding is then cached on the holder.
            val inflate = bindingClass.getMethod("bind", View::class.java)
            (inflate.invoke(null, holder.itemView) as ImItemColleagueCompanyBinding).also {
                holder.viewBinding = it
            }
        } else {
            holder.viewBinding as ImItemColleagueCompanyBinding
        }
        binding.itemColleagueCompanyName.text = model
        // The background is set on every bind, including reused holders.
        binding.itemColleagueCompanyIcon.background = holder.context.resources.getDrawable(R.mipmap.icon_group)
    }
}
