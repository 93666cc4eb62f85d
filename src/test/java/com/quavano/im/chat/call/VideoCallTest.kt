package com.quavano.im.chat.call

import android.Manifest
import android.app.KeyguardManager
import app.chat.notify.ImMessenger
import app.routes.ImRoutes
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.CallVO
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** D15: a call placed from the call screen rings the other side over the socket; cancelling it tells them too. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {

    @After
    fun stop() = ImMessenger.disconnect()

    @Test
    fun outgoingCallRingsTheOtherSideAndCancelReachesThem() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700050031")
        val otherToken = server.signIn("13700050032")
        val other = server.userOf(otherToken)!!.get("id").asString
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        val frames = LinkedBlockingQueue<JsonObject>()
        val peer = OkHttpClient().newWebSocket(Request.Builder().url(server.wsUrl + otherToken).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { frames.add(JsonParser.parseString(text).asJsonObject) }
            })
        peer.send("""{"key":"client_bind","data":{"userid":"$other"}}""")
        app.waitUntil { server.isConnected(other) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Robolectric answers a keyguard dismissal on an unlocked screen through the (here absent) callback.
        val keyguard = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)
        shadowOf(keyguard).setKeyguardLocked(true)

        // The caller first gets an RTC token for the chat, then opens the call screen as an outgoing call.
        val vm = ImViewModel()
        vm.fetchArtcToken(groupId, null, true, null)
        app.waitUntil { vm.artcTokenResultLive.value != null }
        val token = vm.artcTokenResultLive.value!!.first!!
        val callee = CallVO(imGroupId = groupId, createImUserId = me, inviteImUserIds = arrayListOf(other), inviteName = "对方")
        ImRoutes.VideoCallRoute.buildPostcard(callee, CallType.DEFAULT.name, token, 0L).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is VideoCallActivity)

        val ring = nextCall(frames)
        assertEquals(CallType.REQUEST.name, ring.get("responseType").asString)
        assertEquals(groupId, ring.getAsJsonObject("callVO").get("imGroupId").asString)
        assertEquals(token.channel, ring.getAsJsonObject("callVO").get("channel").asString)

        app.tap("video_call_cancel_cl")
        assertEquals(CallType.CANCEL.name, nextCall(frames).get("responseType").asString)
        peer.close(1000, null)
    }

    private fun nextCall(frames: LinkedBlockingQueue<JsonObject>): JsonObject =
        generateSequence { frames.poll(5, TimeUnit.SECONDS) }.first { it.get("type").asString == "CALL_RESPONSE" }
            .getAsJsonObject("data")
}
