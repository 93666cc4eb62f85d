/*
 * Listens for broadcasts about external media being mounted, unmounted or removed, and sends each
 * action to its own handler method, whose bodies are empty. The companion helper builds the
 * matching filter and registers the receiver instance that the caller passes in.
 */
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class StorageStateReceiver : BroadcastReceiver() {

    companion object {
        fun registerReceiver(context: Context, receiver: StorageStateReceiver) {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_MEDIA_MOUNTED)
                addAction(Intent.ACTION_MEDIA_UNMOUNTED)
                addAction(Intent.ACTION_MEDIA_REMOVED)
                // Media broadcasts carry a file: URI as their data, and a filter with no data
                // scheme does not match intents that carry data, so these actions would never
                // arrive without this line.
                addDataScheme("file")
            }
            context.registerReceiver(receiver, filter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // A null intent or any other action matches no branch and is ignored after the tracking
        // call.
        when (intent?.action) {
            Intent.ACTION_MEDIA_MOUNTED -> onMediaMounted()
            Intent.ACTION_MEDIA_REMOVED -> onMediaRemoved()
            Intent.ACTION_MEDIA_UNMOUNTED -> onMediaUnmounted()
        }
    }

    fun onMediaMounted() {
    }

    fun onMediaRemoved() {
    }

    fun onMediaUnmounted() {
    }
}
