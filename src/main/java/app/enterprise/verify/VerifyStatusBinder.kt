/*
 * Binds a Tenant's employee and verification state onto four views: an action TextView, a check
 * icon, a container of verification tags and a single status label. bindVerifyState picks one
 * display case. It then either fills the tag container through addVerifyTags with labels from
 * toCertTypeLabels, or styles the status label through applyStatusStyle. Every path sets the
 * visibility of all four views, and exactly one of the tag container and the status label ends up
 * visible.
 */
package app.enterprise.verify

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import valrovex.util.DensityUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quavano.enterprise.R
import com.quavano.model.personal.AuthCertTypeEnum
import com.quavano.model.personal.EmployeeStatus
import com.quavano.model.personal.Tenant
import com.quavano.module.base.BaseApplication
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setInvisible
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

object VerifyStatusBinder {

    /**
     * Maps each cert type name to its AuthCertTypeEnum content, keeping length and order. Null or
     * empty input yields a single DEFAULT label, and an unmatched name also becomes DEFAULT, so
     * ["TRAVEL", "X"] gives [TRAVEL.content, DEFAULT.content].
     */
    fun toCertTypeLabels(authCertType: List<String>?): List<String> {
        if (authCertType.isNullOrEmpty()) return mutableListOf(AuthCertTypeEnum.DEFAULT.content)
        return authCertType.map { type ->
            when (type) {
                AuthCertTypeEnum.COMMON.name -> AuthCertTypeEnum.COMMON.content
                AuthCertTypeEnum.AL_TICKET.name -> AuthCertTypeEnum.AL_TICKET.content
                AuthCertTypeEnum.TRAVEL.name -> AuthCertTypeEnum.TRAVEL.content
                AuthCertTypeEnum.WALLET.name -> AuthCertTypeEnum.WALLET.content
                AuthCertTypeEnum.ESIGN_ALL.name -> AuthCertTypeEnum.ESIGN_ALL.content
                AuthCertTypeEnum.DEFAULT.name -> AuthCertTypeEnum.DEFAULT.content
                else -> AuthCertTypeEnum.DEFAULT.content
            }
        }
    }

    /**
     * Cases are tried in priority order: forbidden employee, then personal kind, then enterprise
     * certified, then enterprise uncertified. checked only affects the check icon. Wherever the
     * action text is gone, the icon follows checked, and wherever the text is visible, the icon is
     * gone.
     */
    fun bindVerifyState(
        entVo: Tenant,
        textView: TextView,
        checkIv: ImageView,
        checked: Boolean,
        llVerify: LinearLayout,
        tvVerifyStatus: TextView
    ) {
        val authStatus = entVo.authStatus
        val underWay = entVo.isUnderWay
        val claim = entVo.isClaim
        val kind = entVo.kind
        val authCertType = entVo.authCertType

        // A forbidden employee overrides every verification state and returns here, so the kind
        // and status checks below only run for non-forbidden employees.
        if (entVo.employeeStatus == EmployeeStatus.FORBID.name) {
            tvVerifyStatus.setVisible()
            llVerify.setGone()
            textView.setVisibility(View.GONE)// 已禁用
            checkIv.setVisibleOrGone(checked)
            tvVerifyStatus.text = "已禁用"
            tvVerifyStatus.setTextColor(Color.parseColor("#C9CDD4"))
            // setCompoundDrawables uses the drawable's existing bounds, so the 11dp square must be
            // set first; a drawable with empty bounds draws nothing.
            val drawableEnd = BaseApplication.requireInstance()
                .resources.getDrawable(R.mipmap.ic_forbid, null)
            drawableEnd.setBounds(
                0,
                0,
                DensityUtils.dp(11f),
                DensityUtils.dp(11f)
            )
            tvVerifyStatus.setCompoundDrawables(drawableEnd, null, null, null)
            tvVerifyStatus.setBackgroundResource(R.drawable.green_bg_radius_3solid)
            return
        }

        // Personal accounts get one fixed COMMON tag when certified, ignoring authCertType;
        // otherwise the action text reads 去认证.
        if (kind == "PERSON") {
            // 个人认证状态
            if (authStatus == "CERTIFIED") {
                // 已认证
                if (claim.booleanOrFalse()) {
                    textView.setVisibility(View.GONE)
                    checkIv.setVisibleOrGone(checked)
                } else {
                    textView.setVisibility(View.GONE)
                    checkIv.setVisibleOrGone(checked)
                }
                // INVISIBLE rather than GONE keeps the status label's space in the layout while
                // the tag container is shown.
                tvVerifyStatus.setInvisible()
                llVerify.setVisible()
                addVerifyTags(
                    llVerify,
                    mutableListOf(AuthCertTypeEnum.COMMON.content),
                    R.color.wyg_success_certify,
                    R.mipmap.ent_icon_already_verify,
                    11f,
                    R.drawable.green_bg_radius_2solid
                )
            } else {
                // 未认证
                textView.setVisibility(View.VISIBLE)
                checkIv.setGone()
                textView.setTextColor(Color.parseColor("#3369FF"))
                textView.setBackgroundResource(R.drawable.blue_bg_radius_4)
                textView.text = "去认证"
                tvVerifyStatus.setVisible()
                llVerify.setGone()

                applyStatusStyle(
                    tvVerifyStatus,
                    "未认证",
                    R.color.wyg_color_text_primary_dark,
                    R.mipmap.ent_icon_un_verify,
                    11f,
                    R.drawable.base_gray_bg_radius_2
                )
            }
        } else if (authStatus == "CERTIFIED") {
            // 企业已认证
            if (claim.booleanOrFalse()) {
                textView.setVisibility(View.GONE)
                checkIv.setVisibleOrGone(checked)
            } else {
                if (entVo.isClaimAndCertifiedPermission) {
                    // 已禁用
                    if (entVo.employeeStatus == EmployeeStatus.FORBID.name) {
                        textView.setVisibility(View.GONE)// 已禁用
                        checkIv.setVisibleOrGone(checked)
                    } else {
                        textView.setVisibility(View.GONE)
                        checkIv.setVisibleOrGone(checked)
                    }
                } else {
                    textView.setVisibility(View.GONE)
                    checkIv.setVisibleOrGone(checked)
                }
            }
            // Whatever the claim and permission flags, every branch above hides the action text
            // and shows the check icon only when checked. Tags come from toCertTypeLabels, so a
            // null or empty authCertType still shows one DEFAULT tag.
            tvVerifyStatus.setInvisible()
            llVerify.setVisible()
            addVerifyTags(
                llVerify,
                toCertTypeLabels(authCertType),
                R.color.wyg_success_certify,
                R.mipmap.ent_icon_already_verify,
                11f,
                R.drawable.green_bg_radius_2solid
            )
        } else {
            // 企业未认证
            if (entVo.isClaimAndCertifiedPermission) {
                // 已禁用
                if (entVo.employeeStatus == EmployeeStatus.FORBID.name) {
                    textView.setVisibility(View.GONE)// 已禁用
                    checkIv.setVisibleOrGone(checked)
                } else {
                    // With the claim-and-certified permission the action text is shown and the
                    // icon hidden; without it, the text is gone and the icon follows checked.
                    textView.setVisibility(View.VISIBLE)
                    checkIv.setGone()
                }
            } else {
                textView.setVisibility(View.GONE)
                checkIv.setVisibleOrGone(checked)
            }
            // underWay only restyles the action text, even when that text is hidden; the status
            // label below still reads 未认证.
            if (underWay) {
                // 认证中
                textView.text = "认证中..."
                // Any earlier click listener is replaced with one that only passes the view to
                // SensorsDataAutoTrackHelper.trackViewOnClick, and the background is cleared.
                textView.setOnClickListener { view -> SensorsDataAutoTrackHelper.trackViewOnClick(view) }
                textView.setTextColor(Color.parseColor("#A9AEB8"))
                textView.setBackground(null)
            } else {
                textView.setTextColor(Color.parseColor("#3369FF"))
                textView.setBackgroundResource(R.drawable.blue_bg_radius_4)
                textView.text = "去认证"
            }
            tvVerifyStatus.setVisible()
            llVerify.setGone()

            applyStatusStyle(
                tvVerifyStatus,
                "未认证",
                R.color.wyg_color_text_primary_dark,
                R.mipmap.ent_icon_un_verify,
                11f,
                R.drawable.base_gray_bg_radius_2
            )
        }
    }

