/*
 * Shows the workbench's apps as one section per item, rebuilding the sections each time the view
 * model publishes a new list, and reloading that list on every resume. Tapping a section asks the
 * view model for the tenant's service info, but only for a tenant that is not of kind "PERSON" and
 * is "CERTIFIED"; otherwise a toast explains the refusal. The loaded info comes back through
 * serviceInfoLive into openServiceInfo, which picks the page to open. A null or empty list shows
 * the empty view instead.
 */
package com.quavano.workbench.apply

import com.alibaba.android.arouter.launcher.ARouter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.circle.entity.resp.SaveInfoResp
import com.quavano.model.workbench.dto.WorkBenchApplyResp
import com.quavano.model.workbench.dto.convert
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.workbench.R
import com.quavano.workbench.api.WorkBenchViewModel
import com.quavano.workbench.databinding.WbActivityWorkBenchApplyBinding
import com.quavano.workbench.section.WorkBenchApplicationSection
import app.routes.CircleRoutes

@Route(path = "/workbenches/WorkBenchApplyActivity")
class WorkBenchApplyActivity : BaseActivity() {

    /**
     * Activity-scoped view model that feeds both the app list and the service-info result observed
     * below.
     */
    private val viewModel: WorkBenchViewModel by viewModels()
    private lateinit var binding: WbActivityWorkBenchApplyBinding

    override fun refresh() {

    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    override fun initView(rootView: View) {
        binding = WbActivityWorkBenchApplyBinding.bind(rootView)
        // Observers are registered only after binding is assigned, because renderApplications
        // writes into binding's views.
        observeData()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list after returning from another page, and every
        // result rebuilds all sections.
        viewModel.loadAllApplyList()
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.icon_toolbar_left_arrow, listener =
        View.OnClickListener { finish() })
        setToolbarTitle(R.string.wb_title_bar_apply)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.wb_activity_work_bench_apply
    }

    private fun observeData() {
        viewModel.applyListLive.observe(this) { applyLists -> renderApplications(applyLists) }
        viewModel.serviceInfoLive.observe(this) { serviceInfo -> openServiceInfo(serviceInfo) }
    }

    private fun renderApplications(applyLists: List<WorkBenchApplyResp>?) {
        // Old sections are removed first, so repeated loads replace the list rather than appending
        // duplicates.
        binding.applicationContainer.removeAllViews()
        // intOrZero maps a null list's size to 0, so a null list and an empty list both take the
        // empty-view branch.
        if (applyLists?.size.intOrZero() > 0) {
            hideEmpty(binding.emptyView)
            applyLists?.forEach { apply ->
                val applicationSection = WorkBenchApplicationSection(this) {
                    // Both checks must pass: kind "COMPANY" with authStatus "CERTIFIED" loads,
                    // while kind "PERSON", or any uncertified tenant, falls through to a toast.
                    if (WygUserManager.getInstance().userInfo?.tenant?.kind != "PERSON"
                        && WygUserManager.getInstance().userInfo?.tenant?.authStatus == "CERTIFIED"
                    ) {
                        // A missing tenant id is sent as an empty string, and the result reaches
                        // openServiceInfo through serviceInfoLive.
                        viewModel.loadServiceInfo(WygUserManager.getInstance().userInfo?.tenant?.tenantId?:"")
                        return@WorkBenchApplicationSection
                    }
                    //判断如果是个人租户，不支持该功能
                    if (WygUserManager.getInstance().userInfo?.tenant?.kind == "PERSON") ToastUtils.showShort("当前为个人租户，无法使用该功能！")
                    else ToastUtils.showShort("您的企业未完成认证，请认证后再使用该功能！")
                }
                val enterpriseLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                // Sets the gap below each section.
                enterpriseLayoutParams.bottomMargin = 12.roundToInt()
                binding.applicationContainer.addView(applicationSection, enterpriseLayoutParams)
                // Each section gets its converted item after it has been added to the container.
                applicationSection.onDataChanged(apply.convert())
            }
        } else {
            binding.emptyView.setConfigResources(R.string.empty_view_no_data_common,R.mipmap.wb_apply_no_data)
            showEmptyWithListener(binding.emptyView, null)
        }
    }
}

/**
 * Opens the service account loaded by a tap on an app (a section here, a common app on
 * WorkBenchCommonActivity), as the workbench does: an active account goes to its trend page, any
 * other to the service account page with the tenant's name as the account name. A failed load
 * opens nothing.
 */
internal fun openServiceInfo(resp: SaveInfoMainResp?) {
    // A null response opens nothing.
    if (resp == null) return
    if (resp.isActive.booleanOrFalse()) {
        CircleRoutes.UserTrendRoute.build(resp.info?.userId, resp, true).navigation()
    } else {
        // If info is missing, a new one is created so that accountName can be set; otherwise only
        // the name is overwritten on the existing info.
        resp.info = (resp.info ?: SaveInfoResp()).apply { accountName = WygUserManager.getInstance().userInfo?.tenant?.tenantName ?: "" }
        CircleRoutes.ServiceInfoRoute.build(resp).navigation()
    }
}
