/*
 * Binds one department row in a BRV list. It reads the DeptTreeResp model from the holder, reuses
 * or creates its row binding, and fills in the name, an employee count and a type badge. The badge
 * depends only on info.mark. The object holds no state of its own, so one instance can serve every
 * holder.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemOrganizationSubBinding
import com.quavano.model.contact.entity.resp.DeptTreeResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisible

object OrgSubBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val orgTitleItem = holder.getModel<DeptTreeResp>()
        // 首次绑定时通过反射创建ViewBinding并缓存到holder
        val binding = holder.viewBinding as ImItemOrganizationSubBinding?
            ?: (ImItemOrganizationSubBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemOrganizationSubBinding).also { holder.viewBinding = it }

        binding.title.text = orgTitleItem.label
        // The count is wrapped in full-width parentheses, so 12 is shown as （12）.
        binding.subtitle.text = "（${orgTitleItem.employeeNum}）"
        val type = binding.type

        // A null info or mark, or any value other than the two handled here, hides the badge.
        // Views are recycled, so each branch sets visibility explicitly and no earlier row's badge
        // can leak through.
        when (orgTitleItem.info?.mark) {
            "INNER" -> {
                type.text = "内部"
                type.background = type.resources.getDrawable(R.drawable.im_bg_radius_stroke_light_blue_4)
                type.setTextColorRes(R.color.im_2F5DF2)
                type.setVisible()
            }
            "RELATION" -> {
                type.text = "外部"
                type.background = type.resources.getDrawable(R.drawable.im_bg_radius_stroke_light_yellow_4)
                type.setTextColorRes(R.color.im_FF9F47)
                type.setVisible()
                type.setVisible()
            }
            else -> {
                type.setGone()
            }
        }

    }

}
