// Stand-in for DingRTC (com.ding.rtc): not served, and real-time calls cannot run here; written from this app's calls.
package com.ding.rtc;

/** Events of an RTC engine; override the ones of interest. */
public abstract class DingRtcEngineEventListener {
    public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
    }

    public void onLeaveChannelResult(int result, DingRtcEngine.DingRtcStats stats) {
    }

    public void onAudioPublishStateChanged(DingRtcEngine.DingRtcPublishState oldState,
            DingRtcEngine.DingRtcPublishState newState, int elapseSinceLastState, String channel) {
    }

    public void onRemoteUserOnLineNotify(String uid, int elapsed) {
    }

    public void onRemoteUserOffLineNotify(String uid, DingRtcEngine.DingRtcUserOfflineReason reason) {
    }

    public void onRemoteTrackAvailableNotify(String uid, DingRtcEngine.DingRtcAudioTrack audioTrack,
            DingRtcEngine.DingRtcVideoTrack videoTrack) {
    }

    public void onRtcRemoteAudioStats(DingRtcEngine.DingRtcRemoteAudioStats stats) {
    }
}
