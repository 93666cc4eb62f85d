package com.quavano.im.chat.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import app.chat.notify.ImMessenger
import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.quavano.im.R
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.resp.ChatType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.newGroup
import standin.server.obj
import standin.server.postMessage
import standin.server.str
import start.AppDriver
import start.menuItem
import start.messageRow
import start.pressMessage
import java.io.File

/** D8 multi-select delete and D5 sending a file, in ChatActivity opened by its route. */
@RunWith(RobolectricTestRunner::class)
class ChatMultiSelectMediaTest {

    @After
    fun stop() = ImMessenger.disconnect()

    /** D8: 多选 from a message's long-press menu, tick a second message, delete both; the stand-in drops them for me. */
    @Test
    fun deletesTwoPickedMessages() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700150061")
        val groupId = AppDriver.privateChat(me, AppDriver.userId("13800000062"))
        app.connectIm(me)
        val ids = listOf("第一条", "第二条", "第三条").map { text ->
            synchronized(server.store) { server.postMessage(me, groupId, obj("contentType" to "TEXT", "content" to text))!!.str("id")!! }
        }
        ImRoutes.ChatRoute.buildPostcard(AppDriver.userId("13800000062"), ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.texts().containsAll(listOf("第一条", "第二条", "第三条")) }

        menuItem(app.pressMessage("第一条"), "多选").performClick()
        app.settle()
        app.messageRow("第三条").findViewById<CheckBox>(R.id.cb_multi_choose).performClick()
        app.tap("tv_multi_delete").tap("text:确定")

        val deleted = { synchronized(server.store) { ids.filter { "del|$it|$me" in server.store.flags } } }
        app.waitUntil { deleted().size == 2 }
        assertEquals(listOf(ids[0], ids[2]), deleted())
        app.waitUntil { "第一条" !in app.texts() }
        assertEquals(listOf(false, true, false), listOf("第一条", "第二条", "第三条").map { it in app.texts() })
    }

    /** D8: 清空聊天记录 in the chat's settings; the chat it goes back to shows none of the messages. */
    @Test
    fun clearsTheChatFromItsSettings() {
        val app = AppDriver()
        val me = app.signIn("13917000011")
        val other = AppDriver.userId("13917000012")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        app.messageFrom("13917000012", "周一例会").messageFrom("13917000012", "周二出差")
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.texts().containsAll(listOf("周一例会", "周二出差")) }

        app.tap("imv_more").waitUntil { runCatching { app.find("text:清空聊天记录") }.isSuccess }
        app.swipe("text:清空聊天记录").tap("text:清空聊天记录").tap("text:确定").waitUntil { AppDriver.toasted("已清空！") }
        app.back().waitUntil { app.current() is ChatActivity && "周一例会" !in app.texts() }
        assertFalse("周二出差" in app.texts())
    }

    /** Issue 54 item 7: a merged forward made in a group is titled 群聊的聊天记录. */
    @Test
    fun mergedForwardFromAGroupIsTitledGroupChat() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13801000081")
        val group = synchronized(server.store) {
            server.newGroup(me, listOf(AppDriver.userId("13801000082")), "巡店群", false).str("id")!!.also { g -> listOf("第一条", "第二条").forEach { server.postMessage(me, g, obj("content" to it)) } }
        }
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(group, ChatType.GROUP.name, group).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.texts().containsAll(listOf("第一条", "第二条")) }
        menuItem(app.pressMessage("第一条"), "多选").performClick()
        app.settle().messageRow("第二条").findViewById<CheckBox>(R.id.cb_multi_choose).performClick()
        app.tap("tv_multi_merge_forward").waitUntil { app.current() !is ChatActivity }
        val merge = app.current().intent.getParcelableExtra<ChatMsgMergeForwardModel>(ContactRoutes.NewForwardAndShareRoute.FORWARD_MODEL)
        assertEquals("群聊的聊天记录", merge?.forwardMessageTitle)
    }

    /** D5: pick a file from the chat's more panel; it is uploaded to the stand-in and sent as a FILE message. */
    @Test
    fun sendsAPickedFile() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000063")
        val other = AppDriver.userId("13800000064")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.conversationId != null }
        val file = File(chat.cacheDir, "周报.txt").apply { writeText("本周完成三项") }

        app.tap("btn_add")
        app.waitUntil { runCatching { app.find("text:文件") }.isSuccess }
        app.tap("text:文件")
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        val sent = { synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId && it.str("contentType") == "FILE" } } }
        app.waitUntil { sent().isNotEmpty() }
        val msg = sent().single()
        assertEquals(me, msg.str("senderId"))
        val key = msg.str("fileUrl")!!.substringAfter("/")
        assertEquals("本周完成三项", synchronized(server.store) { server.store.objects.entries.single { key.endsWith(it.key) }.value.second.decodeToString() })
    }
}
