package com.quavano.im.contacts.forward

import app.chat.notify.ImMessenger
import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.NewForwardAndShareActivity
import com.quavano.model.im.resp.ImChatMsgModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.privateGroup
import standin.server.showRow
import start.AppDriver

/** D7: a text message forwarded from the forward screen to a recent contact arrives in that chat. */
@RunWith(RobolectricTestRunner::class)
class ForwardMessageTest {

    @After
    fun stop() = ImMessenger.disconnect()

    @Test
    fun forwardedTextArrivesInTheChosenChat() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700410021")
        val friend = AppDriver.userId("13700410022")
        val other = server.userOf(server.signIn("13700410023"))!!
        val from = AppDriver.privateChat(me, friend)
        val to = synchronized(server.store) {
            server.privateGroup(me, other.get("id").asString).get("id").asString.also { server.showRow(it, me) }
        }
        val ctx = RuntimeEnvironment.getApplication()
        app.connectIm(me)

        val message = ImChatMsgModel(contentType = "TEXT", content = "周五下午三点开会", groupId = from)
        ContactRoutes.NewForwardAndShareRoute.buildPostcard(arrayListOf(message), null).navigation(ctx)
        app.settle()
        assertTrue(app.current() is NewForwardAndShareActivity)
        val name = other.get("userName").asString
        app.until { app.texts().takeIf { name in it } }
        app.tap("text:$name").tap("text:确定")

        app.until {
            synchronized(server.store) {
                server.store.all("message").firstOrNull { it.get("groupId")?.asString == to && it.get("content")?.asString == "周五下午三点开会" }
            }
        }
    }
}
