/*
 * Runs a face-to-face group screen in which location fixes fill longitude and latitude, and the
 * user then types a four-character code into groupEdit. Each character typed or deleted
 * cross-fades one of four slots. The fourth character locks the field and saves the code with the
 * coordinates. A successful save stops location updates and starts a 10 s timer that refreshes the
 * member grid. The user's own row supplies groupId, which the add button sends to enterGroup. An
 * entered group id opens the group chat and sets CommonStatusManager's checked flag, which this
 * screen observes to finish itself.
 */
package com.quavano.im.contacts.ui.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.request.F2FGroupViewModel
import com.quavano.im.contacts.ui.adapter.F2FGroupAdapter
import com.quavano.im.databinding.ImActivityCreateF2fGroupBinding
import com.quavano.model.contact.entity.resp.F2FGroupResp
import com.quavano.model.im.resp.ChatType
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.routes.ImRoutes
import throttle.ClickThrottle
import input.InputHelper
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/contact/CreateF2FGroupActivity")
class CreateF2FGroupActivity : ImBaseActivity(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private val viewModel by viewModels<F2FGroupViewModel>()

    /**
     * Backing list for the member grid, refilled from each list result. It is cleared before the
     * null check, so a null result empties it but returns before setList, and the adapter keeps
     * showing the previous rows.
     */
    private val members = ArrayList<F2FGroupResp>()

    lateinit var binding: ImActivityCreateF2fGroupBinding

    private lateinit var memberAdapter: F2FGroupAdapter<F2FGroupResp>

    /**
     * Stored as strings from the latest location fix and empty until the first fix arrives; the
     * list timer skips requests while either is empty.
     */
    private var longitude = ""
    private var latitude = ""
    /**
     * Set only once, when the fourth character is typed, and reused by every list request
     * afterwards.
     */
    private var groupName = ""
    /**
     * Taken from the list row whose imUserId matches the current user; it stays empty until such a
     * row arrives and is passed to enterGroup as it is.
     */
    private var groupId = ""

    companion object {
        /**
         * 需要申请的危险权限
         */
        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION // 权限说明申请两个
        )
    }

    private var locationManager: LocationManager? = null
    /**
     * Assigned only when a location provider is found, so every removal first checks
     * isInitialized.
     */
    private lateinit var locationListener: LocationListener
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.im_activity_create_f2f_group
    }

    /**
     * Besides answering true, this call installs the back arrow (which finishes the screen) and
     * the title as a side effect.
     */
    override fun hasToolbar(): Boolean {
        // 添加返回按钮
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_create_f2f_group)
        return true
    }

    override fun initView(rootView: View) {
        binding = ImActivityCreateF2fGroupBinding.bind(rootView)
        binding.groupEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // count == 0 means no characters were inserted, so this is a deletion at index start;
            // start picks which of the four slots to update. Example: with "12" typed, typing "3"
            // arrives as start=2, count=1 and shows s[2] in group3Tv2; deleting that "3" arrives
            // as start=2, count=0 and clears the slot. Starts above 3 are ignored.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 0) {
                    // 删除字符
                    when (start) {
                        0 -> {
                            binding.group1Tv2.text = ""
                            crossFadeViews(binding.group1Tv2, binding.group1Tv1)
                        }

                        1 -> {
                            binding.group2Tv2.text = ""
                            crossFadeViews(binding.group2Tv2, binding.group2Tv1)
                        }

                        2 -> {
                            binding.group3Tv2.text = ""
                            crossFadeViews(binding.group3Tv2, binding.group3Tv1)
                        }

                        3 -> {
                            binding.group4Tv2.text = ""
                            crossFadeViews(binding.group4Tv2, binding.group4Tv1)
                        }
                    }
                } else {
                    // 开始输入
                    when (start) {
                        0 -> {
                            binding.group1Tv2.text = s?.subSequence(0, 1)?.toString()
                            crossFadeViews(binding.group1Tv1, binding.group1Tv2)
                        }

                        1 -> {
                            binding.group2Tv2.text = s?.subSequence(1, 2)?.toString()
                            crossFadeViews(binding.group2Tv1, binding.group2Tv2)
                        }

                        2 -> {
                            binding.group3Tv2.text = s?.subSequence(2, 3)?.toString()
                            crossFadeViews(binding.group3Tv1, binding.group3Tv2)
                        }

                        // The fourth slot chains extra animations after its cross-fade: the first
                        // tip fades out over 300 ms and is hidden. The row background then shifts
                        // from white to light grey over 200 ms while the second tip fades in. Only
                        // when that fade ends do the grid and groupCl become visible.
                        3 -> {
                            binding.group4Tv2.text = s?.subSequence(3, 4)?.toString()
                            crossFadeViews(binding.group4Tv1, binding.group4Tv2) {

                                val alphaAnim = ObjectAnimator.ofFloat(binding.tipText, "alpha", 1f, 0f).apply {
                                    duration = 300
                                }
                                alphaAnim.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {

                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        binding.tipText.setGone()
                                        animateBackgroundColor(
                                            binding.groupLinear,
                                            Color.WHITE,
                                            Color.parseColor("#F7F7F8"),
                                            200
                                        )
                                        val alphaAnimt =
                                            ObjectAnimator.ofFloat(binding.tip2Text, "alpha", 0f, 1f).apply {
                                                duration = 200
                                            }
                                        alphaAnimt.addListener(object : Animator.AnimatorListener {
                                            override fun onAnimationStart(animation: Animator) {

                                            }

                                            override fun onAnimationEnd(animation: Animator) {
                                                binding.tip2Text.setVisible()
                                                binding.groupRecycler.setVisible()
                                                binding.groupCl.setVisible()

                                            }

                                            override fun onAnimationCancel(animation: Animator) {

                                            }

                                            override fun onAnimationRepeat(animation: Animator) {

                                            }

                                        })
                                        alphaAnimt.start()
                                    }

                                    override fun onAnimationCancel(animation: Animator) {

                                    }

                                    override fun onAnimationRepeat(animation: Animator) {

                                    }


                                })
                                alphaAnim.start()

                            }
                            // These lines run at once inside onTextChanged, not after the
                            // animations. Disabling the field stops any further slot changes. The
                            // coordinates are sent as they stand, so they are empty if no fix has
                            // arrived yet.
                            binding.groupEdit.isEnabled = false
                            groupName = binding.groupEdit.text.toString()
                            viewModel.saveRandom(groupName, longitude, latitude)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The throttle state lives in ClickThrottle and is shared with any other view that uses
        // it. A tap on a different view acts at once. A repeat tap on this view acts only if more
        // than 1000 ms have passed since the last accepted tap. Example: accepted taps at 0 ms and
        // 1200 ms, while a tap at 600 ms is ignored and does not reset the time.
        val addView = binding.addTv
        addView.setOnClickListener {
            // 1000毫秒内重复点击同一个View不响应
            if (addView.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = addView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                viewModel.enterGroup(groupId)
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                viewModel.enterGroup(groupId)
            }
        }
        setupMemberAdapter()
        observeViewModel()
    }

    /**
     * Grid of five members per row; the adapter's rows come from setList in the list observer.
     */
    private fun setupMemberAdapter() {
        memberAdapter = F2FGroupAdapter()
        binding.groupRecycler.apply {
            layoutManager = GridLayoutManager(this@CreateF2FGroupActivity, 5)
            adapter = this@CreateF2FGroupActivity.memberAdapter
        }
    }

    private fun observeViewModel() {
        // Once the save succeeds, location updates stop, so the coordinates stay frozen at the
        // last fix for every later list request; polling starts only after this point.
        viewModel.randomSavedData.observe(this) { isSaved ->

            if (isSaved) {
                if (::locationListener.isInitialized) {
                    locationManager?.removeUpdates(locationListener)
                }
                startGroupListTimer()
            }
        }
        viewModel.f2fGroupListData.observe(this) {
            members.clear()
            it ?: return@observe
            val myImUserId = WygUserManager.instance.getImUserId()
            it.forEach { info ->
                members += info
                // A null f2fGroupId yields an empty groupId. If several rows match, the last one
                // wins.
                if (info.imUserId == myImUserId) groupId = info.f2fGroupId ?: ""
            }
            memberAdapter.setList(members)
        }
        viewModel.enteredGroupIdData.observe(this) {
            if (!it.isNullOrEmpty()) {
                ImRoutes.ChatRoute.buildPostcard(it, ChatType.GROUP.name, "")
                    .navigation()
                // Setting the shared flag triggers the checked observer below, which finishes this
                // screen after the chat has been opened.
                CommonStatusManager.instance.setChecked(true)
            }
        }

        // 状态为true时关闭当前界面
        CommonStatusManager.instance.checked.observe(this) { isChecked ->
            if (isChecked) finish()
        }
    }

    private fun startGroupListTimer() {
        // The timer's onTick does the polling at a 10000 ms interval. Each tick asks for the list
        // only when both coordinates are non-empty, using the groupName saved from the typed code.
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 10000) {
            override fun onTick(millisUntilFinished: Long) {
                if (longitude.isNotEmpty() && latitude.isNotEmpty()) {
                    viewModel.groupF2FList(groupName, longitude, latitude)
                }
            }

            override fun onFinish() {

            }
        }.start()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Runs two 100 ms stages in sequence. First viewToHide fades and shrinks to zero and is set
     * gone. Only then does viewToShow grow and fade in from zero, be set visible, and run the
     * optional callback. The callback is tied to the end of the second stage, so a full swap takes
     * about 200 ms before it fires.
     */
    private fun crossFadeViews(viewToHide: View, viewToShow: View, onAnimationEnd: (() -> Unit)? = null) {
        // 创建旧View消失动画（快速淡出）
        val propertyGoneAlpha = ObjectAnimator.ofFloat(viewToHide, "alpha", 1f, 0f)
        val propertyGoneScaleX = ObjectAnimator.ofFloat(viewToHide, "scaleX", 1f, 0f)
        val propertyGoneScaleY = ObjectAnimator.ofFloat(viewToHide, "scaleY", 1f, 0f)
        val animatorGoneSet = AnimatorSet().apply {
            duration = 100
            playTogether(propertyGoneAlpha, propertyGoneScaleX, propertyGoneScaleY) // 并行执行所有属性动画
        }

        // 创建新View出现动画（从0→1）
        val propertyVisibleAlpha = ObjectAnimator.ofFloat(viewToShow, "alpha", 0f, 1f)
        val propertyVisibleScaleX = ObjectAnimator.ofFloat(viewToShow, "scaleX", 0f, 1f)
        val propertyVisibleScaleY = ObjectAnimator.ofFloat(viewToShow, "scaleY", 0f, 1f)
        val animatorVisibleSet = AnimatorSet().apply {
            duration = 100
            playTogether(propertyVisibleAlpha, propertyVisibleScaleX, propertyVisibleScaleY)
        }
        animatorVisibleSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                viewToShow.setVisible()
                onAnimationEnd?.invoke() // 执行回调
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorGoneSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                viewToHide.setGone()
                animatorVisibleSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorGoneSet.start()
    }

    // 创建背景色渐变动画
    private fun animateBackgroundColor(
        targetView: View,
        fromColor: Int,
        toColor: Int,
        duration: Long
    ) {
        // ArgbEvaluator blends each colour channel separately, instead of stepping the packed int,
        // so the background passes through real intermediate colours.
        ObjectAnimator.ofInt(
            targetView,
            "backgroundColor",
            fromColor,
            toColor
        ).apply {
            this.duration = duration
            setEvaluator(ArgbEvaluator())
        }.start()
    }

    /**
     * Both callers reach this only with location permission: refresh checks it, and
     * onPermissionsGranted follows a grant. That is why the lint warning is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // 1. 获取位置管理器
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // 2. 配置Location查询条件
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE          // 高精度定位
            powerRequirement = Criteria.POWER_HIGH    // 允许高耗电
            isAltitudeRequired = false               // 不需要海拔信息
            isBearingRequired = false                // 不需要方向信息
            isSpeedRequired = false                  // 不需要速度信息
        }

        // 3. 获取最佳定位提供者（GPS/Network）
        val bestProvider = locationManager?.getBestProvider(criteria, true) ?: run {
            dismissLoadingDialog()
            return
        }

        // 4. 设置位置监听器
        locationListener = object : LocationListener {
            // Each fix overwrites both coordinates and launches a coroutine tied to the activity
            // lifecycle. That coroutine closes the loading dialog after 500 ms and opens the
            // keyboard 500 ms later, and this repeats for every fix until updates are removed.
            override fun onLocationChanged(location: Location) {
                longitude = location.longitude.toString()
                latitude = location.latitude.toString()
                Log.e(className, "setLocation: 经度: ${location.longitude}   -- 纬度: ${location.latitude}")
                lifecycleScope.launch {
                    delay(500)
                    dismissLoadingDialog()
                    delay(500)
                    showKeyboard()
                }

            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
                // 定位状态变化回调
            }

            override fun onProviderEnabled(provider: String) {
                // 启用定位服务
            }

            override fun onProviderDisabled(provider: String) {
                // 关闭定位服务
            }
        }

        // 5. 请求定位更新
        locationManager?.requestLocationUpdates(
            bestProvider,       // 定位提供者
            0L,                 // 最小时间间隔（毫秒）
            0f,                 // 最小距离变化（米）
            locationListener    // 监听器
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Passing the result to EasyPermissions is what routes it to onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The loading dialog shown here is closed either by the first location fix or by the
     * no-provider exit in startLocationUpdates.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        showLoadingDialog(this)
        startLocationUpdates()
    }

    /**
     * When the `EasyPermissions.somePermissionPermanentlyDenied` check passes, the dialog offers to open this app's system
     * settings page. Any other denial does nothing here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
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
    }

    /**
     * Both rationale callbacks are empty, so accepting or declining the rationale has no effect on
     * this screen.
     */
    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    /**
     * If both location permissions are held, location updates start straight away. Otherwise an
     * explanation dialog is shown first, and only a confirmation leads to the system request with
     * request code 1.
     */
    override fun refresh() {
        if (hasLocationPermission()) {
            showLoadingDialog(this@CreateF2FGroupActivity)
            startLocationUpdates()
        } else {
            BasePermissionDialogManager.showLocationPermissionDialog(this) { confirmed ->
                if (confirmed) {
                    EasyPermissions.requestPermissions(
                        this,
                        "您已禁止授予示例应用定位权限，可能会造成功能不可用，如需使用请到设置里授予权限".trimIndent(),
                        1,
                        *locationPermissions
                    )
                }
            }
        }
    }

    private fun hideKeyboard() {
        InputHelper.hideSoftInput(binding.groupEdit)
    }

    private fun showKeyboard() {
        InputHelper.showSoftInput(binding.groupEdit)
    }

    /**
     * True only when every entry in locationPermissions is granted.
     */
    private fun hasLocationPermission(): Boolean = EasyPermissions.hasPermissions(this, *locationPermissions)

    /**
     * Cancelling the timer and removing the listener stop the polling and the location callbacks
     * from outliving the screen. Removal is skipped when no provider was ever found.
     */
    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        if (::locationListener.isInitialized) {
            locationManager?.removeUpdates(locationListener)
        }
    }

    override fun release2() {
        super.release2()
        // Runs ARouter's field injection on this activity after the base class's release2.
        ARouter.getInstance().inject(this)
    }
}
