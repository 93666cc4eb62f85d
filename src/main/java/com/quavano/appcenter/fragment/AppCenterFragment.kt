/*
 * Shows an app-center screen where a tab strip sits above a vertical list, and each tab is kept in
 * step with the list section at the same index. Tapping a tab smooth-scrolls the list to that
 * section. Scrolling by hand moves the tab indicator instead, and the userTouched flag keeps the
 * two directions from driving each other. Data comes from activity-scoped view models observed in
 * observeViewModels, and the list is re-requested on every resume. Event-bus messages refresh the
 * first section or apply a tenant chosen in the switch popup.
 */
package com.quavano.appcenter.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.appcenter.AppCenterViemModel
import com.quavano.appcenter.R
import com.quavano.appcenter.adapter.MultiItemAppCenterAdapter
import com.quavano.appcenter.data.IconTabManager
import com.quavano.appcenter.databinding.FragmentAppCenterBinding
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.view.SwitchDialogFragment
import com.quavano.enterprise.view.createEnterprisePopup
import com.quavano.model.appcenter.response.AppCenterVO
import com.quavano.model.personal.PersonalInfoVO
import com.quavano.model.personal.Tenant
import com.quavano.model.personal.event.MessageEvent
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.base.BaseFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.workbench.view.WorkBenchFragmentHeaderLayout
import app.routes.AppCenterNavigator
import app.jump.SchemeRouter
import app.popup2.ListPopup
import app.workbench.WorkbenchIconGroup
import app.tenant.TenantMessage
import org.greenrobot.eventbus.ThreadMode
import events.CallEventReporter
import org.greenrobot.eventbus.Subscribe
import listener.WygOnItemChildClickListener
import com.quavano.enterprise.view.createEnterprisePopup
import com.quavano.module.base.BaseActivity

class AppCenterFragment : BaseFragment() {
    private val enterpriseViewModel: EnterpriseViewModel by activityViewModels()
    private val appCenterViewModel: AppCenterViemModel by activityViewModels()

    private lateinit var binding: FragmentAppCenterBinding

    private lateinit var adapter: MultiItemAppCenterAdapter

    private var switchDialog: SwitchDialogFragment? = null
    /**
     * Set only by the header's switch button, so a tenant-list emission that happens for any other
     * reason never opens the popup.
     */
    private var tenantSwitchRequested = false
    /**
     * Kept in a field so the TenantMessage handler can dismiss the popup after a tenant is picked.
     */
    var popup: ListPopup? = null

