/*
 * Drives voice and video calls between the app and a second user, who is played by a raw OkHttp
 * WebSocket. Each test signs in both users and opens their private chat. It then connects the peer
 * through peer(), which binds the peer's user id and puts every JSON frame the peer receives into
 * a queue. The peer sends audio_video_call pushes that ring the app, and these show as the call
 * screen, a banner or a notification depending on overlay permission and foreground state.
 * nextCall then takes the app's CALL_RESPONSE frames out of the queue so the test can check the
 * responseType and the channel. stop() resets the shared socket and the overlay setting after
 * every test.
 */
package com.quavano.im.chat.call

import android.Manifest
import android.app.KeyguardManager
import android.app.NotificationManager
import app.chat.notify.ImMessenger
import app.routes.ImRoutes
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.CallVO
import com.quavano.model.im.model.ResponseType
import com.quavano.sy.MainActivity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import start.AppDriver

/** A call placed from the call screen rings the other side over the socket; cancelling it tells them too. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {

    /**
     * Runs after every test: it disconnects ImMessenger and takes overlay permission back, so the
     * next test starts with no open socket and without the banner path.
     */
    @After
    fun stop() {
        ImMessenger.disconnect()
        ShadowSettings.setCanDrawOverlays(false)
    }

    @Test
    fun outgoingCallRingsTheOtherSideAndCancelReachesThem() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700050031")
        val otherToken = server.signIn("13700050032")
        // The server returns only a session token for the other user, so its id is read from the
        // user record behind that token.
        val other = server.userOf(otherToken)!!.get("id").asString
        // Both sides use this private chat's group id as the call's imGroupId.
        val groupId = AppDriver.privateChat(me, other)
        // The app's own socket must be connected before it can send the ringing frame to the peer.
        app.connectIm(me)
        val frames = LinkedBlockingQueue<JsonObject>()
        // peer() returns only once the server lists the other user as connected, so frames the app
        // sends from here on have a receiver.
        val peer = peer(app, otherToken, other, frames)
        grantCallPermissions()

        // Robolectric answers a keyguard dismissal on an unlocked screen through the (here absent) callback.
        val keyguard = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)
        shadowOf(keyguard).setKeyguardLocked(true)

        // The caller first gets an RTC token for the chat, then opens the call screen as an outgoing call.
        val vm = ImViewModel()
        // fetchArtcToken publishes a Pair on artcTokenResultLive; its first element is the RTC
        // token, and the ringing frame must carry that token's channel.
        vm.fetchArtcToken(groupId, null, true, null)
        app.waitUntil { vm.artcTokenResultLive.value != null }
        val token = vm.artcTokenResultLive.value!!.first!!
        val callee = CallVO(imGroupId = groupId, createImUserId = me, inviteImUserIds = arrayListOf(other), inviteName = "对方")
        // The CallVO names me as creator and the other user as the only invitee, which makes
        // VideoCallActivity open as the caller.
        ImRoutes.VideoCallRoute.buildPostcard(callee, CallType.DEFAULT.name, token, 0L).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is VideoCallActivity)

        // Opening the screen is enough to send a REQUEST frame, and that frame is tied to this
        // chat and to the token's channel.
        val ring = nextCall(frames)
        assertEquals(CallType.REQUEST.name, ring.get("responseType").asString)
        assertEquals(groupId, ring.getAsJsonObject("callVO").get("imGroupId").asString)
        assertEquals(token.channel, ring.getAsJsonObject("callVO").get("channel").asString)

        // On an outgoing call, the cancel control sends CLOSE, not REJECTED.
        app.tap("video_call_cancel_cl")
        assertEquals(ResponseType.CLOSE.name, nextCall(frames).get("responseType").asString)
        // Code 1000 is the WebSocket normal-closure code.
        peer.close(1000, null)
    }

    /** The other user rings; with the app allowed over other apps a banner shows, and its reject reaches the caller. */
    @Test
    fun incomingCallRejectedOnTheBannerReachesTheCaller() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13917500091")
        val otherToken = server.signIn("13917500092")
        val other = server.userOf(otherToken)!!.get("id").asString
        val groupId = AppDriver.privateChat(me, other)
        val frames = LinkedBlockingQueue<JsonObject>()
        val peer = peer(app, otherToken, other, frames)
        IncomingFloatBanner.dismissInstance() // a new process has no banner yet
        // This is set before launch so that the banner path is taken when the call arrives; stop()
        // sets it back to false.
        ShadowSettings.setCanDrawOverlays(true)
        AppDriver.returningUser()
        // The launch waits for the app's socket, because a call pushed earlier would reach nobody.
        app.launch().waitUntil { server.isConnected(me) }

        // The push names the other user as creator and operator and me as the only invitee; the
        // channel is built from the group id so the reply can be matched to this call.
        peer.send("""{"key":"audio_video_call","data":{"callType":"REQUEST","callData":{"appId":"standin","channel":"c17-$groupId",
            "imGroupId":"$groupId","createImUserId":"$other","operateImUserId":"$other","inviteImUserIds":["$me"]}}}""")
        app.waitUntil { app.windows().any { it is IncomingFloatBanner } }
        // The banner must show the caller's name as the server stores it, and the store is read
        // under its lock like every store access in these tests.
        assertTrue(synchronized(server.store) { server.store.name(other) } in app.texts())
        // The same view id that cancels an outgoing call rejects the incoming call on the banner,
        // so the answer is REJECTED and carries the incoming channel.
        app.tap("video_call_cancel_cl")
        val answer = nextCall(frames)
        assertEquals(ResponseType.REJECTED.name, answer.get("responseType").asString)
        assertEquals("c17-$groupId", answer.getAsJsonObject("callVO").get("channel").asString)
        peer.close(1000, null)
    }

    /** An incoming call shows no bar under the permission prompt (neither works before it is allowed), then only its 拒绝/接听 bar. */
    @Test
    fun incomingCallShowsOnlyItsAnswerBar() {
        val app = AppDriver()
        val me = app.signIn("13962418731")
        AppDriver.returningUser()
        app.launch().waitUntil { AppDriver.server().isConnected(me) }
        // The call screen first shows its permission prompt, and the test waits for that prompt's
        // 立即开启.
        app.callFrom("13962418732").waitUntil { app.current() is VideoCallActivity && "立即开启" in app.texts() }
        // While the prompt is up, neither the answer button nor the microphone control is shown.
        assertTrue("接听" !in app.texts() && "麦克风" !in app.texts())
        // allow() grants the request the prompt has made.
        app.tap("text:立即开启").allow()
        // Once permission is given, only the answer bar appears; the microphone control is still
        // absent.
        assertTrue("接听" in app.texts() && "麦克风" !in app.texts())
        // Refusing the call closes the call screen.
        app.tap("video_call_refuse_cl").waitUntil { app.current() !is VideoCallActivity }
    }

    /** The other user rejects my call (对方已拒绝); a main screen opened after that (the app left and opened again) does not show it again. */
    @Test
    fun rejectionIsNotShownAgainOnANewMainScreen() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13935817295")
        val otherToken = server.signIn("13935817296")
        val other = server.userOf(otherToken)!!.get("id").asString
        val groupId = AppDriver.privateChat(me, other)
        // This peer's frames are never read, so a fresh queue is passed only because peer() needs
        // one.
        val peer = peer(app, otherToken, other, LinkedBlockingQueue())
        AppDriver.returningUser()
        // The 暂不认证 prompt on the main screen is dismissed before the rejection is pushed.
        app.launch().waitUntil { server.isConnected(me) && app.texts().contains("暂不认证") }.tap("text:暂不认证")
        // A REJECTED push that names me as creator and the peer as invitee tells the app that the
        // callee refused, and the app shows it as a toast.
        peer.send("""{"key":"audio_video_call","data":{"callType":"REJECTED","callData":{"appId":"standin","channel":"r-$groupId",
            "imGroupId":"$groupId","createImUserId":"$me","inviteImUserIds":["$other"]}}}""")
        app.waitUntil { AppDriver.toasted("对方已拒绝") }
        // Toasts are cleared so that only a toast shown after the relaunch would count.
        ShadowToast.reset()

        // back() leaves the app and launch() opens a new main screen; the 1500 ms wait gives a
        // replayed rejection time to show.
        app.back().launch().steps("wait:1500")
        assertTrue(app.current() is MainActivity)
        assertFalse(AppDriver.toasted("对方已拒绝"))
        peer.close(1000, null)
    }

    /**
     * In the background, with no leave to show windows over other apps, a call rings as a notification: its 拒绝
     * rejects that caller; a second caller's 接听 opens the second call and no notification is left.
     */
    @Test
    fun notificationRejectsTheFirstCallerAndAcceptsTheSecond() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13908000021")
        // Each caller becomes a Triple of its peer socket, the queue of frames it receives, and a
        // pair of its private chat's group id with its user id.
        val (a, b) = listOf("13908000022", "13908000023").map { phone ->
            val token = server.signIn(phone)
            val id = server.userOf(token)!!.get("id").asString
            val frames = LinkedBlockingQueue<JsonObject>()
            Triple(peer(app, token, id, frames), frames, AppDriver.privateChat(me, id) to id)
        }
        grantCallPermissions()
        // As in the first test, a locked keyguard keeps Robolectric from answering a keyguard
        // dismissal through a callback that is not there.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        AppDriver.returningUser()
        app.launch().waitUntil { server.isConnected(me) }
        // The app is sent to the background with overlays still disallowed, so calls ring as
        // notifications.
        app.home()

        // The second call is sent only after the first notification's button is tapped, and before
        // each tap the test waits for one notification.
        for ((caller, tap) in listOf(a to "video_call_cancel_cl", b to "video_call_accept_cl")) {
            val (groupId, id) = caller.third
            caller.first.send("""{"key":"audio_video_call","data":{"callType":"REQUEST","callData":{"appId":"standin","channel":"n-$groupId",
                "imGroupId":"$groupId","createImUserId":"$id","inviteImUserIds":["$me"]}}}""")
            app.waitUntil { notifications.size() == 1 }
            app.tap(tap)
        }
        // Each caller's answer is read from that caller's own queue: the first gets REJECTED and
        // the second gets CALLING, and both carry their own channel.
        for ((caller, type) in listOf(a to ResponseType.REJECTED, b to ResponseType.CALLING)) {
            val answer = nextCall(caller.second)
            assertEquals(type.name, answer.get("responseType").asString)
            assertEquals("n-${caller.third.first}", answer.getAsJsonObject("callVO").get("channel").asString)
        }
        assertTrue(app.current() is VideoCallActivity)
        // Accepting the second call leaves no notification behind.
        assertEquals(0, notifications.size())
        // the caller hangs up: the call screen closes
        val (groupB, idB) = b.third
        // A HANG_UP push from the second caller ends the accepted call; settle() inside the wait
        // lets the activity finish.
        b.first.send("""{"key":"audio_video_call","data":{"callType":"HANG_UP","callData":{"appId":"standin","channel":"n-$groupB",
            "imGroupId":"$groupB","createImUserId":"$idB","inviteImUserIds":["$me"]}}}""")
        app.waitUntil { app.settle().current() !is VideoCallActivity }
        listOf(a, b).forEach { it.first.close(1000, null) }
    }

    /**
     * Two calls in a row in the background: after the first was rejected on its notification, a tap on the second
     * notification's body opens the second caller's call page, not the first's.
     */
    @Test
    fun notificationBodyOpensTheSecondCallersCall() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13908000051")
        val (a, b) = listOf("13908000052", "13908000053").map { phone ->
            val token = server.signIn(phone)
            val id = server.userOf(token)!!.get("id").asString
            // Here the Triple holds the peer, the group id and the user id; the frames are not
            // checked in this test.
            Triple(peer(app, token, id, LinkedBlockingQueue()), AppDriver.privateChat(me, id), id)
        }
        grantCallPermissions()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        AppDriver.returningUser()
        app.launch().waitUntil { server.isConnected(me) }
        app.home()

        // The first call is rejected with the cancel control, and the second is opened by tapping
        // its notification's text.
        for ((caller, tap) in listOf(a to "video_call_cancel_cl", b to "text:邀请你语音通话")) {
            val (peer, groupId, id) = caller
            peer.send("""{"key":"audio_video_call","data":{"callType":"REQUEST","callData":{"appId":"standin","channel":"b-$groupId",
                "imGroupId":"$groupId","createImUserId":"$id","inviteImUserIds":["$me"]}}}""")
            app.waitUntil { notifications.size() == 1 }
            app.tap(tap)
        }
        assertTrue(app.current() is VideoCallActivity)
        // The call screen's call_user extra holds the CallVO it was opened for, and its creator
        // must be the second caller.
        assertEquals(b.third, app.current().intent.getParcelableExtra<CallVO>("call_user")!!.createImUserId)
        assertTrue(synchronized(server.store) { server.store.name(b.third) } in app.texts())
        // the caller gives up: the call page closes
        b.first.send("""{"key":"audio_video_call","data":{"callType":"CANCEL","callData":{"appId":"standin","channel":"b-${b.second}",
            "imGroupId":"${b.second}","createImUserId":"${b.third}","inviteImUserIds":["$me"]}}}""")
        app.waitUntil { app.settle().current() !is VideoCallActivity }
        listOf(a, b).forEach { it.first.close(1000, null) }
    }

    /**
     * Opens a WebSocket at the server's socket URL with the token appended, parses each text frame
     * into frames, binds the user id with client_bind, and returns once the server sees that id
     * connected.
     */
    private fun peer(app: AppDriver, token: String, id: String, frames: LinkedBlockingQueue<JsonObject>): WebSocket {
        val server = AppDriver.server()
        val peer = OkHttpClient().newWebSocket(Request.Builder().url(server.wsUrl + token).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { frames.add(JsonParser.parseString(text).asJsonObject) }
            })
        peer.send("""{"key":"client_bind","data":{"userid":"$id"}}""")
        app.waitUntil { server.isConnected(id) }
        return peer
    }

    /**
     * Each poll waits up to 5 seconds, and frames that are not of type CALL_RESPONSE are skipped.
     * A poll that times out yields null, which ends the sequence, and first then throws
     * NoSuchElementException.
     */
    private fun nextCall(frames: LinkedBlockingQueue<JsonObject>): JsonObject =
        generateSequence { frames.poll(5, TimeUnit.SECONDS) }.first { it.get("type").asString == "CALL_RESPONSE" }
            .getAsJsonObject("data")

    /** The permissions the call page asks for, granted beforehand. */
    private fun grantCallPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
