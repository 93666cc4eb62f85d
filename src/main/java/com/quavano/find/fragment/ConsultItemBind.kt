/*
 * Binds one consult list row by writing the row's ConsultProjectResp opportunity name and publish
 * time into the title and time views.
 */
package com.quavano.find.fragment

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.find.databinding.FindItemConsultBinding
import com.quavano.model.find.dto.ConsultProjectResp

internal object ConsultItemBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val consultProjectResp = holder.getModel<ConsultProjectResp>()

        // The binding is made once by reflectively calling the generated static bind(View) on the
        // item view and is then cached on the holder, so recycled rows reuse it.
        val itemBinding = if (holder.viewBinding == null) {
            (FindItemConsultBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as FindItemConsultBinding).also {
                holder.viewBinding = it
            }
        } else {
            holder.viewBinding as FindItemConsultBinding
        }

        itemBinding.run {
            titleText.text = consultProjectResp.bizOpportunityName
            timeText.text = consultProjectResp.publishTime
        }
    }
}
