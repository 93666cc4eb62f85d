/*
 * Builds the enterprise and tenant list popups and styles a verification badge.
 * createEnterprisePopup shows a ListPopup over an EnterprisePopAdapter and reacts to each row by
 * its view type. A tenant row is turned into a status code passed to switchAction, and two other
 * row types open web pages through SchemeRouter. createTenantSwitchPopup appends a switch-button
 * row and a type-5 row to the caller's list. It records the checked row in an IntRef that the
 * click handler reads, and calls switchAction only on confirming a different tenant.
 * setVerifyStatus restyles a TextView as certified or uncertified.
 */
package com.quavano.enterprise.view

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import colors.ColorResolver
import valrovex.util.DensityUtils
import util.DrawableResolver as DrawableUtils
import util.ResourceUtils
import util.ScreenMetrics

import com.gyf.immersionbar.ImmersionBar
import com.quavano.enterprise.R
import com.quavano.enterprise.adapter.EnterpriseAuthStatus
import com.quavano.model.personal.Tenant
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt

import app.jump.SchemeRouter
import app.popup2.ListPopup
import app.constants2.ApiUrls

import kotlin.jvm.internal.Ref

/**
 * The popup is already showing when it is returned, so the caller only needs the reference in
 * order to dismiss it later. Each list entry pairs a row view type with its Tenant.
 */
fun createEnterprisePopup(
    context: Context,
    from: String,
    enterpriseList: MutableList<Pair<Int, Tenant>>,
    switchAction: (tenantId: String, verifyStatus: String, kind: String, position: Int, enterpriseId: String, employeeStatus: String) -> Unit
): ListPopup {
    val listAdapter = EnterprisePopAdapter(enterpriseList, 1, from)

    // The preferred list height is five rows of 80.roundToInt(); setMaxHeight below caps it
    // further.
    val height = 80.roundToInt() * 5
    val popup = ListPopup(context, 2, 2, listAdapter)
    popup.setAnimationType(0)
    // The cap is the screen height minus 124dp and minus the ImmersionBar.getNavigationBarHeight value.
    popup.setMaxHeight(true, ScreenMetrics.getScreenHeight() - DensityUtils.dp2px(124f) - ImmersionBar.getNavigationBarHeight(context))
    popup.showList(ScreenMetrics.getScreenWidth() - DensityUtils.dp2px(16f), height) { _, _, position: Int, _ ->
        when (listAdapter.getItemViewType(position)) {
            EnterprisePopAdapter.TYPE_ENTERPRISE -> {
                Log.e("TAG", "initObserver: ${listAdapter.getItem(position)?.second}", null)
                // 按主体类型和认证状态得出切换时传递的状态
                if (((listAdapter.getItem(position)?.second) as Tenant).kind == "PERSON") {
                    // For a person, the code is "PCLAIM" when certified and isClaim is true,
                    // "PCERTIFICATED" when certified otherwise, and "PUNCERTIFICATED" for any
                    // other authStatus.
                    switchAction(
                        ((listAdapter.getItem(position)?.second) as Tenant).tenantId,
                        if (((listAdapter.getItem(position)?.second) as Tenant).authStatus == "CERTIFIED") {
                            if (((listAdapter.getItem(position)?.second) as Tenant).isClaim.booleanOrFalse()) "PCLAIM" else "PCERTIFICATED"
                        } else {
                            "PUNCERTIFICATED"
                        },
                        ((listAdapter.getItem(position)?.second) as Tenant).kind,
                        position,
                        ((listAdapter.getItem(position)?.second) as Tenant).enterpriseId.orEmpty(),
                        ((listAdapter.getItem(position)?.second) as Tenant).employeeStatus
                    )
                } else {
                    // For a non-person tenant, certified with isClaim gives "ECLAIM". Certified
                    // with isClaimAndCertifiedPermission gives "ECERTIFICATED". Uncertified with
                    // that permission gives "EUNDERWAY" or "EUNCERTIFICATED" depending on
                    // isUnderWay. Lacking the permission yields "PERMISSION" in both branches.
                    switchAction(
                        ((listAdapter.getItem(position)?.second) as Tenant).tenantId,
                        if (((listAdapter.getItem(position)?.second) as Tenant).authStatus == "CERTIFIED") {
                            if (((listAdapter.getItem(position)?.second) as Tenant).isClaim.booleanOrFalse()) "ECLAIM" else if (((listAdapter.getItem(
                                    position
                                )?.second) as Tenant).isClaimAndCertifiedPermission
                            ) "ECERTIFICATED" else "PERMISSION"
                        } else {
                            if (((listAdapter.getItem(position)?.second) as Tenant).isClaimAndCertifiedPermission) if (((listAdapter.getItem(
                                    position
                                )?.second) as Tenant).isUnderWay
                            ) "EUNDERWAY" else "EUNCERTIFICATED" else "PERMISSION"
                        },
                        ((listAdapter.getItem(position)?.second) as Tenant).kind,
                        position,
                        ((listAdapter.getItem(position)?.second) as Tenant).enterpriseId.orEmpty(),
                        ((listAdapter.getItem(position)?.second) as Tenant).employeeStatus
                    )
                }
            }

            1 -> {
                SchemeRouter.open(
                    context,
                    ApiUrls.getEnterpriseEntryUrl()
                )
            }

            // The form link carries the current user's token from WygUserManager and
            // source=android as query parameters.
            2 -> {
                SchemeRouter.open(
                    context,
                    "${ApiUrls.getEnterpriseFormUrl()}&id=${null}&tenantId=${null}&satoken=${
                        WygUserManager.getInstanceLazy().token
                    }&source=android"
                )
            }
        }
        // This runs after every tap, whatever the row type, so the popup always closes once a row
        // is chosen.
        popup.dismiss()
    }

    return popup
}

