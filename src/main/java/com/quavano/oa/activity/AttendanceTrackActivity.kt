/*
 * Shows today's attendance track on a map, keeps reporting the device position while the screen is
 * open, and lets the user add a mark or end the track. Permissions are requested in initView, the
 * map is set up in onCreate, and initData fetches today's records and the reporting interval. Each
 * interval value schedules the periodic "updateTrack" worker and restarts the location client at
 * that interval. Location fixes pass to the map's listener and are uploaded through the view model
 * at most about once a minute. The updateTrack state decides the report type and whether an upload
 * result closes the screen.
 */
package com.quavano.oa.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.prefs.AppPrefs
import util.DateFormatUtils
import valrovex.util.DensityUtils
import util.ScreenMetrics
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.oa.body.QueryListBody
import com.quavano.model.oa.body.UpdateMarkBody
import com.quavano.model.oa.dto.OaAttendanceTrackList
import com.quavano.model.oa.dto.OaRecordNode
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.permission.PermissionHelper
import com.quavano.oa.R
import com.quavano.oa.adapter.RecordAdapter
import com.quavano.oa.databinding.ActivityAttendanceTrackBinding
import com.quavano.oa.databinding.IncludeTrackDetailBinding
import com.quavano.oa.dialog.AddMarkDialog
import com.quavano.oa.dialog.LeaveDialog
import com.quavano.oa.viewmodel.AttendanceTrackViewModel
import pub.devrel.easypermissions.EasyPermissions
import com.tbruyelle.rxpermissions3.Permission
import oa.ui.DateHandler
import oa.ui.MapHelper
import oa.ui.MarkerHelper
import oa.ui.RecordViewHelper
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * description: 考勤轨迹的activity
 */
