package com.quavano.find.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.find.R
import com.quavano.find.databinding.FindFragmentBinding
import com.quavano.find.databinding.FindItemConsultTabBinding
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemIndustryBinding
import com.quavano.model.find.dto.ConsultResp
import com.quavano.model.find.dto.IndustryResp
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.map.MapSearchActivity
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setTextColorRes
import throttle.ClickThrottle
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import strings.replaceText

class FindFragment : LocationFragment<FindFragmentBinding>() {

    /**
     * Holds the bizOpportunityBigType of the selected consult tab. It starts at 1 until a response
     * confirms or replaces it.
     */
    private var tabType = 1

    /**
     * 缓存的定位信息
     */
    private var lastLocation: AMapLocation? = null

    override fun getViewModelClass(): Class<FindViewModel> = FindViewModel::class.java

    override fun initializeViews() {
        // All five listeners use the same 1000 ms window, and it is shared among them.
        binding.ivRefresh.setOnClickListener(OnRefreshListener(binding.ivRefresh, 1000L, this))
        binding.addContainer.setOnClickListener(RouteOnClickListener(binding.addContainer, 1000L, this))
        binding.locationContainer.setOnClickListener(LocationRouteOnClickListener(binding.locationContainer, 1000L, this))
        binding.loggedLocationContainer.setOnClickListener(LoggedLocationRouteOnClickListener(binding.loggedLocationContainer, 1000L, this))
        binding.permissionMapContainer.setOnClickListener(PermissionCheckOnClickListener(binding.permissionMapContainer, 1000L, this))
        binding.industryRecycler.setup(industrySetup())
    }

    override fun initObserver() {
        binding.recycler.setup(consultTabSetup())
    }

    private fun getConsultList() {
        this.showLoading()
        this.useModel { consultList(object : XSubscriber<List<ConsultResp>>(this@FindFragment) {
            override fun doOnSubscribe() {
                // Plays the refresh header animation without firing the refresh listener. Both
                // result paths call finishRefresh to stop it.
                binding.refreshLayout.autoRefreshAnimationOnly()
            }

            override fun onXError(e: Throwable?) {
                super.onXError(e)
                showContentView(false)
                // On failure the content view is hidden and the animation stopped; the previous
                // tab models stay in the adapter.
                binding!!.refreshLayout.finishRefresh()
            }

            override fun onXSuccess(respData: List<ConsultResp>?) {
                var unchecked = -1
                respData?.forEachIndexed { index, consultResp ->
                    if (tabType == consultResp.bizOpportunityBigType) unchecked = index
                }
                // If the selected type is not among the returned tabs, the first tab becomes
                // selected. An empty or null list falls back to 1. `unchecked` only marks whether
                // a match was found; the index itself is not used.
                if (unchecked == -1) {
                    tabType = respData?.firstOrNull()?.bizOpportunityBigType ?: 1
                }
                // Models are assigned after tabType is settled, so onBind highlights the corrected
                // tab.
                binding!!.recycler.models = respData as List<Any?>?
                showContentView(true)
                binding!!.refreshLayout.finishRefresh()
            }

        }) }
    }

    // 切换 Tab 后刷新
    private fun refreshConsultTab() = getConsultList()

    private fun consultTabSetup(): BindingAdapter.(RecyclerView) -> Unit = setup@{
        addType<ConsultResp>(R.layout.find_item_consult_tab)
        onBind {
            val data = getModel<ConsultResp>()
            val consultTabBinding = getBinding<FindItemConsultTabBinding>()

            consultTabBinding.tabText.text = data.bizOpportunityBigTypeName

            val type = this@FindFragment.tabType
            // A tab with a null type is never drawn as selected, even though clicking it sets
            // tabType to 1.
            if (data.bizOpportunityBigType != null && type == data.bizOpportunityBigType) {
                // 选中
                consultTabBinding.tabText.background = resources.getDrawable(R.drawable.find_bg_radius_blue_14)
                consultTabBinding.tabText.setTextColorRes(R.color.im_3369FF)
                consultTabBinding.tabText.typeface = Typeface.DEFAULT_BOLD
            } else {
                // 未选中
                consultTabBinding.tabText.background = resources.getDrawable(R.drawable.find_bg_radius_gray_14)
                consultTabBinding.tabText.setTextColorRes(R.color.wyg_color_text_primary)
                consultTabBinding.tabText.typeface = Typeface.DEFAULT
            }
        }
        onClick(R.id.item_consult_tab) {
            val data = getModel<ConsultResp>()
            val newType = data.bizOpportunityBigType ?: 1

            // tabType must change before the rebind below so the clicked tab is redrawn as
            // selected. The reload may move the selection again if the new type is missing from
            // the response.
            this@FindFragment.tabType = newType
            this@FindFragment.refreshConsultTab()
            // Redraws every tab so the old selection loses its highlight.
            this@setup.notifyDataSetChanged()
        }
    }

