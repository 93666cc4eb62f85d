package com.quavano.workbench

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import throttle.ClickThrottle
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.view.SwitchDialogFragment
import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.circle.entity.resp.SaveInfoResp
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.find.dto.ResourcesRemainResp
import com.quavano.model.personal.Tenant
import com.quavano.model.workbench.body.FinishTodoReq
import com.quavano.model.workbench.body.MyTodoReq
import com.quavano.model.workbench.dto.MyTodoCountResp
import com.quavano.model.workbench.dto.MyTodoPageResp
import com.quavano.model.workbench.dto.WorkBenchApplyResp
import com.quavano.model.workbench.dto.convert
import com.quavano.module.base.BaseActivity
import com.quavano.module.base.BaseFragment
import com.quavano.module.dialog.SwitchTenantDialogFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.open.OpenCertifyUtils
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.workbench.api.WorkBenchViewModel
import com.quavano.workbench.databinding.WbFragmentWorkBenchMainBinding
import com.quavano.workbench.databinding.WbItemTodoBinding
import com.quavano.workbench.section.WorkBenchApplicationSection
import com.quavano.workbench.view.FragmentHeaderLayout
import app.constants2.ApiUrls
import app.device2.BrandUtils
import app.device2.HuaweiNavigationUtils
import app.device2.MeizuNavigationUtils
import app.device2.VivoNavigationUtils
import app.device2.XiaomiNavigationUtils
import app.jump.SchemeRouter
import app.prefs.AppPrefs
import app.routes.CircleRoutes
import app.routes.WorkbenchRoutes

class WorkBenchMainFragment : BaseFragment() {

    lateinit var binding: WbFragmentWorkBenchMainBinding

    val workBenchViewModel: WorkBenchViewModel by viewModels()

    val enterpriseViewModel: EnterpriseViewModel by viewModels()

    var switchTenantDialog: SwitchTenantDialogFragment? = null

    var switchEnterpriseDialog: SwitchDialogFragment? = null

    /**
     * URL held while a cross-tenant switch is in flight; set by the to-do click handlers, consumed
     * and cleared by onTenantChanged, and reset to empty at the start of every to-do click so a
     * stale URL from an earlier click is not opened.
     */
    private var pendingUrl = ""

    init {
        activity?.let {
            OpenCertifyUtils.getInstance().registerResultCallback(
                it
            ) { triple ->
                triple.first
            }
        }
    }

