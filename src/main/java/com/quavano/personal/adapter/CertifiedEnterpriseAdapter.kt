/*
 * Binds enterprise certification records into the item_enterprise_certified layout. Each row shows
 * the name and unified license code, an enter marker for the chief enterprise, and a status badge
 * styled by CertifyLabelStyler. The logo always shows the default drawable.
 */
package com.quavano.personal.adapter

import android.view.View
import android.widget.TextView
import certify.view.CertifyLabelStyler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.personal.EnterpriseCertifiedVO
import com.quavano.personal.R
import com.quavano.view.widgets.AvatarImageView

class CertifiedEnterpriseAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_enterprise_certified, null) {

    override fun convert(holder: BaseViewHolder, item: T) {
        when (item) {
            is EnterpriseCertifiedVO.Record -> {
                holder.setText(R.id.name_tv, item.name)
                holder.setText(R.id.code_tv, item.licenseUnifiedCode)
                // enter_tv is hidden unless isChiefly is true.
                holder.setGone(R.id.enter_tv, !item.isChiefly)
                val certifiedTv = holder.getView<TextView>(R.id.certified_tv)
                // Here the badge receives the uppercased status. Only CERTIFIED counts as
                // certified, so a SUCCESS status shows the not-certified label.
                CertifyLabelStyler.applyStatusBadge(
                    certifiedTv,
                    item.authStatus.uppercase(),
                    when (item.authStatus.uppercase()) {
                        "CERTIFIED" -> "已认证"
                        "FAILD" -> "认证失败"
                        else -> "未认证"
                    }
                )
                // No avatar is loaded. The view is made visible and given the default logo on
                // every bind.
                holder.getView<AvatarImageView>(R.id.ent_logo_iv).apply {
                    visibility = View.VISIBLE
                    getImageView().background = context.resources.getDrawable(R.mipmap.ent_default_logo, null)
                }
            }
        }
    }
}
