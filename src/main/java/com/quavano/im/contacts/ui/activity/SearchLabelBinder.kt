/*
 * Draws one search label tab with its name and its selected state. A selected tab gets the
 * highlight colour and a visible indicator icon. Any other tab gets the default text colour and a
 * hidden indicator. The select flag it reads is the one SearchLabelClick rewrites on each tap.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemMyGroupLabelBinding
import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.visible

/**
 * The activity is used here only for resources.
 */
internal class SearchLabelBinder(
    private val activity: NewSearchCreateActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        p1.run {
            val model = getModel<CreateSearchLabelResp>()
            // binds the item view once through the binding class's static bind method and caches it on the holder
            val binding =if (p1.viewBinding == null){ (ImItemMyGroupLabelBinding::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as ImItemMyGroupLabelBinding).also { viewBinding = it }} else { p1.viewBinding as ImItemMyGroupLabelBinding }
            binding.tabTv.text = model.name
            // Both branches set the colour and the indicator, so a recycled holder never keeps the
            // look of the label it showed before.
            if(model.select.booleanOrFalse){
                binding.tabTv.setTextColor(activity.resources.getColor(R.color.im_3369FF))
                binding.tabIv.visible()
            }else{
                binding.tabTv.setTextColor(activity.resources.getColor(R.color.wyg_color_text_primary_dark))
                binding.tabIv.gone()
            }
        }
    }

}
