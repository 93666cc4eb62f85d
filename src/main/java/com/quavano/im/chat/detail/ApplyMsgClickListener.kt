/*
 * Handles a tap on an apply-message card. It reads the bound ImCardInfoResp, warns with a toast
 * when the card has no link, and otherwise opens the link in one of two ways depending on the
 * card's isSwitchTenant flag.
 */
package com.quavano.im.chat.detail

import android.content.Context
import app.jump.SchemeRouter
import util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.im.resp.AppOpenType
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse

private class ApplyMsgClickListener(
    private val onSystemToWeb: (url: String, openType: String, tenantId: String, isSwitchTenant: Boolean) -> Unit,
    private val context: Context
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, position: Int) {
        // The cast throws if the holder's model is not an ImCardInfoResp. A null URL counts as
        // length 0, so null and empty are both rejected.
        val data = viewHolder.getModel<Any>() as ImCardInfoResp
        if ((data.appContentUrl?.length ?: 0) <= 0) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.im_tip_link_empty))
            return
        }
        // A null flag counts as false. Tenant-switch cards pass the URL unchanged to the callback,
        // which opens it as a new web tab.
        if (data.isSwitchTenant.booleanOrFalse) {
            onSystemToWeb(
                data.appContentUrl ?: "",
                AppOpenType.NEW_WEB_TAB_OPEN.name,
                data.tenantId ?: "",
                true
            )
        } else {
            var url = data.appContentUrl ?: ""
            // Picks the query separator. "/p" becomes "/p?tab_win=true&token=T", while "/p?a=1"
            // becomes "/p?a=1&tab_win=true&token=T", where T is whatever tokenFor returns for this
            // URL.
            if (url.contains("?")) {
                url =
                    "${data.appContentUrl ?: ""}&tab_win=true&token=${WygUserManager.getInstanceLazy().tokenFor(data.appContentUrl)}"
            } else {
                url =
                    "${data.appContentUrl ?: ""}?tab_win=true&token=${WygUserManager.getInstanceLazy().tokenFor(data.appContentUrl)}"
            }
            SchemeRouter.open(context, url)
        }
    }
}
