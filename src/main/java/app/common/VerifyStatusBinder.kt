/*
 * Fills a tenant row's verification tags and check icon from a Tenant's status fields.
 * bindVerifyStatus picks one of five cases: forbidden employee, certified or uncertified PERSON,
 * and certified or uncertified non-PERSON. It then hands addVerifyTags the tag texts, colour, icon
 * and background for that case. addVerifyTags rebuilds the tag row from scratch, so binding the
 * same row again replaces the old tags.
 */
package app.common

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quavano.model.personal.AuthCertTypeEnum
import com.quavano.model.personal.EmployeeStatus
import com.quavano.model.personal.Tenant
import com.quavano.module.R
import com.quavano.module.base.BaseApplication
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import valrovex.util.DensityUtils

object VerifyStatusBinder {

    /**
     * Turns auth certificate type names into display texts. Null or empty input gives one DEFAULT
     * text, and unknown names also map to DEFAULT, so [WALLET, XYZ] gives WALLET's content and
     * then DEFAULT's.
     */
    private fun mapAuthCertTypes(authCertType: List<String>?): List<String> {
        if (authCertType.isNullOrEmpty()) {
            return mutableListOf(AuthCertTypeEnum.DEFAULT.content)
        }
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
     * 绑定单位/个人认证状态到视图。
     */
    fun bindVerifyStatus(entVo: Tenant, checkIv: ImageView, checked: Boolean, llVerify: LinearLayout) {
        val status = entVo.authStatus
        val underWay = entVo.isUnderWay
        val isAuthByOther = entVo.isClaim
        val kind = entVo.kind
        val authCertType = entVo.authCertType

        // A forbidden employee gets no tags and returns before the kind check, so later
        // employeeStatus comparisons never see FORBID.
        if (entVo.employeeStatus == EmployeeStatus.FORBID.name) {
            llVerify.setGone()
            checkIv.setVisibleOrGone(checked)
            return
        }

        if (kind == "PERSON") {
            // A certified person always gets the single COMMON tag, whatever authCertType holds,
            // and the check icon follows checked.
            if (status == "CERTIFIED") {//认证成功
                if (isAuthByOther.booleanOrFalse) {
                    checkIv.setVisibleOrGone(checked)
                } else {
                    checkIv.setVisibleOrGone(checked)
                }
                llVerify.setVisible()
                addVerifyTags(
                    llVerify, mutableListOf(AuthCertTypeEnum.COMMON.content), R.color.wyg_success_certify, R.mipmap.ent_icon_already_verify, 11f, R.drawable.green_bg_radius_2solid
                )
            } else {
                // An uncertified person's check icon is hidden even when checked is true.
                checkIv.setGone()
                llVerify.setVisible()
                addVerifyTags(
                    llVerify, mutableListOf("未认证"), R.color.wyg_color_text_primary_dark, R.mipmap.ent_icon_un_verify, 11f, R.drawable.base_gray_bg_radius_2
                )
            }
        } else {
            // In every certified sub-branch below, the check icon follows checked; only the tag
            // texts come from authCertType.
            if (status == "CERTIFIED") {//认证成功
                if (isAuthByOther.booleanOrFalse) {
                    checkIv.setVisibleOrGone(checked)
                } else {
                    if (entVo.isClaimAndCertifiedPermission) {
                        if (entVo.employeeStatus == EmployeeStatus.FORBID.name) {
                            checkIv.setVisibleOrGone(checked)
                        } else {
                            checkIv.setVisibleOrGone(checked)
                        }
                    } else {
                        checkIv.setVisibleOrGone(checked)
                    }
                }
                llVerify.setVisible()
                addVerifyTags(
                    llVerify, mapAuthCertTypes(authCertType), R.color.wyg_success_certify, R.mipmap.ent_icon_already_verify, 11f, R.drawable.green_bg_radius_2solid
                )
            } else {
                // With the claim permission the check icon is hidden, because forbidden employees
                // already returned at the top. Without the permission the icon follows checked.
                if (entVo.isClaimAndCertifiedPermission) {
                    if (entVo.employeeStatus == EmployeeStatus.FORBID.name) {
                        checkIv.setVisibleOrGone(checked)
                    } else {
                        checkIv.setGone()
                    }
                } else {
                    checkIv.setVisibleOrGone(checked)
                }
                llVerify.setVisible()
                addVerifyTags(
                    llVerify, mutableListOf("未认证"), R.color.wyg_color_text_primary_dark, R.mipmap.ent_icon_un_verify, 11f, R.drawable.base_gray_bg_radius_2
                )
            }
        }

    }

    private fun addVerifyTags(llVerify: LinearLayout, contentList: List<String>?, color: Int, iconRes: Int, radius: Float = 11f, backgroundResource: Int) {
        // Clearing first keeps tags from piling up when a recycled row is bound again.
        llVerify.removeAllViews()

        // A null list leaves the row empty. Otherwise each entry adds one inflated tag, in list
        // order.
        contentList?.forEachIndexed { index, certType ->
            val view = LayoutInflater.from(llVerify.context).inflate(R.layout.ent_item_enterprise_verify_tag, null)
            val tvVerifyStatus = view.findViewById<TextView>(R.id.tv_verify_status)
            tvVerifyStatus.text = certType
            tvVerifyStatus.setTextColor(tvVerifyStatus.resources.getColor(color))

            val drawable = BaseApplication.instance.resources.getDrawable(iconRes, null)

            // 图标尺寸固定为 11dp
            drawable.setBounds(0, 0, DensityUtils.dpToPx(11f), DensityUtils.dpToPx(11f))
            // setCompoundDrawables draws with the bounds already set on the drawable, so the
            // setBounds call above is what gives the icon its size.
            tvVerifyStatus.setCompoundDrawables(drawable, null, null, null)

            tvVerifyStatus.background = tvVerifyStatus.resources.getDrawable(backgroundResource)
            // The tag was inflated with no parent, so its root carries no layout params from XML
            // and they must be supplied here. Only tags after the first get a left gap.
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            if (index > 0) {
                layoutParams.leftMargin = 4.roundToInt()
            }
            llVerify.addView(view, layoutParams)
        }

    }
}
