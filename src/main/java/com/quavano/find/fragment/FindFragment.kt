/*
 * Drives the discover screen. It has a collapsing header with a paged menu grid, a hot group list
 * built from a one-shot AMap location fix, and a hot news list with type tabs. Below the header, a
 * ViewPager2 holds four circle feeds with a line indicator. Data reaches the views through
 * LiveData observers on the activity-scoped FindViewModel and the fragment-scoped
 * EnterpriseViewModel, and each observer calls one update or show method that rebuilds its own
 * section. Circle feeds are coordinated through LiveEventBus: pulls and tab changes post a tab
 * index on EVENT_CIRCLE_REFRESH, and find_event_circle_finish ends the refresh and may scroll the
 * app bar back to the top. Tenant switching flows from the header click to the enterprise list,
 * the tenant picker and switchTenant, after which the tenant and token observers reload the menu,
 * the feeds and the analytics properties.
 */
package com.quavano.find.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.constants2.ApiUrls
import com.quavano.view.indicator.IndicatorBinder
import colors.ColorResolver
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.view.SwitchDialogFragment
import com.quavano.find.FindViewModel
import com.quavano.find.R
import com.quavano.find.databinding.FragmentFindBinding
import com.quavano.im.circle.request.TrendNoticeViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemIndustryBinding
import com.quavano.im.circle.ui.fragment.MyCircleFragment
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.common.BossSonMenuResp
import com.quavano.model.contact.entity.enum_.VerifyType
import com.quavano.model.im.req.ImAddGroupReq
import com.quavano.model.find.body.IndustryReq
import com.quavano.model.find.dto.ConsultProjectResp
import com.quavano.model.find.dto.ConsultResp
import com.quavano.model.find.dto.IndustryResp
import com.quavano.model.find.dto.ResourcesRemainResp
import com.quavano.model.personal.Tenant
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.base.BaseActivity
import com.quavano.module.base.BaseFragment
import com.quavano.module.dialog.SwitchTenantDialogFragment
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.indicator.buildins.commonnavigator.CommonNavigator
import com.quavano.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.quavano.view.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.clickWithTrigger
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.workbench.view.FragmentHeaderLayout
import app.device2.BrandUtils
import app.device2.HuaweiNavigationUtils
import app.device2.MeizuNavigationUtils
import app.device2.VivoNavigationUtils
import app.device2.XiaomiNavigationUtils
import app.jump.SchemeRouter
import kotlin.math.abs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.quavano.view.indicator.buildins.commonnavigator.abs.PageChangeListener
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelAdapter
import com.quavano.view.indicator.buildins.commonnavigator.abs.PanelListener
import pub.devrel.easypermissions.AfterPermissionGranted
import app.prefs.AppPrefs
import app.tracking.ElementClickTracker

/**
 * Implements the EasyPermissions callbacks, the AMap location listener and the auto-tracker
 * interface, so the fragment itself is passed as the target for permission results, location fixes
 * and screen tracking.
 */