@Route(path = "/oa/attendanceTrackActivity")
class AttendanceTrackActivity : BaseActivity(), LocationSource, AMapLocationListener, AMap.OnMapClickListener
    , EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    // Assigned in initView from the root view; onCreate touches binding.mapView after
    // super.onCreate, so it must already be bound by then.
    private lateinit var binding: ActivityAttendanceTrackBinding
    private lateinit var aMap: AMap
    private val viewModel by viewModels<AttendanceTrackViewModel>()
    // Last fix with LOCATION_SUCCESS; onMarkClick and reportLocation read it only after checking
    // isInitialized, since no fix may have arrived yet.
    private lateinit var currentMapLocation: AMapLocation
    // Created lazily in startLocation once the first interval arrives, so lifecycle methods check
    // isInitialized before using it.
    private lateinit var locationClient: AMapLocationClient
    private lateinit var locationOption: AMapLocationClientOption
    private lateinit var adapter: RecordAdapter
    // Replaced on every trackData emission and passed to RecordViewHelper when the detail area is
    // tapped.
    private var records: MutableList<OaRecordNode> = mutableListOf()
    // Holds the pending permission request; disposed before a new request and in onDestroy.
    private var permissionDisposable: Disposable? = null
    // IS_FIRST until the first reported fix, then DEFAULT; set to UPDATE_MARK by a confirmed mark
    // and END by a confirmed leave, and read by handleEndTrack to decide whether to finish.
    private var updateTrack = UPDATE_TRACK.IS_FIRST
    // Starts at 0, so the first successful fix is always reported.
    private var lastReportTime = 0L
    // Listener that forwards fixes to the map; deactivate clears it, and onResume restores it from
    // mapLocationListener.
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    // Keeps the listener given in activate so it survives the clearing done in deactivate.
    private var mapLocationListener: LocationSource.OnLocationChangedListener? = null
    // Id of the last scheduled periodic work; stays null until an interval has been received, so
    // an earlier leave click cancels nothing.
    private var workId: UUID? = null

    companion object {
        // 定时任务的输入参数：定位间隔（分钟）
        private const val KEY_INTERVAL = "interval"
    }

    /**
     * 需要的权限
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    // True only when every entry of permissions is held, including background location.
    private fun hasLocationPermissions(): Boolean {
        return EasyPermissions.hasPermissions(this, *permissions)
    }

    // Builds the request list at call time; background location is added only on Android 10 when
    // the target SDK is above P.
    private fun requestLocationPermissions() {
        val perms = mutableListOf<String>()
        perms.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        perms.add(Manifest.permission.ACCESS_FINE_LOCATION)
        perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        perms.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        perms.add(Manifest.permission.READ_PHONE_STATE)
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && applicationContext.applicationInfo.targetSdkVersion > Build.VERSION_CODES.P) {
            perms.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        // Disposes the previous request first, so only one permission request subscription is
        // active.
        if (permissionDisposable?.isDisposed == false)
            permissionDisposable?.dispose()

        permissionDisposable =
            PermissionHelper.requestWithDenyDialog(this, object : PermissionHelper.PermissionCallback {
                // Only a granted fine-location result is acted on (a log line); coarse location
                // and phone state are accepted silently.
                override fun onGranted(permission: Permission) {
                    when (permission.name) {
                        Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        }

                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            if (permission.granted) {
                                LogUtils.e(className, "GPS定位权限开启成功")
                            }
                        }

                        Manifest.permission.READ_PHONE_STATE -> {
                        }

                    }
                }

                // Called per denied permission, so several denials show several toasts.
                override fun onDenied(permission: Permission) {
                    Log.e(this@AttendanceTrackActivity.className, "onDeny: ${permission.name}")
                    ToastUtils.showShort(R.string.oa_permission_open_fail)
                }
            }, *perms.toTypedArray())
    }

    override fun initView(rootView: View) {
        binding = ActivityAttendanceTrackBinding.bind(rootView)
        // When all permissions are held the helper request runs directly; otherwise an explanatory
        // dialog comes first and only a true result continues to the request.
        if (hasLocationPermissions())
            requestLocationPermissions()
        else {
            BasePermissionDialogManager.showLocationStoragePhonePermissionDialog(this) { result ->
                if (result)
                    requestLocationPermissions()
            }
        }
        adapter = RecordAdapter()
        // Sizes the spacer to the status bar height so content sits below the transparent bar set
        // up in onPrepareData.
        val params = binding.statusView.layoutParams
        params.height = ScreenMetrics.getStatusBarHeight()
        binding.statusView.layoutParams = params
        binding.tbToolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
        val trackDetail = binding.trackInclude
        // Shows the end, add-mark and second text/icon views of the shared detail layout, which
        // are visible only on this screen.
        trackDetail.endView.visibility = View.VISIBLE
        trackDetail.endTv.visibility = View.VISIBLE
        trackDetail.addMarkView.visibility = View.VISIBLE
        trackDetail.iconIv2.visibility = View.VISIBLE
        trackDetail.text2.visibility = View.VISIBLE

        trackDetail.trackDetailLayout.setOnClickListener {
            onPutAwayClick(it, trackDetail)
        }
        trackDetail.putAwayIv.setOnClickListener {
            onExpandClick(it, trackDetail)
        }
        trackDetail.endView.setOnClickListener {
            onLeaveClick(it)
        }
        trackDetail.addMarkView.setOnClickListener {
            onMarkClick(it)
        }
        // Must run after the detail views are visible so the measured position gives the right
        // height limit for the list.
        addOnGlobalLayoutListener(trackDetail)
        trackDetail.bodyRv.layoutManager = LinearLayoutManager(this)
        trackDetail.bodyRv.adapter = adapter
    }

    // The repeat period is fixed at 15 minutes; intervalInMinutes reaches the worker only as input
    // data under KEY_INTERVAL.
    private fun scheduleLocationWork(intervalInMinutes: Long) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputData = Data.Builder()
            .putLong(KEY_INTERVAL, intervalInMinutes)
            .build()

        val periodWork = PeriodicWorkRequestBuilder<LocationUploadWorker>(
            15L,
            TimeUnit.MINUTES
        )
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()

        // The id is saved before enqueueing so onLeaveClick can cancel this exact request and the
        // observer below can track it.
        workId = periodWork.id
        workId?.let {
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(it)
                .observe(
                    this
                ) { info ->
                    try {
                        // RUNNING sets isUpdateTracks to true and CANCELLED sets it to false;
                        // other states leave it unchanged, and a null info throws here and is
                        // caught as false.
                        if (info!!.state == WorkInfo.State.RUNNING) {
                            AppPrefs.UserPrefs.isUpdateTracks = true
                        } else if (info.state == WorkInfo.State.CANCELLED) {
                            AppPrefs.UserPrefs.isUpdateTracks = false
                        }
                    } catch (_: Exception) {
                        AppPrefs.UserPrefs.isUpdateTracks = false
                    }
                }
        }

        // The unique name with REPLACE means each interval emission replaces the earlier work
        // instead of adding another.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "updateTrack",
            ExistingPeriodicWorkPolicy.REPLACE, periodWork
        )
    }

    private fun initMap() {
        // Guards against setting up the map twice if called again.
        if (::aMap.isInitialized)
            return

        aMap = binding.mapView.map
        aMap.uiSettings.isScrollGesturesEnabled = true
        aMap.moveCamera(CameraUpdateFactory.zoomBy(6F))
        // Registers this activity as the location source, so the map calls activate and receives
        // fixes through onLocationChanged.
        aMap.setLocationSource(this)
        aMap.uiSettings.isMyLocationButtonEnabled = true
        aMap.setMyLocationStyle(MapHelper.createLocationStyle())
        aMap.isMyLocationEnabled = true
        aMap.setOnMapClickListener(this)
    }

    /**
     * 查询轨迹记录，用于创建marker
     */
    private fun queryRecords() {
        // Asks for today's records by passing 0 and 9999 with today's start and end parts; results
        // arrive through trackData.
        viewModel.getTrackList(
            QueryListBody(0, 9999, DateHandler.todayStartParts(), DateHandler.todayEndParts())
        )
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            transparentBar()
            init()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only permanently denied permissions lead to the settings dialog; other denials are left
        // to the helper's own handling.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(this, perms) { result ->
                if (result) {
                    // 跳转到应用详情页手动开启权限
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // The package URI opens this app's details page where permissions can be
                    // changed by hand.
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        // The privacy flags are set before startLocation can construct an AMapLocationClient.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        initMap()
    }

    override fun refresh() {
    }

    override fun initData() {
        // The request is sent before the observers are attached; LiveData delivers the latest
        // value to observers added later.
        queryRecords()
        viewModel.trackData.observe(this) {
            handleRecords(it)
        }

        viewModel.updateResult.observe(this) {
            handleEndTrack(it)
        }
        // Starts loading the interval; each value emitted reschedules the worker and restarts
        // location in handleIntervalChanged.
        viewModel.getTrackInterval()
        viewModel.getTrackIntervalValue().observe(this) {
            handleIntervalChanged(it)
        }
    }

    // Minutes are turned into milliseconds for the location client, for example 5 gives 5 * 60 *
    // 1000 = 300000.
    private fun handleIntervalChanged(value: Int) {
        //开启工作
        scheduleLocationWork(value.toLong())
        // 配置高精度模式并设置更新频率
        startLocation(value.toLong() * 60 * 1000)
        // Reads locationOption, which startLocation has just created, so it is initialized by this
        // point.
        LogUtils.e(this.className,"设置的时间是 ${locationOption.interval}")
        binding.jgTimeTv.text = "时间间隔: ${value}分钟"
    }

    /**
     * 记录数据
     */
    private fun handleRecords(list: OaAttendanceTrackList) {
        // Every record gets its last detail marked as the end, its details appended to childNode
        // when present, a collapsed state, and a map marker.
        records = list.records.toMutableList()
        for (item in records) {
            item.details[item.details.lastIndex].isEnd = true
            if (item.childNode != null)
                item.childNode!!.addAll(item.details)
            item.isExpanded = false
            // A record is red when its own reportType or any detail's reportType is "CLOSE"; the
            // same flag picks the marker style.
            val closeReport = if (item.reportType == "CLOSE") true else item.details.filter { it.reportType == "CLOSE" }.isNotEmpty()
            item.isRed = closeReport
            // Marker taps call onMarkerClick with the record that created the marker.
            MarkerHelper.addResidenceMarker(
                binding.contentLayout,
                aMap, LatLng(item.latitude, item.longitude), item.sortNum,
                item.residenceTime ?: 0, closeReport
            ) { marker -> onMarkerClick(item, marker) }
        }
    }

    // The success value is not read; only the updateTrack state is checked, so an upload result
    // closes the screen only after a leave was confirmed.
    private fun handleEndTrack(success: Boolean) {
        if (updateTrack == UPDATE_TRACK.DEFAULT || updateTrack == UPDATE_TRACK.UPDATE_MARK)
            return
        if (updateTrack == UPDATE_TRACK.END)
            finish()
    }

    /**
     * 定位变动
     */
    override fun onLocationChanged(location: AMapLocation) {
        // Fixes are used only while the map's listener is active and the error code is
        // LOCATION_SUCCESS; otherwise the fix is dropped and nothing is reported.
        if (locationChangedListener != null) {
            if (location.errorCode == com.amap.api.location.AMapLocation.LOCATION_SUCCESS) {
                LogUtils.e(className, "location is $location")
                locationChangedListener!!.onLocationChanged(location)
                currentMapLocation = location
            } else {
                return
            }
        } else {
            return
        }
        // 记录一下
        if (System.currentTimeMillis() - lastReportTime > 59 * 1000L) {
            lastReportTime = DateFormatUtils.getNowMills()
            // The first reported fix of the session is sent as "ENABLE", later ones as "AUTO".
            reportLocation(true,if (updateTrack == UPDATE_TRACK.IS_FIRST) "ENABLE" else "AUTO","")
        }
        // The switch to DEFAULT happens only from IS_FIRST, so UPDATE_MARK and END are not
        // overwritten here.
        if (updateTrack == UPDATE_TRACK.IS_FIRST)
            updateTrack = UPDATE_TRACK.DEFAULT
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // The client exists only after the first interval; onPause stopped it through deactivate,
        // so this restores the map listener and restarts updates.
        if (::locationClient.isInitialized) {
            locationChangedListener = mapLocationListener
            locationClient.startLocation()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Stops location updates and detaches the map listener while the screen is not visible.
        deactivate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // Ends any pending permission request so its callbacks do not run after destroy.
        if (permissionDisposable?.isDisposed == false)
            permissionDisposable?.dispose()
        if (::locationClient.isInitialized)
            locationClient.onDestroy()
    }

    override fun onMapClick(p0: LatLng?) {

    }

    // Reuses the existing client on later calls and only updates the interval; any exception from
    // creating or starting the client is printed and ignored.
    private fun startLocation(inner: Long) {
        try {
            if (!::locationClient.isInitialized) {
                locationClient = AMapLocationClient(this)
                locationOption = AMapLocationClientOption()
            }
            locationClient.setLocationListener(this)
            // High-accuracy mode is set together with the new interval before the option is
            // applied and location restarted.
            locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            locationOption.interval = inner
            locationClient.setLocationOption(locationOption)
            locationClient.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Called by the map once it is registered as location source; both fields hold the listener so
    // onResume can restore it.
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        locationChangedListener = listener
        mapLocationListener = listener
    }

    // Clears only the active listener; mapLocationListener is kept for onResume.
    override fun deactivate() {
        locationChangedListener = null
        if (::locationClient.isInitialized) {
            locationClient.stopLocation()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_track
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onMarkClick(view: View) {
        // Nothing happens until a successful fix has been stored.
        if (!::currentMapLocation.isInitialized)
            return
        currentMapLocation.let {
            // The dialog is blocked only when the address is empty and a coordinate is not
            // positive; with a non-empty address it opens even if a coordinate is 0.
            if (TextUtils.isEmpty(it.address) || it.latitude <= 0 || it.longitude <= 0) {
                if (TextUtils.isEmpty(it.address)) {
                    if (it.latitude <= 0) {
                        ToastUtils.showShort(R.string.oa_location_error)
                        return
                    }
                    if (it.longitude <= 0) {
                        ToastUtils.showShort(R.string.oa_location_error)
                        return
                    }
                }
            }

            val dialog = AddMarkDialog()
            val b: AddMarkDialog = dialog.newInstance(it.address)
            b.setCallBack(object : AddMarkDialog.MarkCallBack {
                override fun onConfirm(mark: String) {
                    // Setting UPDATE_MARK before the upload makes handleEndTrack ignore the result
                    // so the screen stays open.
                    updateTrack = UPDATE_TRACK.UPDATE_MARK
                    // A confirmed mark is sent as a manual "CLOSE" report carrying the entered
                    // text, which later shows the record as red.
                    reportLocation(false, "CLOSE",mark)
                    b.dismiss()
                }
            })
            b.show(supportFragmentManager, "mark")
        }
    }

    private fun reportLocation(autoReport: Boolean, reportType: String?, remark: String?) {
        // Without a successful fix nothing is uploaded.
        if (::currentMapLocation.isInitialized) {
            val address = currentMapLocation.address
            val latitude: Double = currentMapLocation.latitude
            val longitude: Double = currentMapLocation.longitude
            // Any empty address or non-positive coordinate stops the upload; a toast appears only
            // when the address is empty and a coordinate is also not positive.
            if (TextUtils.isEmpty(address) || latitude <= 0 || longitude <= 0) {
                if (TextUtils.isEmpty(address)) {
                    if (latitude <= 0) {
                        ToastUtils.showShort(R.string.oa_location_error)
                        return
                    }
                    if (longitude <= 0) {
                        ToastUtils.showShort(R.string.oa_location_error)
                        return
                    }
                }
                return
            }
            // The locate time is the moment of sending, not the time of the fix.
            val time = DateHandler.currentDateTimeParts()
            // A null reportType is sent as an empty string; remark is passed as given.
            val body = UpdateMarkBody(
                attendanceLocation = address,
                autoReport = autoReport,
                locateTime = time,
                latitude = latitude,
                longitude = longitude,
                reportType = reportType ?: "",
                remark = remark
            )
            uploadMark(body)
        }
    }

    // Wraps the single body in a list because the view model takes a batch.
    private fun uploadMark(body: UpdateMarkBody) {
        val list = mutableListOf<UpdateMarkBody>()
        list.add(body)
        viewModel.updateTrackDatas(list)
    }

    /**
     * 点击marker
     */
    private fun onMarkerClick(node: OaRecordNode, marker: Marker): Boolean {
        // Only logs the sort number.
        LogUtils.e(className, "....点击了${node.sortNum}")
        // Returning false leaves the map's default marker handling in place.
        return false
    }

    /**
     * 点击结束轨迹
     */
    private fun onLeaveClick(view: View) {
        val str = getString(R.string.oa_leave_tips)
        val dialog = LeaveDialog(str) { result ->
            if (result == null) {
                // END must be set before the report so that the upload result reaches
                // handleEndTrack and closes the screen.
                updateTrack = UPDATE_TRACK.END
                // The leave is sent as a "PROACTIVE" report; if no valid fix exists reportLocation
                // returns early, nothing is uploaded and the screen stays open.
                reportLocation(false, "PROACTIVE", "")
                // 停止定位上传任务
                workId?.let {
                    // Cancelling by the saved id ends the periodic upload, and the preference is
                    // cleared right away rather than waiting for the CANCELLED state.
                    WorkManager.getInstance(this).cancelWorkById(it)
                    AppPrefs.UserPrefs.isUpdateTracks = false
                }
            }
        }
        dialog.show(supportFragmentManager, "Leave")
    }

    /**
     * 点击详情区域，展示记录
     */
    private fun onPutAwayClick(view: View, trackDetail: IncludeTrackDetailBinding) {
        // Shows the current records first, then asks for fresh ones, so the list shows what was
        // loaded before this tap.
        RecordViewHelper.showRecords(this, records, adapter, trackDetail.bodyRv, trackDetail.putAwayIv)
        binding.jgTimeTv.visibility = View.GONE
        queryRecords()
    }

    /**
     * 点击收起按钮，隐藏记录
     */
    private fun onExpandClick(view: View, trackDetail: IncludeTrackDetailBinding) {
        // Hides the list and collapse icon and shows the interval text again, undoing
        // onPutAwayClick.
        trackDetail.bodyRv.visibility = View.GONE
        trackDetail.putAwayIv.visibility = View.GONE
        binding.jgTimeTv.visibility = View.VISIBLE
    }

    // Track states used by onLocationChanged, onMarkClick, onLeaveClick and handleEndTrack.
    enum class UPDATE_TRACK {
        IS_FIRST, UPDATE_MARK, END, DEFAULT
    }

    private fun addOnGlobalLayoutListener(trackDetail: IncludeTrackDetailBinding) {
        // Posted so that positions are read after the layout has been measured.
        trackDetail.containerLayout.post {
            val location = intArrayOf(0, 0)
            val locationTool = intArrayOf(0, 0)
            trackDetail.lookLayout.getLocationOnScreen(location)
            binding.tbToolbar.getLocationOnScreen(locationTool)
            val top = location[1]
            // The list's maximum height is the space between the toolbar bottom and lookLayout,
            // less dp2px(40F); with lookLayout top 1200, toolbar top 60, height 150 and dp2px(40F)
            // returning 120, j is 870 pixels.
            val j = top - binding.tbToolbar.height - locationTool[1] - DensityUtils.dp2px(40F)
            LogUtils.d(
                className,
                "tool top is ${locationTool[1]} and tool bottom is ${binding.tbToolbar.height} and j is $j " +
                        "and look top is ${location[1]} and ${DensityUtils.dp2px(40F)}"
            )
            // The constraint set is cloned from the current layout so only body_rv's maximum
            // height changes, and the change is animated.
            val constraintSet = ConstraintSet()
            constraintSet.clone(trackDetail.containerLayout)
            constraintSet.constrainMaxHeight(R.id.body_rv, j)
            TransitionManager.beginDelayedTransition(trackDetail.containerLayout)
            constraintSet.applyTo(trackDetail.containerLayout)
        }
    }
}
