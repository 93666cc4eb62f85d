/*
 * Binds certification entries into the item_certified layout. Each row gets a shortened title,
 * optional interests and institution rows, and a status badge styled by CertifyLabelStyler. The
 * mark field switches the wording: "WALLET" entries use opening wording, a recommend label and the
 * opened_complete tip. All other entries use certification wording and the free tip.
 */
package com.quavano.personal.adapter

import android.text.TextUtils
import android.widget.TextView
import certify.view.CertifyLabelStyler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.personal.PersonalCertifiedVO
import com.quavano.personal.R

class CertifiedAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_certified, null) {

    override fun convert(holder: BaseViewHolder, item: T) {
        when (item) {
            is PersonalCertifiedVO -> {
                // Only the last four characters are kept, so "ABCDEF" shows as "CDEF". Names
                // shorter than four characters are shown whole.
                holder.setText(R.id.title_1, if (item.name.length >= 4) item.name.takeLast(4) else item.name)
                // An empty or null interests value hides the label and its value together.
                // Otherwise both are made visible again for recycled rows.
                if (TextUtils.isEmpty(item.interests)) {
                    holder.setGone(R.id.title_3, true)
                    holder.setGone(R.id.interests_name_tv, true)
                } else {
                    holder.setVisible(R.id.title_3, true)
                    holder.setVisible(R.id.interests_name_tv, true)
                    holder.setText(R.id.interests_name_tv, item.interests)
                }

                // The institution row follows the same rule, using title_4 and mechanism_name_tv.
                if (TextUtils.isEmpty(item.institution)) {
                    holder.setGone(R.id.title_4, true)
                    holder.setGone(R.id.mechanism_name_tv, true)
                } else {
                    holder.setVisible(R.id.title_4, true)
                    holder.setVisible(R.id.mechanism_name_tv, true)
                    holder.setText(R.id.mechanism_name_tv, item.institution)
                }
                // The online-signing and local-signing labels are set only when function is empty.
                // Otherwise the texts already in the views are left unchanged.
                if (TextUtils.isEmpty(item.function)) {
                    holder.setText(R.id.conn_tv, "在线签署")
                    holder.setText(R.id.wallet_tv, "本地签署")
                }
                val openTv = holder.getView<TextView>(R.id.open_tv)
                // The raw status is passed as given, while the label is chosen from its uppercased
                // form. For example, mark "WALLET" with status "success" yields the opened label.
                // Any status other than CERTIFIED, SUCCESS or FAILD falls to the not-opened or
                // not-certified label.
                CertifyLabelStyler.applyStatusBadge(
                    openTv,
                    item.status,
                    if (TextUtils.equals(item.mark, "WALLET")) {
                        when (item.status.uppercase()) {
                            "CERTIFIED", "SUCCESS" -> "已开通"
                            "FAILD" -> "开通失败"
                            else -> "未开通"
                        }
                    } else {
                        when (item.status.uppercase()) {
                            "CERTIFIED", "SUCCESS" -> "已认证"
                            "FAILD" -> "认证失败"
                            else -> "未认证"
                        }
                    }
                )
                // recommend_tv is shown only for WALLET entries.
                holder.setVisible(R.id.recommend_tv, TextUtils.equals(item.mark, "WALLET"))
                holder.setText(R.id.tips_tv, if (TextUtils.equals(item.mark, "WALLET")) R.string.opened_complete else R.string.free)

            }
        }
    }
}
