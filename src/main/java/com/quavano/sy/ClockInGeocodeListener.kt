package com.quavano.sy

import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.ToastUtils
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

/**
 * 自动打卡时的逆地理编码回调
 */
internal class ClockInGeocodeListener(
    private val timeSlot: String,
    private val activity: MainActivity,
    private val location: AMapLocation,
) : GeocodeSearch.OnGeocodeSearchListener {

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // A failed lookup yields an empty address.
        val address = if (rCode == 1000) {
            result?.regeocodeAddress?.formatAddress ?: ""
        } else {
            ""
        }
        // An empty address or an empty timeSlot skips clocking in and shows the toast.
        if (address.length > 0 && timeSlot.length > 0) {
            activity.getOaAttendanceViewModel().autoSubmitClockIn(
                activity.buildClockInRequest(location, address),
            )
        } else {
            ToastUtils.showShort("获取地址信息失败，无法自动打卡")
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
}
