package com.quavano.im.chat.detail

import app.chat.notify.ImMessenger
import app.routes.ImRoutes
import com.quavano.model.im.resp.ChatType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import standin.server.postMessage
import standin.server.str
import start.AppDriver

/** D3/D4: a chat opened through its route shows the history the stand-in holds; typed text goes out and shows up. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {

    @After
    fun stop() = ImMessenger.disconnect()

    @Test
    fun opensHistoryAndSendsText() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000011")
        val other = AppDriver.userId("13800000012")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        // The other side has written before the chat is opened.
        synchronized(server.store) { server.postMessage(other, groupId, obj("contentType" to "TEXT", "content" to "早上好")) }

        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is ChatActivity)
        app.waitUntil { app.texts().contains("早上好") }

        app.type("input", "你好，收到")
        app.tap("btn_send")
        val stored = { synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId }.map { it.str("content") } } }
        app.waitUntil { stored().size == 2 }
        assertEquals(listOf("早上好", "你好，收到"), stored())
        assertTrue(app.texts().contains("你好，收到"))
    }
}
