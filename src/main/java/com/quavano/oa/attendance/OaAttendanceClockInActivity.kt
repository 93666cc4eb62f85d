/*
 * Drives an attendance clock-in screen. It gets a single high-accuracy location fix,
 * reverse-geocodes it into an address, and asks the view model to judge whether that position is
 * inside the attendance range. The clock-in button is enabled only when the judgement comes back
 * as in range. Location requests start from the button, from every resume after the first, and
 * from a 10-second polling timer, and all of them pass through the permission check in
 * requestLocationPermission. View-model LiveData returns judgements, auto clock-in settings and
 * submission success; these update the button, the address text and the record list, and a success
 * plays a sound. currentLocation, clockInLocation, lastValidLocation and the oaClickTime
 * preference are shared across these paths and read by buildClockInRequest.
 */
package com.quavano.oa.attendance

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.popup.TipPopup
import app.prefs.AppPrefs
import com.alibaba.android.arouter.launcher.ARouter
import colors.ColorResolver
import util.DateFormatUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.oa.body.OaAttendanceClockInReq
import com.quavano.model.oa.dto.ClockInFlagEnum
import com.quavano.model.oa.dto.ClockInJudgeEnum
import com.quavano.model.oa.dto.OaAttendanceClockInResp
import com.quavano.model.oa.dto.convert
import com.quavano.module.base.BaseActivity
import com.quavano.module.base.BaseApplication
import com.quavano.module.dialog.DownloadDialog
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.AvatarUtils
import com.quavano.oa.OaAttendanceViewModel
import com.quavano.oa.R
import com.quavano.oa.databinding.OaActivityAttendanceClockInBinding
import com.quavano.oa.view.createPopup
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.onClick
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.visible
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import app.crypto.PasswordHasher
import crypto.RsaUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import strings.StringFormatter as TextHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is its own location listener, so every fix from mLocationClient arrives in
 * onLocationChanged. Permission results reach the EasyPermissions callbacks because
 * onRequestPermissionsResult forwards them.
 */
@Route(path = "/oa/clockIn")
class OaAttendanceClockInActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks, AMapLocationListener {

