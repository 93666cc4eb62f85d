/*
 * Binds one sub-department row. It reads the DeptTreeResp model from the holder and reuses or
 * creates its ImItemOrganizationSubBinding. It then fills the title, the employee count and a type
 * badge chosen from the model's info mark.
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

/**
 * BRV 子部门项绑定。
 */
class OrgSubItemBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<DeptTreeResp>()
        // 首次绑定时通过反射创建 ViewBinding 并缓存到 holder
        val binding = if (holder.viewBinding == null) {
            (ImItemOrganizationSubBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemOrganizationSubBinding).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemOrganizationSubBinding
        }
        binding.title.text = item.label
        // Wraps the count in full-width parentheses, so an employeeNum of 12 shows as （12）.
        binding.subtitle.text = "（${item.employeeNum}）"

        with(binding.type) {
            // Only the marks INNER and RELATION show the badge, each with its own background and
            // text colour. Any other mark, or a null info, hides the badge with setGone, so a
            // reused row does not keep an earlier badge.
            when (item.info?.mark) {
                "INNER" -> {
                    text = "内部"
                    background = resources.getDrawable(R.drawable.im_bg_radius_stroke_light_blue_4)
                    setTextColorRes(R.color.im_2F5DF2)
                    setVisible()
                }
                "RELATION" -> {
                    text = "外部"
                    background = resources.getDrawable(R.drawable.im_bg_radius_stroke_light_yellow_4)
                    setTextColorRes(R.color.im_FF9F47)
                    setVisible()
                    setVisible()
                }
                else -> setGone()
            }
        }
    }
}