class FindFragment : BaseFragment(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks, AMapLocationListener, ScreenAutoTracker {

    /**
     * Set in initContent from the content view; every method that touches views assumes it has
     * been bound first.
     */
    private lateinit var binding: FragmentFindBinding

    /**
     * Kept so that an open picker can be dismissed before showTenantDialog creates a new one.
     */
    private var tenantDialog: SwitchTenantDialogFragment? = null
    private var enterpriseDialog: SwitchDialogFragment? = null

    companion object {
        /**
         * Both fine and coarse location are requested together, and hasLocationPermission needs
         * all of them granted before requestLocation runs.
         */
        val locationPermissions = arrayOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
    }

    /**
     * Projects of the currently selected news type, recomputed from consultList whenever new data
     * arrives or tabType changes.
     */
    private var projectList: List<ConsultProjectResp>? = null
    /**
     * Last full news response; refreshProjectList relies on it being non-null.
     */
    private var consultList: List<ConsultResp>? = null

    init {
        // Clearing the stored leave time for each new instance keeps the five-minute check in
        // onResume from firing until another nonzero time is stored.
        AppPrefs.ChatPrefs.findRemoveTime = 0L
    }

    /**
     * Set only by refreshes this fragment starts itself (the find_event_find_refresh event or a
     * long absence in onResume). A manual pull leaves it false, so only those refreshes scroll the
     * app bar back to the top when the feed reports that it is done.
     */
    private var needRefresh = false

    //声明AMapLocationClient类对象
    private lateinit var mLocationClient: AMapLocationClient

    //声明AMapLocationClientOption对象
    private lateinit var mLocationOption: AMapLocationClientOption
    /**
     * Last fix with error code 0, written in onLocationChanged.
     */
    private var lastLocation: AMapLocation? = null

    /**
     * Index of the last selected circle tab. onPageSelected compares against it, so reselecting
     * the same page posts no refresh; starting at 0 means the first selection of page 0 posts
     * nothing either.
     */
    private var currentPage = 0
    /**
     * Scoped to the host activity, so the same instance is shared with any other fragment of that
     * activity that uses activityViewModels.
     */
    internal val findModel by activityViewModels<FindViewModel>()

    /**
     * Scoped to this fragment, unlike findModel.
     */
    private val enterpriseViewModel by viewModels<EnterpriseViewModel>()
    private val trendNoticeViewModel by viewModels<TrendNoticeViewModel>()

    /**
     * Menu grid pages as (stable id, fragment). FragmentAdapter reads both values from here, so
     * updateMenu must rebuild the list before it notifies the adapter.
     */
    private var menuFragments: MutableList<Pair<Long, BaseFragment>> = mutableListOf()
    /**
     * Circle feed tabs as (title, fragment). The pager adapter and the indicator navigator both
     * read its size and entries, so it must be filled before initContent sets them up.
     */
    private var tabs: MutableList<Pair<String, BaseFragment>> = mutableListOf()
    private val codeList = listOf("R202304070001")

    /**
     * Selected news type. It starts at 1 and is replaced by the type of the tapped tab; if no
     * response entry carries type 1, no project list matches until a tab is tapped.
     */
    private var tabType = 1

    override fun getScreenUrl(): String = ""

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        // Every auto-tracked event from this screen carries the same element position.
        return JSONObject().put("\$element_position", "发现页")
    }

    /**
     * 注册 LiveEventBus 事件订阅
     */
    private fun bindLiveEvents() {

        // Both subscriptions are tied to viewLifecycleOwner, so they stop with the view and are
        // added again whenever initContent runs.
        LiveEventBus.get<String>("find_event_circle_finish")
            .observe(viewLifecycleOwner) { _ ->
                binding.findCirclePrl.finish()
                // Only refreshes started with needRefresh set end with scrollTop. The flag is
                // cleared so that a later manual pull does not scroll.
                if (needRefresh) {
                    scrollTop()
                    needRefresh = false
                }
            }

        // An outside request to reload: autoRefresh starts the layout's refresh, and needRefresh
        // makes the matching finish event scroll to the top.
        LiveEventBus.get<Int>("find_event_find_refresh")
            .observe(viewLifecycleOwner) { _ ->
                binding.findCirclePrl.autoRefresh()
                needRefresh = true
            }
    }


    override fun beforeContentCreate() {
        super.beforeContentCreate()

        // One MyCircleFragment is created per CircleType (all, attention, friend, colleague), each
        // paired with its tab title in the same order.
        val circleFragment = MyCircleFragment.newInstance(CircleType.ALL.name, false)
        val myAttentionFragment = MyCircleFragment.newInstance(CircleType.ATTENTION.name, false)
        val myFriendFragment = MyCircleFragment.newInstance(CircleType.FRIEND.name, false)
        val myColleagueFragment = MyCircleFragment.newInstance(CircleType.COLLEAGUE.name, false)
        tabs = mutableListOf(
            Pair("全部", circleFragment),
            Pair("关注", myAttentionFragment),
            Pair("好友", myFriendFragment),
            Pair("同事", myColleagueFragment),
        )
    }


    override fun getLayoutId2(): Int {
        return R.layout.fragment_find
    }

    override fun initContent(contentView: View) {
        binding = FragmentFindBinding.bind(contentView)

        // The AMap privacy flags are passed as already shown and agreed, because the SDK expects
        // them before any AMapLocationClient is constructed in requestLocation.
        AMapLocationClient.updatePrivacyShow(requireContext(), true, true)
        AMapLocationClient.updatePrivacyAgree(requireContext(), true)

        with(binding) {
            with(fragmentFindHeader) {
                findIndustryTitle.setTitleName("热门群组")
                // The more link and the next arrow both open the same industry group page.
                findIndustryTitle.titleMore.clickWithTrigger(1000L) {
                    SchemeRouter.open(requireContext(), "shangyun://contact/IndustryGroupActivity")
                }
                findIndustryTitle.titleNext.clickWithTrigger(1000L) {
                    SchemeRouter.open(requireContext(), "shangyun://contact/IndustryGroupActivity")
                }
                // Tapping the location prompt reruns the permission and location flow.
                // updateIndustryList hides this prompt once a non-empty group list arrives.
                findIndustryLocationCl.clickWithTrigger(1000L) {
                    requestLocationPermission()
                }
                findIndustryRv.linear().setup {
                    addType<IndustryResp>(R.layout.im_item_industry)
                    onBind {
                        val item = getModel<IndustryResp>()
                        getBinding<ImItemIndustryBinding>().let {
                            // Each row shows the group avatar, name, description and member count.
                            // A missing total is shown as 0, so total null gives "0人".
                            IMAvatarUtils.setAvatar(
                                it.logoView,
                                item.groupResp?.name,
                                item.groupResp?.avatarUrl
                            )
                            it.titleView.text = item.groupResp?.name
                            it.introView.text = item.groupResp?.desc
                            it.countView.text = "${item.groupResp?.total ?: 0}人"
                            // A null isJoin counts as not joined. Joined rows get the gray
                            // background, gray text and 已加入; the others get blue and 加入.
                            it.addButton.setBackgroundResource(if (item.isJoin.booleanOrFalse()) R.drawable.find_bg_radius_gray_16 else R.drawable.find_bg_radius_blue_16)
                            it.addButton.setTextColor(Color.parseColor(if (item.isJoin.booleanOrFalse()) "#9CA3AF" else "#3369FF"))
                            it.addButton.text = if (item.isJoin.booleanOrFalse()) "已加入" else "加入"
                        }
                    }
                    // Taps on the title and on the whole row both go to IndustryGroupOpenClick
                    // with the row position.
                    onFastClick(R.id.find_item_industry_title) { IndustryGroupOpenClick(this, modelPosition) }
                    onFastClick(R.id.container_layout) { IndustryGroupOpenClick(this, modelPosition) }
                    onFastClick(R.id.find_item_industry_add) {
                        val item = getModel<IndustryResp>()
                        // Join sends an apply-type request with the current IM user id and the
                        // group's IM id, or an empty id when the group is missing. The group name
                        // is sent alongside so that the result observer can name it in its toast.
                        findModel.addGroup(
                            ImAddGroupReq(WygUserManager.instance.imUserId, item.groupResp?.imGroupId ?: "", null, VerifyType.APPLY.type),
                            item.groupResp?.name.orEmpty()
                        )
                    }
                }

                findConsultTitle.setTitleName("热门资讯")
                findConsultTitle.titleMore.clickWithTrigger(1000L) {
                    SchemeRouter.open(requireContext(), "/find/consult/list")
                }
                findConsultTitle.titleNext.clickWithTrigger(1000L) {
                    SchemeRouter.open(requireContext(), "/find/consult/list")
                }
                // Row binding is delegated to ConsultItemBind, and taps on the title or the time
                // go through ConsultJumpClick bound to this fragment.
                findConsultRv.linear().setup {
                    addType<ConsultProjectResp>(R.layout.find_item_consult)
                    onBind(ConsultItemBind)
                    onFastClick(R.id.find_item_consult_title) { ConsultJumpClick(this@FindFragment)(this, modelPosition) }
                    onFastClick(R.id.find_item_consult_time) { ConsultJumpClick(this@FindFragment)(this, modelPosition) }
                }

                with(findCircleTitle) {
                    setTitleName("企联动态")
                    // The trend entry and both title links are hidden but still get their click
                    // handlers, so showing them again needs no other change.
                    goTrend.setGone()
                    goTrend.clickWithTrigger(1000L) {
                        SchemeRouter.open(requireContext(), "/trend/list")
                    }
                    titleMore.setGone()
                    titleNext.setGone()
                    titleMore.clickWithTrigger(1000L) {
                        SchemeRouter.open(it.context, "/trend/list")
                    }
                    titleNext.clickWithTrigger(1000L) {
                        SchemeRouter.open(it.context, "shangyun://circle/AddTrendActivity")
                    }
                }
            }
            // Tapping the news container calls scrollTop, which acts only when the app bar offset
            // is not 0.
            consultConsultCl.clickWithTrigger(1000L) {
                scrollTop()
            }

            //切换租户
            wbFragmentHeader.setOnSwitchTenantClickListener(object : FragmentHeaderLayout.SwitchTenantListener {
                // Shows a loading dialog and asks for the enterprise list; the tenantsView
                // observer closes the dialog and shows the picker. The host must be a BaseActivity
                // for the cast to succeed.
                override fun onSwitchTenant() {
                    (context as BaseActivity).showLoadingDialog(requireContext())
                    enterpriseViewModel.getEnterpriseList()
                }
            })

            //菜单点击
            wbFragmentHeader.setOnClickListener(object : FragmentHeaderLayout.HeaderClickListener {
                override fun onHeaderClick() {
                    // The enterprise popup is anchored under the header's more icon.
                    showEnterpriseMenu(wbFragmentHeader.findViewById<View>(R.id.imv_more))
                }
            })

            findCircleAdd.clickWithTrigger(1000L) {
                SchemeRouter.open(requireContext(), "shangyun://circle/AddTrendActivity")
            }

            findCirclePrl.onRefresh {
                // A pull tells the visible circle feed, by index, to reload, and it reloads the
                // menu. Load-more is disabled, and the refresh ends when find_event_circle_finish
                // arrives.
                LiveEventBus.get<Int>("EVENT_CIRCLE_REFRESH").post(findCircleVp.currentItem)
                findModel.getSonMenuByCodeLog("shangyun://find/home")
            }.setEnableLoadMore(false)

            //自定义显示效果
            val indicatorNavigator = CommonNavigator(requireContext())
            indicatorNavigator.isAdjustMode = true
            indicatorNavigator.adapter = object : PanelAdapter() {
                override fun getCount(): Int {
                    // Also toggles the indicator bar: with one tab or none it is hidden, and with
                    // the four tabs from beforeContentCreate it is shown.
                    if (tabs.size <= 1) {
                        binding.findCircleIndicator.setGone()
                    } else {
                        binding.findCircleIndicator.setVisible()
                    }
                    return tabs.size
                }

                override fun createPageListener(context: Context?): PageChangeListener {
                    // The underline uses mode 2 with an accelerating start and a decelerating end,
                    // in the primary color; its width and height go through roundToInt first.
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = 2
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0F)
                    indicator.lineWidth = 35.roundToInt().toFloat()
                    indicator.lineHeight = 3.roundToInt().toFloat()
                    indicator.setColors(ColorResolver.getColor(com.quavano.im.R.color.wyg_color_primary))
                    return indicator
                }

                override fun createPanelView(context: Context?, index: Int): PanelListener {
                    // The index is captured so that tapping a title moves the pager to that
                    // title's page.
                    val finalIndex = index
                    val clipPagerTitleView = SimplePagerTitleView(context)
                    clipPagerTitleView.text = tabs[index].first
                    clipPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    clipPagerTitleView.textSize = 14F
                    clipPagerTitleView.setTextColor(ColorResolver.getColor(com.quavano.im.R.color.im_666666))
                    clipPagerTitleView.setOnClickListener {
                        binding.findCircleVp.currentItem = finalIndex
                    }
                    clipPagerTitleView.setSelectedColor(ColorResolver.getColor(com.quavano.im.R.color.im_333333))
                    clipPagerTitleView.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    return clipPagerTitleView
                }
            }
            findCircleIndicator.setNavigator(indicatorNavigator)
            findCircleVp.adapter = RecyclerViewAdapter(this@FindFragment)
            // Keeps up to two pages on each side of the current one: from tab 0, tabs 1 and 2 stay
            // created, and from tab 1 all four do.
            findCircleVp.offscreenPageLimit = 2
            findCircleVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Log.e(logTag, "onPageSelected: " + "1111111111111111" + position, null)
                    // A changed position posts the new index on EVENT_CIRCLE_REFRESH so that feed
                    // reloads; the same index posts nothing.
                    if (currentPage != position) {
                        LiveEventBus.get<Int>("EVENT_CIRCLE_REFRESH")
                            .post(position)
                    }
                    currentPage = position
                    // The click event is named after the tab title, for example tab_关注 for index
                    // 1.
                    val properties = JSONObject().apply {
                        put(
                            "\$element_name",
                            "tab_${tabs[position].first}"
                        )
                    }
                    ElementClickTracker.registerPosition("发现页")
                    SensorsDataAPI.sharedInstance().trackViewAppClick(
                        binding.findCircleVp,
                        properties
                    )
                    // The status bar is set transparent with dark icons again on every page
                    // change.
                    val ib = ImmersionBar.with(this@FindFragment, false)
                    ib.transparentStatusBar()
                    ib.statusBarDarkFont(true)
                    ib.init()
                }

            })
            // Links the indicator to the pager so that swipes and title taps move together.
            IndicatorBinder.bind(findCircleIndicator, findCircleVp)//把两个绑定在一起


            // These run last because the update methods they lead to need the RecyclerView setups
            // above and the menu adapter set in initSwitchMenuViewPager.
            setScrollLayout()
            initSwitchMenuViewPager()
            observeViewModels()
            bindLiveEvents()
        }
    }

    override fun onResume() {
        super.onResume()

        // Status bar styling is reapplied on each resume, with statusBarView used as the title bar
        // spacer.
        val ib = ImmersionBar.with(this, false)
        ImmersionBar.setTitleBar(this, binding.statusBarView)
        ib.init()


        binding.findCircleAdd.setVisible()
        // Tenant info and the unread trend count are fetched again on every resume.
        enterpriseViewModel.acquirePresentTenantInfo()

        trendNoticeViewModel.getUnreadCount(null)

        val resumeTime = System.currentTimeMillis()

        // 离开超过 5 分钟后回到页面时刷新
        if (AppPrefs.ChatPrefs.findRemoveTime != 0L &&
            resumeTime - AppPrefs.ChatPrefs.findRemoveTime > 5 * 60 * 1000L
        ) {
            // When findRemoveTime is 0 the check is skipped. Otherwise, leaving at t and resuming
            // at t + 301000 ms exceeds the 300000 ms limit and starts a refresh that ends with
            // scrollTop.
            binding.findCirclePrl.autoRefresh()

            needRefresh = true
        }
        // Super properties are registered again before the screen view is tracked under the
        // registered position.
        registerSuperProperties()

        ElementClickTracker.registerPosition("发现页")
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
    }

    private fun registerSuperProperties() {
        // The callback builds a new object each time it is invoked and reads the tenant id and
        // user id at that moment, so the values follow tenant switches. Any exception while
        // building it makes the callback return null.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties {
            try {
                JSONObject()//注册神策动态公共属性
                    .put("com_tenant_id", WygUserManager.instance.userInfo?.tenant?.tenantId)
                    .put("com_user_id", WygUserManager.instance.userId)
                    .put("com_app_module", "发现")
                    .put("\$element_position", "发现页")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // First loads: the menu for the find home route, the news with argument 3, and the
        // location flow that leads to the group list.
        findModel.getSonMenuByCodeLog("shangyun://find/home")
        findModel.getConsult(3)
        requestLocationPermission()
    }

    /**
     * 负责处理租户切换（租户下拉框展示）
     */
    private fun showTenantDialog(tenantList: List<Tenant>) {
        // A picker that is still showing is dismissed before a new one is created, so only the
        // newest list is shown.
        if (tenantDialog != null) {
            if (tenantDialog!!.dialog != null) {
                var showing = false
                if (tenantDialog!!.dialog != null) {
                    showing = tenantDialog!!.dialog!!.isShowing
                }
                if (showing) {
                    tenantDialog!!.dismiss()
                }
            }
        }

        val location = IntArray(2)
        // The picker's vertical position starts from the window y of the refresh layout, which is
        // index 1 of getLocationInWindow.
        binding.findCirclePrl.getLocationInWindow(location)

        // 下拉框位置需加上各机型导航栏高度
        val y: Int = if (MeizuNavigationUtils.isMeizu()) {
            // Brands are checked in order, and the first match adds its navigation bar height. The
            // Huawei, Oppo and Vivo branches cast context to Activity; any other device uses the
            // raw window y.
            location[1] + MeizuNavigationUtils.getNavigationBarHeight(context)
        } else if (XiaomiNavigationUtils.isXiaomi()) {
            location[1] + XiaomiNavigationUtils.getNavigationBarHeight(context)
        } else if (HuaweiNavigationUtils.isHuawei()) {
            location[1] + HuaweiNavigationUtils.getWindowNavigationHeight(context as Activity)
        } else if (BrandUtils.isOppoFamily()) {
            location[1] + BrandUtils.getNavBarHeight(context as Activity)
        } else if (VivoNavigationUtils.isVivo()) {
            location[1] + VivoNavigationUtils.getNavBarHeight(context as Activity)
        } else {
            location[1]
        }

        // Picking a tenant closes the picker and calls switchTenant with its id; the type and the
        // third value are ignored. The tenant LiveData observer handles the switched state.
        tenantDialog = SwitchTenantDialogFragment(tenantList, y) { type: String, id: String, _: String? ->
            tenantDialog?.dismiss()
            enterpriseViewModel.switchTenant(id)
        }
        tenantDialog?.show(childFragmentManager, "tenant")
    }

    /**
     * 负责展示企业管理菜单
     */
    private fun showEnterpriseMenu(mAnchor: View) {

        // A new focusable popup is inflated on every call, so its click handlers are attached
        // again each time.
        val conentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_choose_enterprise, null)
        val window = PopupWindow(
            conentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        window.contentView = conentView
        val mEpBuild = conentView.findViewById<TextView>(R.id.ep_build)
        val mEpJoin = conentView.findViewById<TextView>(R.id.ep_join)

        mEpJoin.clickWithTrigger(1000L) {
            SchemeRouter.open(requireContext(), "shangyun://enterprise/join")
        }

        mEpBuild.clickWithTrigger(1000L) {
            // Create asks for the remaining enterprise quota; the resourcesRemain observer then
            // passes it to checkCreateEnterprise.
            findModel.requestResourcesRemain()
        }
        // Shown below the anchor with a vertical offset of 34 px.
        window.showAsDropDown(mAnchor, 0, 34)
    }

    /**
     * 剩余可创建企业数不为0时打开创建企业页面，否则提示已达上限
     */
    private fun checkCreateEnterprise(list: List<ResourcesRemainResp>) {
        // Only the first entry counts. 无限制 or a count above 0 opens the page; for example, "2"
        // opens it, while "0" or an empty list shows the limit toast.
        if (list.isNotEmpty() && (list[0].remainQuantity == "无限制" || list[0].remainQuantity.toInt() > 0)) {
            // The create page URL gets a null id and tenantId, the current token and
            // source=android as extra query parameters.
            SchemeRouter.open(
                requireContext(),
                ApiUrls.createEnterpriseUrl() + "&id=null&tenantId=null&satoken=${WygUserManager.instance.getToken()}&source=android"
            )
        } else {
            ToastUtils.showShort("创建企业数已达上限")
        }
    }

    /**
     * 负责展示热门群组列表
     */
    private fun updateIndustryList(list: List<IndustryResp>?) {
        // A null or empty list hides the title, list and container and leaves the location prompt
        // as it is. A non-empty list shows those views and hides the prompt.
        if (list.isNullOrEmpty()) {
            binding.fragmentFindHeader.findIndustryTitle.setGone()
            binding.fragmentFindHeader.findIndustryRv.setGone()
            binding.fragmentFindHeader.findIndustryCl.setGone()
            return
        } else {
            binding.fragmentFindHeader.findIndustryTitle.setVisible()
            binding.fragmentFindHeader.findIndustryRv.setVisible()
            binding.fragmentFindHeader.findIndustryCl.setVisible()
            binding.fragmentFindHeader.findIndustryLocationCl.setGone()
        }

        binding.fragmentFindHeader.findIndustryRv.models = list
    }

    /**
     * 关闭加载框并展示租户切换下拉框
     */
    private fun showTenantList(tenantList: List<Tenant>) {
        (context as BaseActivity).dismissLoadingDialog()
        // Runs after the loading dialog opened by the switch tenant click has been closed.
        showTenantDialog(tenantList)
    }


    private fun observeViewModels() {

        // A result with a null first value is ignored. A request without direct entry shows a
        // toast that names the group carried in second.
        findModel.addGroupResultLiveData.observe(viewLifecycleOwner) { res ->
            if (res?.first != null) {
                val first = res.first
                if (!first?.directEntryGroup.booleanOrFalse()) {
                    ToastUtils.showShort("您申请加入\"" + res?.second + "\"，正在等待群主确认中")
                }
            }
        }

        //热门群组
        findModel.industryLiveData.observe(viewLifecycleOwner) {
            updateIndustryList(it)
        }
        //切换租户
        enterpriseViewModel.tenantsView.observe(viewLifecycleOwner) { por ->
            showTenantList(por)
        }

        findModel.resourcesRemain.observe(viewLifecycleOwner) {
            checkCreateEnterprise(it)
        }

        //租户切换后刷新数据
        WygUserManager.instance.getTokenLiveData()?.observe(viewLifecycleOwner) { token: String? ->
            if (token == null) {
                return@observe
            }
            // A null token is skipped. A new token tells all circle feeds to reload, passing the
            // current tab, and refreshes the analytics properties.
            LiveEventBus.get<Int>("EVENT_CIRCLE_REFRESH_ALL").post(binding.findCircleVp.currentItem)
            registerSuperProperties()
        }
        // Rebinds the header's tenant name and auth state for the new tenant, then reloads that
        // tenant's menu.
        WygUserManager.instance.getTenantLiveData()?.observe(viewLifecycleOwner) { tenant ->
            binding.wbFragmentHeader.bindTenant(tenant)
            binding.wbFragmentHeader.bindAuthState(tenant, requireActivity())
            findModel.getSonMenuByCodeLog("shangyun://find/home")
            registerSuperProperties()
        }

        // Menu and news responses each rebuild only their own header section.
        findModel.sonMenuLiveData.observe(viewLifecycleOwner) {
            updateMenu(it)
        }

        findModel.consultLiveData.observe(viewLifecycleOwner) { t ->

            updateConsultList(t)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The client exists only after requestLocation has run, so both teardown steps check
        // isInitialized. View teardown stops locating, and onDestroy releases the client.
        if (::mLocationClient.isInitialized) {
            mLocationClient.stopLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mLocationClient.isInitialized) {
            //销毁定位客户端之后，若要重新开启定位请重新New一个AMapLocationClient对象
            mLocationClient.onDestroy()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 24 is handled: it posts the current tab on EVENT_CIRCLE_REFRESH so
        // that feed reloads.
        when (requestCode) {
            24 -> {
                val observable = LiveEventBus.get<Int>("EVENT_CIRCLE_REFRESH")
                observable.post(binding.findCircleVp.currentItem)
            }
        }
    }

    private fun requestLocation() {
        try {
            // The client and options are created once and reused, so later calls only apply the
            // listener and options again and restart one fix.
            if (!::mLocationClient.isInitialized) {
                mLocationClient = AMapLocationClient(requireContext())
                mLocationOption = AMapLocationClientOption()
            }

            //设置定位监听
            mLocationClient.setLocationListener(this)

            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //获取一次定位结果，该方法默认为false
            mLocationOption.setOnceLocation(true)
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption)
            //启动定位
            mLocationClient.startLocation()

        } catch (e: Exception) {
            // Failures while creating or starting the client are printed and otherwise ignored, so
            // no group list is requested.
            e.printStackTrace()
        }

    }

    /**
     * Request code 1 ties this method to the granted callback. If permission is missing, this call
     * requests it.
     */
    @AfterPermissionGranted(1)
    private fun requestLocationPermission() {
        // With both permissions granted, the fix starts at once. Otherwise EasyPermissions asks
        // with code 1, and after a grant the annotation calls this method again, which then
        // reaches requestLocation.
        if (hasLocationPermission()) {
            requestLocation()
        } else {
            EasyPermissions.requestPermissions(this, "需要定位权限以展示附近群组", 1, *locationPermissions)
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // Only a non-null result with error code 0 is used. It requests the group list with
        // argument 3 and the latitude and longitude as strings.
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            Log.e(logTag, "onLocationChanged: " + aMapLocation, null)
            lastLocation = aMapLocation
            findModel.getIndustry(IndustryReq(3, aMapLocation.latitude.toString(), aMapLocation.longitude.toString()))
        }
    }


    inner class RecyclerViewAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        /**
         * Pages map one to one onto tabs, in the order set in beforeContentCreate.
         */
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            return tabs[position].second
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial gets a dialog; choosing settings opens this package's app
        // details settings page. A plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(
                requireContext(),
                perms
            ) { launchSetting ->
                if (launchSetting) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.setData(Uri.fromParts("package", requireContext().packageName, null))
                    startActivity(intent)
                }
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(),
            *locationPermissions
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and runs the @AfterPermissionGranted method once all permissions are
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    /**
     * Left empty because the annotated requestLocationPermission already handles the granted case.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}


    private fun initSwitchMenuViewPager() {

        // The menu pager starts empty; updateMenu fills menuFragments and then notifies this
        // adapter.
        binding.fragmentFindHeader.viewpager.adapter = FragmentAdapter(this)
        binding.fragmentFindHeader.viewpager.offscreenPageLimit = 2

        binding.fragmentFindHeader.indicator.setViewPager(binding.fragmentFindHeader.viewpager)
    }

    /**
     * 菜单分页：每页最多8个，超过16个时第二页只放7个，末尾加“更多”入口
     */
    private fun updateMenu(resp: BossSonMenuResp?) {
        // A null response or route list is treated as empty, which hides the pager and its dots.
        val list = resp?.menuRoute ?: emptyList()
        val listSize = list.size.intOrZero()

        if (listSize > 0) {
            binding.fragmentFindHeader.viewpager.setVisible()
            // Up to 8 items fit on one page, and the dots are hidden. For example, 12 items give
            // page one items 0 to 7 and page two items 8 to 11. Exactly 16 items give 8 and 8.
            // With 20 items, page two holds items 8 to 14 plus a 更多 tile, so items 15 to 19 appear
            // only behind that tile.
            if (listSize > 8) {
                menuFragments.clear()
                // Page ids come from the route list hash, plus 1 for the second page, so a changed
                // list yields new ids and the adapter swaps in the new fragments.
                this.menuFragments.add(
                    Pair(
                        (resp?.menuRoute?.hashCode() ?: 0).toLong(),
                        FindMenuFragment.newInstance(ArrayList(list.subList(0, 8).map {
                            WygIconVo(it?.meta?.locale, it?.meta?.icon, path = it?.name)
                        }))
                    )
                )
                if (listSize > 16) {
                    this.menuFragments.add(
                        Pair(
                            ((resp?.menuRoute?.hashCode() ?: 0) + 1).toLong(),
                            FindMenuFragment.newInstance(ArrayList(list.subList(8, 15)
                                .map {
                                    WygIconVo(it?.meta?.locale, it?.meta?.icon, path = it?.name)
                                }).also {
                                it.add(
                                    WygIconVo(
                                        title = "更多",
                                        iconUrl = "",
                                        mipmap = R.mipmap.find_icon_menu_more,
                                        path = "shangyun://find/menuMoreActivity",
                                    )
                                )

                            }
                            ))
                    )
                } else {
                    this.menuFragments.add(
                        Pair(
                            ((resp?.menuRoute?.hashCode() ?: 0) + 1).toLong(),
                            FindMenuFragment.newInstance(ArrayList(list.subList(8, listSize)
                                .map {
                                    WygIconVo(it?.meta?.locale, it?.meta?.icon, path = it?.name)
                                }))
                        )
                    )
                }
                binding.fragmentFindHeader.indicator.setVisible()

            } else {
                menuFragments.clear()
                this.menuFragments.add(
                    Pair(
                        (resp?.menuRoute?.hashCode() ?: 0).toLong(),
                        FindMenuFragment.newInstance(ArrayList(list.subList(0, listSize).map {
                            WygIconVo(it?.meta?.locale, it?.meta?.icon, path = it?.name)
                        }))
                    )
                )
                binding.fragmentFindHeader.indicator.setGone()

            }

        } else {
            binding.fragmentFindHeader.indicator.setGone()
            binding.fragmentFindHeader.viewpager.setGone()
        }

        // Notifying after the rebuild lets FragmentAdapter compare ids through containsItem. The
        // dots are bound again because the page count may have changed.
        binding.fragmentFindHeader.viewpager.adapter?.notifyDataSetChanged()
        binding.fragmentFindHeader.indicator.setViewPager(binding.fragmentFindHeader.viewpager)
    }

    inner class FragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return menuFragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return menuFragments[position].second
        }

        /**
         * Ids come from menuFragments, so a page keeps its fragment while the menu list's hash
         * stays the same.
         */
        override fun getItemId(position: Int): Long {
            return menuFragments[position].first
        }

        /**
         * An id outside the current menuFragments tells the adapter that the fragment it held can
         * be removed.
         */
        override fun containsItem(itemId: Long): Boolean {
            return menuFragments.map { it.first }.contains(itemId)
        }
    }

    /**
     * 负责展示当前热门资讯的表格内容
     */
    private fun updateConsultList(consultResps: List<ConsultResp>?) {
        // A null or empty response hides the title, tab row and container and keeps the previous
        // consultList and projectList.
        if (consultResps.isNullOrEmpty()) {
            binding.fragmentFindHeader.findConsultTitle.setGone()
            binding.fragmentFindHeader.findConsultTabRv.setGone()
            binding.fragmentFindHeader.findConsultCl.setGone()
            return
        } else {
            binding.fragmentFindHeader.findConsultTitle.setVisible()
            binding.fragmentFindHeader.findConsultTabRv.setVisible()
            binding.fragmentFindHeader.findConsultCl.setVisible()

        }

        consultList = consultResps

        val findCirclesConsultProjectResp =
            consultResps.find { it.bizOpportunityBigType == tabType }
        this.projectList = findCirclesConsultProjectResp?.projectList
        binding.fragmentFindHeader.findConsultRv.models = projectList


        // The span count equals the number of types, so all type tabs sit in one row; for example,
        // 3 types give 3 columns.
        binding.fragmentFindHeader.findConsultTabRv.grid(
            consultList!!.size
        ).setup {
            addType<ConsultResp>(R.layout.find_item_consult_tab)
            onBind {
                val model = getModel<ConsultResp>()
                val view = findView<TextView>(R.id.item_consult_tab)
                view.text = model.bizOpportunityBigTypeName ?: ""
                // The tab whose type equals tabType is drawn selected and bold.
                view.isSelected = model.bizOpportunityBigType == tabType
                view.typeface = if (view.isSelected) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            }
            R.id.item_consult_tab.onFastClick {
                // A tab without a type keeps the current tabType. After the project list is
                // updated, notifyDataSetChanged rebinds every tab so the selection and the bold
                // face move.
                tabType = getModel<ConsultResp>().bizOpportunityBigType ?: tabType
                refreshProjectList()
                notifyDataSetChanged()
            }
        }
        binding.fragmentFindHeader.findConsultTabRv.models = consultList
    }

    private fun refreshProjectList() {
        // consultList is non-null here because the only caller is the tab click that
        // updateConsultList registers after storing it.
        val findCirclesConsultProjectResp =
            consultList!!.find { it.bizOpportunityBigType == tabType }
        this.projectList = findCirclesConsultProjectResp?.projectList
        Log.e(logTag, "changeTab: " + projectList, null)
        binding.fragmentFindHeader.findConsultRv.models = projectList

    }

    /**
     * 监听AppBarLayout滚动变化，设置圈子指示器背景
     */
    private fun setScrollLayout() {
        // 记录最大滑动高度
        var slideMaxHeight = 0
        // The header root height, once it is positive, becomes the threshold for the offset check
        // below.
        var imvBannerHeight = 0
        //计算imvBanner布局高度
        binding.fragmentFindHeader.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (binding.fragmentFindHeader.root.height > 0) {
                imvBannerHeight = binding.fragmentFindHeader.root.height
                slideMaxHeight = imvBannerHeight
            }
        }
        //当appBarLayout完全展开时offset为 0，完全收起时offset为负的最大布局高度
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset < 0) {
                // verticalOffset is 0 when the bar is expanded and negative while it collapses;
                // its absolute value is compared with the header height recorded above.
                if (abs(verticalOffset) < slideMaxHeight) {
                    binding.findCircleIndicator.setBackgroundResource(com.quavano.im.R.drawable.im_bg_radius_white_24_top)
                } else {
                    binding.findCircleIndicator.setBackgroundResource(com.quavano.im.R.drawable.im_bg_radius_white_24_top)
                }
            } else {

                binding.findCircleIndicator.setBackgroundResource(com.quavano.im.R.drawable.im_bg_radius_white_24_top)
            }

        })
    }

    /**
     * AppBarLayout未回到顶部时，通知圈子列表滚动并将AppBarLayout收回顶部
     */
    private fun scrollTop() {
        // The app bar is expected to use CoordinatorLayout params; any other layout params type
        // would fail this cast.
        val layoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        // Acts only for an AppBarLayout.Behavior whose offset is not 0. The circle list is told to
        // scroll through EVENT_CIRCLE_SCROLL, and the reset to offset 0 is launched on MainScope,
        // so it runs on the main thread after the current call returns.
        if (behavior is AppBarLayout.Behavior && behavior.topAndBottomOffset != 0) {
            LiveEventBus.get<String>("EVENT_CIRCLE_SCROLL").post("")
            MainScope().launch {
                behavior.topAndBottomOffset = 0
            }
        }
    }


}
