/*
 * Runs one voice call over the DingRtc engine: setting up the phone's audio, ringing and vibrating
 * for incoming calls, joining and leaving the channel, and routing incoming calls to either a
 * full-screen call page or a floating banner. One lazily created singleton holds the engine,
 * ringtone player, vibrator and call data. The companion flags are shared by every caller. The
 * usual order is processCallModel for an incoming call, then startRingtone and startVibration,
 * then startCall, which sets up the engine and joins the channel. stopAlerts ends the ringing, and
 * destroyRtcEngine ends the call and restores the audio settings captured when the singleton was
 * built.
 */
package com.quavano.im.chat.call

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.AppUtils
import com.ding.rtc.DingRtcAuthInfo
import com.ding.rtc.DingRtcEngine
import com.ding.rtc.DingRtcEngineEventListener
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.im.model.CallStatusEvent
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.CallVO
import com.quavano.model.im.model.ResponseType
import com.quavano.model.im.resp.ImArtcTokenResp
import com.quavano.module.R
import com.quavano.module.base.BaseApplication
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import app.routes.ImRoutes
import ui.timer.FloatingPermissionHelper
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoCallManager private constructor() {
    /**
     * Created on the first initRtcEngine call and reused until destroyRtcEngine clears it, so it
     * is non-null only between those two calls.
     */
    private var rtcEngine: DingRtcEngine? = null
    private var mRingtonePlayer: MediaPlayer? = null
    private var mVibrator: Vibrator? = null

    var tokenInfo: ImArtcTokenResp? = null
    var callUser: CallVO? = null
    var callTime: Long? = 0
    /**
     * Resolved once when the singleton is built, so every later call uses this same manager.
     */
    val audioManager: AudioManager? = BaseApplication.getInstance()?.applicationContext
        ?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Property initializers run in declaration order before the init block, so this captures the
     * phone's mode before init switches it to communication mode; destroyRtcEngine restores this
     * value.
     */
    private val previousAudioMode: Int = audioManager?.mode ?: AudioManager.MODE_NORMAL
    /**
     * Captured before init turns the speaker on, so the restore in destroyRtcEngine returns to the
     * user's earlier speaker setting.
     */
    private val previousSpeakerOn: Boolean = audioManager?.isSpeakerphoneOn.booleanOrFalse()

    /**
     * Communication mode with the speaker on; startCall and startRingtone call this again because
     * destroyRtcEngine restores the earlier mode after each call.
     */
    private fun applyCallAudioMode() {
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager?.isSpeakerphoneOn = true
    }

    /**
     * Runs once, on first access to instance, so the call audio mode is active from that moment
     * on.
     */
    init {
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager?.isSpeakerphoneOn = true
    }

    companion object {
        /**
         * Without this rename the property getter would compile to getInstance() and clash with
         * the explicit function below.
         */
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VideoCallManager() }
        fun getInstance(): VideoCallManager = instance
        /**
         * The channel of the last incoming call handled by processCallModel; it is used to skip
         * repeats of the same call and is not cleared in this class.
         */
        var currentChannel: String = ""
        /**
         * Set by joinRtcChannel as soon as the join is requested, not when the engine confirms it,
         * and cleared only after the 500 ms delay in destroyRtcEngine.
         */
        var joinedChannel = false
        var requestSent = false
    }

    /**
     * 设置铃声音量
     */
    fun setRingtoneVolume(volumeLevel: Float) {
        // Same level for left and right; no effect when no ringtone is playing.
        mRingtonePlayer?.setVolume(volumeLevel, volumeLevel)
    }

    /**
     * 建立RTC连接并开始通话流程
     */
    fun startCall(callUser: CallVO?, tokenBean: ImArtcTokenResp) {
        // Blocks a second start while a call is active, including during the 500 ms gap after
        // destroyRtcEngine before the flag is cleared.
        if (joinedChannel) return
        this.callUser = callUser
        tokenInfo = tokenBean
        applyCallAudioMode()
        initRtcEngine()
        joinRtcChannel()
    }

    /**
     * 播放rings
     */
    fun startRingtone() {
        try {
            Log.e("TAG", "startRingtone: ", null)
            applyCallAudioMode()
            // Releases any earlier player so repeated calls never leave two looping ringtones.
            mRingtonePlayer?.release()
            mRingtonePlayer = MediaPlayer().apply {
                // Plays on the voice-call stream, so the ring follows call volume and the
                // communication mode set just above.
                setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
                val afd =
                    BaseApplication.getInstance()!!.applicationContext.resources.openRawResourceFd(R.raw.audio_mic)
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // Closing the file descriptor after setDataSource is allowed, because the player
                // holds its own reference to the data.
                afd.close()
                isLooping = true
                // Returning true marks the error as handled, so MediaPlayer skips its completion
                // callback; the broken player is dropped so stopAlerts finds nothing to stop.
                setOnErrorListener { player, what, extra ->
                    Log.e("TAG", "Playback failed: what=$what, extra=$extra")
                    mRingtonePlayer?.release()  // 释放错误的 MediaPlayer
                    mRingtonePlayer = null
                    true  // 返回 true 表示错误已处理
                }
                // prepare is synchronous and blocks the calling thread while the short raw file
                // loads.
                prepare()
                start()
            }
        } catch (e: IllegalStateException) {
            Log.e("TAG", "IllegalStateException during MediaPlayer initialization", e)
            mRingtonePlayer?.release()
            mRingtonePlayer = null
        }

    }

    fun startVibration() {
        mVibrator =
            BaseApplication.getInstance()?.applicationContext!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (mVibrator?.hasVibrator() == true) {
            // Alternates on and off times in milliseconds, starting at once with no delay.
            val vibrationPattern = longArrayOf(0, 1000, 1000, 1000)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Repeat index 0 loops the whole pattern until stopAlerts calls cancel().
                val vibrationEffect = VibrationEffect.createWaveform(vibrationPattern, 0)
                mVibrator?.vibrate(vibrationEffect)
            } else {
                @Suppress("DEPRECATION")
                mVibrator?.vibrate(vibrationPattern, 0)
            }
        }
    }

    /**
     * 停止铃声和震动
     */
    fun stopAlerts() {
        mRingtonePlayer?.let {
            // stop() is only valid on a playing player, and release() frees it either way.
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }

        mRingtonePlayer = null
        mVibrator?.cancel()
    }

    /**
     * 设置本地麦克风静音
     */
    fun setMicMuted(open: Boolean) {
        Log.e("TAG", "changeMic: $open", null)
            // The flag is passed on unchanged, so true mutes every local audio source and false
            // unmutes.
            rtcEngine?.muteLocalMic(open,DingRtcEngine.DingRtcMuteLocalAudioMode.DingRtcMuteAllAudioMode)
    }

    fun destroyRtcEngine() {
        Log.e("TAG", "destroyRtcEngine: $rtcEngine", null)
        // The channel is left at once, and the engine is destroyed after a 500 ms delay.
        rtcEngine?.leaveChannel()
        // Set here and not undone in this class.
        CommonStatusManager.active = true
        // A fresh main-thread scope is used for each teardown, so the reset below runs on the UI
        // thread half a second later.
        MainScope().launch {
            delay(500)
            if (rtcEngine != null) {
                try {
                    // A failing destroy is only logged; the state below is still reset.
                    rtcEngine?.destroy()
                    rtcEngine = null
                } catch (e: Exception) {
                    Log.e("TAG", "destroyRtcEngine: $e", null)
                }
            }
            // Clearing the flag and call data lets the next startCall proceed.
            joinedChannel = false
            callUser = null
            tokenInfo = null
            stopAlerts()
            audioManager?.mode = previousAudioMode
            audioManager?.isSpeakerphoneOn = previousSpeakerOn
        }
    }

    fun initRtcEngine() {
        if (rtcEngine == null) {
            // Created only once; later calls reuse the engine and only set the profile and
            // listener again.
            rtcEngine = DingRtcEngine.create(BaseApplication.requireInstance().applicationContext, "")
        }
        rtcEngine?.setAudioProfile(
            DingRtcEngine.DingRtcAudioProfile.DingRtcEngineBasicQualityMode,
            DingRtcEngine.DingRtcAudioScenario.DingRtcSceneDefaultMode
        )
        // Setting the listener again replaces the earlier one, so only one set of callbacks is
        // active.
        rtcEngine?.setRtcEngineEventListener(object : DingRtcEngineEventListener() {
            override fun onAudioPublishStateChanged(
                oldState: DingRtcEngine.DingRtcPublishState?,
                newState: DingRtcEngine.DingRtcPublishState?,
                elapseSinceLastState: Int,
                channel: String?
            ) {
                super.onAudioPublishStateChanged(
                    oldState,
                    newState,
                    elapseSinceLastState,
                    channel
                )
                Log.e("TAG", "onAudioPublishStateChanged: $oldState----$newState", null)
            }

            override fun onJoinChannelResult(
                result: Int,
                channel: String?,
                userId: String?,
                elapsed: Int
            ) {
                super.onJoinChannelResult(result, channel, userId, elapsed)
                // Engine callbacks may arrive off the main thread, so publishing is moved to the
                // UI thread; 0 means the join succeeded.
                ThreadUtils.runOnUiThread {
                    if (result == 0) {
                        rtcEngine!!.publishLocalAudioStream(true)
                    }
                }
                Log.e("TAG", "onJoinChannelResult: $result--$channel--$userId--$elapsed", null)
            }

            override fun onLeaveChannelResult(
                result: Int,
                stats: DingRtcEngine.DingRtcStats?
            ) {
                super.onLeaveChannelResult(result, stats)
                Log.e("TAG", "onLeaveChannelResult: $result--$stats", null)
            }

            override fun onRemoteTrackAvailableNotify(
                uid: String?,
                audioTrack: DingRtcEngine.DingRtcAudioTrack?,
                videoTrack: DingRtcEngine.DingRtcVideoTrack?
            ) {
                Log.e("TAG", "onRemoteTrackAvailableNotify: $uid----$audioTrack--$videoTrack", null)
                super.onRemoteTrackAvailableNotify(uid, audioTrack, videoTrack)
            }

            override fun onRemoteUserOffLineNotify(
                uid: String?,
                reason: DingRtcEngine.DingRtcUserOfflineReason?
            ) {
                super.onRemoteUserOffLineNotify(uid, reason)
                // When the last remote user leaves, the call is ended; intOrZero turns a missing
                // engine or list into 0, which also ends the call.
                if (0 == rtcEngine?.onlineRemoteUsers?.size.intOrZero()) {
                    Log.e("TAG", " ResponseType.CLOSE: ${444444}", null)
                    CommonStatusManager.getInstanceLazy().stopCalling()
                }
                Log.e("TAG", "onRemoteUserOnLineNotify: $uid----$reason--${rtcEngine?.onlineRemoteUsers?.size}", null)
            }

            override fun onRemoteUserOnLineNotify(uid: String?, elapsed: Int) {
                super.onRemoteUserOnLineNotify(uid, elapsed)
                // Each remote arrival posts CALLING for subscribers, so a second participant posts
                // it again.
                EventBus.getDefault().post(CallStatusEvent(ResponseType.CALLING))
                Log.e("TAG", "onRemoteUserOnLineNotify: $uid----$elapsed", null)
            }

            override fun onRtcRemoteAudioStats(stats: DingRtcEngine.DingRtcRemoteAudioStats?) {
                super.onRtcRemoteAudioStats(stats)
                Log.e("TAG", "onRtcRemoteAudioStats: $stats", null)
            }
        })
    }

    /**
     * Reports whether the app may post notifications; processCallModel only logs the result.
     */
    fun isNotificationEnabled(): Boolean {
        val context = BaseApplication.requireInstance().applicationContext
        // From Android O the public NotificationManager check is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return manager.areNotificationsEnabled()
        } else {
            val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = appInfo.uid

            try {
                // Older versions read the post-notification app op by reflection, since that check
                // is not public API there.
                val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass.getMethod(
                    "checkOpNoThrow",
                    Integer.TYPE, Integer.TYPE, String::class.java
                )
                val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                // The field is static, so the object given to get() is ignored.
                val value = opPostNotificationValue.get(Int::class.java) as Int
                return checkOpNoThrowMethod.invoke(
                    mAppOps,
                    value,
                    uid,
                    pkg
                ) as Int == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Also reached when any reflection step throws.
            return false
        }
    }

    fun joinRtcChannel() {
        // Needs startCall to have stored the token first; without it the join is skipped and only
        // logged.
        if (tokenInfo != null) {
            val authInfo = DingRtcAuthInfo().also {
                it.channelId = tokenInfo?.channel
                it.appId = tokenInfo?.appId
                it.token = tokenInfo?.token
                it.userId = tokenInfo?.aliyunUserId
            }
            // The display name comes from the logged-in user's username; with no user it is empty
            // before the suffix is added.
            rtcEngine?.joinChannel(
                authInfo, WygUserManager.getInstanceLazy()
                    .getUserInfo()?.personalInfoVo?.username.orEmpty() + "1"
            )
            joinedChannel = true
        } else {
            Log.e("VideoCallActivity", "channelId is empty")
        }
    }

    /**
     * 处理来电：打开通话页面或显示来电悬浮横幅
     */
    fun processCallModel(
        call: CallVO?,
        token: String?,
        channel: String?,
        userId: String?,
        appId: String?
    ) {
        // Repeat pushes for the same channel are ignored; an empty channel is never treated as a
        // repeat.
        if (currentChannel.isNotEmpty() && currentChannel == channel) return
        currentChannel = channel.orEmpty()
        // Only logged; the branch below calls AppUtils.isAppForeground() again.
        val isRunning = AppUtils.isAppForeground()
        Log.e("TAG", "processCallModel:$isRunning--${BaseApplication.requireInstance().isKeyguardLocked()}--${isNotificationEnabled()} ", null)
        if (AppUtils.isAppForeground()) {
            // On a locked screen a banner cannot be seen, so the full call page opens, with zero
            // as its last argument.
            if (BaseApplication.requireInstance().isKeyguardLocked()) {
                ImRoutes.VideoCallRoute.buildPostcard(
                    call,
                    CallType.REQUEST.name, ImArtcTokenResp(
                        userId,
                        appId,
                        channel,
                        token = token
                    ),
                    0L
                ).navigation()
            } else {
                // A banner needs overlay permission; without it the full call page is opened.
                if (FloatingPermissionHelper.hasPermission()) {
                    IncomingFloatBanner.getOrCreate(BaseApplication.getInstance()?.applicationContext!!)
                        .display(
                            call, ImArtcTokenResp(
                                userId,
                                appId,
                                channel,
                                token = token
                            )
                        )
                } else {
                    ImRoutes.VideoCallRoute.buildPostcard(
                        call,
                        CallType.REQUEST.name, ImArtcTokenResp(
                            userId,
                            appId,
                            channel,
                            token = token
                        ),
                        0L
                    ).navigation()
                }
            }
        } else {
            // The background branch makes the same choices as the foreground one; the only
            // difference is the requestSent flag set below.
            if (BaseApplication.requireInstance().isKeyguardLocked()) {
                ImRoutes.VideoCallRoute.buildPostcard(
                    call,
                    CallType.REQUEST.name, ImArtcTokenResp(
                        userId,
                        appId,
                        channel,
                        token = token
                    ),
                    0L
                ).navigation()
            } else {
                if (FloatingPermissionHelper.hasPermission()) {
                    IncomingFloatBanner.getOrCreate(BaseApplication.getInstance()?.applicationContext!!)
                        .display(
                            call, ImArtcTokenResp(
                                userId,
                                appId,
                                channel,
                                token = token
                            )
                        )
                } else {
                    // Set only when the app is in the background, the screen is unlocked and there
                    // is no overlay permission, so the call page is opened from the background.
                    requestSent = true
                    ImRoutes.VideoCallRoute.buildPostcard(
                        call,
                        CallType.REQUEST.name, ImArtcTokenResp(
                            userId,
                            appId,
                            channel,
                            token = token
                        ),
                        0L
                    ).navigation()
                }
            }
        }
    }

    /**
     * 获取在线远端用户数量
     */
    fun getOnlineUserCount(): Int {
        // Returns 0 when no engine exists, for example after destroyRtcEngine.
        return rtcEngine?.onlineRemoteUsers?.size ?: 0
    }

    fun isSpeakerOn(): Boolean {
        // Reads the system setting, so it also reflects changes made outside this class.
        return audioManager?.isSpeakerphoneOn.booleanOrFalse()
    }
    fun disableSpeaker() {
        // This setting stays until enableSpeaker or applyCallAudioMode turns the speaker on again,
        // or destroyRtcEngine restores the saved value.
        audioManager?.isSpeakerphoneOn = false
    }

    fun enableSpeaker() {
        audioManager?.isSpeakerphoneOn = true
    }

}
