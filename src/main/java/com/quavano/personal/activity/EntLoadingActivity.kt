/*
 * Shows a full-screen loading screen with no transition animations, fetches the tenant for the
 * routed tenantId and hands off to the tenant's web page. refresh() asks EnterpriseViewModel for
 * the tenant and observes its tenant LiveData. Each Tenant that arrives builds a URL with the
 * tenant id and the current user token, opens it through SchemeRouter, and finishes this activity.
 */
package com.quavano.personal.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.personal.Tenant
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivityLoadingBinding
import com.quavano.personal.viewmodel.EnterpriseViewModel
import app.constants2.ApiUrls
import app.device2.MiuiUtils
import app.jump.SchemeRouter

//企业 loading
@Route(path = "/personal/entLoadingActivity")
class EntLoadingActivity : BaseActivity() {
    @JvmField
    @Autowired
    var tenantId = "";

    private val viewModel: EnterpriseViewModel by viewModels()

    private lateinit var binding: ActivityLoadingBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_loading
    }

    override fun initView(view: View) {
        binding = ActivityLoadingBinding.bind(view)
    }

    override fun finish() {
        super.finish()
        //关闭activity时没有动画
        overridePendingTransition(0, 0)
    }

    override fun onPrepareData() {
        super.onPrepareData()
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on API 26 with a translucent or floating window, the orientation is reset before
        // super.onCreate, because Android 8.0 rejects a fixed orientation for such windows.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
            MiuiUtils.isTranslucentOrFloating(this)
        ) {
            MiuiUtils.resetScreenOrientation(this)
        }
        super.onCreate(savedInstanceState)
        //跳转activity时没有动画
        overridePendingTransition(0, 0)
    }

    override fun refresh() {
        // The request is sent before observing; if the LiveData already holds a tenant, observe
        // delivers it at once.
        viewModel.requestMyEntTenantInfo(tenantId)
        viewModel.tenant.observe(this) {
            openTenantPage(this, it)
        }
    }

    private fun openTenantPage(
        activity: EntLoadingActivity,
        tenant: Tenant
    ) {
        // For tenant id 42 this gives
        // "<tenantPageUrl>&id=42&tenantId=42&satoken=<token>&source=android", with the same id in
        // both parameters.
        val url =
            "${ApiUrls.tenantPageUrl}&id=${tenant.tenantId}&tenantId=${tenant.tenantId}&satoken=${WygUserManager.instanceLazy.token}&source=android"
        SchemeRouter.open(activity, url)
        // Finishing right after opening drops this loading screen, and the overridden finish()
        // suppresses the exit animation.
        finish()
    }

}
