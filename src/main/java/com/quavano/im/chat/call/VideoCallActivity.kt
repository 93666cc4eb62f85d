/*
 * Runs the full-screen call screen for one call, for both the caller and the invitee: it reads the
 * call details and token from the launching intent, and callType picks which stage startVideoCall
 * sets up. An outgoing call (DEFAULT) rings out and sends REQUEST, and an incoming one (REQUEST)
 * shows accept and reject buttons. Accepting, or a CALLING event, switches callType to ACCEPTED
 * and reruns startVideoCall, which sends ACCEPTED, starts the elapsed timer and leaves callType at
 * CALLING. Paths that end the call destroy VideoCallManager's engine and finish through
 * finishActivity, and most of them also send CANCEL, REJECTED or HANG_UP through ImViewModel.
 * Minimizing hands the call to FloatingWindowService when overlay permission exists and asks for
 * that permission otherwise, while closeObserver and the CallStatusEvent subscriber let outside
 * state close the screen.
 */
package com.quavano.im.chat.call

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.chat.utils.VideoCallTimerUtil
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ActivityVideoCallBinding
import com.quavano.model.im.model.CallStatusEvent
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.CallVO
import com.quavano.model.im.model.ResponseType
import com.quavano.model.im.resp.ImArtcTokenResp
import com.quavano.module.base.BaseActivity
import com.quavano.module.base.BaseApplication
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.EntAvatarUtils
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.longOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import org.greenrobot.eventbus.Subscribe
import ui.timer.FloatingPermissionHelper
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.jvm.JvmField
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import util.DateFormatUtils

/**
 * Opened through ARouter at this path. It implements the EasyPermissions callbacks so that
 * permission results forwarded from onRequestPermissionsResult reach this class.
 */