    override fun initContent(view: View) {
        binding = WbFragmentWorkBenchMainBinding.bind(view)

        // Switching tenants is split in two: this shows a loading dialog and requests the list,
        // and onEnterpriseListLoaded dismisses the dialog and shows the picker when tenantsView
        // emits.
        binding.wbFragmentHeader.setOnSwitchTenantClickListener(object :
            FragmentHeaderLayout.SwitchTenantListener {
            override fun onSwitchTenant() {
                (context as BaseActivity).showLoadingDialog(requireContext())
                enterpriseViewModel.getEnterpriseList()
            }
        })

        binding.wbFragmentHeader.setOnClickListener(object : FragmentHeaderLayout.HeaderClickListener {
            override fun onHeaderClick() {
                val view = binding.wbFragmentHeader.findViewById<View>(R.id.imv_more)
                showEnterprisePopup(view)
            }
        })

        binding.wbApproverLl.setThrottledClickListener(1000L) {
            WorkbenchRoutes.WaitToDo.build().navigation()
        }

        binding.wbTodoLl.setThrottledClickListener(1000L) {
            workBenchViewModel.loadTodoPath(ApiUrls.todoListUrl())
        }

        binding.wbApplyLl.setThrottledClickListener(1000L) {
            WorkbenchRoutes.WorkBenchApply.build().navigation()
        }

        binding.wbCommonLl.setThrottledClickListener(1000L) {
            WorkbenchRoutes.WorkBenchCommon.build().navigation()
        }

        binding.wbTodoMore.setThrottledClickListener(1000L) {
            workBenchViewModel.loadTodoPath(ApiUrls.todoListUrl())
        }

        binding.wbTodoNext.setThrottledClickListener(1000L) {
            workBenchViewModel.loadTodoPath(ApiUrls.todoListUrl())
        }

        binding.wbTodoRv.linear().setup {
            addType<MyTodoPageResp>(R.layout.wb_item_todo)
            onBind {
                val bean = getModel<MyTodoPageResp>()
                getBinding<WbItemTodoBinding>().apply {
                    // Appends the project name in parentheses when present, e.g. content "Review"
                    // with project "Alpha" gives "Review(Alpha)"; with no project the content
                    // alone is shown.
                    wbItemTodoTitle.text = if (bean.projectName.isNullOrEmpty()) {
                        bean.content.toString()
                    } else {
                        bean.content + "(${bean.projectName})"
                    }
                    wbItemTodoType.text = bean.typeDesc + "  |  " + bean.lastUpdateTime
                    // Items that can be finished directly get a fixed "done" label; others show
                    // their own processButton text.
                    wbItemTodoDeal.text = if (bean.directFinish.booleanOrFalse()) "完成" else bean.processButton
                }
            }
            onClick(R.id.root) {
                val bean = getModel<MyTodoPageResp>()
                pendingUrl = ""
                // Items without a detailUrl do nothing on tap.
                if (!bean.detailUrl.isNullOrEmpty()) {
                    val tenantId = WygUserManager.getInstance().userInfo?.tenant?.tenantId ?: ""
                    if (!bean.tenantId.isNullOrEmpty()) {
                        if (bean.tenantId != tenantId) {
                            // Keeps the first tenant the user left: the cache is written only when
                            // empty, so several cross-tenant hops still remember the original one.
                            if (AppPrefs.ChatPrefs.switchTenantCache.isEmpty()) {
                                AppPrefs.ChatPrefs.switchTenantCache = tenantId
                            }
                            // Opening is deferred until the tenant changes; onTenantChanged opens
                            // this URL, so the detail page loads under the item's tenant.
                            pendingUrl = bean.detailUrl ?: ""
                            enterpriseViewModel.switchTenant(bean.tenantId ?: "")
                            return@onClick
                        }
                    }
                    SchemeRouter.open(requireContext(), bean.detailUrl!!)
                }
            }
            onClick(R.id.wb_item_todo_deal) {
                val bean = getModel<MyTodoPageResp>()
                pendingUrl = ""

                if (bean.directFinish.booleanOrFalse()) {
                    workBenchViewModel.finishTodo(
                        FinishTodoReq(
                            id = bean.id?:"",
                            userId = WygUserManager.getInstance().getUserId()
                        )
                    )
                } else {
                    // Items with no process URL cannot be handled on the phone, so only a toast is
                    // shown.
                    if (bean.processUrl.isNullOrEmpty()) {
                        ToastUtils.showShort("请在PC端查看待办详情")
                        return@onClick
                    }
                    val tenantId = WygUserManager.getInstance().userInfo?.tenant?.tenantId ?: ""
                    // Same cross-tenant deferral as the row click, but with processUrl as the
                    // pending target.
                    if (!bean.tenantId.isNullOrEmpty()) {
                        if (bean.tenantId != tenantId) {
                            if (AppPrefs.ChatPrefs.switchTenantCache.isEmpty()) {
                                AppPrefs.ChatPrefs.switchTenantCache = tenantId
                            }
                            pendingUrl = bean.processUrl ?: ""
                            enterpriseViewModel.switchTenant(bean.tenantId ?: "")
                            return@onClick
                        }
                    }
                    SchemeRouter.open(requireContext(), bean.processUrl!!)
                }
            }
        }
    }

    fun initObserver() {
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again for a new view.
        workBenchViewModel.todoPathLive.observe(viewLifecycleOwner) {
            openUrl(it)
        }

        workBenchViewModel.todoFinishedLive.observe(viewLifecycleOwner) {
            onFetchTodoList(it)
        }

        workBenchViewModel.applyListLive.observe(viewLifecycleOwner) {
            renderApplications(it)
        }

        workBenchViewModel.serviceInfoLive.observe(viewLifecycleOwner) {
            handleSaveInfo(it)
        }

        // The tenant LiveData may be null, in which case no tenant updates (and no pending URL
        // opening) happen.
        WygUserManager.getInstance().getTenantLiveData()?.observe(viewLifecycleOwner) { tenant ->
            onTenantChanged(tenant)
        }

        enterpriseViewModel.tenantsView.observe(viewLifecycleOwner) { tenantList ->
            onEnterpriseListLoaded(tenantList)
        }

        workBenchViewModel.remainResourcesList.observe(viewLifecycleOwner) {
            onCreateEnterpriseCheck(it)
        }

        workBenchViewModel.myTodoPageLive.observe(viewLifecycleOwner) {
            renderTodoList(it)
        }

        workBenchViewModel.todoCountLive.observe(viewLifecycleOwner) {
            renderTodoCounts(it)
        }
    }

