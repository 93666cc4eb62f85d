/*
 * Handles a tap on a card list item. It passes the card's link, tenant and tenant-switch flag to a
 * callback.
 */
package com.quavano.im.chat.detail

import android.util.Log
import util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.view.kotlinextension.booleanOrFalse

internal class CardListClickListener(
    private val toggleMode: Boolean,
    private val canClick: Boolean,
    private val onItemContainerClick: (
        url: String,
        tenantId: String,
        isSwitchTenant: Boolean
    ) -> Unit
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, position: Int) {
        val data = viewHolder.getModel<Any>() as ImCardInfoResp
        // Logs both flags on every tap, before any check.
        Log.e("TAG", "setupCardList: 111111111111111111" + toggleMode + "---" + canClick, null)
        // Taps do nothing in toggle mode or when clicking is disabled. Only then is the link
        // checked.
        if (!toggleMode && canClick) {
            // Null and empty links are both treated as length 0 and produce a toast instead of the
            // callback. Null tenantId becomes "" and a null switch flag becomes false.
            if ((data.appContentUrl?.length ?: 0) <= 0) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.im_tip_link_empty))
                return
            }
            onItemContainerClick(
                data.appContentUrl ?: "",
                data.tenantId ?: "",
                data.isSwitchTenant.booleanOrFalse
            )
        }
    }
}
