/*
 * Binds one entry of the selected-department path. The title comes from the model's label, and the
 * title colour and right arrow depend on whether the row is the last selected department.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemOrgTitleBinding
import com.quavano.model.contact.entity.resp.DeptTreeResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisible

/**
 * BRV 标题项绑定。
 */
class OrgTitleBinder(private val activity: NewCreateAndAddActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<DeptTreeResp>()
        // 首次绑定时通过反射创建 ViewBinding 并缓存到 holder
        val binding = if (holder.viewBinding == null) {
            (ImItemOrgTitleBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemOrgTitleBinding).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemOrgTitleBinding
        }
        binding.title.text = item.label

        val position = holder.modelPosition
        // The last entry, at index size − 1, is the current department and gets the primary colour
        // with no arrow. Earlier entries use the highlight colour with the arrow, so with three
        // selected only position 2 hides the arrow.
        if (position == activity.selectedDepts.size - 1) {
            binding.title.setTextColorRes(R.color.wyg_color_text_primary)
            binding.rightIcon.setGone()
        } else {
            binding.title.setTextColorRes(R.color.im_3369FF)
            binding.rightIcon.setVisible()
        }
    }
}