    /**
     * Rebuilds the tag container with one inflated tag per label, each with the same fixed text
     * color, verified icon and 11dp icon size, plus backgroundResource. A null list leaves the
     * container empty.
     */
    fun addVerifyTags(
        llVerify: LinearLayout,
        contentList: List<String>?,
        colorRes: Int,
        iconRes: Int,
        radius: Float = 11f,
        backgroundResource: Int
    ) {
        // Clearing first keeps repeated binds of the same container from piling up tags.
        llVerify.removeAllViews()
        contentList?.forEachIndexed { index, content ->
            val child = LayoutInflater.from(llVerify.context).inflate(R.layout.ent_item_enterprise_verify_tag, null)
            val tvTag = child.findViewById<TextView>(R.id.tv_verify_status)
            tvTag.text = content
            tvTag.setTextColor(Color.parseColor("#21CC5A"))
            val drawableEnd = BaseApplication.requireInstance()
                .resources.getDrawable(R.mipmap.ent_icon_already_verify, null)
            drawableEnd.setBounds(
                0,
                0,
                DensityUtils.dp(11f),
                DensityUtils.dp(11f)
            )
            tvTag.setCompoundDrawables(drawableEnd, null, null, null)
            tvTag.setBackgroundResource(backgroundResource)
            val tagLp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only tags after the first get a left margin, so three tags get margins 0, m and m,
            // and the first sits flush with the container start.
            if (index > 0) {
                tagLp.leftMargin = 4.roundToInt()
            }
            llVerify.addView(child, tagLp)
        }
    }

    /**
     * Styles the single status label with the text, a color resolved from colorRes, an iconRes
     * icon sized radius dp square in the left slot, and the background.
     */
    fun applyStatusStyle(
        tvVerifyStatus: TextView,
        content: String,
        colorRes: Int,
        iconRes: Int,
        radius: Float = 11f,
        backgroundResource: Int
    ) {
        tvVerifyStatus.text = content
        tvVerifyStatus.setTextColor(
            BaseApplication.requireInstance().resources.getColor(colorRes)
        )
        val drawableEnd = BaseApplication.requireInstance()
            .resources.getDrawable(iconRes, null)
        drawableEnd.setBounds(
            0,
            0,
            DensityUtils.dp(radius),
            DensityUtils.dp(radius)
        )
        tvVerifyStatus.setCompoundDrawables(drawableEnd, null, null, null)
        tvVerifyStatus.setBackgroundResource(backgroundResource)
    }
}
