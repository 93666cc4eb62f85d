/*
 * Sets up a binding adapter to show plain strings as group rows in the colleague-company item
 * layout, each with the group icon.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding

internal object GroupNameSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<String>(R.layout.im_item_colleague_company)
        setup.onBind {
            val mModel = getModel<String>()
            val dataBinding = getBinding<ImItemColleagueCompanyBinding>()
            // The string model itself is the displayed name, with no formatting added.
            dataBinding.itemColleagueCompanyName.text = mModel
            // The icon is set on every bind rather than once, so a recycled view gets it again.
            dataBinding.itemColleagueCompanyIcon.background = context.resources.getDrawable(R.mipmap.icon_group)
        }
    }
}
