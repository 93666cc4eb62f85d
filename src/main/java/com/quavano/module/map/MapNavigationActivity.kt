/*
 * Shows one destination on a 2D AMap view and lets the user copy its text, locate themselves, or
 * open an external map app for navigation. The coordinates, title and address arrive as route
 * extras; initMap places a destination marker drawn from a hidden layout and centres the camera on
 * it. The location button goes through a throttle, a pre-permission dialog and EasyPermissions,
 * then starts a one-shot location. The resulting fix places a user marker and fits the camera over
 * both points. All buttons share ClickThrottle's last-view and last-time state, and the activity
 * forwards every lifecycle step to the MapView.
 */
package com.quavano.module.map

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import clipboard.ClipboardUtil
import valrovex.util.DensityUtils
import util.ScreenMetrics
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.LatLngBounds
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavano.module.R
import com.quavano.module.base.BaseActivity
import com.quavano.module.base.BaseApplication
import com.quavano.module.databinding.ActivityNavigationMapBinding
import com.quavano.module.dialog.TextChooseBottomDialog
import com.quavano.module.manager.BasePermissionDialogManager
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setMarginsAndLayout
import throttle.ClickThrottle
import app.common.MapNavigator
import pub.devrel.easypermissions.AfterPermissionGranted
import strings.formatWith

@Route(path = "/moduleBase/MapNavigationActivity")
class MapNavigationActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,EasyPermissions.RationaleCallbacks, AMapLocationListener {
 /**
  * Lateinit and assigned only in initView, so every access, including the ones in onCreate, needs
  * initView to have run first or Kotlin throws UninitializedPropertyAccessException.
  */
 private lateinit var binding: ActivityNavigationMapBinding
    /**
     * Destination coordinates, read from the route extras under the keys lng and lat. When a key
     * is absent, 0.0 stays, and initMap treats a zero in either coordinate as meaning there is no
     * destination.
     */
    @Autowired(name = "lng")
    @JvmField
    var longitude :Double = 0.0
    @Autowired(name = "lat")
    @JvmField
    var latitude :Double = 0.0

    /**
     * Shown in tvTitle, copied with the address, and passed as the place name to whichever
     * navigation app is chosen.
     */
    @Autowired(name = "title")
    @JvmField
    var title :String = ""
    @Autowired(name = "address")
    @JvmField
    var address :String = ""


    /**
     * 地图实例
     */
    private lateinit var aMap: AMap
    /**
     * 位置 Marker
     */
    private var positionMarker: Marker? = null

    /**
     * Marks the user's own fix. It is created on the first successful location and moved on later
     * ones, and it is kept apart from positionMarker, which marks the destination.
     */
    private var locationMarker: Marker? = null

    /**
     * 目的地坐标
     */
    private var destination: LatLng? = null

