/*
 * Receives broadcasts and reports each one to the analytics push helper. It then logs the attached
 * push message and compares the action with this app's notification action.
 */
package com.quavano.sy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavano.jpush.PushMessageResp

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Analytics tracking runs first, before the intent is read at all.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        val action: String? = intent?.getAction()
        // With a null intent or no "msg" extra, the log line simply shows null.
        Log.e("TAG", "onReceive: ${intent?.getParcelableExtra<PushMessageResp>("msg")}", null)
        // The expected action is built at runtime from the package name plus a fixed suffix, so it
        // matches per build variant.
        if ("${context?.getPackageName()}.message.notification" == action){
        }
    }
}
