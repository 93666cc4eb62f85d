/*
 * Sets up a RecyclerView with a BRV linear layout manager and binding adapter whose rows show
 * EnterpriseInfoVO items. For each row, onBind fills the name, address, avatar, verification label
 * and apply button from the model. setApplyStatus restyles the apply button from the item's
 * joinStatus string. Taps on the card or on the apply button are handed to the caller's callbacks.
 * The returned adapter is what the caller fills with models.
 */
package com.quavano.enterprise.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.quavano.enterprise.R
import com.quavano.enterprise.databinding.EntItemEnterpriseListBinding
import com.quavano.enterprise.view.setVerifyStatus
import com.quavano.model.personal.EnterpriseInfoVO
import com.quavano.model.personal.TenantType
import com.quavano.module.util.AvatarUtils
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import colors.ColorResolver

fun RecyclerView.setupEnterpriseSearch(
    onItemContainerClick: (EnterpriseInfoVO) -> Unit = {},
    onItemApplyClick: (Int, EnterpriseInfoVO) -> Unit = { _, _ -> }
): BindingAdapter {
    // setup returns the BindingAdapter, so the caller keeps it to set or change the list's models.
    return linear().setup {
        addType<EnterpriseInfoVO>(R.layout.ent_item_enterprise_list)
        onBind {
            val binding = getBinding<EntItemEnterpriseListBinding>()
            val entVo = getModel<EnterpriseInfoVO>()
            // Every view is reset on each bind, so a recycled row never keeps values from the item
            // it showed before.
            with(binding) {
                //卡片背景设置
                clContainer.configureShape {
                    it.setCornerRadius(8.roundToInt())
                    it.fillColor(ColorResolver.getColor(R.color.wyg_color_white))
                }
                tvEnterpriseName.text = entVo.name
                // The address is made visible on every bind, whether or not location has a value.
                tvEnterpriseAddress.apply {
                    setVisible()
                    text = entVo.location
                }
                // The last argument is true for every kind except TenantType.PERSON's name, a null
                // kind included; a null avatar falls back before the call.
                AvatarUtils.setAvatar(
                    imvIcon,
                    entVo.name,
                    entVo.avatar ?: "", 22f,
                    entVo.kind != TenantType.PERSON.name
                )
                setVerifyStatus(tvVerifyStatus, entVo.authStatus)
                // The apply button is styled from joinStatus only, and authStatus drives just the
                // verification label.
                setApplyStatus(entVo.joinStatus, tvApply)
            }
        }
        onClick(R.id.cl_container) {
            val model = getModel<EnterpriseInfoVO>()
            onItemContainerClick.invoke(model)
        }
        // modelPosition is passed along with the model, so the caller knows which row's model was
        // tapped.
        onClick(R.id.tv_apply) {
            val model = getModel<EnterpriseInfoVO>()
            onItemApplyClick.invoke(modelPosition, model)
        }
    }
}

/**
 * Matches the status string exactly, case included, against EnterpriseApplyStatus names. A null or
 * unmatched value hides the view, so a reused row shows nothing from the previous item.
 */
fun setApplyStatus(applyStatus: String?, tvApply: TextView) {
    // A row that an earlier unmatched status hid is shown again before the status is matched.
    tvApply.setVisible()
    when (applyStatus) {
        // NO_JOIN is the only branch that sets no fill and uses the primary color for both stroke
        // and text.
        EnterpriseApplyStatus.NO_JOIN.name -> {
            tvApply.configureShape {
                it.clearBackground()
                    .setCornerRadius(4.roundToInt())
                    .setStroke(1.roundToInt(), ColorResolver.getColor(R.color.wyg_color_primary))
            }
            tvApply.setTextColor(ColorResolver.getColor(R.color.wyg_color_primary))
            tvApply.text = "加入"
        }

        EnterpriseApplyStatus.HAS_APPLY.name -> {
            tvApply.configureShape {
                it.clearBackground()
                    .setCornerRadius(4.roundToInt())
                    .setStroke(1.roundToInt(), ColorResolver.getColor(R.color.ent_color_tag_stroke))
                    .fillColor(ColorResolver.getColor(R.color.ent_color_tag_disable))
            }
            tvApply.setTextColor(ColorResolver.getColor(R.color.wyg_color_text_secondary))
            tvApply.text = "已申请"
        }

        // HAS_JOIN looks the same as HAS_APPLY; only the label differs.
        EnterpriseApplyStatus.HAS_JOIN.name -> {
            tvApply.configureShape {
                it.clearBackground()
                    .setCornerRadius(4.roundToInt())
                    .setStroke(1.roundToInt(), ColorResolver.getColor(R.color.ent_color_tag_stroke))
                    .fillColor(ColorResolver.getColor(R.color.ent_color_tag_disable))
            }
            tvApply.setTextColor(ColorResolver.getColor(R.color.wyg_color_text_secondary))
            tvApply.text = "已加入"
        }

        else -> tvApply.setGone()
    }
}
