/*
 * Binds enterprise tenant rows into the item_enterprise layout. Each row gets a name, with a
 * styled partner tag for franchise relations, a nested horizontal list of certification tags, a
 * logo, and a manage button whose state CertifyLabelStyler sets. Taps on manage_tv and on the all
 * view are reported through the child-click listener.
 */
package com.quavano.personal.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import certify.view.CertifyLabelStyler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.personal.EnterpriseInfoVO
import com.quavano.module.util.EntAvatarUtils
import com.quavano.personal.R
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.widgets.AvatarImageView
import com.quavano.workbench.TagAdapter
import valrovex.span.RoundBackgroundSpan

class EnterpriseTanentListAdapter : BaseQuickAdapter<EnterpriseInfoVO, BaseViewHolder>(R.layout.item_enterprise, null) {

    init {
        addChildClickViewIds(R.id.manage_tv)
        addChildClickViewIds(R.id.all)
    }

    override fun convert(holder: BaseViewHolder, item: EnterpriseInfoVO) {
        // This holder is excluded from recycling, and each bind also builds a fresh TagAdapter for
        // the nested list.
        holder.setIsRecyclable(false)
        // Only relation "FRANCHISE" gets the tag. Two spaces are inserted, so name "Acme" gives
        // start 6 and end 12 for the six-character tag.
        if (item.relation == "FRANCHISE") {
            val tag = "外部合作公司"
            val entName = item.name + "  " + tag
            val ss = SpannableString(entName)
            val what = RoundBackgroundSpan(Color.WHITE, Color.parseColor("#FF9458F7"), 1.roundToInt(), 8.roundToInt(), 4.roundToInt())
            // indexOf finds the first match, so a name that itself contains the tag text would
            // move the spans onto the name.
            val start = entName.indexOf(tag)
            val end = start + tag.length
            // The true flag makes the 14 a dip size rather than pixels.
            ss.setSpan(AbsoluteSizeSpan(14, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.name_tv, ss)
        } else {
            holder.setText(R.id.name_tv, item.name)
        }
        val entLogoIv = holder.getView<AvatarImageView>(R.id.ent_logo_iv)
        val textTag = holder.getView<TextView>(R.id.text_tag)
        val rv = holder.getView<RecyclerView>(R.id.imv_certi)

        // With no certification types the nested list is hidden and text_tag is shown instead.
        if (item.authCertType.size == 0) {
            rv.visibility = View.GONE
            textTag.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            textTag.visibility = View.GONE
        }
        val tagAdapter = TagAdapter()
        // The nested list gets a new horizontal LinearLayoutManager and adapter on every bind,
        // then receives authCertType.
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = tagAdapter
        tagAdapter.setList(item.authCertType)
        // An empty or null avatar falls back to the default logo. Otherwise the avatar is shown
        // with 8dp corners.
        if (TextUtils.isEmpty(item.avatar)) {
            entLogoIv.visibility = View.VISIBLE
            entLogoIv.getImageView().background = context.resources.getDrawable(R.mipmap.ent_default_logo, null)
        } else {
            // The elvis fallback only satisfies the non-null parameter, because the empty and null
            // case was handled above.
            EntAvatarUtils.setAvatar(entLogoIv, item.name, item.avatar ?: "",
                radius = 8F)
        }
        val claim = item.isClaimAndCertifiedPermission
        // Sets the manage button's state from the claim permission, authStatus, isUnderWay and
        // isClaim, with "Ent" as the final argument.
        CertifyLabelStyler.delegateClaimStatus(claim, holder.getView(R.id.manage_tv),
            item.authStatus, item.isUnderWay, item.isClaim, "Ent")

    }
}
