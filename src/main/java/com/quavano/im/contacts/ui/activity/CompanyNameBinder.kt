/*
 * Binds a String model as a company row. It sets the name text to the string and sets the icon
 * background to the group mipmap on every bind.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding

internal object CompanyNameBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<String>()
        val binding = holder.getBinding<ImItemColleagueCompanyBinding>()
        binding.itemColleagueCompanyName.text = model
        binding.itemColleagueCompanyIcon.background = holder.context.resources.getDrawable(R.mipmap.icon_group)
    }
}
