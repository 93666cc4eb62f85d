package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding

internal object GroupNameSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<String>(R.layout.im_item_colleague_company)
        // Each row's model is a plain group name string.
        setup.onBind {
            val s: String = getModel()
            val binding = getBinding<ImItemColleagueCompanyBinding>()
            binding.itemColleagueCompanyName.text = s
            // Every row gets the same group icon as its logo background.
            binding.itemColleagueCompanyIcon.background =
                context.resources.getDrawable(R.mipmap.icon_group)
        }
    }
}
