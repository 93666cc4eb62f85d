/*
 * Binds one breadcrumb in the department title list. It sets the crumb's label and styles it
 * according to whether it is the last entry in the activity's orgTitleList.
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

class VideoAddMemberOrgTitleBinder(
    private val activity: VideoAddMemberActivity,
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val orgTitleItem = holder.getModel<DeptTreeResp>()
        // 首次绑定时通过反射创建ViewBinding并缓存到holder
        val binding = holder.viewBinding as ImItemOrgTitleBinding?
            ?: (ImItemOrgTitleBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemOrgTitleBinding).also { holder.viewBinding = it }
        binding.title.text = orgTitleItem.label
        // The last crumb is the department now shown, so it gets the primary text colour and hides
        // its right icon, while earlier crumbs get the other colour and show it. The check reads
        // the live list, so rows depend on being rebound whenever that list changes.
        if (holder.modelPosition == activity.orgTitleList.size - 1) {
            binding.title.setTextColorRes(R.color.wyg_color_text_primary)
            binding.rightIcon.setGone()
        } else {
            binding.title.setTextColorRes(R.color.im_3369FF)
            binding.rightIcon.setVisible()
        }
    }
}
