/*
 * Handles the reverse-geocode result of a location fix. On success it stores the formatted address
 * and the fix into shared Ref holders, records the current time in settings and hands both to
 * MainActivity.locateAndCheck. Any other result only logs.
 */
package com.quavano.sy

import android.util.Log
import app.prefs.AppPrefs
import com.amap.api.location.AMapLocation
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import kotlin.jvm.internal.Ref

/**
 * 定位后的逆地理编码回调：成功时保存地址与定位并继续处理
 */
internal class LocationRegeocodeListener(
    private val addressRef: Ref.ObjectRef<String>,
    private val locationRef: Ref.ObjectRef<AMapLocation?>,
    private val location: AMapLocation,
    private val activity: MainActivity,
) : GeocodeSearch.OnGeocodeSearchListener {

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // Only code 1000 with a non-empty formatted address counts as success; a null result or
        // address also takes the logging path.
        if (rCode != 1000 || (result?.regeocodeAddress?.formatAddress.isNullOrEmpty())) {
            Log.e(activity.className, "onLocationChanged:定位失败, 请返回重试", null)
            return
        }
        addressRef.element = result?.regeocodeAddress?.formatAddress ?: ""
        locationRef.element = location
        AppPrefs.SettingsPrefs.oaClickTime = System.currentTimeMillis()
        // The values passed are the ones just written to the Refs, so the holders' owners see the
        // same address and location.
        com.quavano.sy.MainActivity.locateAndCheck(activity, locationRef.element, addressRef.element)
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
}
