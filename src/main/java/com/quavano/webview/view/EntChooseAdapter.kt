/*
 * Binds each Tenant row of the tenant chooser. The tenant that matches the current user's tenant
 * gets the primary color and a visible check image, while the others get a dark text color with
 * the image hidden. Every row but the last shows a divider.
 */
package com.quavano.webview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import colors.ColorResolver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.personal.Tenant
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.setInvisible
import com.quavano.view.kotlinextension.setVisible
import com.quavano.webview.R

class EntChooseAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.wv_item_ent_choose) {
    override fun convert(holder: BaseViewHolder, item: T) {
        // The cast throws if T is not Tenant, so the adapter works only with Tenant items.
        item as Tenant
        val tvEnterpriseName = holder.getView<TextView>(R.id.tv_enterprise_name)
        val imvEntChoose =
            holder.getView<ImageView>(R.id.imv_ent_choose)
        val vLine = holder.getView<View>(R.id.line)
        val tenantId = item.tenantId
        val userInfo = WygUserManager.getInstanceLazy().userInfo
        // Null when there is no user info, so no row is marked unless its tenantId is also null.
        val selectTenantId = userInfo?.tenant?.tenantId
        if (tenantId == selectTenantId) {
            tvEnterpriseName.setTextColor(ColorResolver.getColor(R.color.wyg_color_primary))
            imvEntChoose.setVisible()
        } else {
            tvEnterpriseName.setTextColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
            imvEntChoose.setInvisible()
        }
        // No divider under the last item
        if (holder.layoutPosition == (holder.bindingAdapter?.let { it.itemCount - 1 } ?: -1)) {
            vLine.setInvisible()
        } else {
            vLine.setVisible()
        }
        holder.setText(R.id.tv_enterprise_name, item.tenantName)
    }
}