/**
 * The caller's list is modified in place, so passing the same list again appends the two extra
 * rows a second time.
 */
fun createTenantSwitchPopup(
    context: Context,
    currentTenantId: String,
    enterpriseList: MutableList<Pair<Int, Tenant>>,
    switchAction: (tenantId: String) -> Unit
): ListPopup {
    // The switch-button row carries currentTenantId in its Tenant, and the type-5 row after it
    // holds an empty Tenant.
    enterpriseList.add(EnterprisePopAdapter.TYPE_SWITCH_BUTTON to Tenant(tenantId = currentTenantId))
    enterpriseList.add(5 to Tenant())
    val listAdapter = EnterprisePopAdapter(enterpriseList, 6, "")

    val height = 80.roundToInt() * 5
    // The IntRef starts at 0, so confirming without tapping a tenant row uses the tenant at
    // position 0.
    val chooseItem = Ref.IntRef()

    val popup = ListPopup(context, 2, listAdapter)
    popup.setAnimationType(0)
    popup.setMaxHeight(true, ScreenMetrics.getScreenHeight() - DensityUtils.dp2px(96f))
    popup.showList(ScreenMetrics.getScreenWidth(), height) { _, _, position: Int, _ ->
        when (listAdapter.getItemViewType(position)) {
            EnterprisePopAdapter.TYPE_ENTERPRISE -> {
                chooseItem.element = position
                // Every entry's checked flag is rewritten, including the two appended rows, so
                // only the tapped row stays checked.
                enterpriseList.forEachIndexed { index, pair ->
                    pair.second.checked = index == position
                }
                // The adapter is given the updated list again, and notifyDataSetChanged redraws
                // every row so the check marks move.
                listAdapter.replaceItems(enterpriseList)
                listAdapter.notifyDataSetChanged()
            }

            // 4: 切换到选中的租户并关闭，5: 仅关闭
            EnterprisePopAdapter.TYPE_SWITCH_BUTTON -> {
                val tenantId =
                    (listAdapter.getItem(chooseItem.element)?.second as Tenant).tenantId
                // TextUtils.equals accepts null values; reselecting the current tenant closes the
                // popup without calling switchAction.
                if (!TextUtils.equals(tenantId, currentTenantId)) {
                    switchAction.invoke(tenantId)
                }
                popup.dismiss()
            }

            5 -> {
                popup.dismiss()
            }
        }
    }

    return popup
}

/**
 * Only the exact name of EnterpriseAuthStatus.CERTIFIED gets the certified style; any other
 * string, including an empty one, falls into the uncertified branch.
 */
fun setVerifyStatus(tvVerify: TextView, verifyStatus: String) {
    if (verifyStatus == EnterpriseAuthStatus.CERTIFIED.name) {
        tvVerify.configureShape {
            it.setFillColor(ColorResolver.getColor(R.color.ent_color_already_verify_bg))
            it.setCornerRadius(2.roundToInt())
        }
        // setCompoundDrawables draws using the drawable's own bounds, so setting them to
        // 12.roundToInt() square first is what makes the icon appear at that size.
        with(DrawableUtils.getDrawable(R.mipmap.ent_icon_already_verify)) {
            setBounds(0, 0, 12.roundToInt(), 12.roundToInt())
            tvVerify.setCompoundDrawables(this, null, null, null)
        }
        tvVerify.text = ResourceUtils.getString(R.string.ent_text_already_verify)
        tvVerify.setTextColor(ColorResolver.getColor(R.color.ent_color_already_verify))
    } else {
        with(DrawableUtils.getDrawable(R.mipmap.ent_icon_un_verify)) {
            setBounds(0, 0, 12.roundToInt(), 12.roundToInt())
            tvVerify.setCompoundDrawables(this, null, null, null)
        }
        tvVerify.configureShape {
            it.setFillColor(ColorResolver.getColor(R.color.ent_color_un_verify_bg))
            it.setCornerRadius(2.roundToInt())
        }
        tvVerify.setTextColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
        tvVerify.text = ResourceUtils.getString(R.string.ent_text_un_verify)
    }
}
