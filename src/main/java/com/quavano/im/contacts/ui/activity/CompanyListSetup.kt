/*
 * Sets up a BindingAdapter so that each String model is shown with the company item layout: the
 * string becomes the row's name, over a fixed group icon background.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding

internal object CompanyListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(_this: BindingAdapter, recyclerView: RecyclerView) {
        // Any String placed in this adapter's models is bound with this layout.
        _this.addType<String>(R.layout.im_item_colleague_company)
        _this.onBind {
            val model = getModel<String>()
            val mBinding = getBinding<ImItemColleagueCompanyBinding>()
            mBinding.itemColleagueCompanyName.setText(model)
            mBinding.itemColleagueCompanyIcon.setBackground(context.resources.getDrawable(R.mipmap.icon_group))
        }
    }
}
