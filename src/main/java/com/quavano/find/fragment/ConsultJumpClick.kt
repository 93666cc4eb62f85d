/*
 * Item click for consult rows that opens the row's jumpUrl through the scheme router with the
 * fragment's context.
 */
package com.quavano.find.fragment

import app.jump.SchemeRouter
import com.drake.brv.BindingAdapter
import com.quavano.model.find.dto.ConsultProjectResp

internal class ConsultJumpClick(private val fragment: FindFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        val consultProjectResp = holder.getModel<ConsultProjectResp>()
        // A null or empty link is ignored, so taps on such rows do nothing.
        if (!consultProjectResp.jumpUrl.isNullOrEmpty()) {
            SchemeRouter.open(fragment.requireContext(), consultProjectResp.jumpUrl!!)
        }
    }
}
