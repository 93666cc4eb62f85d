/*
 * Binds one label tab row by showing the label's name and styling it by its select flag. The
 * owning activity supplies the resources for colours and the tag for the log line.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemMyGroupLabelBinding
import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.visible

//标题列表设置
internal class NewSearchForwardActivityLabelBind(private val activity: NewSearchForwardActivity) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val list = holder.getModel<ForwardSearchLabelResp>()
        val binding = holder.getBinding<ImItemMyGroupLabelBinding>()
        with(activity) {
            binding.tabTv.text = list.name
            Log.e(className, "initView1: ${list.select}--${list.name}", null)
            // A null select counts as false through booleanOrFalse, so an unset label gets the
            // primary dark text colour and a hidden indicator instead of the highlight colour and
            // visible indicator.
            if (list.select.booleanOrFalse) {
                binding.tabTv.setTextColor(resources.getColor(R.color.im_3369FF))
                binding.tabIv.visible()
            }else{
                binding.tabTv.setTextColor(resources.getColor(R.color.wyg_color_text_primary_dark))
                binding.tabIv.gone()
            }
        }
    }
}