@Route(path = "/im/VideoCallActivity")
class VideoCallActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    /**
     * hasCallPermission needs all four of these, and the grant dialog requests all of them under
     * request code 16, the code that startVideoCall is annotated with.
     */
    private val callPermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Checked only by toggleMicrophone, so the microphone can be switched with this single
     * permission.
     */
    private val audioPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
    )

    private val viewModel: ImViewModel by viewModels()
    lateinit var binding: ActivityVideoCallBinding

    /**
     * Filled by ARouter from the "call_type" extra. It holds a CallType name and is compared
     * against CallType.x.name strings. It changes during the call, to ACCEPTED on accept and then
     * to CALLING once the call is set up.
     */
    @JvmField
    @Autowired(name = "call_type")
    var callType: String? = null
    /**
     * True while the microphone is open, because toggleMicrophone sets it to true in its opening
     * branch and to false in its muting branch.
     */
    private var micMuted = false
    /**
     * Set when the user agrees to grant overlay permission. onResume then retries minimizing once
     * and clears it.
     */
    private var minimizeOnResume: Boolean = false
    /**
     * Filled by ARouter from "start_time". The ACCEPTED branch passes it through longOrZero as the
     * starting point of the status view's elapsed timer.
     */
    @JvmField
    @Autowired(name = "start_time")
    var startTime: Long? = 0



    override fun getLayoutId(): Int {
        return R.layout.activity_video_call
    }

    /**
     * Loads the parcelable extras "call_user" and "call_token" into callInfo and tokenResp. Later
     * code either checks these for null or asserts them with !!.
     */
    override fun release2() {
        super.release2()

        callInfo = intent.getParcelableExtra("call_user")
        tokenResp = intent.getParcelableExtra("call_token")
    }

    /**
     * Makes the window full screen through ImmersionBar. fullScreen is set inside apply before
     * init() applies the configuration.
     */
    override fun onPrepareData() {
        ImmersionBar.with(this, false).apply {
            fullScreen(true)
            init()
        }
    }

    /**
     * The call's participants, group, channel name and createTime. The outgoing branch of
     * startVideoCall overwrites createTime and channelName before it sends REQUEST.
     */
    private var callInfo: CallVO? = null
    /**
     * Supplies appId, channel, token and aliyunUserId. The guards in startVideoCall return early
     * when the fields each branch needs are null.
     */
    private var tokenResp: ImArtcTokenResp? = null

    @SuppressLint("SetTextI18n")
    override fun initView(rootView: View) {
        // 设置窗口标志，使Activity能够显示在锁屏界面之上
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        // The binding is created here, so every later use of binding needs initView to have run
        // first.
        binding = ActivityVideoCallBinding.bind(rootView)

        // 对API 27及以上版本执行锁屏解锁操作
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // On API 27 and above, these Activity methods do the same job as the window flags
            // added above. requestDismissKeyguard is given a null callback, so the result of
            // dismissing the keyguard is not observed.
            setTurnScreenOn(true)
            setShowWhenLocked(true)
            // 如果设备锁定，申请解锁并显示Activity
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        }

        binding.videoCallExpandIv.setOnClickListener { onMinimizeClick(it) }
        // Avatar and name come from callInfo, so a null callInfo gives an empty name and whatever
        // EntAvatarUtils shows for null values.
        EntAvatarUtils.setAvatar(
            binding.videoCallHeaderIv,
            callInfo?.inviteName,
            callInfo?.invitorAvatar,
            16f, false, false
        )

        // The invitor's avatar is loaded again, this time blurred, as the full-screen background.
        Glide.with(this).load(callInfo?.invitorAvatar).apply(RequestOptions.bitmapTransform(BlurTransformation(17, 3)))
            .into(binding.videoCallHeaderBg)

        binding.videoCallNameTv.text = callInfo?.inviteName

        // The same pattern is used for the microphone and speaker, with both the container and its
        // icon getting their own listener. Each listener is built with its view, 1000 and this
        // activity.
        binding.videoCallMicrophoneCl.setOnClickListener(MicrophoneClickListener(binding.videoCallMicrophoneCl, 1000, this))
        binding.videoCallMicrophoneIv.setOnClickListener(MicrophoneIconClickListener(binding.videoCallMicrophoneIv, 1000, this))
        binding.videoCallSpeakerCl.setOnClickListener(SpeakerClickListener(binding.videoCallSpeakerCl, 1000, this))
        binding.videoCallSpeakerIv.setOnClickListener(SpeakerIconClickListener(binding.videoCallSpeakerIv, 1000, this))

        // When CommonStatusManager.active is already false as the screen opens, the screen stops
        // the timer and engine, finishes after 500 ms and then sets active back to true. The
        // status is restored only after the finish call.
        if (!CommonStatusManager.active){
            VideoCallTimerUtil.instance.stopTimer()
            VideoCallManager.instance.destroyRtcEngine()
            MainScope().launch {
                delay(500)
                finishActivity()
                CommonStatusManager.active = true
            }
        }
    }

    /**
     * 检测麦克风是否被占用
     * @return 如果麦克风被占用返回true，否则false
     */
    private fun isMicrophoneOccupied(): Boolean {
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC) // 使用默认麦克风
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mediaRecorder.setOutputFile("/dev/null") // 测试不录制到文件

            mediaRecorder.prepare()
            mediaRecorder.start()

            // 若成功启动录音，说明麦克风空闲
            mediaRecorder.stop()
            mediaRecorder.release()
            return false
        } catch (e: Exception) {
            // 捕获异常，可能是麦克风被占用或权限不足
            Log.e("Microphone", "麦克风已被占用", e)
            return true
        }
    }

    /**
     * 检查设备是否有麦克风功能
     * @return 有麦克风返回true，否则false
     */
    private fun hasMicrophoneFeature(): Boolean {
        val pm = packageManager
        return pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
    }

    private val serviceConnection: ServiceConnection = ServiceConnectionImpl()
    /**
     * With overlay permission, it binds FloatingWindowService with BIND_AUTO_CREATE and then
     * starts the floating window with the call data and the status view's current elapsed time.
     * The floating window receives the running duration before this screen finishes. The engine is
     * not destroyed on this path.
     */
    private fun minimizeToFloatingWindow() {
        if (FloatingPermissionHelper.hasPermission()) {
            // 启动浮窗服务
            val intent = Intent(this, FloatingWindowService::class.java)
            bindService(intent, serviceConnection, BIND_AUTO_CREATE)
            FloatingWindowService.launcher.startFloating(
                BaseApplication.instance!!.applicationContext, callInfo, callType
                    ?: "", tokenResp, binding.videoCallStatusTv.getCurrentElapsedTime()
            );

            Log.e(className, "minimizeToFloatingWindow: 111111222222", )
            finishActivity()
        } else {
            // Without overlay permission, a dialog lets the user either grant it or end the call.
            // If the user agrees, minimizing waits for onResume, which runs after the user returns
            // from the permission screen.
            BasePermissionDialogManager.instance.showFloatingWindowPermissionDialog(context = this) {
                if (it) {
                    minimizeOnResume = true
                    FloatingPermissionHelper.requestPermission()
                } else {
                    // 通话中或已接听则挂断，否则取消呼叫
                    minimizeOnResume = false // 不退到后台
                    // Declining ends the call. An active call (CALLING or ACCEPTED) sends HANG_UP
                    // to the creator. An incoming call that is still ringing sends REJECTED to the
                    // creator, and an outgoing one sends CANCEL to the invitees.
                    if (callType == CallType.CALLING.name || callType == CallType.ACCEPTED.name) {
                        VideoCallManager.instance.destroyRtcEngine()
                        // HANG_UP carries callStartTime, taken from the callTime recorded in the
                        // ACCEPTED branch. This matches what onHangUpClick sends.
                        viewModel.sendCallMessage(
                            CallType.HANG_UP,
                            tokenResp?.appId ?: "",
                            callInfo?.createImUserId ?: "",
                            callInfo?.imGroupId,
                            tokenResp?.channel ?: "",
                            callInfo?.channelName,
                            1,
                            inviteIdList = null,
                            createTime = callInfo!!.createTime,
                            callStartTime = VideoCallManager.instance.callTime
                        )
                        Log.e(className, "minimizeToFloatingWindow: 111111", )
                        finishActivity()
                    } else if (callType == CallType.REQUEST.name) {
                        VideoCallTimerUtil.instance.stopTimer()
                        VideoCallManager.instance.destroyRtcEngine()
                        viewModel.sendCallMessage(
                            CallType.REJECTED,
                            tokenResp?.appId ?: "",
                            callInfo?.createImUserId ?: "",
                            callInfo?.imGroupId,
                            tokenResp?.channel ?: "",
                            callInfo?.channelName,
                            2,
                            inviteIdList = null,
                            createTime = callInfo!!.createTime
                        )
                        finishActivity()
                    } else {
                        VideoCallManager.instance.destroyRtcEngine()
                        VideoCallTimerUtil.instance.stopTimer()
                        // This matches onCancelClick. The message is sent from the current user,
                        // with the user's own username as the channel name, to every invitee in
                        // inviteImUserIds.
                        viewModel.sendCallMessage(
                            CallType.CANCEL,
                            tokenResp?.appId ?: "",
                            WygUserManager.instance.imUserId,
                            callInfo?.imGroupId,
                            tokenResp?.channel ?: "",
                            WygUserManager.instance.userInfo?.personalInfoVo?.username.toString(),
                            1,
                            inviteIdList = callInfo?.inviteImUserIds,
                            createTime = callInfo!!.createTime
                        )
                        Log.e(className, "minimizeToFloatingWindow: 2222", )
                        finishActivity()
                    }
                }
            }
        }
    }

    /**
     * This ignores the emitted value and acts only on CommonStatusManager.active. It is
     * registered with observeForever, so it keeps firing after the screen is gone unless it is
     * removed in onDestroy.
     */
    private val closeObserver: Observer<Boolean> = Observer<Boolean> {
        Log.e(className, "minimizeToFloatingWindow: 6666666666666", )
        if (!CommonStatusManager.active) {
            VideoCallTimerUtil.instance.stopTimer()
            VideoCallManager.instance.destroyRtcEngine()
            MainScope().launch {
                finishActivity()
            }

        }
    }

    /**
     * Each refresh starts or continues the call for the current callType and registers
     * closeObserver. onDestroy removes that registration.
     */
    override fun refresh() {
        startVideoCall()
        CommonStatusManager.instance.calling.observeForever(closeObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonStatusManager.instance.calling.removeObserver(closeObserver)
    }

    /**
     * minimizeToFloatingWindow runs first. The default back handling then runs only when overlay
     * permission exists. Without that permission, the back press is used up and the permission
     * dialog shows instead.
     */
    override fun onBackPressed() {
        minimizeToFloatingWindow()
        if (FloatingPermissionHelper.hasPermission()) super.onBackPressed()
    }

    @SuppressLint("CheckResult")
    @AfterPermissionGranted(16)
    private fun startVideoCall() {
        if (hasCallPermission()) {
            // Resetting the flag to false and then toggling leaves the microphone open and unmuted
            // at the start of every stage.
            micMuted = false
            toggleMicrophone()
            if (callType == CallType.DEFAULT.name) { // 非来电
                Log.e(className, "videoCall: " + callInfo + "--" + tokenResp)

                // The bottom bars switch before the guard runs. When a required field is null, the
                // caller's bar stays visible, but no call starts and no message is sent.
                binding.videoCallBottomDefaultCl.setVisible()
                binding.videoCallBottomRequestCl.setGone()

                if (callInfo?.inviteImUserIds == null || tokenResp?.channel == null || tokenResp?.token == null
                    || tokenResp?.aliyunUserId == null
                ) return

                binding.videoCallCancelTv.text = "取消"
                binding.videoCallStatusTv.setBaseText("正在呼叫中")
                binding.videoCallStatusTv.startWaitingAnimation()

                // The speaker is turned on in a MainScope coroutine, so it runs after this method
                // returns, on the main thread.
                MainScope().launch {
                    VideoCallManager.instance.enableSpeaker()
                }
                // If the username is null, toString yields the text "null", and that text becomes
                // the channel name that is sent and later reused by cancel.
                val channelName = WygUserManager.instance.userInfo?.personalInfoVo?.username.toString()

                binding.videoCallCancelCl.setOnClickListener {
                    onCancelClick(channelName)
                }
                // This timeout path only tears down locally and sends no CANCEL message.
                VideoCallTimerUtil.instance.startTimer {
                    // 倒计时结束仍未接通则自动挂断
                    VideoCallTimerUtil.instance.stopTimer()
                    VideoCallManager.instance.destroyRtcEngine()
                    Log.e(className, "minimizeToFloatingWindow: 77777", )
                    finishActivity()
                }
                VideoCallManager.instance.startCall(callInfo, tokenResp!!)
                // The timestamp uses the pattern yyyy-MM-dd HH:mm:ss. Because it is stored on
                // callInfo, the later CANCEL, REJECTED and HANG_UP messages for this call reuse
                // the same createTime.
                callInfo!!.createTime = DateFormatUtils.formatMillis(
                    System.currentTimeMillis(),
                    DateFormatUtils.getDateFormat("yyyy-MM-dd HH:mm:ss")
                )
                callInfo!!.channelName = channelName

                viewModel.sendCallMessage(
                    CallType.REQUEST,
                    tokenResp?.appId!!,
                    WygUserManager.instance.imUserId,
                    callInfo!!.imGroupId,
                    tokenResp?.channel!!,
                    callInfo!!.channelName,
                    1,
                    inviteIdList = callInfo!!.inviteImUserIds!!,
                    createTime = callInfo!!.createTime
                )
            } else if (callType == CallType.REQUEST.name) {
                // This is the invitee's ringing stage. Unlike the outgoing guard, it also needs
                // appId, because onRejectClick asserts it later.
                binding.videoCallBottomDefaultCl.setGone()
                binding.videoCallBottomRequestCl.setVisible()

                if (callInfo == null || tokenResp?.channel == null || tokenResp?.token == null
                    || tokenResp?.appId == null
                ) return
                binding.videoCallStatusTv.setBaseText("邀请你语音通话")
                binding.videoCallStatusTv.startWaitingAnimation()
                // Accept reruns this method as ACCEPTED. Reject sends REJECTED and closes the
                // screen.
                binding.videoCallRefuseCl.setOnClickListener {
                    onRejectClick(it)
                }
                binding.videoCallAcceptCl.setOnClickListener {
                    onAcceptClick(it)
                }
            } else if (callType == CallType.ACCEPTED.name) {
                // Reached from onAcceptClick or from a CALLING event. Either way, it sends
                // ACCEPTED to the call's creator and then moves from ringing to a live call.
                Log.e(className, "videoCall11:$callInfo--$tokenResp ")

                binding.videoCallBottomDefaultCl.setVisible()
                binding.videoCallBottomRequestCl.setGone()

                if (callInfo == null || tokenResp?.channel == null || tokenResp?.token == null) return
                viewModel.sendCallMessage(
                    CallType.ACCEPTED,
                    tokenResp?.appId!!,
                    callInfo?.createImUserId ?: "",
                    callInfo?.imGroupId,
                    tokenResp?.channel!!,
                    callInfo!!.channelName,
                    1,
                    inviteIdList = null,
                    createTime = callInfo!!.createTime
                )
                // Ringing ends here: the countdown and alerts stop before the engine starts the
                // call, and the status view switches from the waiting animation to an elapsed
                // timer.
                VideoCallTimerUtil.instance.stopTimer()
                VideoCallManager.instance.stopAlerts()
                VideoCallManager.instance.startCall(callInfo, tokenResp!!)
                binding.videoCallStatusTv.setStartTime(startTime.longOrZero())
                binding.videoCallStatusTv.startTimer()
                binding.videoCallCancelTv.text = "挂断"

                // The time in milliseconds at which the call became active. Both hang-up paths
                // send it as callStartTime.
                VideoCallManager.instance.callTime = System.currentTimeMillis()
                binding.videoCallCancelCl.setOnClickListener {
                    onHangUpClick(it)
                }
                // Any later minimize decline now takes the hang-up branch, and a repeated CALLING
                // event would set ACCEPTED and run this branch again.
                callType = CallType.CALLING.name

            }
        } else {
            // Declining the permission dialog always ends the call, sending REJECTED to the
            // creator (whichever direction the call had) when the call and its token are known.
            BasePermissionDialogManager.instance.showVoiceStoragePhonePermissionDialog(this) {
                // Agreeing requests all four permissions under code 16. Only a full grant reruns
                // this method. Any denial goes to onPermissionsDenied.
                if (it) {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permission_camera_and_album),
                        16,
                        *callPermissions
                    )
                } else {
                    if (callInfo != null && tokenResp != null) viewModel.sendCallMessage(
                        CallType.REJECTED,
                        tokenResp!!.appId!!,
                        callInfo!!.createImUserId ?: "",
                        callInfo!!.imGroupId,
                        tokenResp?.channel!!,
                        callInfo!!.channelName,
                        2, inviteIdList = null, createTime = callInfo!!.createTime
                    )
                    VideoCallTimerUtil.instance.stopTimer()
                    VideoCallManager.instance.destroyRtcEngine()
                    Log.e(className, "minimizeToFloatingWindow: 111111000000", )
                    finishActivity()
                }
            }
        }
    }

    /**
     * Returns true only when every entry in callPermissions is granted.
     */
    private fun hasCallPermission(): Boolean {
        return EasyPermissions.hasPermissions(
            this,
            *callPermissions
        )
    }

    private fun hasAudioPermission(): Boolean {
        return EasyPermissions.hasPermissions(
            this,
            *audioPermissions
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Log.e(className, "onPermissionsGranted: ")
    }

    /**
     * Only acts when some permission is permanently denied. Otherwise the screen stays as it is,
     * with no call started. In the dialog, either answer ends the call, and agreeing also opens
     * this app's system settings page first.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Log.e(className, "onPermissionsDenied: ")
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) {
            BasePermissionDialogManager.instance.showPermissionDeniedDialog(this, perms) {
                if (it) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.setData(uri)
                    startActivity(intent)
                }
                viewModel.sendCallMessage(
                    CallType.REJECTED,
                    tokenResp!!.appId!!,
                    callInfo!!.createImUserId ?: "",
                    callInfo!!.imGroupId,
                    tokenResp?.channel!!,
                    callInfo!!.channelName,
                    2, inviteIdList = null, createTime = callInfo!!.createTime
                )
                VideoCallTimerUtil.instance.stopTimer()
                VideoCallManager.instance.destroyRtcEngine()
                Log.e(className, "minimizeToFloatingWindow: 55555", )
                finishActivity()
            }
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {
        Log.e(className, "onRationaleAccepted: ")
    }

    override fun onRationaleDenied(requestCode: Int) {
        Log.e(className, "onRationaleDenied: ")
    }

    /**
     * Reads the engine's current speaker state and flips it. The UI changes before disabling and
     * after enabling the speaker.
     */
    internal fun toggleSpeaker() {
        Log.e(
            className,
            "closeSpeaker: " + VideoCallManager.instance.isSpeakerOn(),
        )
        if (VideoCallManager.instance.isSpeakerOn()) { // 关闭扬声器
            showSpeakerClosedUi()
            VideoCallManager.instance.disableSpeaker()
        } else { // 开启扬声器
            VideoCallManager.instance.enableSpeaker()
            showSpeakerOpenUi()
        }
    }

    /**
     * Any exception while loading the drawables or setting the text is only logged, so the speaker
     * state can change while the UI stays as it was.
     */
    private fun showSpeakerClosedUi() {
        try {
            binding.videoCallSpeakerCl.background =
                resources.getDrawable(R.drawable.bg_radius_black_32)
            binding.videoCallSpeakerIv.background =
                resources.getDrawable(R.mipmap.video_call_speaker_close)
            binding.videoCallSpeakerTv.text = "扬声器已关闭"
        } catch (e: Exception) {
            Log.e("Speaker", "关闭扬声器失败", e)
        }
    }

    private fun showSpeakerOpenUi() {
        Log.e(
            className,
            "closeSpeaker: openSpeaker")
        try {
            binding.videoCallSpeakerCl.background =
                resources.getDrawable(R.drawable.bg_radius_white_32)
            binding.videoCallSpeakerIv.background =
                resources.getDrawable(R.mipmap.video_call_speaker_open)
            binding.videoCallSpeakerTv.text = "扬声器已打开"
        } catch (e: Exception) {
            Log.e("Speaker", "打开扬声器失败", e)
        }
    }

    @AfterPermissionGranted(6)
    internal fun toggleMicrophone() {
        if (hasAudioPermission()) {
            if (micMuted) { // 关闭麦克风
                micMuted = false
                binding.videoCallMicrophoneCl.background =
                    resources.getDrawable(R.drawable.bg_radius_black_32)
                binding.videoCallMicrophoneIv.background =
                    resources.getDrawable(R.mipmap.video_call_microphone_close)
                binding.videoCallMicrophoneTv.text = "麦克风已关闭"
                VideoCallManager.instance.setMicMuted(true)
            } else { // 开启麦克风
                micMuted = true
                binding.videoCallMicrophoneCl.background =
                    resources.getDrawable(R.drawable.bg_radius_white_32)
                binding.videoCallMicrophoneIv.background =
                    resources.getDrawable(R.mipmap.video_call_microphone_open)
                binding.videoCallMicrophoneTv.text = "麦克风已打开"
                VideoCallManager.instance.setMicMuted(false)
            }
        }
    }

    /**
     * EventBus delivers events to this method on the main thread. Only REJECTED and CALLING are
     * acted on, and every other ResponseType is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStatusEvent(event: CallStatusEvent) {
        when (event.type) {
            ResponseType.REJECTED -> { // 已拒绝
                VideoCallTimerUtil.instance.stopTimer()
                VideoCallManager.instance.destroyRtcEngine()
                // Teardown happens at once, and the screen closes after a 500 ms delay.
                MainScope().launch {
                    delay(500)
                    Log.e(className, "minimizeToFloatingWindow: 33333", )
                    finishActivity()
                }
            }

            ResponseType.CALLING -> {

                // Reuses the accept path. Setting callType to ACCEPTED and rerunning
                // startVideoCall sends ACCEPTED and starts the live call, as long as the call
                // permissions are held.
                callType = CallType.ACCEPTED.name
                startVideoCall()
            }

            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        Log.e(className, "onStart: 111111111")
        // Each time the screen becomes visible, the manager's shared requestSent flag is reset to
        // false.
        VideoCallManager.requestSent = false
    }

    override fun onResume() {
        super.onResume()
        // Runs the minimize retry once after the user returns from the overlay permission screen.
        // If permission is still missing, the dialog shows again.
        if (minimizeOnResume) {
            minimizeToFloatingWindow()
            minimizeOnResume = false // 重置标志位
        }
    }

    /**
     * Every path that closes this screen goes through here. finishAndRemoveTask also removes the
     * task from the recent-apps list.
     */
    private fun finishActivity() {
        finishAndRemoveTask()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e(className, "onRequestPermissionsResult: ")
        // Forwards the result so that EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied and rerun the method annotated with a matching request code.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    @SuppressLint("CheckResult")
    private fun onCancelClick(channelName: String) {
        viewModel.sendCallMessage(
            CallType.CANCEL,
            tokenResp!!.appId!!,
            WygUserManager.instance.imUserId,
            callInfo!!.imGroupId,
            tokenResp!!.channel!!,
            channelName,
            1, inviteIdList = callInfo!!.inviteImUserIds!!, createTime = callInfo!!.createTime
        )
        VideoCallManager.instance.destroyRtcEngine()
        VideoCallTimerUtil.instance.stopTimer()
        Log.e(className, "minimizeToFloatingWindow: 6666", )
        finishActivity()
    }

    @SuppressLint("CheckResult")
    private fun onRejectClick(it: View) {
        Log.e(className, "videoCall: 4444444444444" )
        viewModel.sendCallMessage(
            CallType.REJECTED,
            tokenResp!!.appId!!,
            callInfo!!.createImUserId ?: "",
            callInfo!!.imGroupId,
            tokenResp?.channel!!,
            callInfo!!.channelName,
            2, inviteIdList = null, createTime = callInfo!!.createTime
        )
        VideoCallTimerUtil.instance.stopTimer()
        VideoCallManager.instance.destroyRtcEngine()
        Log.e(className, "minimizeToFloatingWindow: 88888", )
        finishActivity()
    }

    @SuppressLint("CheckResult")
    private fun onAcceptClick(it: View) {
        Log.e(className, "videoCall: 555555555")
        callType = CallType.ACCEPTED.name
        startVideoCall()
    }

    @SuppressLint("CheckResult")
    private fun onHangUpClick(it: View) {
        VideoCallManager.instance.destroyRtcEngine()
        viewModel.sendCallMessage(
            CallType.HANG_UP,
            tokenResp!!.appId!!,
            callInfo!!.createImUserId ?: "",
            callInfo!!.imGroupId,
            tokenResp?.channel!!,
            callInfo!!.channelName,
            1, inviteIdList = null, createTime = callInfo!!.createTime,
            callStartTime = VideoCallManager.instance.callTime
        )
        Log.e(className, "minimizeToFloatingWindow: 9999", )
        finishActivity()
    }

    /**
     * Attached to the expand icon in initView.
     */
    fun onMinimizeClick(it: View) {
        minimizeToFloatingWindow()
    }
}
