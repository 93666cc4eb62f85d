// Stand-in for DingRTC (com.ding.rtc): not served, and real-time calls cannot run here; written from this app's calls.
package com.ding.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.List;

/**
 * An audio call engine. No RTC service can be reached here: joining a channel reports the error
 * ERR_NETWORK, nobody else is ever online, and no audio is sent or received.
 */
public class DingRtcEngine {
    public static final int ERR_NETWORK = -1;

    public enum DingRtcMuteLocalAudioMode { DingRtcMuteAllAudioMode }

    public enum DingRtcAudioProfile { DingRtcEngineBasicQualityMode }

    public enum DingRtcAudioScenario { DingRtcSceneDefaultMode }

    public enum DingRtcPublishState { }

    public enum DingRtcAudioTrack { }

    public enum DingRtcVideoTrack { }

    public enum DingRtcUserOfflineReason { }

    public static class DingRtcStats {
    }

    public static class DingRtcRemoteAudioStats {
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private DingRtcEngineEventListener listener;
    private String channel;
    private boolean micMuted;
    private boolean publishing;

    protected DingRtcEngine() {
    }

    public static DingRtcEngine create(Context context, String extras) {
        return new DingRtcEngine();
    }

    public void setRtcEngineEventListener(DingRtcEngineEventListener listener) {
        this.listener = listener;
    }

    public void setAudioProfile(DingRtcAudioProfile profile, DingRtcAudioScenario scenario) {
    }

    public void joinChannel(DingRtcAuthInfo authInfo, String userName) {
        channel = authInfo.channelId;
        final String userId = authInfo.userId;
        main.post(() -> {
            if (listener != null) listener.onJoinChannelResult(ERR_NETWORK, authInfo.channelId, userId, 0);
        });
    }

    public void leaveChannel() {
        final String left = channel;
        channel = null;
        publishing = false;
        if (left != null) {
            main.post(() -> {
                if (listener != null) listener.onLeaveChannelResult(0, new DingRtcStats());
            });
        }
    }

    public void publishLocalAudioStream(boolean publish) {
        publishing = publish && channel != null;
    }

    public void muteLocalMic(boolean mute, DingRtcMuteLocalAudioMode mode) {
        micMuted = mute;
    }

    public List<String> getOnlineRemoteUsers() {
        return Collections.emptyList();
    }

    public void destroy() {
        leaveChannel();
        listener = null;
    }
}
