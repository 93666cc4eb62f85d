package com.quavano.im.chat.call

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.view.View
import throttle.ClickThrottle

/**
 * Click on a call button of [VideoCallActivity]: a repeat click on the same [view] within
 * [interval] ms is dropped (shared ClickThrottle state), otherwise [onThrottledClick] runs.
 */
abstract class CallThrottledClickListener(
    private val view: View,
    private val interval: Long,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (view.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = view.hashCode()
        } else if (now - ClickThrottle.lastClickTime <= interval) {
            return
        }
        ClickThrottle.lastClickTime = now
        onThrottledClick()
    }

    abstract fun onThrottledClick()
}

/** The microphone button: turns the microphone on or off. */
class MicrophoneClickListener(view: View, interval: Long, private val activity: VideoCallActivity) :
    CallThrottledClickListener(view, interval) {
    override fun onThrottledClick() = activity.toggleMicrophone()
}

/** The microphone icon inside the button: same as the button. */
class MicrophoneIconClickListener(view: View, interval: Long, private val activity: VideoCallActivity) :
    CallThrottledClickListener(view, interval) {
    override fun onThrottledClick() = activity.toggleMicrophone()
}

/** The speaker button: switches between speaker and earpiece. */
class SpeakerClickListener(view: View, interval: Long, private val activity: VideoCallActivity) :
    CallThrottledClickListener(view, interval) {
    override fun onThrottledClick() = activity.toggleSpeaker()
}

/** The speaker icon inside the button: same as the button. */
class SpeakerIconClickListener(view: View, interval: Long, private val activity: VideoCallActivity) :
    CallThrottledClickListener(view, interval) {
    override fun onThrottledClick() = activity.toggleSpeaker()
}

/** Binding of the call screen to [FloatingWindowService] while it minimizes the call. */
class ServiceConnectionImpl : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Log.d("FloatingWindowService", "connected: $name")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.d("FloatingWindowService", "disconnected: $name")
    }
}