    companion object {
        /**
         * hasLocationPermission passes both entries, so EasyPermissions.hasPermissions reports
         * true only when fine and coarse location are both granted.
         */
        val locationPermissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    private lateinit var binding: OaActivityAttendanceClockInBinding
    private val viewModel by viewModels<OaAttendanceViewModel>()
    /**
     * Created lazily by the first startLocation call and reused afterwards. Its option object is
     * re-applied on every call, and onDestroy destroys the client.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    
    /**
     * Written only by setClockInButtonState. The TRUE_FLAG branch reads it to play the fade-in
     * only when the button was not already enabled.
     */
    private var isClockInMatched = false
    /**
     * Lets onResume skip the extra location request on the first resume, where the polling timer
     * started just before it covers the first request.
     */
    private var isFirstResume = true
    private var tipPopup: TipPopup? = null
    /**
     * Formatted address of the accepted fix. While it is empty, both the button and
     * onLocationChanged reverse-geocode before using a location.
     */
    private var clockInLocation = ""
    private var mediaPlayer: MediaPlayer? = null // 声明MediaPlayer实例
    /**
     * Set only when a fix has been accepted together with an address. While it is null, a tap on
     * the button only restarts location.
     */
    private var currentLocation: AMapLocation? = null

    /**
     * Location paired with the last non-null judgement response. updateLocation uses it for the 10
     * m duplicate check, and it is re-sent one second after a successful submission.
     */
    private var lastValidLocation: AMapLocation? = null

    override fun initView(rootView: View) {
        // Privacy consent is declared here, before startLocation constructs any
        // AMapLocationClient.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)

        binding = OaActivityAttendanceClockInBinding.bind(rootView)
        setupRecyclerView()
        tipPopup = createPopup(this)

        binding.waveView.start()
        binding.autoTipImage.onClick {
            tipPopup?.showTips(this@OaAttendanceClockInActivity,binding.autoTipImage,listOf("上下班时间范围内，进入打卡范围，打开汇达即可自动打卡；时间范围为上班时间前后一小时与下班时间后四小时"))
        }

        binding.clockLocationIngLayout.visible()

        binding.waveView.setMaxRadius(110.roundToInt().toFloat())


        binding.headerLayout.configureShape {
            it.fillColor = ColorResolver.resolve(R.color.wyg_color_white)
            it.cornerRadius = 8.roundToInt().toFloat()
        }

        binding.clockInLayout.configureShape {
            it.fillColor = ColorResolver.resolve(R.color.wyg_color_white)
            it.cornerRadius = 8.roundToInt().toFloat()
        }

        binding.permissionView.setInstructions(getString(R.string.oa_attendance_clock_in_permissions_location_instruction))


        // User info may be null; the name and avatar then fall back to empty strings, and the text
        // views receive null.
        val userInfo = WygUserManager.getInstance().getUserInfo()
        binding.userNameText.text = userInfo?.personalInfoVo?.username
        binding.tenantNameText.text = userInfo?.tenant?.tenantName
        AvatarUtils.setAvatar(
            binding.headerImage,
            userInfo?.personalInfoVo?.username ?: "",
            WygUserManager.getInstance().getUserInfo()?.personalInfoVo?.avatar ?: "")


        binding.clockInImage.onClick {
            // The tap submits only when isClockInSucceeded() returns true and a location is
            // stored. Otherwise it just starts a new permission check and location request.
            if (!viewModel.isClockInSucceeded() || currentLocation == null) {
                 requestLocationPermission()
                return@onClick
            }
            val amapLocation = currentLocation
            // 检查定位是否成功
            if (amapLocation != null && amapLocation.errorCode == 0) {
                // If an address is already known, the request is submitted at once. Otherwise
                // submission waits for the asynchronous reverse-geocode callback below.
                if (clockInLocation.isNotEmpty()) {
                    viewModel.submitClockIn(buildClockInRequest())
                } else {
                    val query = RegeocodeQuery(
                        LatLonPoint(amapLocation.latitude, amapLocation.longitude),
                        20f,
                        "autonavi"
                    )
                    val geocodeSearch = GeocodeSearch(this)
                    geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(result: RegeocodeResult?, error: Int) {
                            // Any error code or missing result collapses to an empty address, so
                            // the toast branch runs and nothing is submitted.
                            clockInLocation = if (error == AMapException.CODE_AMAP_SUCCESS) {
                                result?.regeocodeAddress?.formatAddress ?: ""
                            } else ""
                            if (clockInLocation.isNotEmpty()) {
                                viewModel.submitClockIn(buildClockInRequest())
                            } else {
                                ToastUtils.showShort("获取地址信息失败，请重新打开页面")
                            }
                        }

                        override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

                        }

                    })
                    geocodeSearch.getFromLocationAsyn(query)

                }
            } else {
                // A stored fix with a non-zero error code is treated like having no fix, so a new
                // request is started.
                requestLocationPermission()
            }
        }

    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            statusBarColor(R.color.wyg_color_white)
        }.init()
    }

    // 请求位置权限
    @AfterPermissionGranted(1) // 权限请求回调的标识符
    fun requestLocationPermission() {
        // Called from the button, the polling timer and later resumes. Through
        // @AfterPermissionGranted(1) it is also called again once EasyPermissions reports request
        // code 1 granted, so a grant leads straight into startLocation.
        Log.e(javaClass.simpleName,"getLocationPermission: ", )

        if (hasLocationPermission()){
            binding.permissionView.gone()
            // Permission is held, so the explanation view is hidden and one fix is requested.
            startLocation(2000)
        }else{
            // 使用 BasePermissionDialogManager 显示权限说明对话框
            BasePermissionDialogManager.showLocationPermissionDialog(this) { confirmed ->
                // 用户同意权限说明后，请求权限
                if (confirmed) {
                    binding.permissionView.visible()
                    // 显示权限说明对话框
                    val msg = getString(R.string.oa_attendance_clock_in_permissions_location)
                    val wm = TextHelper.replaceKeyword(msg,"定位")
                    EasyPermissions.requestPermissions(
                        this@OaAttendanceClockInActivity,
                        wm,
                        1, // 权限请求代码
                        *locationPermissions
                    )
                }
            }
        }
    }

    private fun isGpsEnabled(): Boolean {
        // Only the GPS provider is checked, so a device with only network location enabled counts
        // as disabled here.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun refresh() {
        // Observers are attached first, so the auto clock-in setting loaded next is delivered to
        // them.
        observeViewModel()
        viewModel.loadAutoClockSetting()
    }

    /**
     * AMapUtils.calculateLineDistance returns the straight-line distance in metres between the two
     * points.
     */
    private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        val loc1 = LatLng(lat1, lon1)
        val loc2 = LatLng(lat2, lon2)
        return AMapUtils.calculateLineDistance(loc1, loc2)
    }

    /**
     * A null on either side counts as different. Identical coordinates count as the same;
     * otherwise the points must be under 10 m apart. For example, fixes 6 m apart match and fixes
     * 12 m apart do not.
     */
    private fun isSameLocation(address: AMapLocation?,validAddress: AMapLocation?):Boolean{
        if (address == null){
            return false
        }

        if (validAddress == null){
            return false
        }
        if (address.longitude == validAddress.longitude
            && address.latitude == validAddress.latitude){
            return true
        }

        val distance = calculateDistance(address.latitude,address.longitude,
            validAddress.latitude,validAddress.longitude)
        return distance < 10f
    }

    private fun handleLocation(location: AMapLocation) {
    }

    /**
     * 开始定位
     */
    private fun startLocation(interval: Long) {
        // Any exception while creating or starting the client is only printed. The loading state
        // and button are left as they were.
        try {
            if (mLocationClient == null) {
                mLocationClient = AMapLocationClient(this)
                mLocationOption = AMapLocationClientOption()
            }
            // 设置定位监听
            mLocationClient!!.setLocationListener(this)
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy // 高精度定位模式
            // Each call yields one callback to onLocationChanged. Repeated fixes come only from
            // repeated calls, such as the polling ticks.
            mLocationOption!!.isOnceLocation = true
            mLocationClient!!.setLocationOption(mLocationOption)
            // 启动定位
            mLocationClient!!.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwarding to EasyPermissions dispatches to onPermissionsGranted or onPermissionsDenied
        // and re-invokes the @AfterPermissionGranted(1) method on success.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 将权限回调传递给 EasyPermissions 库
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // 权限已授予
        binding.permissionView.gone()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // 权限被拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(this, perms) { confirmed ->
                if (confirmed) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }
        // The explanation view is hidden whether or not the settings dialog was shown.
        binding.permissionView.gone()
    }

    private fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, *locationPermissions)
    }

    override fun onRationaleAccepted(requestCode: Int) {
        // 用户同意了权限说明
    }

    override fun onRationaleDenied(requestCode: Int) {
        // 用户拒绝了权限说明
    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    override fun onResume() {
        super.onResume()

        // While GPS is off, the screen shows a blocking dialog and returns before polling starts.
        // The negative button closes the activity, and the positive button opens the location
        // settings. Coming back from settings triggers onResume again, which re-checks GPS.
        if (!isGpsEnabled()) {
            DownloadDialog().apply {
                this.setFragmentManager(supportFragmentManager)
                setTitle("定位失败")
                setContent("请打开定位服务")
                setShowLoading(false)
                setCanceledOnTouchOutside(false)
                setDismissMethod { }
                setPositiveButtonTitle("去开启")
                setNegativeButtonMethod { dialog, which ->
                    dialog?.dismiss()
                    finish()
                }
                setPositiveButtonMethod { dialog, which ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    dialog?.dismiss()
                }
                show()
            }
            return
        }
        // The null check inside startPolling makes repeated resumes reuse one timer.
        startPolling()

        if (!isFirstResume) {
            // On later resumes the button is greyed out and a fresh fix is requested, since the
            // position may have changed while the screen was away.
            setClockInButtonState(false)
            Log.e(javaClass.simpleName,"onLocationChanged: 打卡状态置灰", null)
            requestLocationPermission()
        }
        isFirstResume = false
    }

    override fun onPause() {
        super.onPause()
    }

    private var pollTimer: CountDownTimer? = null
    private fun startPolling() {
        if (pollTimer == null) {
            // A duration of Long.MAX_VALUE means onFinish is never reached in practice. The timer
            // ticks every 10 seconds, with the first tick when it starts. It is cancelled only in
            // onDestroy, so it keeps ticking while the activity is paused.
            pollTimer =  object : CountDownTimer(Long.MAX_VALUE, 10 * 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.e(javaClass.simpleName,"onLocationChanged: 启动轮询定位", null)
                    // 每隔10秒执行一次轮询操作
                    requestLocationPermission()
                }

                override fun onFinish() {
                    // 计时器完成时的回调
                }
            }.start()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's clock-in state, then stops polling, the location client and the
        // sound player.
        viewModel.resetClockIn()
        pollTimer?.cancel()
        pollTimer = null
        mLocationClient?.onDestroy()
        mediaPlayer?.release() // 释放MediaPlayer资源
        mediaPlayer = null
    }

    private fun buildClockInRequest(): OaAttendanceClockInReq {
        // The time is read once and used both in the hashed plaintext and as the request's
        // timestamp, so the two always carry the same value.
        val time = AppPrefs.SettingsPrefs.oaClickTime
        val lat = currentLocation?.latitude
        val lng = currentLocation?.longitude
        // Format is userId_lat,lng_time. For example, user 42 at 30.1, 120.2 with time 1000 gives
        // "42_30.1,120.2_1000". With no current location, both coordinates render as "null".
        val plainTextPassword = WygUserManager.getInstance().userId.toString() + "_" + lat + "," + lng + "_" + time
        val clearTextMD5 = PasswordHasher(AppPrefs.SettingsPrefs.oaClickTime, "MD5").hash(plainTextPassword)
        // The hash is RSA-encrypted with the embedded public key, with an empty string used if
        // hashing returned null. The result is Base64-encoded without line breaks when it is
        // placed in encryptStr.
        val encryptedText = RsaUtils.encryptString(clearTextMD5 ?: "", RsaUtils.parsePublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDjK5lgXrtirJ0Cl872dWZ3wJi8n+8hmAu6kJD4AlU6rJbdCh0zruIqogaIJpzu33JoQ3rzMWkKKqh+fhp3ywWVoa+VLkueen8o8cYhsTBaYjSecDemZmaeq8r9TzOTTjDJyOc3B6utdiQmJotGoEm06IwBxR7gjyOvWkN+RwByBwIDAQAB"))
        return OaAttendanceClockInReq(
            attendanceLocation = clockInLocation,
            attendanceTime = binding.countDownView.getCurrentTime(),
            attendanceWE = "$lat,$lng",
            attendanceMd5 = clearTextMD5,
            encryptStr = encryptedText?.let { Base64.encodeToString(it, Base64.NO_WRAP) },
            timestamp = time
        )
    }

    @Throws(AMapException::class)
    override fun onLocationChanged(location: AMapLocation?) {
        Log.e(javaClass.simpleName,"onLocationChanged: $this ", null)
        // This safe-call check runs before the null check. It returns with only a toast, leaving
        // the loading view and button state unchanged.
        if (location?.locationDetail?.contains("定位服务没有开启") == true) {
            ToastUtils.showShort("定位失败, 请打开手机定位后重试")
            return
        }
        if (location != null) {
            if (location.getErrorCode() == 0) {
                val locationDetail = location.locationDetail
                if (locationDetail.contains("定位服务没有开启")) {
                    hideLoading()
                    setClockInButtonState(false)
                    ToastUtils.showShort("定位失败, 请返回重试")
                    Log.e(javaClass.simpleName, "onLocationChanged: 获取定位失败", null)
                } else {
                    Log.e(javaClass.simpleName, "onLocationChanged: 获取到了定位"+location, null)
                    // Without an address yet, the fix is reverse-geocoded first. currentLocation
                    // and oaClickTime are committed only after a successful lookup returns a
                    // non-empty address.
                    if (clockInLocation.isEmpty()){
                        // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
                        val query = RegeocodeQuery(
                            LatLonPoint(
                                location.latitude,
                                location.longitude
                            ), 20f, "autonavi"
                        )
                        val geocodeSearch = GeocodeSearch(this)
                        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                            override fun onRegeocodeSearched(result: RegeocodeResult?, error: Int) {
                                if (error == AMapException.CODE_AMAP_SUCCESS &&
                                    !result?.regeocodeAddress?.formatAddress.isNullOrEmpty()) {
                                    clockInLocation = result?.regeocodeAddress?.formatAddress ?: ""
                                    currentLocation = location
                                    // oaClickTime is refreshed with each accepted fix; it is the
                                    // value that buildClockInRequest hashes and sends.
                                    AppPrefs.SettingsPrefs.oaClickTime = System.currentTimeMillis()
                                    updateCurrentLocation()
                                } else {
                                    hideLoading()
                                    setClockInButtonState(false)
                                    ToastUtils.showShort("定位失败, 请返回重试")
                                }
                            }

                            override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

                            }

                        })
                        // 执行异步查询
                        geocodeSearch.getFromLocationAsyn(query)
                    }else{
                        // Once an address exists, later fixes take the address reported with the
                        // fix itself and skip geocoding.
                        clockInLocation = location.address
                        currentLocation = location
                        AppPrefs.SettingsPrefs.oaClickTime = System.currentTimeMillis()
                        updateCurrentLocation()
                    }
                }
            } else {
                hideLoading()
                setClockInButtonState(false)
                ToastUtils.showShort("定位失败, 请返回重试")
                Log.e(javaClass.simpleName, "onLocationChanged: 获取定位失败", null)
            }
        }
        else{
            hideLoading()
            setClockInButtonState(false)
            ToastUtils.showShort("定位失败, 请返回重试")
            Log.e(javaClass.simpleName, "onLocationChanged: 获取定位失败", null)
        }
    }

    private fun updateCurrentLocation(){
        // Passes force=true, so every accepted fix is sent for judgement even when it is within 10
        // m of lastValidLocation.
        lifecycleScope.launch(Dispatchers.IO) {
            updateLocation(currentLocation,true)
        }
    }

    private fun updateLocation(amapLocation: AMapLocation?, force: Boolean) {
        // A null location sends nothing. Otherwise a request is made only when forced or when the
        // fix is at least 10 m from lastValidLocation, or lastValidLocation is null.
        amapLocation?.let { address ->
            // 仅在位置变化时更新
            val shouldUpdate = force || !isSameLocation(address, lastValidLocation)

            if (shouldUpdate) {
                viewModel.requestAttendance(address)
            }
        }
    }

    private fun hideLoading(){
        // 添加动画逐渐消失
        val animator = ObjectAnimator.ofFloat(
            binding.clockLocationIngLayout,
            "alpha",
            1f,
            0.5f,0f
        )
        animator.duration = 500 // 动画持续时间为0.5秒
        animator.start()
        MainScope().launch {
            delay(500)
            binding.clockLocationIngLayout.gone()
        }
    }
    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // When auto clock-in is reported enabled, a request is submitted at once from whatever
        // location and address are currently stored.
        viewModel.autoClockEnabledData.observe(this) { success ->
            if (success == true) {
                viewModel.submitClockIn(buildClockInRequest())
            }
        }

        viewModel.autoClockSettingData.observe(this) { data ->
            Log.e(javaClass.simpleName,"initData: $this", null)
            data?.let {
                // The setting's version is saved as autoClickCount. Each switch click flips the
                // local flag and sends the new value to the view model.
                AppPrefs.SettingsPrefs.autoClickCount = data.version.intOrZero()
                binding.autoClockSwitch.setChecked(data.autoFlag.booleanOrFalse())
                binding.autoClockSwitch.setOnCheckedClickListener {
                    data.autoFlag = data.autoFlag.booleanOrFalse().not()
                    viewModel.updateAutoClock(data.autoFlag.booleanOrFalse())
                }
            }
        }

        // countDownView is itself the observer of clock-in state.
        viewModel.clockInStateData.observe(this, binding.countDownView)
        viewModel.submittingData.observe(this) {
            if (it == true) {
                val currentDate = DateFormatUtils.formatMillis(System.currentTimeMillis(), DateFormatUtils.createFormat("yyyy-MM-dd"))
                // If today's date is missing from the stored map, that map is cleared and replaced
                // by one holding only today's key. Entries from earlier days are dropped.
                val hasMap = AppPrefs.SettingsPrefs.getUpClockMap()
                if (hasMap?.get(currentDate) == null){
                    hasMap?.clear()
                    val value = HashMap<String,Boolean>()
                    value[currentDate] = true
                    AppPrefs.SettingsPrefs.setUpClockMap(value)
                }
                ToastUtils.showShort("打卡成功")
                playClockSound()
                // After one second the judgement is requested again with lastValidLocation, so the
                // record list and state show the new clock-in.
                MainScope().launch {
                    delay(1000)
                    viewModel.requestAttendance(lastValidLocation)
                }
            }
        }

        viewModel.clockInResultData.observe(this) { result ->
            val resp = result?.second
            if (resp == null){
                binding.clockInEnableImage.visible() //顯示icon
                binding.clockInAddressText.text =
                    if (result?.third?.contains("null").booleanOrFalse() || result == null) "数据获取失败,请稍后再试"
                    else result.third ?: "数据获取失败,请稍后再试"
                return@observe
            }
            // lastValidLocation advances only on a non-null response, so failed judgements do not
            // move the duplicate-check reference point.
            lastValidLocation = result?.first
            updateRecordList(resp)
            val clockInFlagEnum = resp.clockInFlagEnum
            if (clockInFlagEnum == ClockInFlagEnum.UP_FLAG.name) {
                binding.clockInTypeText.text = getString(R.string.oa_attendance_go_to_work_clock_in)
            } else if (clockInFlagEnum == ClockInFlagEnum.DOWN_FLAG.name) {
                binding.clockInTypeText.text =
                    getString(R.string.oa_attendance_go_off_work_clock_in)
            }

            hideLoading()

            // Judgements are matched by enum name strings. Any other value leaves the button and
            // icon as they were, apart from hiding the loading view above.
            val clockInJudgeEnum = resp.clockInJudgeEnum
            if (clockInJudgeEnum == ClockInJudgeEnum.NO_IN_GROUP_FLAG.name){
                binding.clockInAddressText.text = getString(R.string.oa_attendance_tips_not_in_group)
                setClockInButtonState(false)
                setClockInEnableIcon(false)
            }else if (clockInJudgeEnum == ClockInJudgeEnum.NO_WAY_FLAG.name){
                binding.clockInAddressText.text = "未进入考勤范围 : ${resp.clockInLocation ?: ""}"
                setClockInButtonState(false)
                setClockInEnableIcon(false)
            }else if (clockInJudgeEnum == ClockInJudgeEnum.TRUE_FLAG.name){
                binding.clockInAddressText.text = "进入考勤范围 : ${resp.clockInLocation ?: ""}"
                // 添加动画逐渐出现
                val animator = ObjectAnimator.ofFloat(
                    binding.clockLocationOkLayout,
                    "alpha",
                    0f,
                    0.5f,
                    1f
                )
                animator.duration = 1000 // 动画持续时间为1秒
                // The fade-in plays only on the change from not matched to matched. Repeated
                // in-range results from polling do not replay it.
                if (!isClockInMatched){
                    animator.start()
                }
                setClockInButtonState(true)
                setClockInEnableIcon(true)
            }
        }
    }

    private fun setupRecyclerView() {

        binding.clockInList.linear().setupAttendanceRecord()
    }

    private fun updateRecordList(attendance: OaAttendanceClockInResp?) {
        binding.clockInList.models = attendance?.attendanceConditionRespList?.convert()
    }

    override fun getLayoutId(): Int {
        return R.layout.oa_activity_attendance_clock_in
    }

    override fun hasToolbar(): Boolean {
        // Configures the back icon and title as a side effect of reporting that a toolbar is
        // present.
        setLeftIcon(R.mipmap.icon_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.oa_title_bar_center_attendance_clock_in)
        return true
    }

    private fun setClockInEnableIcon(isMatchClockInRule :Boolean){
        binding.clockInEnableImage.visible() //顯示icon
        binding.clockInEnableImage.setImageResource(
            if (isMatchClockInRule) R.mipmap.oa_icon_clock_in_address_enable
            else R.mipmap.oa_icon_clock_in_address_disable)
    }

    private fun setClockInButtonState(isMatchClockInRule :Boolean){
        // Stops the wave animation and records the match state. It also forces the OK layout to
        // full opacity, so the layout is never left part-way through a fade.
        binding.waveView.stop()
        isClockInMatched = isMatchClockInRule
        binding.clockLocationOkLayout.alpha = 1f
        binding.clockInImage.setImageResource(
            if (isMatchClockInRule) R.mipmap.oa_bg_clock_in_enable
            else R.mipmap.oa_bg_clock_in_disable)
    }

    private fun playClockSound() {
        try {
            // 释放之前的播放器实例
            mediaPlayer?.release()

            // 创建新的播放器实例
            val player = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)

                // 通过ApplicationContext获取上下文

                val application = BaseApplication.getInstance()!!
                val context = application.applicationContext
                val resources = context.resources

                // 通过ApplicationContext的resources加载资源
                val afd = resources.openRawResourceFd(com.quavano.module.R.raw.clock_audio)
                setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length
                )
                // MediaPlayer keeps its own reference after setDataSource, so the asset descriptor
                // can be closed right away.
                afd.close()
                setLooping(false)
                // Returning true marks the error as handled. The player is released and the field
                // cleared, so the next sound starts from a new instance.
                setOnErrorListener { mp, what, extra ->
                    Log.e("TAG", "Playback failed: what=$what, extra=$extra")
                    mediaPlayer?.release()
                    mediaPlayer = null
                    true
                }
                // Preparation is synchronous, so the sound starts on this thread as soon as
                // prepare returns.
                prepare()
                start()
            }
            mediaPlayer = player
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught here. The player stored by an earlier call is
            // released and the field cleared.
            Log.e("TAG", "IllegalStateException during MediaPlayer initialization", e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }
}
