/*
 * Records a check-in against a selected business. On start the activity asks for location
 * permission and runs a single AMap location fix. If the fix has no address, it reverse-geocodes
 * the coordinates. The user can add up to nine photos, which are uploaded to OSS, and submission
 * sends a SignInBody through AttendanceTrackViewModel. The methods share mutable state:
 * currentLocation, currentAddress, regeocodeResult, enterprise and imageList. Submission goes
 * ahead only when an enterprise is selected and currentAddress is non-empty.
 */
package com.quavano.oa.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.circle.entity.enum_.ImageType
import com.quavano.model.circle.entity.resp.TrendImageResp
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.model.oa.body.SignInBody
import com.quavano.model.oa.body.SignInEnterpriseBody
import com.quavano.model.oa.dto.SignInEnterpriseVo
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.oss.OssUploadManger
import com.quavano.oa.R
import com.quavano.oa.adapter.SignImageAdapter
import com.quavano.oa.databinding.OaActivitySignInBinding
import com.quavano.oa.dialog.SignEnterpriseDialogFragment
import com.quavano.oa.viewmodel.AttendanceTrackViewModel
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.view.pictureselector.FWPictureSelector
import app.common.ColorPalette
import app.media2.MediaGalleryHelper
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.GeocodeResult
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.Routes.MapRoute
import strings.formatWith
import throttle.ClickThrottle

/**
 * 签到界面
 */
@Route(path = "/oa/SignInActivity")
class SignInActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks, AMapLocationListener {

    // 使用懒加载方式委托属性
    private val attendanceViewModel: AttendanceTrackViewModel by viewModels()

    companion object {
        private const val RC_LOCATION_PERM = 1           // 调用多个权限时的请求码
        private const val RC_STORAGE_PERM = 2

        // 位置权限组
        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // 权限获取
        fun getPermissions(): Array<String> = locationPermissions
    }

    // 定位服务
    private lateinit var mLocationClient: AMapLocationClient
    /**
     * Created together with mLocationClient in startLocation; onDestroy checks only the client,
     * because both are initialised at the same moment.
     */
    private lateinit var mLocationOption: AMapLocationClientOption
    /**
     * Set only by the reverse-geocode callback. submitSignIn uses it as the fallback for province,
     * city, country and area when the location fix leaves them null.
     */
    private var regeocodeResult: RegeocodeResult? = null
    /**
     * Holds the latest fix even when it failed. Callers therefore test errorCode == 0 as well as
     * non-null before trusting coordinates.
     */
    private var currentLocation: AMapLocation? = null
    /**
     * An empty string means there is no usable address; navigateToAddress and submitSignIn both
     * check this.
     */
    private var currentAddress: String = ""

    // 当前选中的企业
    private var enterprise: SignInEnterpriseVo? = null

    // 图片列表
    private lateinit var imageAdapter: SignImageAdapter<TrendImageResp>
    /**
     * Holds uploaded photos as IMAGE_DELETE entries plus at most one ADD placeholder, kept at the
     * end. Only refresh assigns it, so every other reader needs refresh to have run first.
     */
    private lateinit var imageList: ArrayList<TrendImageResp>
    private lateinit var imageRecyclerView: RecyclerView

    private lateinit var binding: OaActivitySignInBinding

    /**
     * Filled by ARouter injection. When non-empty it triggers one enterprise lookup on the first
     * successful fix, and is then cleared.
     */
    @Autowired
    @JvmField
    var businessId: String = ""

    @Autowired
    @JvmField
    var businessType: String = ""

    @Autowired
    @JvmField
    var businessName: String = ""

    @Autowired
    @JvmField
    var distanceStr: String = ""

    /**
     * Injection must happen before businessId is read. Without a businessId, enterprise stays
     * null, so submitSignIn refuses until the user picks one in the dialog.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
        if (businessId.isNotEmpty()) {
            enterprise = SignInEnterpriseVo(businessId, businessName, businessType, "", 0f, distanceStr)
        }
    }

    override fun getLayoutId(): Int = R.layout.oa_activity_sign_in

    /**
     * The two privacy calls come before getLocationPermission, which may go on to construct the
     * AMapLocationClient.
     */
    override fun initView(rootView: View) {
        binding = OaActivitySignInBinding.bind(rootView)
        /**
         * 隐私合规检查，高德定位服务
         */
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)

        initEnterpriseView()

        setThrottleClickListener(binding.backLayout, 1000L) { finish() }
        setThrottleClickListener(binding.signInButton, 1000L) { submitSignIn() }
        setThrottleClickListener(binding.signInLayout, 1000L) { showEnterpriseDialog() }
        // This placeholder stays until onLocationChanged or the reverse-geocode callback replaces
        // it.
        binding.addressText.text = "定位中..."
        setThrottleClickListener(binding.addressText, 1000L) { navigateToAddress() }

