/*
 * Handles the broadcast with action "reject_call_action" by tearing down the video-call RTC engine
 * and reporting a REJECTED call event built from the CallVO and token extras in the intent.
 */
package com.quavano.im.chat.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavano.model.im.model.CallEvent
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.CallVO
import com.quavano.model.im.resp.ImArtcTokenResp
import events.CallEventReporter

class IncomingCallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The analytics hook runs for every broadcast, including ones this receiver then ignores.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // A null intent or any other action does nothing.
        if (intent != null && intent.action == "reject_call_action") {
            val callUser = intent.getParcelableExtra("callUser") as CallVO?
            val tokenBean = intent.getParcelableExtra("tokenBean") as ImArtcTokenResp?
            VideoCallManager.getInstance().destroyRtcEngine()
            // Missing extras don't stop the report: appId, createImUserId and channel fall back to
            // empty strings, while imGroupId, channelName and createTime are passed as null.
            CallEventReporter.getInstance().report(
                CallEvent(
                    callUser?.imGroupId,
                    tokenBean?.appId ?: "",
                    callUser?.createImUserId ?: "",
                    callUser?.channel ?: "",
                    callUser?.channelName,
                    callUser?.createTime,
                    CallType.REJECTED
                )
            )

        }

    }

}
