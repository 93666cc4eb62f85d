/*
 * Binds one group label row. It reads the holder's CreateSearchLabelResp model and makes sure an
 * ImItemMyGroupLabelBinding is attached to the holder. It then shows the label name and styles the
 * row by its selection flag.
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

/**
 * 我的分组标签
 */
class MyGroupLabelBinder(val activity: VideoAddMemberActivity) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val resp = holder.getModel<CreateSearchLabelResp>()

        // 复用已有的 binding，没有时通过反射创建并缓存
        val binding = if (holder.viewBinding == null) {
            val created = ImItemMyGroupLabelBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemMyGroupLabelBinding
            holder.viewBinding = created
            created
        } else {
            holder.viewBinding as ImItemMyGroupLabelBinding
        }

        with(binding) {

            tabTv.text = resp.name
            // A null select counts as unselected through booleanOrFalse, so such a label gets the
            // primary dark text color and a hidden icon.
            if (resp.select.booleanOrFalse) {
                tabTv.setTextColor(activity.resources.getColor(R.color.im_3369FF))
                tabIv.setVisible()
            } else {
                tabTv.setTextColor(activity.resources.getColor(R.color.wyg_color_text_primary_dark))
                tabIv.setGone()
            }

        }


    }
}
