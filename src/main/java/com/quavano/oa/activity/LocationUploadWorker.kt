package com.quavano.oa.activity

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.quavano.model.oa.body.UpdateMarkBody
import com.quavano.oa.api.OaApiManager
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import oa.ui.DateHandler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 外勤轨迹的定时上传：AttendanceTrackActivity 每 15 分钟安排一次，每次取一次定位并作为自动上报
 * ("AUTO") 提交，与页面上的自动上报相同；定位失败或没有地址时这一次不上报。
 */
class LocationUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val location = locateOnce() ?: return Result.success()
        if (location.address.isNullOrEmpty() || location.latitude <= 0 || location.longitude <= 0) {
            return Result.success()
        }
        val body = UpdateMarkBody(
            attendanceLocation = location.address,
            autoReport = true,
            locateTime = DateHandler.currentDateTimeParts(),
            latitude = location.latitude,
            longitude = location.longitude,
            reportType = "AUTO",
            remark = ""
        )
        return try {
            runBlocking { OaApiManager.instance.updateTrackDatas(listOf(body)).firstOrNull() }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }

    /** 单次高精度定位，最多等 30 秒。 */
    private fun locateOnce(): AMapLocation? {
        AMapLocationClient.updatePrivacyShow(applicationContext, true, true)
        AMapLocationClient.updatePrivacyAgree(applicationContext, true)
        val latch = CountDownLatch(1)
        var result: AMapLocation? = null
        val client = AMapLocationClient(applicationContext)
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true
        client.setLocationOption(option)
        client.setLocationListener { location ->
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) result = location
            latch.countDown()
        }
        client.startLocation()
        latch.await(30, TimeUnit.SECONDS)
        client.onDestroy()
        return result
    }
}
