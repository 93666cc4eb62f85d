package com.quavano.im.contacts.forward

import app.chat.notify.ImMessenger
import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.NewSearchForwardActivity
import com.quavano.model.im.resp.ImChatMsgModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.befriend
import standin.server.privateGroup
import start.AppDriver

/** D7: on the forward screen's search, a friend found by name receives the forwarded message. */
@RunWith(RobolectricTestRunner::class)
class ForwardSearchTest {

    @After
    fun stop() = ImMessenger.disconnect()

    @Test
    fun friendFoundBySearchReceivesTheForward() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700420041")
        val other = AppDriver.userId("13700420042")
        val friend = AppDriver.userId("13800000043")
        val (from, to) = synchronized(server.store) {
            server.befriend(me, friend, null)
            server.privateGroup(me, other).get("id").asString to server.privateGroup(me, friend).get("id").asString
        }
        val name = server.store.user(friend)!!.get("userName").asString
        app.connectIm(me)

        // What the chat's forward action hands the forward screen for one message
        val message = ImChatMsgModel(contentType = "TEXT", content = "明早九点出发", groupId = from)
        ContactRoutes.NewForwardAndShareRoute.buildPostcard(arrayListOf(message), null).navigation()
        app.settle().tap("im_search_et")
        assertTrue(app.current() is NewSearchForwardActivity)
        app.waitUntil { "好友" in app.texts() }
        app.tap("text:好友").type("im_search_et", name)
        app.waitUntil { app.texts().count { it == name } > 1 } // the search box and the friend's row
        app.tap("text:$name")
        app.tap("text:确定")

        app.waitUntil {
            synchronized(server.store) {
                server.store.all("message").any { it.get("groupId")?.asString == to && it.get("content")?.asString == "明早九点出发" }
            }
        }
    }
}