    private fun industrySetup(): BindingAdapter.(RecyclerView) -> Unit = {
        onBind {
            val item = getModel<IndustryResp>()
            val imItemIndustryBinding = getBinding<ImItemIndustryBinding>()
            imItemIndustryBinding.let {
                IMAvatarUtils.setAvatar(
                    it.logoView,
                    item.groupResp?.name,
                    item.groupResp?.avatarUrl
                )
                it.titleView.text = item.groupResp?.name
                it.introView.text = item.groupResp?.desc
                // A missing group or total shows as "0人".
                it.countView.text = "${item.groupResp?.total ?: 0}人"
                it.addButton.setBackgroundResource(if (booleanOrFalse(item.isJoin)) R.drawable.find_bg_radius_gray_16 else R.drawable.find_bg_radius_blue_16)
                it.addButton.setTextColor(Color.parseColor(if (booleanOrFalse(item.isJoin)) "#9CA3AF" else "#3369FF"))
                it.addButton.text = if (booleanOrFalse(item.isJoin)) "已加入" else "加入"
            }
        }
    }

    /**
     * 防重复点击：同一视图在 time 毫秒内的再次点击被忽略，换一个视图点击则立即生效。
     */
    class OnRefreshListener(
        val view: View,
        val time: Long,
        val fragment: FindFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // ClickThrottle is shared by every listener in this class, so the window covers all of
            // them together. A click on a different view fires at once and takes over the window.
            // A repeat on the same view fires only after more than `time` ms since the last
            // accepted click. With time = 1000, clicks on one view at 0, 600 and 1200 ms fire at 0
            // and 1200; the 600 ms click is ignored and does not restart the window.
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Log.e(fragment.tag, "initializeViews: ", null)
                fragment.getConsultList()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > time) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Log.e(fragment.tag, "initializeViews: ", null)
                fragment.getConsultList()
            }
        }
    }

    class RouteOnClickListener(
        val view: View,
        val time: Long,
        val fragment: FindFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                CircleRoutes.AddTrendRoute.build().navigation(fragment.requireActivity(), 24)
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > time) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                CircleRoutes.AddTrendRoute.build().navigation(fragment.requireActivity(), 24)
            }
        }
    }

    class LocationRouteOnClickListener(
        val view: View,
        val time: Long,
        val fragment: FindFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // With no cached location, latitude, longitude and city are all passed as null.
                ContactRoutes.IndustryGroupRoute.buildPostcard(
                    fragment.lastLocation?.latitude,
                    fragment.lastLocation?.longitude,
                    fragment.lastLocation?.city
                ).navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > time) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ContactRoutes.IndustryGroupRoute.buildPostcard(
                    fragment.lastLocation?.latitude,
                    fragment.lastLocation?.longitude,
                    fragment.lastLocation?.city
                ).navigation()
            }
        }
    }

    class LoggedLocationRouteOnClickListener(
        val view: View,
        val time: Long,
        val fragment: FindFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Log.e(fragment.tag, "initializeViews:${fragment.lastLocation} ", null)
                ContactRoutes.IndustryGroupRoute.buildPostcard(
                    fragment.lastLocation?.latitude,
                    fragment.lastLocation?.longitude,
                    fragment.lastLocation?.city
                ).navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > time) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                Log.e(fragment.tag, "initializeViews:${fragment.lastLocation} ", null)
                ContactRoutes.IndustryGroupRoute.buildPostcard(
                    fragment.lastLocation?.latitude,
                    fragment.lastLocation?.longitude,
                    fragment.lastLocation?.city
                ).navigation()
            }
        }
    }

    class PermissionCheckOnClickListener(
        val view: View,
        val time: Long,
        val fragment: FindFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // The system location request is made only after the user accepts this dialog.
                // Declining it does nothing, and the throttle still counts the click.
                BasePermissionDialogManager.showLocationPermissionDialog(fragment.requireContext()) { granted ->
                    if (granted) {
                        EasyPermissions.requestPermissions(
                            fragment,
                            fragment.getString(com.quavano.module.R.string.permissions_location).replaceText("定位"),
                            1,
                            *(MapSearchActivity.locationPermissions)
                        )
                    }
                }
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > time) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                BasePermissionDialogManager.showLocationPermissionDialog(fragment.requireContext()) { granted ->
                    if (granted) {
                        EasyPermissions.requestPermissions(
                            fragment,
                            fragment.getString(com.quavano.module.R.string.permissions_location).replaceText("定位"),
                            1,
                            *(MapSearchActivity.locationPermissions)
                        )
                    }
                }
            }
        }
    }
}