    /**
     * 定位客户端
     */
    private lateinit var locationClient: AMapLocationClient
    /**
     * Created together with locationClient and reconfigured on every startLocation call.
     */
    private lateinit var locationOption: AMapLocationClientOption
    /**
     * 初始化地图
     */
    private fun initMap() {
        // Guards against repeat calls. The early return below still leaves aMap assigned, so a
        // second call does nothing either way.
        if (!this::aMap.isInitialized) {
            aMap = binding.mapNavView.map
            aMap.uiSettings.isScrollGesturesEnabled = true
            aMap.uiSettings.isZoomGesturesEnabled = true
            aMap.uiSettings.isZoomControlsEnabled = true
            // The built-in location button is hidden because mapNavLocation takes its place.
            aMap.uiSettings.isMyLocationButtonEnabled = false

            // 禁用高德地图默认的定位功能
            aMap.isMyLocationEnabled = false
            // Example: lat 31.2 and lng 0.0 gives no destination, no marker and the default
            // camera. destination stays null, so onLocationChanged later skips fitting the camera.
            if( latitude == 0.0 || longitude == 0.0){
                return
            }
            // Must be set before addCenterMarker, because the posted addMarkerFromLayout step
            // reads it.
            destination = LatLng(latitude, longitude)
            addCenterMarker()
            // Zoom 17 with tilt and bearing both 0. moveCamera jumps to the position without
            // animating.
            val cameraUpdate = CameraPosition(LatLng(latitude, longitude), 17f, 0f, 0f)
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraUpdate))

        }
    }

    private fun addCenterMarker() {
        Log.e(className, "setMarket: " + positionMarker, null)
        // Removing the previous destination marker means repeat calls leave only one on the map.
        if (positionMarker != null) {
            positionMarker?.remove()
        }
        val centerX: Int = ScreenMetrics.getScreenWidth() / 2
        val centerY: Int = ScreenMetrics.getScreenHeight() / 2
        val markOptions = MarkerOptions()
        markOptions.draggable(false)
        // Composes the marker image as views: the icon above an empty spacer. The result is
        // rendered to a bitmap once it has been laid out.
        var ll: LinearLayout = LinearLayout(this)
        ll.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        ll.orientation = LinearLayout.VERTICAL
        ll.gravity = Gravity.CENTER

        //添加marker图标
        val markImg = ImageView(this)
        val imgWidth: Int = 40.roundToInt()
        val imgHeight: Int = 40.roundToInt()
        markImg.layoutParams = LinearLayout.LayoutParams(imgWidth, imgHeight)
        markImg.setImageDrawable(resources.getDrawable(R.mipmap.map_icon_location))
        ll.addView(markImg)
        //添加占位图
        val view = View(BaseApplication.context)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 16.roundToInt())
        ll.addView(view)
        binding.contentLayout.addView(ll)
        // INVISIBLE rather than GONE, so the layout is still measured and laid out and has a real
        // width and height by the time the posted block runs.
        ll.visibility = View.INVISIBLE
        // 确保 LinearLayout 已经被添加到布局中
        ll.post {
            // 在这里获取布局参数以及进行绘制操作
            addMarkerFromLayout(ll, markOptions)
        }

    }

    private fun addMarkerFromLayout(ll: LinearLayout, markOptions: MarkerOptions) {
        Log.e(className, "setMarket: " + ll.height, null)
        // If layout has not happened yet and a dimension is still 0, that side falls back to 120
        // or 50 dp converted to pixels.
        val bitmap = Bitmap.createBitmap(
            if (ll.width == 0) DensityUtils.dp2px(120f) else ll.width,
            if (ll.height == 0) DensityUtils.dp2px(50f) else ll.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        matrix.postTranslate(0f, 0f)
        canvas.matrix = matrix
        // Calling draw directly renders the layout into the bitmap even though it is INVISIBLE on
        // screen.
        ll.draw(canvas)
        markOptions
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            .anchor(0.5f, 0.7f)
        positionMarker = aMap.addMarker(markOptions)
        // After capture the helper layout is set to GONE so it no longer takes space, though it
        // remains a child of contentLayout.
        ll.visibility = View.GONE
        // destination is non-null here, because initMap assigns it before calling addCenterMarker.
        positionMarker!!.position = destination
        binding.mapNavView.invalidate()
    }
    /**
     * Builds the smallest box holding both points and animates the camera to it, keeping 100 px of
     * padding at each edge.
     */
    private fun fitCameraToBounds(pos1: LatLng, pos2: LatLng) {
        val builder = LatLngBounds.Builder()
        builder.include(pos1)
        builder.include(pos2)
        val bounds = builder.build()

        val padding = 100 // 控制地图边距
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        aMap.animateCamera(cameraUpdate)
    }


    /**
     * 请求权限
     */
    @AfterPermissionGranted(1)
    private fun requestLocationPermission() {
        // Runs when the location button is pressed. It runs again through AfterPermissionGranted
        // once EasyPermissions sees every permission for request code 1 granted, so that code must
        // match the 1 passed below.
        Log.e(className, "getLocationPermission: ", null)
        if (hasLocationPermission()) {
            startLocation()
        } else {
            // The app's own explanation dialog comes first. The system request is made only if the
            // user agrees there; declining ends the flow with locating still true.
            BasePermissionDialogManager.showLocationPermissionDialog(this){ hasPermission ->
                if (hasPermission) {
                    EasyPermissions.requestPermissions(
                        this, getString(R.string.permissions_location).formatWith("定位"),
                        1, *MapSearchActivity.LOCATION_PERMISSIONS
                    )
                }

            }
        }
    }

    /**
     * 检测是否授予定位权限
     *
     * @return true 表示拥有该权限，否则表示没有该权限
     */
    private fun hasLocationPermission(): Boolean {
        // True only when every entry of LOCATION_PERMISSIONS is granted.
        return EasyPermissions.hasPermissions(
            this, *MapSearchActivity.LOCATION_PERMISSIONS
        )
    }

    /**
     * 启动定位
     */
    private fun startLocation() {
        // Any exception from building or starting the client is only printed, and no fix arrives.
        try {
            // The client is built once and reused by later button presses; the listener and
            // options are reapplied each time.
            if (!this::locationClient.isInitialized) {
                locationClient = AMapLocationClient(this)
                locationOption = AMapLocationClientOption()
            }
            locationClient.setLocationListener(this)
            locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // One-shot mode asks the SDK for a single fix per start.
            locationOption.isOnceLocation = true
            locationClient.setLocationOption(locationOption)
            locationClient.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * True from a location-button press until the next successful fix; onLocationChanged only
     * moves markers and the camera while it is set.
     */
    private var locating = false
    private fun showMapAppChooser() {
        // 安装检测的结果未被使用，列表中始终是不带“(安装)”的名称
        MapNavigator().isAmapInstalled(this)
        MapNavigator().isTencentMapInstalled(this)
        MapNavigator().isBaiduMapInstalled(this)
        // These labels must match the strings in the when below character for character, or a
        // choice does nothing.
        val apps = arrayOf(
            "高德地图",
            "腾讯地图",
            "百度地图"
        )
            val textList = arrayListOf(*apps)

            val textChooseBottomDialog = TextChooseBottomDialog(
                textList,
                null,
                object : TextChooseBottomDialog.TextChooseCallback {
                    override fun onTextSelected(content: String) {
                      // Matches the full selected label and hands the destination's latitude,
                      // longitude and title unchanged to the corresponding MapNavigator method.
                      when(content){
                          "高德地图(安装)"->{
                              val i = Intent(
                                  Intent.ACTION_VIEW,
                                  Uri.parse("market://details?id=com.autonavi.minimap")
                              )
                              startActivity(i)
                          }
                          "腾讯地图(安装)"->{
                              val i = Intent(
                                  Intent.ACTION_VIEW,
                                  Uri.parse("market://details?id=com.tencent.map")
                              )
                              startActivity(i)
                          }
                          "百度地图(安装)"->{
                              val i = Intent(
                                  Intent.ACTION_VIEW,
                                  Uri.parse("market://details?id=com.baidu.BaiduMap")
                              )
                              startActivity(i)
                          }
                          "百度地图"->{
                              MapNavigator().navigateWithBaiduMap(
                                  this@MapNavigationActivity,
                                  latitude,
                                  longitude,
                                  title
                              )
                          }
                          "腾讯地图"->{
                              MapNavigator().navigateWithTencentMap(
                                  this@MapNavigationActivity,
                                  latitude,
                                  longitude,
                                  title
                              )
                          }
                          "高德地图"->{
                              MapNavigator().navigateWithAmap(
                                  this@MapNavigationActivity,
                                  latitude,
                                  longitude,
                                  title
                              )

                          }

                      }
                    }
                })
            textChooseBottomDialog.show(supportFragmentManager, "navigation")
        }
    override fun getLayoutId(): Int {
        return R.layout.activity_navigation_map
    }

    override fun initView(view: View) {
        binding = ActivityNavigationMapBinding.bind(view)
        // The top margin equals the status bar height, so the cancel button sits below the
        // transparent bar set up in onPrepareData.
        binding.tvCancel.setMarginsAndLayout(0,ImmersionBar.getStatusBarHeight(this),0,0)
        // 同一控件 1 秒内的重复点击不响应
        binding.tvCancel.setOnClickListener {
            // ClickThrottle is shared by every button. A click on a different view acts at once; a
            // repeat on the same view acts only after more than 1000 ms. Example: accepted at 0,
            // ignored at 600, accepted at 1200.
            if (it.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                finish()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                finish()
            }
        }
        binding.tvTitle.text = title
        binding.tvAddress.text = address
        binding.tvCopy.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                //  复制标题和地址
                val text = "$title $address"
                // 复制内容到剪贴板
                ClipboardUtil.copyText(text)
                ToastUtils.showShort("复制成功")
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // Copies the title and address joined by one space; for example, title "A" and
                // address "B" give "A B".
                val text = "$title $address"
                ClipboardUtil.copyText(text)
                ToastUtils.showShort("复制成功")
            }
        }
        // 导航
        binding.tvNavigation.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // Repeats of the same press within one second are dropped, so at most one chooser
                // opens per accepted click.
                showMapAppChooser()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                showMapAppChooser()
            }
        }

    }
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial leads to the settings dialog. Any other denial is ignored, and
        // the button can simply be pressed again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(this,perms){
                if (it) {
                    // 前往设置界面开启定位权限
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A package-scheme URI with this app's package name opens its own details page
                    // in system settings.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // Makes the status bar transparent with dark icons, which is why tvCancel gets a
        // status-bar-height top margin.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            transparentBar()
            init()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must receive onCreate with the saved state before initMap reads its map
        // below.
        binding.mapNavView.onCreate(savedInstanceState)
        // These consent flags are recorded before initMap and before startLocation ever builds an
        // AMapLocationClient.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        // 初始化地图
        initMap()
        binding.mapNavLocation.setOnClickListener {
            // locating is set before the request, so the first good fix after the grant is the one
            // that is used. The background switches to the active icon.
            if (it.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                locating = true
                requestLocationPermission()
                binding.mapNavLocation.setBackgroundResource(R.mipmap.map_location_y)
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                locating = true
                requestLocationPermission()
                binding.mapNavLocation.setBackgroundResource(R.mipmap.map_location_y)
            }

        }
    }

    override fun refresh() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // The location client is destroyed only if startLocation ever created it; otherwise
        // isInitialized is false.
        binding.mapNavView.onDestroy()
        if (this::locationClient.isInitialized) {
            locationClient.onDestroy()
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
      LogUtils.e(className,"location is $location")
        // An errorCode of 0 marks a successful fix. Failed or null callbacks change nothing,
        // including locating and the client.
        if (location != null && location.errorCode == 0) {
            LogUtils.e(className,"location is $location")
            if (locating) {
                // Clearing the flag first means only the first good fix after a press moves the
                // marker and camera.
                locating = false
                if(this.locationMarker == null){
                   val locationMarker = MarkerOptions()
                       .position(LatLng(location.latitude,location.longitude))
                       .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_position))
                    this.locationMarker =  aMap.addMarker(locationMarker)


                }else{
                    // Moves the existing marker instead of adding a second one.
                    locationMarker?.position = (LatLng(location.latitude,location.longitude))
                }


                // When there is a destination, the camera is fitted so that both the user's
                // position and the destination are in view.
                destination?.let { fitCameraToBounds(LatLng(location.latitude, location.longitude), it) }
            }
            // 停止定位
            locationClient.stopLocation()
        }
    }

    /**
     * Nothing is needed here, because the granted path continues through the
     * AfterPermissionGranted method.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }
    override fun onPause() {
        super.onPause()
        // MapView pause and resume are mirrored from the activity lifecycle.
        binding.mapNavView.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // and re-runs the method annotated for request code 1.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 将请求权限结果转发给 EasyPermissions 处理
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    override fun onResume() {
        super.onResume()

        binding.mapNavView.onResume()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the MapView's state in the same bundle that onCreate later passes back to it.
        binding.mapNavView.onSaveInstanceState(outState)
    }

    /**
     * Rationale callbacks need no action, since explanation is handled by
     * BasePermissionDialogManager.
     */
    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }
}
