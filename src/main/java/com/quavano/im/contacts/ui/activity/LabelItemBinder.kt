/*
 * Binds one label row by casting the holder's model to CreateSearchLabelResp, getting or creating
 * the row's ImItemMyGroupLabelBinding, and showing the label name. A selected label gets the
 * highlight text color and a visible tab icon. An unselected label, or one whose select is null,
 * gets the primary dark color and a hidden icon. The owner activity supplies the resources for
 * both colors.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemMyGroupLabelBinding
import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import kotlin.jvm.functions.Function1
import android.view.View

/**
 * 标签类型 item 绑定
 */
internal class LabelItemBinder(private val owner: VideoSearchAddMemberActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Throws ClassCastException if this row holds any other model type.
        val model = holder.getModel<Any>() as CreateSearchLabelResp
        // 复用已缓存的 ViewBinding，否则反射创建并缓存
        val binding = if (holder.viewBinding == null) {
            // Reflective lookup; throws if the binding class has no static "bind" method.
            val newBinding = ImItemMyGroupLabelBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemMyGroupLabelBinding
            // Caching on the holder lets later rebinds of this recycled view skip reflection.
            holder.viewBinding = newBinding
            newBinding
        } else {
            holder.viewBinding as ImItemMyGroupLabelBinding
        }
        owner.apply {
            binding.tabTv.text = model.name
            if (model.select.booleanOrFalse()) {
                binding.tabTv.setTextColor(resources.getColor(R.color.im_3369FF))
                binding.tabIv.setVisible()
            } else {
                binding.tabTv.setTextColor(resources.getColor(R.color.wyg_color_text_primary_dark))
                binding.tabIv.setGone()
            }
        }

    }
}