    /**
     * A null response hides both badges. Each count below 1 hides its badge, and above 99 it is
     * capped: 150 shows "99+", 5 shows "5".
     */
    private fun renderTodoCounts(resp: MyTodoCountResp?) {
        if (resp == null) {
            binding.wbTodoCount.setGone()
            binding.wbApproverCount.setGone()
            return
        }
        if (resp.toDoCount.intOrZero() < 1) {
            binding.wbTodoCount.setGone()
        } else {
            binding.wbTodoCount.setVisible()
            binding.wbTodoCount.text =
                if (resp.toDoCount.intOrZero()> 99) "99+" else resp.toDoCount.toString()
        }
        if (resp.approvalCount.intOrZero() < 1) {
            binding.wbApproverCount.setGone()
        } else {
            binding.wbApproverCount.setVisible()
            binding.wbApproverCount.text =
                if (resp.approvalCount.intOrZero()> 99) "99+" else resp.approvalCount.toString()
        }
    }

    private fun renderTodoList(resp: CommonPageResp<MyTodoPageResp>) {
        // An empty page hides the whole to-do card rather than showing an empty list.
        if (resp.records.isEmpty()) {
            binding.wbTodoCl.setGone()
            return
        }

        binding.wbTodoCl.setVisible()
        binding.wbTodoRv.models = resp.records
    }

    private fun onCreateEnterpriseCheck(data: List<ResourcesRemainResp>) {
        // Only the first entry is checked; it allows creation when its quantity is the "unlimited"
        // text or a number above zero, e.g. "2" passes, "0" shows the limit-reached toast.
        if (data.isNotEmpty() && (data[0].remainQuantity == "无限制" || data[0].remainQuantity.toInt() > 0)) {
            // The creation page gets the session token and an android source flag appended to its
            // URL.
            SchemeRouter.open(requireContext(), "${ApiUrls.createEnterpriseUrl()}&id=null&tenantId=null&satoken=${WygUserManager.getInstance().getToken()}&source=android")

        } else {
            ToastUtils.showShort("创建企业数已达上限")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    /**
     * Dismisses the loading dialog shown by the header's switch-tenant click before showing the
     * picker.
     */
    private fun onEnterpriseListLoaded(list: List<Tenant>) {
        (context as BaseActivity).dismissLoadingDialog()
        showSwitchEnterprise(list)
    }

    private fun onTenantChanged(tenant: Tenant?) {
        binding.wbFragmentHeader.apply {
            bindTenant(tenant)
            bindAuthState(tenant, requireActivity())
        }

        // Every tenant emission reloads the application groups and the to-do list, since both
        // depend on the active tenant.
        workBenchViewModel.loadAllWorkBenchList()
        workBenchViewModel.loadMyTodoList(MyTodoReq(1, 3))
        // Opens the URL parked by a cross-tenant to-do click, then clears it so later tenant
        // emissions do not reopen it.
        if (pendingUrl != "" && pendingUrl.isNotEmpty()) {
            SchemeRouter.open(requireContext(), pendingUrl)
            pendingUrl = ""
        }
    }

    private fun handleSaveInfo(resp: SaveInfoMainResp?) {
        if (resp == null) return

        // Active accounts go to the user trend page with the response. Otherwise the response is
        // given an info object whose accountName is the current tenant name (empty if unknown)
        // before routing to the service info page.
        if (resp.isActive.booleanOrFalse()) {
            CircleRoutes.UserTrendRoute
                .build(resp.info?.userId, resp, true)
                .navigation()
        } else {
            resp.info?.apply {
                accountName = WygUserManager.getInstance().userInfo?.tenant?.tenantName?: ""
            }
            if (resp.info == null) {
                resp.info = SaveInfoResp(accountName = WygUserManager.getInstance().userInfo?.tenant?.tenantName?: "")
            } else {
                resp.info!!.accountName = WygUserManager.getInstance().userInfo?.tenant?.tenantName?: ""
            }
            CircleRoutes.ServiceInfoRoute
                .build(resp)
                .navigation()
        }
    }

    private fun renderApplications(applications: List<WorkBenchApplyResp>?) {
        // Cleared on each emission so a repeated list does not stack duplicate sections; a null or
        // empty list leaves the container empty.
        binding.llApplicationContainer.removeAllViews()
        if (applications?.size.intOrZero() > 0) {
            applications?.forEach { group ->
                val section = WorkBenchApplicationSection(
                    context = requireContext(),
                    action = {
                        if (WygUserManager.getInstance().userInfo?.tenant?.kind != "PERSON"
                            && WygUserManager.getInstance().userInfo?.tenant?.authStatus == "CERTIFIED") {
                            workBenchViewModel.loadServiceInfo(WygUserManager.getInstance().userInfo?.tenant?.tenantId?:"")
                        } else if (WygUserManager.getInstance().userInfo?.tenant?.kind == "PERSON") {
                            ToastUtils.showShort("当前为个人租户，无法使用该功能！")
                        } else {
                            ToastUtils.showShort("您的企业未完成认证，请认证后再使用该功能！")
                        }
                    }
                )

                binding.llApplicationContainer.addView(
                    section,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = 12.roundToInt()
                    }
                )
                // Data is passed after the section is attached, once per group, using the
                // converted group model.
                section.onDataChanged(group.convert())
            }
        }
    }

    private fun onFetchTodoList(allowed: Boolean?) {
        // A null or false result means nothing was finished, so the list is not reloaded.
        if (allowed.booleanOrFalse()) {
            workBenchViewModel.loadMyTodoList(MyTodoReq(1, 3))
        }
    }

    /**
     * The value is the URL to open, despite the parameter name; null emissions are ignored.
     */
    private fun openUrl(title: String?) {
        title?.let { SchemeRouter.open(requireContext(), it) }
    }

    override fun onResume() {
        super.onResume()
        // Applies the status bar setup on every resume, with statusBarView as the title bar
        // spacer.
        ImmersionBar.with(this, false).apply {
            ImmersionBar.setTitleBar(this@WorkBenchMainFragment, binding.statusBarView)
            init()
        }
        // Refreshes the current tenant and the badge counts each time the fragment returns to the
        // foreground, so changes made on other screens show up.
        enterpriseViewModel.acquirePresentTenantInfo()
        workBenchViewModel.loadTodoCount()
    }

    override fun getLayoutId2(): Int = R.layout.wb_fragment_work_bench_main


    private fun showEnterprisePopup(anchor: View) {
        val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_choose_enterprise, null)
        // The final true makes the popup focusable, so a touch outside dismisses it.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.contentView = popupView

        val epBuild = popupView.findViewById<TextView>(R.id.ep_build)
        val epJoin = popupView.findViewById<TextView>(R.id.ep_join)

        epJoin.setThrottledClickListener(1000L) {
            SchemeRouter.open(requireContext(), ApiUrls.joinEnterpriseUrl())
        }

        // Like the create flow, the build URL carries the session token and an android source
        // flag.
        epBuild.setThrottledClickListener(1000L) {
            SchemeRouter.open(
                requireContext(),
                "${ApiUrls.buildEnterpriseUrl()}&satoken=${WygUserManager.getInstance().getToken()}&source=android"
            )
        }

        // 显示 PopupWindow
        popupWindow.showAsDropDown(anchor, 0, 34)
    }

