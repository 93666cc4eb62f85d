/*
 * Shows chat groups by industry near the user or in a chosen city, as a recommended list and a
 * paged list filtered by industry type and label. The location can come from route extras, from a
 * one-shot AMap fix taken after the location permission is granted, or from the address picker.
 * Each source updates the shared latitude, longitude, cityCode, provinceCode and pageNumber fields
 * and then asks MyGroupViewModel for both lists. Results come back through the LiveData observed
 * in observeViewModel and are drawn into two BRV recyclers. Join taps go through an apply dialog
 * and addGroup, whose result either reloads the recommended list or shows a waiting toast.
 */
package com.quavano.im.contacts.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.MyGroupViewModel
import com.quavano.im.contacts.utils.CenterLayoutManager
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.contacts.base.IndustryTypeFilterBottomDialog
import com.quavano.im.databinding.ImActivityIndustryGroupBinding
import com.quavano.im.databinding.ImItemIndustryBinding
import com.quavano.model.contact.entity.enum_.IndustryType
import com.quavano.model.contact.entity.enum_.VerifyType
import com.quavano.model.find.body.FoundReq
import com.quavano.model.find.body.IndustryReq
import com.quavano.model.find.dto.FoundResp
import com.quavano.model.find.dto.IndustryLabResp
import com.quavano.model.find.dto.IndustryResp
import com.quavano.model.im.req.ImAddGroupReq
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImAddGroupResp
import com.quavano.module.R as WygR
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.view.address.AddressPickerFragment
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.routes.ContactRoutes
import app.routes.ImRoutes
import app.chat.notify.GroupDialogs
import com.quavano.view.kotlinextension.setClickNoRepeat
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.GeocodeResult
import pub.devrel.easypermissions.AfterPermissionGranted
import strings.wrapLabel
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/contact/IndustryGroupActivity")
class IndustryGroupActivity : ImBaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks, AMapLocationListener {
    private lateinit var binding: ImActivityIndustryGroupBinding
    private val viewModel by viewModels<MyGroupViewModel>()

    /**
     * A value of 0.0 means "no coordinates yet", and refresh and pull-to-refresh check for it.
     * After a city is picked, this field is null, which passes the 0.0 check, so later requests
     * send an empty coordinate string together with the region codes.
     */
    @Autowired(name = "lat")
    @JvmField
    var latitude: Double? = 0.0

    @Autowired(name = "lon")
    @JvmField
    var longitude: Double? = 0.0

    @Autowired(name = "address")
    @JvmField
    var address: String? = ""
    /**
     * The page the next foundList request asks for. Every reload sets it to 1 before
     * buildFoundRequest reads it. handleFoundPage then replaces it with the server's current page
     * and adds one.
     */
    private var pageNumber = 1
    /**
     * Picks the first FoundReq field ("INDUSTRY_ALL" or "PHASE_ALL") and is passed to the filter
     * dialog so it can show matching labels.
     */
    private var industryType = IndustryType.INDUSTRY
    /** The label chosen in the filter; none: all of the type. */
    private var industryCode: String? = null
    /**
     * Set only by the address picker and cleared to null by a location fix, so requests go either
     * by region codes or by coordinates.
     */
    private var cityCode: String? = null
    private var provinceCode: String? = null
    /**
     * Created on the first startLocation call, reused on later calls, and stopped and destroyed in
     * onDestroy.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Holds the latest successful fix; onLocationChanged copies its coordinates into latitude and
     * longitude.
     */
    private var lastLocation: AMapLocation? = null
    
    companion object {
        /**
         * The same array is used for the permission check and for the permission request, so both
         * always cover fine and coarse location.
         */
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_industry_group)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_industry_group
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Reloads both lists for the current coordinates and region. If the coordinates are still the
     * 0.0 defaults, it starts the permission and location flow instead, and onLocationChanged
     * later does the loading.
     */
    override fun refresh() {
        if(latitude != 0.0 && longitude != 0.0) {
            viewModel.getIndustry(
                IndustryReq(
                    3,
                    latitude?.toString() ?: "",
                    longitude?.toString() ?: "",
                    cityCode,
                    provinceCode
                )
            )
            pageNumber = 1
            viewModel.foundList(buildFoundRequest())
        } else {
            requestLocationPermission()
        }

    }

