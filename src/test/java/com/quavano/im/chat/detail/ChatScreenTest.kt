/*
 * Drives the chat screen end to end under Robolectric. Each test signs a user in through
 * AppDriver, makes a private chat with a second phone's user, connects IM and navigates the chat
 * route. It then acts on views by id or by text and checks both the screen and the server's
 * message store. openChat fixes the order these steps need: history is seeded under the store's
 * lock before navigation, so it is already there when the screen loads. The After hook disconnects
 * ImMessenger after every test.
 */
package com.quavano.im.chat.detail

import android.app.KeyguardManager
import android.os.Environment
import app.chat.notify.ImMessenger
import app.routes.ImRoutes
import com.quavano.im.chat.call.VideoCallActivity
import com.quavano.im.contacts.ui.activity.CardPersonActivity
import com.quavano.model.im.resp.ChatType
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import standin.server.BackendStandIn
import standin.server.keepFile
import standin.server.obj
import standin.server.postMessage
import standin.server.str
import start.AppDriver

/** A chat opened through its route shows its history, sends text, opens the partner's card, opens and downloads files and places calls. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {

    /**
     * Runs after each test, pass or fail, so the IM session opened by connectIm does not outlive
     * the test.
     */
    @After
    fun stop() = ImMessenger.disconnect()

    /** Signs [mePhone] in, lets [otherPhone] write [seed] into their chat first, then opens the chat; gives its group id. */
    private fun openChat(app: AppDriver, mePhone: String, otherPhone: String, seed: BackendStandIn.(String, String) -> Unit): String {
        val server = AppDriver.server()
        val me = app.signIn(mePhone)
        val other = AppDriver.userId(otherPhone)
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        // The seed runs with the server as its receiver inside the store's lock, the same lock the
        // tests take when they read the store.
        synchronized(server.store) { server.seed(other, groupId) }
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        // settle lets pending work run before current() is read; if the route did not open a
        // ChatActivity, the test fails here.
        assertTrue(app.settle().current() is ChatActivity)
        return groupId
    }

    @Test
    fun opensHistoryAndSendsText() {
        val app = AppDriver()
        val server = AppDriver.server()
        // The text is written before the screen opens, so it can reach the screen only by being
        // loaded as history.
        val groupId = openChat(app, "13800000011", "13800000012") { other, gid -> postMessage(other, gid, obj("contentType" to "TEXT", "content" to "早上好")) }
        app.waitUntil { app.texts().contains("早上好") }

        app.type("input", "你好，收到")
        app.tap("btn_send")
        // Re-reads the store on each call under its lock and gives the contents of this chat's
        // messages in stored order.
        val stored = { synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId }.map { it.str("content") } } }
        // Waits for two messages before comparing: the seeded one must come first and the sent one
        // second.
        app.waitUntil { stored().size == 2 }
        assertEquals(listOf("早上好", "你好，收到"), stored())
        assertTrue(app.texts().contains("你好，收到"))
    }

    /** Text typed and left unsent is there again when the chat is opened anew. */
    @Test
    fun keepsTheUnsentTextAsADraft() {
        val app = AppDriver()
        val groupId = openChat(app, "13730000001", "13730000002") { _, _ -> }
        app.type("input", "明天再说")
        // Leaving and navigating the route again builds a new ChatActivity, so text in its input
        // can come only from a kept draft.
        app.back()
        ImRoutes.ChatRoute.buildPostcard(AppDriver.userId("13730000002"), ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        assertEquals("明天再说", chat.binding.chatInput.getEditText().text.toString())
    }

    @Test
    fun partnersAvatarOpensTheirCard() {
        val app = AppDriver()
        openChat(app, "13957316211", "13957316212") { other, gid -> postMessage(other, gid, obj("contentType" to "TEXT", "content" to "看下我的名片")) }
        // iv_msg_header belongs to the partner's message row, so it is tapped only once that row
        // is on screen.
        app.waitUntil { app.texts().contains("看下我的名片") }.tap("iv_msg_header")
        val card = app.current() as CardPersonActivity
        assertEquals(AppDriver.userId("13957316212"), card.imUserId)
        // The card's name loads after the card opens; the expected name is 用户 followed by the last
        // four digits of the partner's phone.
        app.waitUntil { app.texts().contains("用户6212") }
    }

    /** A rich-text (HTML) message shows its text in its row. */
    @Test
    fun richTextMessageShowsItsText() {
        val app = AppDriver()
        openChat(app, "13630000001", "13630000002") { other, gid -> postMessage(other, gid, obj("contentType" to "RICH_TEXT", "content" to "<p>本周<b>值班</b>表</p>")) }
        // Checked as a substring: the tags are dropped and the bold part runs on with the rest, so
        // <p>本周<b>值班</b>表</p> reads 本周值班表.
        app.waitUntil { app.texts().any { "本周值班表" in it } }
    }

    @Test
    fun fileRowOpensThePreviewThatDownloadsIt() {
        val app = AppDriver()
        // The file's content; its byte count is the size the row must show and the exact content
        // the download must save.
        val bytes = "预算 2026".toByteArray()
        openChat(app, "13917000011", "13917000012") { other, gid ->
            postMessage(other, gid, obj("contentType" to "FILE", "content" to keepFile("预算.xlsx", "application/vnd.ms-excel", bytes).str("id")))
        }
        // the file row shows its name and size
        app.waitUntil { app.texts().containsAll(listOf("预算.xlsx", bytes.size.toString())) }.tap("text:预算.xlsx")
        assertTrue(app.current() is FilePreviewActivity)
        // Download, confirm with 确定, then wait for the success text; the offer to open the file
        // with another app is expected once it is saved.
        app.tap("btn_download").tap("text:确定").waitUntil { app.texts().contains("下载成功") }
        assertTrue(app.texts().contains("用其他应用打开"))
        // The saved file under external storage must hold exactly the bytes that were kept on the
        // server.
        assertArrayEquals(bytes, File(Environment.getExternalStorageDirectory(), "ACME/预算.xlsx").readBytes())
    }

    @Test
    fun videoCallFromTheMorePanel() {
        val app = AppDriver()
        val groupId = openChat(app, "13917000021", "13917000022") { _, _ -> }
        // Robolectric answers a keyguard dismissal on an unlocked screen through the (here absent) callback.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // btn_add opens the more panel, and its 视频通话 entry starts the call.
        app.tap("btn_add").tap("text:视频通话")
        // until returns the activity once the cast yields a VideoCallActivity.
        val call = app.until { app.current() as? VideoCallActivity }
        // The call token in the intent must carry this chat's group id, which ties the call to the
        // chat it was placed from.
        assertEquals(groupId, call.intent.getParcelableExtra<com.quavano.model.im.resp.ImArtcTokenResp>(ImRoutes.VideoCallRoute.KEY_CALL_TOKEN)?.imGroupId)
    }
}
