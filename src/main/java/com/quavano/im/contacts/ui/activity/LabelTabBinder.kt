/*
 * Binds one label tab row. It reads the holder's ForwardSearchLabelResp model, shows its name, and
 * styles the tab as selected or unselected from the model's select flag. The activity supplies the
 * colour resources and the log tag.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemMyGroupLabelBinding
import com.quavano.model.contact.entity.resp.ForwardSearchLabelResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

/**
 * 标签栏绑定器
 */
class LabelTabBinder(private val activity: SearchImAllActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        val item = it.getModel<ForwardSearchLabelResp>()
        // the view binding is created once through its static bind method and cached on the holder
        val binding = if(it.viewBinding==null){
            // bind is static, so it is invoked with a null receiver and the row's itemView.
            val bb=ImItemMyGroupLabelBinding::class.java.getMethod("bind", View::class.java).invoke(null, it.itemView) as ImItemMyGroupLabelBinding;it.viewBinding = bb;bb
        }else it.viewBinding as ImItemMyGroupLabelBinding
        binding.tabTv.text = item.name
        Log.e(activity.className, "initView1: ${item.select}--${item.name}", null)
        // booleanOrFalse treats a null select flag as false, so a label with no flag yet is drawn
        // unselected.
        if (item.select.booleanOrFalse()) {
            binding.tabTv.setTextColor(activity.resources.getColor(R.color.im_3369FF))
            // The tabIv indicator is shown only on the selected tab and is gone, not merely
            // invisible, on the others.
            binding.tabIv.setVisible()
        } else {
            binding.tabTv.setTextColor(activity.resources.getColor(R.color.wyg_color_text_primary_dark))
            binding.tabIv.setGone()
        }
    }
}
