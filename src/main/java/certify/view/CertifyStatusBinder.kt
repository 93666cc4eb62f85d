/*
 * Decides from a status code, a type and flags whether a "去认证" action TextView is shown and how it
 * looks. bindVerifyStatus also styles a separate status badge. Type "PERSON" ignores isUnderWay.
 * Any other type can show a grey "认证中..." pending state with an analytics click handler. The roles
 * of button and badge are fixed by parameter position, and CertifyLabelStyler passes its views in
 * its own order.
 */
package certify.view

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import valrovex.util.DensityUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.module.base.BaseApplication
import com.quavano.personal.R

/**
 * 根据认证状态绑定"去认证"按钮与认证状态标签。
 */
object CertifyStatusBinder {
    /**
     * textView is the action button and textView2 is the badge. A "CERTIFIED" code hides the
     * button and sets the green badge, whatever isClaim holds. Every other code shows the button
     * and sets the grey badge.
     */
    fun bindVerifyStatus(
        text: String = "UNCERTIFICATED",
        isUnderWay: Boolean = false,
        isClaim: Boolean = false,
        textView: TextView,
        textView2: TextView,
        type: String = "PERSON"
    ) {
        if (type == "PERSON") {
            if (text == "CERTIFIED") {
                if (isClaim) {
                    textView.visibility = View.GONE
                } else {
                    textView.visibility = View.GONE
                }
                styleBadge(
                    textView2,
                    "已认证",
                    R.color.wyg_success_fy,
                    R.mipmap.ent_icon_already_verify,
                    11f,
                    R.drawable.green_bg_radius_2solid
                )
            } else {
                // For type "PERSON" the blue "去认证" button is shown even when isUnderWay is true.
                textView.visibility = View.VISIBLE
                textView.setTextColor(Color.parseColor("#3369FF"))
                textView.setBackgroundResource(R.drawable.blue_bg_radius_4)
                textView.visibility = View.VISIBLE
                textView.text = "去认证"
                styleBadge(
                    textView2,
                    "未认证",
                    R.color.wyg_color_text_primary_dark,
                    R.mipmap.ent_icon_un_verify,
                    11f,
                    R.drawable.base_gray_bg_radius_2
                )
            }
        } else if (text == "CERTIFIED") {
            if (isClaim) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.GONE
            }
            styleBadge(
                textView2,
                "已认证",
                R.color.wyg_success_fy,
                R.mipmap.ent_icon_already_verify,
                11f,
                R.drawable.green_bg_radius_2solid
            )
        } else {
            // Only this branch sets a click listener. The other branches neither set nor clear
            // one, so the view keeps any listener it already had. Setting the background to null
            // leaves plain grey text without the blue button shape.
            if (isUnderWay) {
                textView.visibility = View.VISIBLE
                textView.text = "认证中..."
                textView.setOnClickListener { trackCertifyPendingClick(it) }
                textView.setTextColor(Color.parseColor("#A9AEB8"))
                textView.background = null
            } else {
                textView.visibility = View.VISIBLE
                textView.setTextColor(Color.parseColor("#3369FF"))
                textView.setBackgroundResource(R.drawable.blue_bg_radius_4)
                textView.text = "去认证"
            }
            styleBadge(
                textView2,
                "未认证",
                R.color.wyg_color_text_primary_dark,
                R.mipmap.ent_icon_un_verify,
                11f,
                R.drawable.base_gray_bg_radius_2
            )
        }
    }

    /**
     * Styles only the action button. For any type other than "PERSON", a false
     * isClaimAndCertifiedPermission hides the button whatever the status code is. A true value
     * follows the same rules as bindVerifyStatus. For example, permission true, text
     * "UNCERTIFICATED" and isUnderWay true give the grey pending button.
     */
    fun bindClaimStatus(
        isClaimAndCertifiedPermission: Boolean = true,
        text: String = "UNCERTIFICATED",
        isUnderWay: Boolean = false,
        isClaim: Boolean = false,
        textView: TextView,
        type: String = "PERSON"
    ) {
        // Logs every input at error level under tag "TAG" on each call.
        Log.e(
            "TAG",
            "getNewType: $isClaimAndCertifiedPermission-$text-$isUnderWay-$isClaim-$type",
            null
        )
        if (type == "PERSON") {
            if (text == "CERTIFIED") {
                if (isClaim) {
                    textView.visibility = View.GONE
                } else {
                    textView.visibility = View.GONE
                }
            } else {
                textView.setTextColor(Color.parseColor("#3369FF"))
                textView.setBackgroundResource(R.drawable.blue_bg_radius_4)
                textView.visibility = View.VISIBLE
                textView.text = "去认证"
            }
        } else if (isClaimAndCertifiedPermission) {
            if (text == "CERTIFIED") {
                if (isClaim) {
                    textView.visibility = View.GONE
                } else {
                    textView.visibility = View.GONE
                }
            } else {
                if (isUnderWay) {
                    textView.visibility = View.VISIBLE
                    textView.text = "认证中..."
                    textView.setOnClickListener { trackCertifyClaimClick(it) }
                    textView.setTextColor(Color.parseColor("#A9AEB8"))
                    textView.background = null
                } else {
                    textView.visibility = View.VISIBLE
                    textView.setTextColor(Color.parseColor("#3369FF"))
                    textView.setBackgroundResource(R.drawable.blue_bg_radius_4)
                    textView.text = "去认证"
                }
            }
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Same steps as CertifyLabelStyler.applyBadgeStyle. The radius converted by DensityUtils.toPx
     * sets both sides of the start icon.
     */
    fun styleBadge(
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

    @JvmStatic
    @SensorsDataInstrumented
    fun trackCertifyPendingClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Same as trackCertifyPendingClick, but it is attached by the pending branch of
     * bindClaimStatus.
     */
    @JvmStatic
    @SensorsDataInstrumented
    fun trackCertifyClaimClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
