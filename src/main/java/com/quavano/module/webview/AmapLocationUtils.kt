/*
 * Gets one device location through the AMap SDK and hands it to a caller-supplied callback as a
 * WygLocation. requestLocation checks permissions and the GPS switch, asking for permissions
 * through a dialog if needed. startLocationClient then runs a single high-accuracy fix.
 * onLocationChanged uses the SDK's address, or reverse-geocodes the coordinates when it is empty,
 * and deliverLocation builds the result. Because one shared instance holds the context, callback,
 * address and geocode result, a new requestLocation replaces the callback of any request still
 * pending.
 */
package com.quavano.module.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.text.TextUtils
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quavano.model.webview.WygLocation
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import kotlin.LazyThreadSafetyMode

class AmapLocationUtils : AMapLocationListener {
    companion object {
        const val COARSE_LOCATION_PERMISSION: String = Manifest.permission.ACCESS_COARSE_LOCATION
        const val FINE_LOCATION_PERMISSION: String = Manifest.permission.ACCESS_FINE_LOCATION
        const val BACKGROUND_LOCATION_PERMISSION: String = "android.permission.ACCESS_BACKGROUND_LOCATION"

        private val tag: String = AmapLocationUtils::class.java.simpleName

        /**
         * Built once under a lock on first access; getLazyInstance returns this same object.
         */
        val instance: AmapLocationUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AmapLocationUtils()
        }

