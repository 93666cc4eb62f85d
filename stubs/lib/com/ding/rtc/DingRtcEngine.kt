// Stand-in for the DingRTC SDK (audio calls), which is not served and needs a media server; written
// from this app's calls. Joining succeeds at once and no remote user ever comes online.
package com.ding.rtc

import android.content.Context

class DingRtcAuthInfo {
    var channelId: String? = null
    var appId: String? = null
    var token: String? = null
    var userId: String? = null
}

abstract class DingRtcEngineEventListener {
    open fun onAudioPublishStateChanged(
        oldState: DingRtcEngine.DingRtcPublishState?, newState: DingRtcEngine.DingRtcPublishState?,
        elapseSinceLastState: Int, channel: String?
    ) {}
    open fun onJoinChannelResult(result: Int, channel: String?, userId: String?, elapsed: Int) {}
    open fun onLeaveChannelResult(result: Int, stats: DingRtcEngine.DingRtcStats?) {}
    open fun onRemoteTrackAvailableNotify(
        uid: String?, audioTrack: DingRtcEngine.DingRtcAudioTrack?, videoTrack: DingRtcEngine.DingRtcVideoTrack?
    ) {}
    open fun onRemoteUserOffLineNotify(uid: String?, reason: DingRtcEngine.DingRtcUserOfflineReason?) {}
    open fun onRemoteUserOnLineNotify(uid: String?, elapsed: Int) {}
    open fun onRtcRemoteAudioStats(stats: DingRtcEngine.DingRtcRemoteAudioStats?) {}
}

class DingRtcEngine private constructor() {
    enum class DingRtcMuteLocalAudioMode { DingRtcMuteAllAudioMode }
    enum class DingRtcAudioProfile { DingRtcEngineBasicQualityMode }
    enum class DingRtcAudioScenario { DingRtcSceneDefaultMode }
    enum class DingRtcPublishState { DingRtcStatsNoPublish, DingRtcStatsPublishing }
    enum class DingRtcAudioTrack { DingRtcAudioTrackNo, DingRtcAudioTrackMic }
    enum class DingRtcVideoTrack { DingRtcVideoTrackNo }
    enum class DingRtcUserOfflineReason { DingRtcUserOfflineQuit }
    class DingRtcStats
    class DingRtcRemoteAudioStats

    private var listener: DingRtcEngineEventListener? = null
    private var channel: String? = null
    private var publishing = false

    val onlineRemoteUsers: List<String> get() = emptyList()

    /**
     * This stub ignores both arguments and only returns 0, while the DingRTC engine applies the
     * audio profile and scenario.
     */
    fun setAudioProfile(profile: DingRtcAudioProfile, scenario: DingRtcAudioScenario) = 0

    fun setRtcEngineEventListener(listener: DingRtcEngineEventListener?) {
        this.listener = listener
    }

    fun joinChannel(authInfo: DingRtcAuthInfo, userName: String): Int {
        channel = authInfo.channelId
        listener?.onJoinChannelResult(0, channel, authInfo.userId, 0)
        return 0
    }

    fun publishLocalAudioStream(enable: Boolean): Int {
        val old = if (publishing) DingRtcPublishState.DingRtcStatsPublishing else DingRtcPublishState.DingRtcStatsNoPublish
        publishing = enable
        val now = if (enable) DingRtcPublishState.DingRtcStatsPublishing else DingRtcPublishState.DingRtcStatsNoPublish
        listener?.onAudioPublishStateChanged(old, now, 0, channel)
        return 0
    }

    /**
     * This stub ignores mute and mode and returns 0, while the DingRTC engine mutes or unmutes the
     * local microphone.
     */
    fun muteLocalMic(mute: Boolean, mode: DingRtcMuteLocalAudioMode) = 0

    fun leaveChannel(): Int {
        if (channel != null) listener?.onLeaveChannelResult(0, DingRtcStats())
        channel = null
        publishing = false
        return 0
    }

    fun destroy() {
        listener = null
    }

    companion object {
        @JvmStatic
        fun create(context: Context, extras: String): DingRtcEngine = DingRtcEngine()
    }
}
