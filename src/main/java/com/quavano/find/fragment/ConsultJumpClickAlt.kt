/*
 * Item click for consult rows that behaves exactly like ConsultJumpClick, routing a non-empty
 * jumpUrl through the scheme router.
 */
package com.quavano.find.fragment

import app.jump.SchemeRouter
import com.drake.brv.BindingAdapter
import com.quavano.model.find.dto.ConsultProjectResp

internal class ConsultJumpClickAlt(private val fragment: FindFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        val consultProjectResp = holder.getModel<ConsultProjectResp>()
        if (!consultProjectResp.jumpUrl.isNullOrEmpty()) {
            // requireContext throws if the fragment is not attached, so this must run while the
            // fragment is attached.
            SchemeRouter.open(fragment.requireContext(), consultProjectResp.jumpUrl!!)
        }
    }
}