        fun getLazyInstance(): AmapLocationUtils = instance
    }

    /**
     * Set only by requestLocation, so a location arriving before any request would throw on
     * access.
     */
    private lateinit var action: ActionLocation

    private lateinit var mLocationClient: AMapLocationClient //声明AMapLocationClient类对象
    private lateinit var mLocationOption: AMapLocationClientOption //声明locationOption对象

    private var lastLocation: AMapLocation? = null
    private var context: Context? = null
    /**
     * Last resolved address; an empty value makes deliverLocation leave every region field unset.
     */
    private var address: String = ""
    private var regeocodeResult: RegeocodeResult? = null


    /**
     * The callback runs only after a successful fix. If GPS is off, a refused dialog, denied
     * permissions or an error code all end without calling it.
     */
    fun requestLocation(context: Context, action: ActionLocation) {
        this.context = context.applicationContext
        this.action = action

        // Records the privacy notice as shown and agreed before startLocationClient constructs the
        // location client.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        if (hasLocationPermissions()) {
            if (isGpsEnabled(context)){
                startLocationClient()
            }else{
                ToastUtils.showShort("定位失败, 请打开手机定位后重试")
            }
        } else {
            BasePermissionDialogManager.showLocationPermissionDialog(context){state->
                if (state) {
                    PermissionUtils.permission(*getLocationPermissions()).rationale { _, _ ->

                    }.callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // Rechecks each permission and launches a fresh request for the first
                            // one still missing instead of starting.
                            if (hasAllPermissions()) startLocationClient()
                        }

                        override fun onDenied() {
                        }
                    }).request()
                }
            }

        }
    }

    private fun startLocationClient() {
        try {
            // The client and option are built once with the first stored context and then reused;
            // later calls only reapply the listener and options.
            if (!this::mLocationClient.isInitialized) {
                mLocationClient = AMapLocationClient(context)//初始化定位
                mLocationOption = AMapLocationClientOption()//初始化AMapLocationClientOption对象
            }
            mLocationClient.setLocationListener(this)
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // One-shot mode stops the client after a single fix, so each start yields at most one
            // onLocationChanged.
            mLocationOption.setOnceLocation(true)
            mLocationClient.setLocationOption(mLocationOption)
            mLocationClient.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("MissingPermission")
    fun isGpsEnabled(context: Context): Boolean {

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with just network location enabled reports
        // false.
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return gps
    }


    /**
     * Stops at the first missing permission, logs it and requests that one permission alone. So a
     * call with two missing permissions triggers only one request and returns false.
     */
    fun hasAllPermissions(): Boolean {
        for (locationPermission in getLocationPermissions()) {
            if (!TextUtils.isEmpty(locationPermission) && !PermissionUtils.isGranted(
                    locationPermission
                )
            ) {
                LogUtils.e(tag, "未开启的权限是 $locationPermission")
                PermissionUtils.permission(locationPermission).callback(PermissionLogger()).request()
                return false
            }
        }
        return true
    }

    @Throws(AMapException::class)
    override fun onLocationChanged(location: AMapLocation?) {
        // A fix whose detail says location service is off leaves lastLocation untouched and shows
        // the same toast as requestLocation.
        if (location?.locationDetail?.contains("定位服务没有开启").booleanOrFalse){
            ToastUtils.showShort("定位失败, 请打开手机定位后重试")
            return
        }

        lastLocation = location
        // Error code 0 is the SDK's success value; any other code clears the address and delivers
        // nothing.
        if (location != null && location.errorCode == 0 && !location.locationDetail.contains("定位服务没有开启")) {


            // Without an SDK address the coordinates are reverse-geocoded, and delivery waits for
            // the asynchronous search result.
            if (location.address.isNullOrEmpty()) {
                // 初始化地址搜索客户端
                val geocodeSearch = GeocodeSearch(context)

                // 设置逆地址编码结果监听器
                geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onGeocodeSearched(
                        geocodeResult: GeocodeResult?,
                        rCode: Int
                    ) {
                    }

                    override fun onRegeocodeSearched(
                        regeocodeResult: RegeocodeResult?,
                        rCode: Int
                    ) {
                        // 获取逆地址编码结果
                        this@AmapLocationUtils.regeocodeResult = regeocodeResult
                        Log.e(tag,"onRegeocodeSearched: ${regeocodeResult?.regeocodeAddress}   --$rCode",null)
                        // 1000 is the search success code. Any other code leaves the address
                        // empty, so the location is still delivered with coordinates only.
                        if (rCode == 1000) {
                        // 获取地址信息
                        this@AmapLocationUtils.address = regeocodeResult?.regeocodeAddress?.formatAddress ?: ""


                    } else {
                            this@AmapLocationUtils.address=""
                            // 处理逆地址编码失败情况
                        }
                        deliverLocation(location)

                    }
                })

                // 创建逆地址编码查询条件
                val latLonPoint = LatLonPoint(lastLocation!!.latitude, lastLocation!!.longitude)

                // Searches within 20 metres of the point, declared in AMap's own coordinate system
                // as returned by the location SDK.
                val regeocodeQuery = RegeocodeQuery(latLonPoint, 20f, "autonavi")

                // 发起逆地址编码查询
                geocodeSearch.getFromLocationAsyn(regeocodeQuery)
            }else{
                this@AmapLocationUtils.address = location.address ?: ""
                // Clearing the old result stops deliverLocation from filling region fields with
                // data from an earlier search.
                regeocodeResult = null
                deliverLocation(location)
            }
        } else {
            address = ""
            LogUtils.e(tag, "local tion is null")
        }
    }

    private fun deliverLocation(location: AMapLocation) {
        // Region fields prefer the SDK location and fall back to the geocode result. For example,
        // a null location.city with a geocoded city gives that geocoded city. Street has no
        // fallback and becomes "" when null.
        val data = WygLocation().apply {
            this.address = this@AmapLocationUtils.address
            this.latitude = location.latitude
            this.longitude = location.longitude
            if (this@AmapLocationUtils.address.isNotEmpty()) {
                country = location.country ?: regeocodeResult?.regeocodeAddress?.country
                province = location.province ?: regeocodeResult?.regeocodeAddress?.province
                city = location.city ?: regeocodeResult?.regeocodeAddress?.city
                area = location.district ?: regeocodeResult?.regeocodeAddress?.district
                street = location.street ?: ""
            }
        }
        action(data)
    }

    /**
     * Only logs the outcome of the single-permission request made by hasAllPermissions.
     */
    private class PermissionLogger : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            LogUtils.e(tag, "onGranted")
        }

        override fun onDenied() {
            LogUtils.e(tag, "onDenied")
        }
    }


    /**
     * Requests both location permissions directly without the explanatory dialog; the callback may
     * be null.
     */
    fun requestPermissions(callback: PermissionUtils.SimpleCallback?) {
        PermissionUtils.permission(*getLocationPermissions()).callback(callback).request()
    }

    /**
     * 检查定位权限是否都获取了
     * @return
     */
    fun hasLocationPermissions(): Boolean {
        // True only when both coarse and fine are granted; the background permission is never
        // checked.
        return PermissionUtils.isGranted(COARSE_LOCATION_PERMISSION, FINE_LOCATION_PERMISSION)
    }


    private fun getLocationPermissions(): Array<String> {
        return arrayOf(COARSE_LOCATION_PERMISSION, FINE_LOCATION_PERMISSION)
    }


}

typealias ActionLocation = (WygLocation) -> Unit
