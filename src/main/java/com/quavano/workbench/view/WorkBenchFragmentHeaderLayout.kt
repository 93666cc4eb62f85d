/*
 * Builds the work-bench header from a layout holding an avatar, a company name and three icons.
 * Construction runs top to bottom: ARouter injection, inflation, then view lookup, then listener
 * wiring, and finally the current tenant's name from WygUserManager. Taps on the name or the
 * switch icon are forwarded to SwitchTenantClickListener, and taps on the search or company icons
 * go to HeaderClickListener. Both listeners are set from outside, and until they are, taps do
 * nothing. All four taps pass through the same app-wide ClickThrottle state as other throttled
 * views. The update methods refresh the avatar through personalService and the name directly.
 */
package com.quavano.workbench.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.model.common.WygUserInfo
import com.quavano.model.personal.PersonalInfoVO
import com.quavano.model.personal.Tenant
import com.quavano.module.arouter.provider.personal.PersonalService
import com.quavano.module.manager.WygUserManager
import com.quavano.view.widgets.AvatarImageView
import com.quavano.workbench.R
import app.common.ColorPalette
import throttle.ClickThrottle
import kotlin.jvm.JvmField

class WorkBenchFragmentHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by ARouter.inject in the first init block; if no provider is found it stays null, and
     * every setAvatar call is then skipped.
     */
    @Autowired
    @JvmField
    var personalService: PersonalService? = null

    init {
        // Injection runs first, so personalService is in place before any update method can use
        // it.
        ARouter.getInstance().inject(this)
        LayoutInflater.from(context).inflate(R.layout.wb_layout_work_bench_fragment_header, this)
        setBackgroundColor(ColorPalette.getColorRes(R.color.wyg_color_white))
    }

    /**
     * These initializers run after the first init block in declaration order, so the inflated
     * children already exist; moving them above it would make findViewById fail.
     */
    private val avatarImv: AvatarImageView = findViewById(R.id.imv_user_name)
    private val companyNameTv: TextView = findViewById(R.id.tv_company_name)
    private val switchCompanyIv: ImageView = findViewById(R.id.imv_switch_company)
    private val searchIv: ImageView = findViewById(R.id.imv_search)
    private val companyIv: ImageView = findViewById(R.id.imv_company)

    init {
        companyNameTv.setOnClickListener(CompanyNameClickListener(companyNameTv, 1000L, this))
        val wygUserInfo = WygUserManager.getInstanceLazy().getUserInfo()
        // A missing user, tenant or tenant name leaves the label as an empty string.
        val tenant = wygUserInfo?.tenant?.tenantName ?: ""
        companyNameTv.text = tenant


        switchCompanyIv.setOnClickListener(SwitchCompanyClickListener(switchCompanyIv, 1000L, this))

        searchIv.setOnClickListener(SearchClickListener(searchIv, 1000L, this))

        companyIv.setOnClickListener(CompanyClickListener(companyIv, 1000L, this))
    }

    /**
     * Read only when a click arrives, so it stays null until a setter runs, and clicks before then
     * are dropped by the safe call.
     */
    private var clickListener: HeaderClickListener? = null
    private var switchTenantClickListener: SwitchTenantClickListener? = null

    fun updateTenant(tenant: Tenant?) {
        // A null tenant leaves both the avatar and the name unchanged.
        tenant ?: return
        // Passes the tenant name with the avatar, and passes an empty string when the tenant has
        // no avatar.
        personalService?.setAvatar(avatarImv, tenant.tenantName, tenant.avatar ?: "")
        companyNameTv.text = tenant.tenantName
    }

    fun updateUserInfo(wygUserInfo: WygUserInfo?) {
        // Unlike updateTenant, a null user still calls setAvatar, with a null name and an empty
        // avatar.
        personalService?.setAvatar(
            avatarImv,
            wygUserInfo?.personalInfoVo?.username,
            wygUserInfo?.personalInfoVo?.avatar ?: ""
        )
    }

    fun updatePersonalInfo(personalInfoVO: PersonalInfoVO?) {
        // Intentionally empty.
    }

    private class CompanyNameClickListener(
        private val clickedView: View,
        private val throttleMs: Long,
        private val layout: WorkBenchFragmentHeaderLayout
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (clickedView.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickedView.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()

                // The name label and the switch icon trigger the same callback, and because their
                // hashes differ, tapping one right after the other fires twice.
                layout.switchTenantClickListener?.onSwitchTenant()
            } else if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMs) {
                ClickThrottle.lastTime = System.currentTimeMillis()

                layout.switchTenantClickListener?.onSwitchTenant()
            }
        }

    }

    private class SwitchCompanyClickListener(
        private val clickedView: View,
        private val throttleMs: Long,
        private val layout: WorkBenchFragmentHeaderLayout
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (clickedView.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickedView.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()

                layout.switchTenantClickListener?.onSwitchTenant()
            } else if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMs) {
                ClickThrottle.lastTime = System.currentTimeMillis()

                layout.switchTenantClickListener?.onSwitchTenant()
            }
        }

    }

    private class SearchClickListener(
        private val clickedView: View,
        private val throttleMs: Long,
        private val layout: WorkBenchFragmentHeaderLayout
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (clickedView.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickedView.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()

                // The search and company icons both call the argument-less onClick, so the
                // receiver cannot tell which was tapped.
                layout.clickListener?.onClick()
            } else if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMs) {
                ClickThrottle.lastTime = System.currentTimeMillis()

                layout.clickListener?.onClick()
            }
        }

    }

    private class CompanyClickListener(
        private val clickedView: View,
        private val throttleMs: Long,
        private val layout: WorkBenchFragmentHeaderLayout
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (clickedView.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickedView.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()

                layout.clickListener?.onClick()
            } else if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMs) {
                ClickThrottle.lastTime = System.currentTimeMillis()

                layout.clickListener?.onClick()
            }
        }

    }

    /**
     * This overloads View.setOnClickListener by parameter type instead of overriding it, so a
     * HeaderClickListener goes to the icons and the layout's own click handling is untouched.
     */
    fun setOnClickListener(onClickListener: HeaderClickListener) {
        clickListener = onClickListener
    }

    fun setOnSwitchTenantClickListener(onSwitchTenantClickListener: SwitchTenantClickListener) {
        this.switchTenantClickListener = onSwitchTenantClickListener
    }

    interface HeaderClickListener {
        fun onClick()
    }

    interface SwitchTenantClickListener {
        fun onSwitchTenant()
    }
}