    override fun initView(rootView: View) {
        binding = ImActivityIndustryGroupBinding.bind(rootView)

        // These privacy calls run before startLocation constructs any AMapLocationClient.
        AMapLocationClient.updatePrivacyShow(this,true,true);
        AMapLocationClient.updatePrivacyAgree(this,true);

        val searchView = binding.mergeSearch
        // The field is not focusable, so a tap opens the search screen instead of the keyboard.
        // The current coordinates and region codes are passed along so the search uses the same
        // area.
        searchView.imSearchEt.apply {
            isFocusable = false
            hint = "请输入群名称"
            setOnClickListener {
                ContactRoutes.IndustryGroupSearchRoute.buildPostcard(
                    latitude,
                    longitude,
                    cityCode,
                    provinceCode
                )
                    .navigation()
            }

        }

        binding.locationRefreshText.setClickNoRepeat {
            requestLocationPermission()
        }

        binding.addressText.text = address

        binding.addressText.setClickNoRepeat {
            // When a city is chosen, the search switches from coordinates to region. The city name
            // is shown, the city and province codes are stored, and both lists are reloaded from
            // page 1.
            val fragment = AddressPickerFragment(1)
            fragment.showPicker(supportFragmentManager) { province, city, county ->
                address = city.name
                cityCode = city.code
                provinceCode = province.code

                binding.addressText.text = address
                // Nulling the coordinates makes buildFoundRequest send empty coordinate strings.
                // Because null is not 0.0, later refreshes still reload instead of asking for
                // location.
                latitude = null
                longitude = null
                viewModel.getIndustry(IndustryReq(3, null, null, cityCode, provinceCode))
                pageNumber = 1
                viewModel.foundList(buildFoundRequest())
            }
        }

        // Over-scroll and pull-up loading are turned off. Every foundList call in this class first
        // resets pageNumber to 1, so only first pages are requested from here.
        binding.industryRefreshLayout.run {
            onRefresh {
                // With the 0.0 defaults still in place, pull-to-refresh sends no request and only
                // ends the refresh.
                if(latitude != 0.0 && longitude != 0.0) {
                    viewModel.getIndustry(
                        IndustryReq(
                            3,
                            latitude?.toString() ?: "",
                            longitude?.toString() ?: "",
                            cityCode,
                            provinceCode
                        )
                    )
                    pageNumber = 1
                    viewModel.foundList(buildFoundRequest())
                } else {
                    binding.industryRefreshLayout.finishRefresh()
                }

            }.setEnableOverScrollDrag(false).setEnableLoadMore(false)
        }

        // Recommended groups from getIndustryLiveData. Each row shows avatar, name, description
        // and member count, and each tap opens the chat or the group intro depending on isJoin.
        binding.recommendRecycler.linear().setup {
            addType<IndustryResp>(R.layout.im_item_industry)
            onBind {
                val bind = getBinding<ImItemIndustryBinding>()
                val item = getModel<IndustryResp>()

                IMAvatarUtils.setAvatar(bind.logoView, item.groupResp?.name, item.groupResp?.avatarUrl)
                bind.titleView.text = item.groupResp?.name

                bind.introView.text = item.groupResp?.desc

                // A null group or null total shows 0 members.
                bind.countView.text = "${item.groupResp?.total ?: 0}人"

                bind.addButton.apply {
                    // The button has two states. A joined group gets a gray background, gray text
                    // and "已加入". Any other group gets blue and "加入".
                    setBackgroundResource(if(item.isJoin.booleanOrFalse()) R.drawable.im_bg_radius_gray2_16 else R.drawable.im_bg_radius_blue_16)
                    setTextColor(Color.parseColor(if(item.isJoin.booleanOrFalse()) "#9CA3AF" else "#3369FF"))
                    text = if(item.isJoin.booleanOrFalse()) "已加入" else "加入"
                }

            }

            // Title and row taps behave the same: a member goes straight to the group chat, and
            // anyone else goes to the intro page for that imGroupId.
            onClick(R.id.find_item_industry_title) {
                val item = getModel<IndustryResp>()
                if (item.isJoin.booleanOrFalse()) {
                    ImRoutes.ChatRoute.buildPostcard(
                        item.groupResp?.imGroupId.toString(),
                        ChatType.GROUP.name,
                        ""
                    ).navigation()
                } else {
                    // 进群介绍页
                    ContactRoutes.GroupIntroRoute.buildPostcard(item.groupResp?.imGroupId)
                        .navigation()
                }
            }

            onClick(R.id.root) {
                val item = getModel<IndustryResp>()
                if (item.isJoin.booleanOrFalse()) {
                    ImRoutes.ChatRoute.buildPostcard(
                        item.groupResp?.imGroupId.toString(),
                        ChatType.GROUP.name,
                        ""
                    ).navigation()
                } else {
                    // 进群介绍页
                    ContactRoutes.GroupIntroRoute.buildPostcard(item.groupResp?.imGroupId)
                        .navigation()
                }
            }

            // For a group not yet joined, the add button asks for confirmation and then calls
            // addGroup with the current user's IM id and an APPLY verify type. The group name is
            // passed separately so handleJoinResult can show it in the toast. For a joined group,
            // it opens the chat.
            onClick(R.id.find_item_industry_add) {
                val item = getModel<IndustryResp>()
                if (!item.isJoin.booleanOrFalse()) {
                    GroupDialogs.createApplyJoinDialog(context, item.groupResp?.name?:""){ apply->
                        if(apply) {
                            viewModel.addGroup(
                                ImAddGroupReq(
                                    WygUserManager.instanceLazy.getImUserId(),
                                    item.groupResp?.imGroupId?:"",
                                    null,
                                    VerifyType.APPLY.type
                                ),
                                item.groupResp?.name?:""
                            )
                        }
                    }.show()
                } else {
                    ImRoutes.ChatRoute.buildPostcard(
                        item.groupResp?.imGroupId.toString(),
                        ChatType.GROUP.name,
                        ""
                    ).navigation()
                }
            }

        }

        // Switching to the industry tab clears any chosen label, so the list is fetched as
        // "INDUSTRY_ALL" from page 1.
        binding.tabIndustryText.setClickNoRepeat {
            binding.tabIndustryText.setTextColor(resources.getColor(R.color.im_3369FF))
            binding.tabStageText.setTextColor(resources.getColor(R.color.wyg_color_text_primary_dark))
            binding.tabIndustryIcon.setVisible()
            binding.tabStageIcon.setGone()
            industryType = IndustryType.INDUSTRY
            industryCode = null
            pageNumber = 1
            viewModel.foundList(buildFoundRequest())
        }

        // The horizontal type strip uses CenterLayoutManager, a layout manager that is not part of
        // the BRV setup.
        binding.typeRecycler.layoutManager =
            CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The paged result list uses the same row layout, binding and click handling as
        // recommendRecycler. Its models come from handleFoundPage.
        binding.industryDataRecycler.linear().setup {
            addType<IndustryResp>(R.layout.im_item_industry)
            onBind {
                val bind = getBinding<ImItemIndustryBinding>()
                val item = getModel<IndustryResp>()

                IMAvatarUtils.setAvatar(bind.logoView, item.groupResp?.name, item.groupResp?.avatarUrl)
                bind.titleView.text = item.groupResp?.name

                bind.introView.text = item.groupResp?.desc

                bind.countView.text = "${item.groupResp?.total ?: 0}人"

                bind.addButton.apply {
                    setBackgroundResource(if(item.isJoin.booleanOrFalse()) R.drawable.im_bg_radius_gray2_16 else R.drawable.im_bg_radius_blue_16)
                    setTextColor(Color.parseColor(if(item.isJoin.booleanOrFalse()) "#9CA3AF" else "#3369FF"))
                    text = if(item.isJoin.booleanOrFalse()) "已加入" else "加入"
                }

            }

            onClick(R.id.find_item_industry_title) {
                val item = getModel<IndustryResp>()
                if (item.isJoin.booleanOrFalse()) {
                    ImRoutes.ChatRoute.buildPostcard(
                        item.groupResp?.imGroupId.toString(),
                        ChatType.GROUP.name,
                        ""
                    ).navigation()
                } else {
                    // 进群介绍页
                    ContactRoutes.GroupIntroRoute.buildPostcard(item.groupResp?.imGroupId)
                        .navigation()
                }
            }

            onClick(R.id.root) {
                val item = getModel<IndustryResp>()
                if (item.isJoin.booleanOrFalse()) {
                    ImRoutes.ChatRoute.buildPostcard(
                        item.groupResp?.imGroupId.toString(),
                        ChatType.GROUP.name,
                        ""
                    ).navigation()
                } else {
                    // 进群介绍页
                    ContactRoutes.GroupIntroRoute.buildPostcard(item.groupResp?.imGroupId)
                        .navigation()
                }
            }

            onClick(R.id.find_item_industry_add) {
                val item = getModel<IndustryResp>()
                if (!item.isJoin.booleanOrFalse()) {
                    GroupDialogs.createApplyJoinDialog(context, item.groupResp?.name?:""){ apply->
                        if(apply) {
                            viewModel.addGroup(
                                ImAddGroupReq(
                                    WygUserManager.instanceLazy.getImUserId(),
                                    item.groupResp?.imGroupId?:"",
                                    null,
                                    VerifyType.APPLY.type
                                ),
                                item.groupResp?.name?:""
                            )
                        }
                    }.show()
                } else {
                    ImRoutes.ChatRoute.buildPostcard(
                        item.groupResp?.imGroupId.toString(),
                        ChatType.GROUP.name,
                        ""
                    ).navigation()
                }
            }

        }

        binding.filterLayout.setClickNoRepeat {
            // 按行业（或阶段）标签筛选：选中后从第一页重新加载
            IndustryTypeFilterBottomDialog(viewModel.getIndustryLabLiveData().value.orEmpty().toMutableList(), industryType,
                object : IndustryTypeFilterBottomDialog.TypeSelectCallback {
                    // The label's code narrows the next FoundReq, and its name replaces the filter
                    // text. The list restarts at page 1.
                    override fun onTypeSelected(model: IndustryLabResp, position: Int) {
                        industryCode = model.code
                        binding.filterText.text = model.name
                        pageNumber = 1
                        viewModel.foundList(buildFoundRequest())
                    }
                }).show(supportFragmentManager, "industryTypeFilter")
        }

        observeViewModel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    /**
     * After request code 1 is granted, EasyPermissions calls this method again. On that pass
     * hasLocationPermission is true, so location starts without the explanation dialog.
     */
    @AfterPermissionGranted(1)
    private fun requestLocationPermission() {
        if (hasLocationPermission()) {

            startLocation()
        } else {
            // 显示基础权限说明对话框
            BasePermissionDialogManager
                .showLocationPermissionDialog(this) { granted ->
                    if (granted) {
                        // The system request is made only if the user agreed in the explanation
                        // dialog. If the user declines there, nothing further happens.
                        EasyPermissions.requestPermissions(
                            this,
                            getString(WygR.string.permissions_location).wrapLabel("定位"),
                            1,
                            *LOCATION_PERMISSIONS,
                        )
                    }
                }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, *LOCATION_PERMISSIONS)
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        // The AMapLocationClient constructor can throw. Any failure here is only printed, so no
        // fix arrives and the lists stay as they are.
        try {
            if (mLocationClient == null) {
                mLocationClient = AMapLocationClient(this)
                mLocationOption = AMapLocationClientOption()
            }

            mLocationClient?.run {
                // AMapLocationListener
                setLocationListener(this@IndustryGroupActivity)
                // Hight_Accuracy 高精度定位模式
                mLocationOption?.locationMode =
                    AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;

                // 单次定位
                mLocationOption?.isOnceLocation = true;
                // The listener and the option are set again on every call, so each start is a
                // single high-accuracy fix that reports to onLocationChanged.
                mLocationOption?.let { setLocationOption(it) }
            }

            mLocationClient?.startLocation()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Stops and destroys the location client if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.run {
            stopLocation();
            onDestroy();
        };
    }

    /**
     * Only fixes with errorCode 0 are used. A null or failed fix leaves the current coordinates,
     * address and lists unchanged.
     */
    @Throws(AMapException::class)
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if(amapLocation != null) {
            val code = amapLocation.errorCode
            if(code == 0) {
                Log.e(className, "onLocationChanged: $amapLocation", null)
                lastLocation = amapLocation;
                address = amapLocation.city?:""

                // When the fix has no city name, a reverse geocode of the same point fills the
                // address text later. The city is taken only for result code 1000, and any other
                // code shows an empty text.
                if(address?.isEmpty() == true) {
                    val addressSearcher = GeocodeSearch(this)
                    addressSearcher.setOnGeocodeSearchListener(object :
                        GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                            address = if (rCode == 1000) result?.regeocodeAddress?.city ?: "" else ""
                            binding.addressText.text = address
                        }

                        override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) = Unit
                    })
                    addressSearcher.getFromLocationAsyn(
                        RegeocodeQuery(
                            LatLonPoint(
                                amapLocation.latitude,
                                amapLocation.longitude
                            ), 20f, "autonavi"
                        )
                    )
                } else {
                    binding.addressText.text = address
                }

                // Coordinates are set and the region codes cleared before the requests are built.
                // This way both the recommended request and buildFoundRequest search by this fix,
                // not by an earlier picked city.
                latitude = lastLocation?.latitude;
                longitude = lastLocation?.longitude;
                cityCode = null
                provinceCode = null

                viewModel.getIndustry(IndustryReq(3, latitude?.toString() ?: "", longitude?.toString() ?: "", cityCode, provinceCode))
                pageNumber = 1
                viewModel.foundList(buildFoundRequest())
            }
        }
    }

    /**
     * Fills latitude, longitude and address from the route's extras. The "lat", "lon" and
     * "address" names in the annotations must match the keys the caller used.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

        // Only a permanent denial shows the dialog. If the user accepts it, the app's system
        // settings page opens so the permission can be turned on by hand.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 显示设置权限对话框
            BasePermissionDialogManager
                .showPermissionDeniedDialog(this, perms) { goSettings ->
                    if (goSettings) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                        }
                        startActivity(intent)
                    }
                }
        }
    }

    /**
     * All three observers are bound to this activity's lifecycle. They are registered once, at the
     * end of initView.
     */
    private fun observeViewModel() {
        viewModel.getIndustryLiveData().observe(this) {
            renderRecommend(it)
        }

        viewModel.getFoundLiveData().observe(this) {
            handleFoundPage(it)
        }

        viewModel.getAddGroupLiveData().observe(this) { result ->
            handleJoinResult(result)
        }
    }

    /**
     * A null list is ignored and keeps the rows already shown. Any other list, even an empty one,
     * replaces the rows.
     */
    private fun renderRecommend(data: List<IndustryResp>?) {
        if (data == null) return
        binding.recommendRecycler.models = data
    }

    /**
     * On a null page, pageNumber decides which indicator ends in failure: finishRefresh(false)
     * when the request was for page 1, and finishLoadMore(false) otherwise.
     */
    private fun handleFoundPage(page: FoundResp?) {
        if (page == null) {
            if (pageNumber == 1) {
                binding.industryRefreshLayout.finishRefresh(false)
            } else {
                binding.industryRefreshLayout.finishLoadMore(false)
            }
            return
        }

        // The server's current page replaces the local counter, so an empty first page is told
        // apart from later pages by that value.
        pageNumber = page.current
        // An empty first page clears the list and ends the refresh without touching the load-more
        // state.
        if (page.records.isEmpty() && pageNumber == 1) {
            binding.industryRefreshLayout.finishRefresh()
            binding.industryDataRecycler.models = listOf()
            return
        }

        if (pageNumber == 1) {
            binding.industryRefreshLayout.finishRefresh()
            binding.industryDataRecycler.models = page.records
        } else {
            binding.industryDataRecycler.addModels(page.records)
        }

        // The 20 here matches the page size in buildFoundRequest. For example, 20 records on page
        // 1 replace the list and leave pageNumber at 2. Fewer than 20 records mark the list as
        // having no more data.
        if (page.records.size < 20) {
            binding.industryRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.industryRefreshLayout.finishLoadMore()
        }
        pageNumber += 1
    }

    /**
     * The Pair holds the server reply and the group name that was passed with the request. A null
     * reply does nothing here.
     */
    private fun handleJoinResult(result: Pair<ImAddGroupResp?, String>) {
        if (result.first != null) {
            if (result.first?.directEntryGroup.booleanOrFalse()) {
                // For direct entry, only the recommended list is reloaded, so its buttons show the
                // joined state. It is skipped while the coordinates are still the 0.0 defaults.
                if(latitude != 0.0 && longitude != 0.0) {
                    viewModel.getIndustry(
                        IndustryReq(
                            3,
                            latitude?.toString() ?: "",
                            longitude?.toString() ?: "",
                            cityCode,
                            provinceCode
                        )
                    )
                }
            } else {
                // Without direct entry, the join is pending. The toast names the group and says
                // the owner has to confirm.
                ToastUtils.showShort("您申请加入\"${result.second}\"，正在等待群主确认中")
            }
        }
    }

    /**
     * Builds the request from the current fields: type, label code, coordinates as strings (empty
     * when null), pageNumber, a page size of 20 and the region codes. Callers set pageNumber
     * first.
     */
    private fun buildFoundRequest(): FoundReq {
        return FoundReq(
            if (industryType == IndustryType.INDUSTRY) "INDUSTRY_ALL" else "PHASE_ALL",
            "",
            industryCode,
            null,
            latitude?.toString() ?: "",
            longitude?.toString() ?: "",
            pageNumber,
            20,
            cityCode,
            provinceCode,
        )
    }

}