    override fun initContent(view: View) {
        binding = FragmentAppCenterBinding.bind(view)
        binding.headerLayout.setOnSwitchTenantClickListener(object :
            WorkBenchFragmentHeaderLayout.SwitchTenantClickListener {
            override fun onSwitchTenant() {
                tenantSwitchRequested = true
                enterpriseViewModel.getEnterpriseList()
            }
        })
        adapter = MultiItemAppCenterAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@AppCenterFragment.adapter
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skipped while a tab-driven smooth scroll runs, so the animation does not drag
                // the indicator through intermediate tabs.
                if (userTouched) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val index = manager.findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is laid
                    // out, so -1 is clamped to the first tab.
                    val newIndex = if (index < 0) 0 else index
                    // The list position is used directly as the tab index, and the indicator moves
                    // only when the first visible item changes. For example, scrolling from item 2
                    // to item 3 moves it once to tab 3.
                    if(firstVisiblePosition != newIndex) {
                        binding.tabLayout.setScrollPosition(newIndex, 0f, true)
                    }
                    firstVisiblePosition = newIndex
                }
            }
        })
        // Returning false leaves the event to the RecyclerView, so scrolling still works. The
        // listener only re-arms tab syncing on ACTION_DOWN.
        binding.recyclerView.setOnTouchListener { v, event ->
            onRecyclerTouch(v, event)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Disables scroll-to-tab syncing until the next finger-down, because the scroll
                // started below is programmatic.
                userTouched = false
                scrollToPosition(tab?.position ?: 0)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        adapter.bindChildClickListener(object : WygOnItemChildClickListener {
            override fun onItemChildClick(childPosition: Int, vo: WygIconVo) {
                // An icon with an empty title opens the add-application page. Any other icon opens
                // its path, and a null path is passed as an empty string.
                if(TextUtils.isEmpty(vo.title)) {
                    AppCenterNavigator.AddApplicationPostcard.buildPostcard().navigation()
                }else{
                    LogUtils.e(logTag, "vo.path is ${vo.path}")
                    SchemeRouter.open(requireContext(), vo.path ?: "")
                }
            }

        })
        binding.appManageButton.setOnClickListener {
            openAppManager(it)
        }
        observeViewModels()
    }

    private fun observeViewModels() {
        appCenterViewModel.appCenterLiveData.observe(viewLifecycleOwner) {
            populateTabs(it)
        }
        enterpriseViewModel.tenantsView.observe(viewLifecycleOwner) {
            onTenantListChanged(it)
        }
        WygUserManager.getInstance().tenantLiveData?.observe(viewLifecycleOwner) {
            updateTenant(it)
        }
        WygUserManager.getInstance().personalInfoLiveData?.observe(viewLifecycleOwner) {
            updatePersonalInfo(it)
        }

    }

    @SensorsDataInstrumented
    private fun openAppManager(v: View) {
        AppCenterNavigator.AppSearchPostcard.buildPostcard().navigation()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private var firstVisiblePosition = 0
    /**
     * Starts true so scrolling before any tab tap already moves the indicator.
     */
    private var userTouched = true
    private fun onRecyclerTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            userTouched = true
        }
        return false
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_app_center
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Either event type replaces section 0 with the icons currently held by IconTabManager.
        if (TextUtils.equals(event.type, "UPDATE_APP_TAB") || TextUtils.equals(
                event.type,
                "SETTING_APP_TAB"
            )
        ) {
            // Registration happens in onCreate, before initContent creates the adapter, so an
            // early event would otherwise hit an uninitialized lateinit.
            if (::adapter.isInitialized) {
                adapter.setData(0, WorkbenchIconGroup(1, "", IconTabManager.instanceLazy.icons))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CallEventReporter.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CallEventReporter.getDefault().unregister(this)
    }

    private fun showSwitchEnterprise(tenantList: List<Tenant>) {
        // The "AppCenterFragment" string is the same value the TenantMessage handler compares
        // against. toPairList is reached through the host activity, so the cast fails if the host
        // is not a BaseActivity.
        popup = createEnterprisePopup(
            requireContext(),
            "AppCenterFragment",
            with(requireActivity() as BaseActivity) { tenantList.toPairList() }
        ) { tenantId, tenantName, proName, position, item, popup1 ->
            enterpriseViewModel.switchTenant(tenantId)

        }
        // The popup is anchored under the header layout.
        popup?.show(binding.headerLayout)
    }

    private fun onTenantListChanged(tenantList: List<Tenant>) {
        // A popup is shown for a tenant list emission that follows a switch request.
        if (!tenantSwitchRequested) return
        // The flag is cleared before showing, so each switch request opens at most one popup.
        tenantSwitchRequested = false
        showSwitchEnterprise(tenantList)
    }

    /**
     * Scrolls to targetPosition and snaps that item to the top edge rather than the nearest edge,
     * so a tab's section starts at the top of the list.
     */
    inner class StartLinearSmoothScroller(context: Context, targetPosition: Int) :
        LinearSmoothScroller(context) {
        init {
            this.targetPosition = targetPosition
        }

        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }

    private fun scrollToPosition(position: Int) {
        // Without an attached context, no scroller is built.
        val smoothScroller: RecyclerView.SmoothScroller? = context?.let {
            StartLinearSmoothScroller(it, position)
        }
        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: TenantMessage<Any?>) {
        // Only messages tagged for this screen are acted on. The tenant is switched and the open
        // popup is closed.
        if(message.tenantForm == "AppCenterFragment"){
            enterpriseViewModel.switchTenant(message.tenantId)
            popup?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            ImmersionBar.setTitleBar(this@AppCenterFragment, binding.titleBar)
            init()
        }
        // Refreshes on every resume, and the result reaches populateTabs through
        // appCenterLiveData.
        appCenterViewModel.getAppCenterList(WygUserManager.getInstance().userId)
    }

    private fun updateTenant(it: Tenant?) {
        binding.headerLayout.updateTenant(it)
    }
    private fun updatePersonalInfo(it: PersonalInfoVO?) {
        binding.headerLayout.updatePersonalInfo(it)
    }
    private fun populateTabs(list: AppCenterVO) {
        // Existing tabs are cleared first, so each emission rebuilds the strip instead of
        // appending to it. A "我的" tab comes first, followed by one tab per application. No tabs
        // are added when the application list is empty, yet the adapter list is still replaced.
        // Adding the first tab to an empty TabLayout selects it, which runs onTabSelected and
        // scrolls to item 0.
        binding.tabLayout.removeAllTabs()
        with(binding.tabLayout) {
            if (list.applications.isNotEmpty()) {
                addTab(newTab().setText("我的"))
                for (i in list.applications.indices) {
                    addTab(newTab().setText(list.applications[i].title))
                }
            }
        }
        adapter.setList(IconTabManager.instanceLazy.buildTabs(list))
    }
}