    fun showSwitchEnterprise(tenantList: List<Tenant>) {
        // Closes a picker that is still showing before a new one replaces the field, so two
        // dialogs are never stacked.
        if (switchTenantDialog != null && switchTenantDialog!!.dialog != null && switchTenantDialog?.dialog?.isShowing.booleanOrFalse()) {
            switchTenantDialog?.dismiss()
        }
        val locationArray = IntArray(2)
        // The top offset passed to the dialog starts at wbNs's y position in the window; on some
        // device brands the navigation bar height is added, and on all others the position is used
        // unchanged.
        binding.wbNs.getLocationInWindow(locationArray)

        var margin = locationArray[1]
        if (MeizuNavigationUtils.isMeizu()) {
            margin += MeizuNavigationUtils.getNavigationBarHeight(context)
        } else if (XiaomiNavigationUtils.isXiaomi()) {
            margin += XiaomiNavigationUtils.getNavigationBarHeight(context)
        } else if (HuaweiNavigationUtils.isHuawei()) {
            margin += HuaweiNavigationUtils.getWindowNavigationHeight(context as Activity)
        } else if (BrandUtils.isOppoFamily()) {
            margin += BrandUtils.getNavBarHeight(context as Activity)
        } else if (VivoNavigationUtils.isVivo()) {
            margin += VivoNavigationUtils.getNavBarHeight(context as Activity)
        }

        // Picking a tenant closes the dialog and requests the switch; the resulting tenant change
        // is handled by onTenantChanged.
        switchTenantDialog = SwitchTenantDialogFragment(tenantList, margin) { type, id, _ ->
            switchTenantDialog?.dismiss()
            enterpriseViewModel.switchTenant(id)
            Log.e(logTag, "showSwitchEnterprise:$type ", null)
        }
        switchTenantDialog!!.show(childFragmentManager, "tenant")
    }

    // Ignores repeated clicks on the same view within the given interval in milliseconds.
    private inline fun View.setThrottledClickListener(interval: Long, crossinline action: () -> Unit) {
        // Throttle state lives in the shared ClickThrottle object, so it is one record across all
        // views that use this helper, not one per view.
        val view = this
        setOnClickListener {
            // A click on a view other than the last one clicked always runs and restarts the
            // timer. On the same view, with interval 1000, clicks at 0, 600 and 1200 ms run, are
            // ignored and run, since 1200 - 0 > 1000. Ignored clicks do not move lastClickTime.
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action()
            }
        }
    }
}
