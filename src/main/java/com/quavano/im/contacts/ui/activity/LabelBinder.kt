/*
 * Renders one label filter row: it casts the holder's model to ForwardSearchLabelResp, shows its
 * name, and picks a highlighted text colour with the icon visible or the primary colour with the
 * icon gone.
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
 * 标签筛选项渲染器：渲染标签筛选项的 UI 状态（选中/未选中）。
 */
internal class LabelBinder(
    private val activity: SearchContactsNewActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val resp = holder.getModel<Any>() as ForwardSearchLabelResp
        // The binding is created by reflection only on a holder's first bind and stored in
        // viewBinding, so a recycled holder reuses it without binding again.
        val binding = if (holder.viewBinding == null) {
            val method = ImItemMyGroupLabelBinding::class.java.getMethod(
                "bind", View::class.java
            )
            val result = method.invoke(null, holder.itemView)
            val view = result as ImItemMyGroupLabelBinding
            holder.viewBinding = view
            view
        } else {
            holder.viewBinding as ImItemMyGroupLabelBinding
        }

        binding.tabTv.text = resp.name
        Log.e(activity.className, "initView1: ${resp.select}--${resp.name}", null)
        if (resp.select.booleanOrFalse()) {
            binding.tabTv.setTextColor(activity.resources.getColor(R.color.im_3369FF))
            binding.tabIv.setVisible()
        } else {
            binding.tabTv.setTextColor(activity.resources.getColor(R.color.wyg_color_text_primary_dark))
            binding.tabIv.setGone()
        }
    }
}
