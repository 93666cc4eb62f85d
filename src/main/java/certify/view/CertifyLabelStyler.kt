/*
 * Styles certification status badges on TextViews. Each badge gets a text, a colour resource, a
 * start icon and a background, chosen from an exact status string. The two delegate methods only
 * forward to CertifyStatusBinder. The badge methods load resources through
 * BaseApplication.instance and set the view directly. Any status string that no branch matches
 * falls to the grey "未认证" style.
 */
package certify.view

import android.widget.TextView
import valrovex.util.DensityUtils
import com.quavano.module.base.BaseApplication
import com.quavano.personal.R

/**
 * 认证状态标签样式工具。
 */
object CertifyLabelStyler {
    /**
     * Forwards to CertifyStatusBinder.bindVerifyStatus with the two views swapped. textView2
     * becomes the binder's action button and textView becomes its status badge, so callers pass
     * the badge first and the button second.
     */
    fun delegateVerifyStatus(
        textView: TextView,
        textView2: TextView,
        text: String = "UNCERTIFICATED",
        isUnderWay: Boolean = false,
        isClaim: Boolean = false,
        type: String = "PERSON"
    ) {
        CertifyStatusBinder.bindVerifyStatus(
            text,
            isUnderWay,
            isClaim,
            textView2,
            textView,
            type
        )
    }

    /**
     * Forwards every argument to CertifyStatusBinder.bindClaimStatus in the same order. Only the
     * single button view textView2 is changed; no badge is styled.
     */
    fun delegateClaimStatus(
        isClaimAndCertifiedPermission: Boolean = true,
        textView2: TextView,
        text: String = "UNCERTIFICATED",
        isUnderWay: Boolean = false,
        isClaim: Boolean = false,
        type: String = "PERSON"
    ) {
        CertifyStatusBinder.bindClaimStatus(
            isClaimAndCertifiedPermission,
            text,
            isUnderWay,
            isClaim,
            textView2,
            type
        )
    }

    /**
     * Only the exact string "CERTIFIED" gives the green "已认证" badge. Any other value, including
     * the default "UNCERTIFICATED", gives the grey "未认证" badge.
     */
    fun applyCertifiedBadge(textView: TextView, text: String = "UNCERTIFICATED") {
        if (text == "CERTIFIED") {
            applyBadgeStyle(
                textView,
                "已认证",
                R.color.wyg_success_certify,
                R.mipmap.ent_icon_already_verify,
                11f,
                R.drawable.green_bg_radius_2solid
            )
        } else {
            applyBadgeStyle(
                textView,
                "未认证",
                R.color.wyg_color_text_primary_dark,
                R.mipmap.ent_icon_un_verify,
                11f,
                R.drawable.base_gray_bg_radius_2
            )
        }
    }

    /**
     * The radius value goes through DensityUtils.toPx and is used as both the width and the height
     * of the icon bounds. With the default 11f the icon is a square. The bounds are set before
     * setCompoundDrawables because that call keeps the drawable's existing bounds. The icon always
     * goes in the start slot, and content may be null.
     */
    fun applyBadgeStyle(
        textView: TextView,
        content: String?,
        colorRes: Int,
        iconRes: Int,
        radius: Float = 11f,
        backgroundResource: Int
    ) {
        textView.text = content
        textView.setTextColor(BaseApplication.instance.resources.getColor(colorRes))
        val drawable = BaseApplication.instance.resources.getDrawable(iconRes, null)
        drawable.setBounds(0, 0, DensityUtils.toPx(radius), DensityUtils.toPx(radius))
        textView.setCompoundDrawables(drawable, null, null, null)
        textView.setBackgroundResource(backgroundResource)
    }

    /**
     * 按认证平台原始状态 code 统一着色。
     */
    fun applyStatusBadge(
        textView: TextView,
        text: String = "UNCERTIFICATED",
        content: String?
    ) {
        // text only selects the style, while content is what the badge shows. "CERTIFIED" and
        // "SUCCESS" map to green, and "FAILD" maps to the fail colour with the ic_cancle icon. For
        // example, text "PENDING" gets the grey style but still shows the caller's content.
        when (text) {
            "CERTIFIED", "SUCCESS" -> applyBadgeStyle(
                textView,
                content,
                R.color.wyg_success_certify,
                R.mipmap.ent_icon_already_verify,
                11f,
                R.drawable.green_bg_radius_2solid
            )
            "FAILD" -> applyBadgeStyle(
                textView,
                content,
                R.color.wyg_fail_certify,
                R.drawable.ic_cancle,
                11f,
                R.drawable.green_bg_radius_2fail
            )
            else -> applyBadgeStyle(
                textView,
                content,
                R.color.wyg_color_text_primary_dark,
                R.mipmap.ent_icon_un_verify,
                11f,
                R.drawable.base_gray_bg_radius_2
            )
        }
    }

    /**
     * Unlike applyCertifiedBadge, this sizes the icon with dpToPx(14f) on each side and adds
     * dpToPx(4f) compound padding. It leaves the view's background as it was.
     */
    fun applyCompactBadge(textView: TextView, text: String) {
        if (text == "CERTIFIED") {
            textView.text = "已认证"
            textView.setTextColor(BaseApplication.instance.resources.getColor(R.color.wyg_success_certify))
            val drawable = BaseApplication.instance.resources.getDrawable(
                R.mipmap.ent_icon_already_verify,
                null
            )
            drawable.setBounds(
                0,
                0,
                DensityUtils.dpToPx(14f),
                DensityUtils.dpToPx(14f)
            )
            textView.setCompoundDrawables(drawable, null, null, null)
            textView.compoundDrawablePadding = DensityUtils.dpToPx(4f)
        } else {
            textView.text = "未认证"
            textView.setTextColor(
                BaseApplication.instance.resources.getColor(R.color.wyg_color_text_primary_dark)
            )
            val drawable = BaseApplication.instance.resources.getDrawable(
                R.mipmap.ent_icon_un_verify,
                null
            )
            drawable.setBounds(
                0,
                0,
                DensityUtils.dpToPx(14f),
                DensityUtils.dpToPx(14f)
            )
            textView.setCompoundDrawables(drawable, null, null, null)
            textView.compoundDrawablePadding = DensityUtils.dpToPx(4f)
        }
    }
}
