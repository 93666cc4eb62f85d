/*
 * Binds one label row of a BindingAdapter list from a CreateSearchLabelResp. It shows the label's
 * name and, when the label is selected, highlights the text and shows the tab icon.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemMyGroupLabelBinding
import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

class MyGroupLabelBindHandler(
    private val activity: NewCreateAndAddActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<CreateSearchLabelResp>()
        
        // 获取或创建 ViewBinding
        val binding = if (holder.viewBinding == null) {
            // bind is static, hence the null receiver. The result is cached on the holder, so
            // reflection runs only on a holder's first bind.
            val getViewBinding = ImItemMyGroupLabelBinding::class.java.getMethod("bind", View::class.java)
            val b = getViewBinding.invoke(null, holder.itemView) as ImItemMyGroupLabelBinding
            holder.viewBinding = b
            b
        } else {
            holder.viewBinding as ImItemMyGroupLabelBinding
        }

        // 绑定数据
        binding.tabTv.text = model.name
        
        // A null select counts as unselected. Both branches set the colour and the icon visibility
        // because holders are reused and would otherwise keep the previous row's look.
        if (model.select.booleanOrFalse()) {
            binding.tabTv.setTextColor(activity.resources.getColor(R.color.im_3369FF))
            binding.tabIv.setVisible()
        } else {
            binding.tabTv.setTextColor(activity.resources.getColor(R.color.wyg_color_text_primary_dark))
            binding.tabIv.setGone()
        }
    }
}