        // Starts the location flow straight away when permission is already held; otherwise it
        // shows the explanation dialog first.
        getLocationPermission()
        initImageList()
        observeViewModel()
    }

    /**
     * 设置点击监听，同一视图在 [interval] 毫秒内的重复点击被忽略
     */
    private fun setThrottleClickListener(view: View, interval: Long, action: () -> Unit) {
        view.setOnClickListener {
            if (view.hashCode() != ClickThrottle.lastClickHash) {
                ClickThrottle.lastClickHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action()
            }
        }
    }

    private fun initImageList() {
        imageRecyclerView = binding.signInList
        val gridLayoutManager = GridLayoutManager(this, 3)
        imageRecyclerView.layoutManager = gridLayoutManager
        imageAdapter = SignImageAdapter(gridLayoutManager)

        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.item_image_delete -> {
                    /**
                     * 点击删除按钮，如果当前图片列表已经达到最大数量，需要添加一个上传图片item，移除当前删除的图片位置
                     */
                    imageList.remove(imageList[position])
                    // The containment check builds a fresh ADD entry, so it depends on how
                    // TrendImageResp defines equality.
                    if (imageList.size < 9 && !imageList.contains(TrendImageResp(ImageType.ADD))) {
                        imageList.add(TrendImageResp(ImageType.ADD))
                    }
                    imageAdapter.setList(imageList)
                }
                R.id.item_cl -> {
                    if (imageList[position].type === ImageType.ADD) {
                        readStorageTask()
                    } else {
                        // The browser gets only photo URLs. Because ADD is always last, a photo's
                        // adapter position matches its index here as long as every photo entry has
                        // a URL.
                        val urlList = ArrayList<String>()
                        imageList.forEach {
                            if (it.type == ImageType.IMAGE_DELETE && it.url != null) {
                                urlList.add(it.url!!)
                            }
                        }
                        MediaBrowserLauncher.showImageList(this, urlList, position, false)
                    }
                }
                else -> {}
            }
        }

        imageRecyclerView.adapter = imageAdapter
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Builds "距离 <name> <distance>" and colours only the trailing distance orange. Example: name
     * "A" and distance "1.2km" give a 10-character string, with the span covering indices 5 to 10.
     */
    private fun initEnterpriseView() {
        binding.signInText.text = enterprise?.businessName
        // The row is hidden when the distance is null or empty, even though its text is still set
        // below.
        binding.distanceText.setVisibleOrGone(!enterprise?.distanceStr.isNullOrEmpty())

        val businessName = enterprise?.businessName ?: ""
        val mDistance = enterprise?.distanceStr
        var content = if (mDistance != null) {
            "距离 $businessName $mDistance"
        } else {
            "距离 $businessName"
        }
        val mStringBuilder = SpannableStringBuilder(content)
        if (mDistance != null) {
            mStringBuilder.setSpan(
                ForegroundColorSpan(ColorPalette.getOrangeColor()),
                content.length - mDistance.length,
                content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.distanceText.text = mStringBuilder
    }

    /**
     * Fires once per startLocation call because of isOnceLocation. A failed fix resets the address
     * to the retry text, so a later tap on addressText restarts the flow.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        Log.e(className, "onLocationChanged: $location")
        currentLocation = location

        if (currentLocation != null && currentLocation?.errorCode == 0) {
            // When the fix carries no address, the UI and currentAddress are updated later, from
            // the asynchronous reverse-geocode callback, rather than in this method.
            if (currentLocation?.address.isNullOrEmpty()) {
                val geocodeSearch = GeocodeSearch(this)

                geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {

                    /**
                     * 逆地理编码查询回调
                     */
                    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                        regeocodeResult = result
                        Log.e(className, "onRegeocodeSearched: ${result?.regeocodeAddress}   --$rCode", null)
                        // 1000 为查询成功
                        if (rCode == 1000) {
                            // If formatAddress is missing, currentAddress stays empty while the
                            // label shows the failure text, so submission stays blocked.
                            currentAddress = result?.regeocodeAddress?.formatAddress ?: ""
                            var address = result?.regeocodeAddress?.formatAddress
                            if (address.isNullOrEmpty()) {
                                address = "定位失败，点击重新获取"
                            }
                            binding.addressText.text = address
                        } else {
                            currentAddress = ""
                            binding.addressText.text = "定位失败，点击重新获取"
                        }
                    }

                    /**
                     * 地理编码查询回调
                     */
                    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
                    }
                })

                val latLonPoint = LatLonPoint(
                    currentLocation!!.latitude,
                    currentLocation!!.longitude
                )
                val regeocodeQuery = RegeocodeQuery(
                    latLonPoint,
                    20f,
                    "autonavi"
                )
                geocodeSearch.getFromLocationAsyn(regeocodeQuery)
            } else {
                currentAddress = currentLocation?.address ?: ""
                binding.addressText.text = currentLocation?.address
            }

            // The coordinate string is "longitude,latitude". Clearing businessId limits the lookup
            // to the first successful fix, so retries do not overwrite a choice the user has made
            // since.
            if (businessId.isNotEmpty()) {
                attendanceViewModel.getEnterprise(
                    SignInEnterpriseBody(
                        "${currentLocation?.longitude},${currentLocation?.latitude}",
                        "",
                        1,
                        20,
                        businessId
                    )
                )
                businessId = ""
            }
        } else {
            currentAddress = ""
            binding.addressText.text = "定位失败，点击重新获取"
        }
    }

    /**
     * Tapping the address doubles as the "click to retry" action: with no usable fix or address,
     * it reruns the permission and location flow instead of opening the map.
     */
    private fun navigateToAddress() {
        if (currentLocation == null || currentLocation?.errorCode != 0 || currentAddress.isEmpty()) {
            getLocationPermission()
            return
        }
        MapRoute
            .build(currentAddress, currentLocation!!.longitude, currentLocation!!.latitude)
            .navigation()
    }

    /**
     * The dialog needs a successful fix. Its callback replaces enterprise and redraws the header,
     * so the user's pick overrides any routed or looked-up enterprise.
     */
    private fun showEnterpriseDialog() {
        if (currentLocation != null && currentLocation?.errorCode == 0) {
            val enterpriseFragment = SignEnterpriseDialogFragment(
                currentLocation!!, enterprise
            ) {
                // 处理回调数据
                enterprise = it
                initEnterpriseView()
            }
            enterpriseFragment.show(supportFragmentManager, className)
        } else {
            ToastUtils.showShort("没有获取到定位信息无法查询！")
        }
    }

    private fun observeViewModel() {
        // Only a true result is acted on; false leaves the screen open.
        attendanceViewModel.signInResult.observe(this) {
            if (it) {
                ToastUtils.showShort("签到成功")
                finish()
            }
        }

        // Takes the first record returned by the lookup started in onLocationChanged. An empty or
        // null list keeps the current enterprise.
        attendanceViewModel.enterpriseList.observe(this) {
            if (it?.records != null && it.records!!.isNotEmpty()) {
                enterprise = it.records!![0]
                initEnterpriseView()
            }
        }
    }

    /**
     * Checks run in order: enterprise first, then address. Only IMAGE_DELETE entries with a URL
     * are sent, so the ADD placeholder never reaches fileUrlList.
     */
    private fun submitSignIn() {
        if (enterprise == null) {
            ToastUtils.showShort("未选择签到企业！")
            return
        }

        // 提取图片列表中所有有效图片的URL
        val imgList = imageList
            .filter { it.type === ImageType.IMAGE_DELETE }
            .mapNotNull { it.url }
            .toList()

        if (currentAddress.isEmpty()) {
            ToastUtils.showShort("签到地址为空！")
            return
        }

        // The Elvis fallbacks apply only on null, so an empty province or city from the fix is
        // sent as-is rather than replaced by the reverse-geocode value.
        attendanceViewModel.signIn(
            SignInBody(
                addr = currentAddress,
                province = currentLocation?.province ?: regeocodeResult?.regeocodeAddress?.province,
                businessId = enterprise?.businessId,
                businessType = enterprise?.businessType,
                city = currentLocation?.city ?: regeocodeResult?.regeocodeAddress?.city,
                coordinate = "${currentLocation?.longitude},${currentLocation?.latitude}",
                country = currentLocation?.country ?: regeocodeResult?.regeocodeAddress?.country,
                fileUrlList = imgList,
                location = currentLocation?.description ?: "",
                area = currentLocation?.district ?: regeocodeResult?.regeocodeAddress?.township,
            )
        )
    }

    /**
     * 选择照片的请求权限
     */
    @AfterPermissionGranted(RC_STORAGE_PERM)
    private fun readStorageTask() {
        // The total cap is nine photos. When ADD is present it is counted in size, hence 10.
        // Example: three photos plus ADD gives size 4, so 6 more may be picked, reaching nine.
        if (hasStoragePermission()) {
            // 已经申请到了权限
            val maxSize = if (imageList.contains(TrendImageResp(ImageType.ADD))) {
                10 - imageList.size
            } else {
                9 - imageList.size
            }
            FWPictureSelector.create(this)
                .option({
                    maxCount = maxSize
                    showCamera = false
                })
                .getResultOriginal {
                    // The loading dialog is closed in putImgFileToOss after the upload coroutine
                    // finishes.
                    showLoadingDialog(this@SignInActivity)
                    val paths = it.map {
                        // A path that cannot be resolved becomes "", and putImgFileToOss drops it
                        // because its last segment is empty.
                        MediaGalleryHelper.instance.resolvePath(this@SignInActivity, it.availablePath) ?: ""
                    }
                    putImgFileToOss(paths)
                }
        } else {
            // The system permission request is made only if the user agrees in the explanation
            // dialog; declining there does nothing.
            val dialog = BasePermissionDialogManager.instance
            dialog.showAlbumPermissionDialog(this) {
                if (it) {
                    EasyPermissions.requestPermissions(
                        this, getString(R.string.permission_album),
                        RC_STORAGE_PERM, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }
        }
    }

    /**
     * 请求授权
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    private fun getLocationPermission() {
        // On a later grant, EasyPermissions calls this method again through RC_LOCATION_PERM, and
        // this branch then starts locating.
        if (hasLocationPermission()) {
            // 已经申请到了权限，就去做你想做的事吧！
            startLocation()
        } else {
            val dialog = BasePermissionDialogManager.instance
            dialog.showLocationPermissionDialog(this) {
                if (it) {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.oa_chat_permissions_location).formatWith("定位"),
                        RC_LOCATION_PERM,
                        *locationPermissions
                    )
                }
            }
        }
    }

    /**
     * 返回 true 如果已经申请了权限，则不需要再次申请。
     */
    private fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, *locationPermissions)
    }

    private fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        // The client is created once, but the listener and options are applied on every call, so
        // each call restarts a single fix. Exceptions are printed and swallowed; if that happens
        // on the first call, the address keeps its "定位中..." text.
        try {
            // 初始化定位（只初始化一次）
            if (!::mLocationClient.isInitialized) {
                mLocationClient = AMapLocationClient(this)
                mLocationOption = AMapLocationClientOption()
            }

            // 设置定位监听
            mLocationClient.setLocationListener(this)

            // 设置定位模式为高精度模式
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // One callback per start, which is why retrying means calling startLocation again.
            mLocationOption.isOnceLocation = true
            mLocationClient.setLocationOption(mLocationOption)
            mLocationClient.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * 权限获取失败
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial leads to the settings prompt; an ordinary denial does nothing
        // further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 权限被永久拒绝，引导用户前往设置页面
            val dialog = BasePermissionDialogManager.instance
            dialog.showPermissionDeniedDialog(this, perms) {
                if (it) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {}

    override fun onRationaleDenied(requestCode: Int) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Passing the result on to EasyPermissions is what triggers both the callbacks and the
        // @AfterPermissionGranted methods.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions处理请求权限的结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Both lists are built from the same paths with the same empty-name filter, so they stay
     * index-aligned. normalizedPaths keeps the file name and mediaInfos keeps the full path.
     * Example: "/sdcard/DCIM/a.jpg" gives "a.jpg".
     */
    private fun putImgFileToOss(paths: List<String>) {
        val normalizedPaths = paths
            .map { path -> path.split("/").last() }
            .filter { name -> name.isNotEmpty() }
        val mediaInfos = ArrayList<MediaInfo>()
        paths.filter { path -> path.split("/").last().isNotEmpty() }.forEach { path ->
            mediaInfos.add(MediaInfo(FileType.IMAGE, path))
        }
        val fileUploadRequest = OssUploadManger.UploadConfigBuilder()
            .addFilePaths(normalizedPaths)
            .setImGroupId(null)
            .setServiceEnum(ServiceEnum.CRM)
            .setCommonBucket(false)
            .buildRequest()

        // The coroutine runs in lifecycleScope. If there is no manager instance or no upload
        // result, imagePath is null, and the list is still rebuilt with ADD re-added.
        lifecycleScope.launch {
            val imagePath = OssUploadManger.getInstance()
                ?.uploadImages(
                    mediaInfos, -1,
                    fileUploadRequest,
                    serviceEnum = ServiceEnum.SOCIAL
                )
                ?.map { it.url }

            dismissLoadingDialog()
            // ADD is removed before the new photos are appended so that it ends up last. It is
            // re-added only below nine. Example: eight photos plus ADD, upload one, giving nine
            // photos and no ADD.
            imageList.remove(TrendImageResp(ImageType.ADD))
            imagePath?.forEach {
                imageList.add(TrendImageResp(ImageType.IMAGE_DELETE, it))
            }
            if (imageList.size < 9) {
                imageList.add(TrendImageResp(ImageType.ADD))
            }
            imageAdapter.setList(imageList)
        }
    }

    /**
     * The location client is stopped and destroyed before super.onDestroy, and only if
     * startLocation ever created it.
     */
    override fun onDestroy() {
        if (::mLocationClient.isInitialized) {
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * Resets the grid to a single ADD entry. This is the only place imageList is assigned.
     */
    override fun refresh() {
        imageList = ArrayList()
        imageList.add(TrendImageResp(ImageType.ADD))
        imageAdapter.setList(imageList)
    }
}
