package app.chat.notify

import android.os.Looper
import app.prefs.AppPrefs
import com.google.gson.JsonParser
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
import standin.server.BackendStandIn
import standin.server.privateGroup
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The app binds its socket, sends a text to a chat, the other member gets it and the reply reaches the app. */
@RunWith(RobolectricTestRunner::class)
class ImRoundTripTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own server.
     */
    private val server = BackendStandIn().start()

    @After
    fun stop() {
        // The messenger's live data outlives this instance (see the values kept before sending),
        // so its connection is closed here before the server goes down.
        ImMessenger.disconnect()
        server.shutdown()
    }

    @Test
    fun textGoesOutAndTheReplyComesBack() {
        // All three addresses must point at this server before connect is called.
        AppPrefs.SettingsPrefs.gatewayUrl = server.gatewayUrl
        AppPrefs.SettingsPrefs.serviceUrl = server.h5Url
        AppPrefs.SettingsPrefs.socketUrl = server.wsUrl
        val myToken = server.signIn("13800000001")
        val otherToken = server.signIn("13800000002")
        val me = server.userOf(myToken)!!.get("id").asString
        val other = server.userOf(otherToken)!!.get("id").asString
        // The store is read and changed only while holding its lock, as every test does.
        val groupId = synchronized(server.store) { server.privateGroup(me, other).get("id").asString }

        ImMessenger.connect(RuntimeEnvironment.getApplication(), me, myToken)
        // The app must be bound before the peer binds and before anything is sent.
        waitFor { server.isConnected(me) }

        // The other person: a plain socket bound as the other user.
        val frames = LinkedBlockingQueue<String>()
        // The peer's socket address carries its token, and the bind frame sent next carries its
        // user id.
        val peer = OkHttpClient().newWebSocket(Request.Builder().url(server.wsUrl + otherToken).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { frames.add(text) }
            })
        peer.send("""{"key":"client_bind","data":{"userid":"$other"}}""")
        waitFor { server.isConnected(other) }

        // what an earlier test in this sandbox left in the app's live data is not this test's
        val ackBefore = ImMessenger.lastReceivedInfo.value
        // Kept by reference: the waits below compare with !==, because an equal value left by an
        // earlier test would pass an == check.
        val msgBefore = ImMessenger.chatMsgLiveData.value
        ImMessenger.sendTextMessage(ImMessenger.buildTextMessage("你好", listOf(groupId)))
        // A poll that times out after 5 s returns null, which ends the sequence, and first then
        // throws, failing the test; frames of any other type are skipped.
        val got = generateSequence { frames.poll(5, TimeUnit.SECONDS) }
            .map { JsonParser.parseString(it).asJsonObject }.first { it.get("type").asString == "MESSAGE" }
        assertEquals("你好", got.getAsJsonObject("data").get("content").asString)
        waitFor { ImMessenger.lastReceivedInfo.value !== ackBefore }
        assertEquals(Triple(groupId, true, "TEXT"), ImMessenger.lastReceivedInfo.value)

        peer.send("""{"key":"message","data":{"contentType":"TEXT","content":"收到","groupIdList":["$groupId"]}}""")
        waitFor { ImMessenger.chatMsgLiveData.value.let { it !== msgBefore && it?.content == "收到" } }
        assertEquals(other, ImMessenger.chatMsgLiveData.value!!.senderId)
        assertEquals(groupId, ImMessenger.chatMsgLiveData.value!!.groupId)
        peer.close(1000, null)
    }

    /** Runs the main looper (where the app handles socket events) until [done], for up to 5 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
