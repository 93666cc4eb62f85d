/*
 * Covers the search path of the forward screen. Tapping the search field opens
 * NewSearchForwardActivity; the test then picks the 好友 or 同事 tab, or stays on the combined list,
 * types a name, taps the hit and confirms. In the friend test a chat with the friend already
 * exists, so the message is found by that chat's id. The colleague tests have no chat with the
 * colleague beforehand, so the message is found by its content plus a group whose members are
 * exactly me and the colleague, whichever id the app gave that group.
 */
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
import standin.server.memberIds
import standin.server.obj
import standin.server.put
import standin.server.str
import standin.server.privateGroup
import start.AppDriver

/** On the forward screen's search, a friend found by name receives the forwarded message. */
@RunWith(RobolectricTestRunner::class)
class ForwardSearchTest {

    /**
     * Closes the messenger connection after each test, so connectIm in the next test starts fresh.
     */
    @After
    fun stop() = ImMessenger.disconnect()

    @Test
    fun friendFoundBySearchReceivesTheForward() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700420041")
        val other = AppDriver.userId("13700420042")
        val friend = AppDriver.userId("13800000043")
        // Returns the source chat (with other) and the expected target (with the friend) as a
        // pair; befriend is called before the chat is made, all under one lock.
        val (from, to) = synchronized(server.store) {
            server.befriend(me, friend, null)
            server.privateGroup(me, other).get("id").asString to server.privateGroup(me, friend).get("id").asString
        }
        val name = server.store.user(friend)!!.get("userName").asString
        app.connectIm(me)

        // What the chat's forward action hands the forward screen for one message
        val message = ImChatMsgModel(contentType = "TEXT", content = "明早九点出发", groupId = from)
        // navigation() is called without a context here, where ForwardMessageTest passes the
        // application.
        ContactRoutes.NewForwardAndShareRoute.buildPostcard(arrayListOf(message), null).navigation()
        // settle lets the forward screen finish opening before the search field is tapped.
        app.settle().tap("im_search_et")
        assertTrue(app.current() is NewSearchForwardActivity)
        app.waitUntil { "好友" in app.texts() }
        app.tap("text:好友").type("im_search_et", name)
        app.waitUntil { app.texts().count { it == name } > 1 } // the search box and the friend's row
        app.tap("text:$name")
        app.tap("text:确定")

        // Matching the friend's chat id, rather than content alone, proves the message went to
        // that friend.
        app.waitUntil {
            synchronized(server.store) {
                server.store.all("message").any { it.get("groupId")?.asString == to && it.get("content")?.asString == "明早九点出发" }
            }
        }
    }

    /** A colleague found by name under 同事 shows name, department and avatar, and receives the forwarded message. */
    @Test
    fun colleagueFoundBySearchReceivesTheForward() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13919000021")
        val (other, colleague) = listOf("13919000022", "13919000023").map { AppDriver.userId(it) }
        // Builds a tenant owned by me with one department under parentId "0" and the colleague in
        // it, renames the colleague so "温以" matches, and returns the chat with other as the
        // source.
        val from = synchronized(server.store) {
            val t = server.store.add("tenant", obj("name" to "云海调度", "userId" to me)).str("id")
            val dept = server.store.add("dept", obj("tenantId" to t, "parentId" to "0", "deptName" to "调度部")).str("id")
            server.store.add("deptMember", obj("tenantId" to t, "deptId" to dept, "userId" to colleague))
            server.store.user(colleague)!!.put("userName", "温以凡")
            server.privateGroup(me, other).str("id")
        }
        app.connectIm(me)

        val message = ImChatMsgModel(contentType = "TEXT", content = "三号泊位改到下午", groupId = from)
        ContactRoutes.NewForwardAndShareRoute.buildPostcard(arrayListOf(message), null).navigation()
        app.settle().tap("im_search_et")
        app.waitUntil { "同事" in app.texts() }
        app.tap("text:同事").type("im_search_et", "温以")
        app.waitUntil { app.texts().containsAll(listOf("温以凡", "调度部", "以凡")) } // name, department, the avatar's initials
        app.tap("text:温以凡")
        app.tap("text:确定")

        app.waitUntil {
            synchronized(server.store) {
                // Comparing as sets makes the check independent of member order; a group with any
                // third member fails it.
                server.store.all("message").any { it.str("content") == "三号泊位改到下午" && server.memberIds(it.str("groupId")).toSet() == setOf(me, colleague) }
            }
        }
    }

    /** 综合 lists a colleague found by name under its 同事 heading, and a tap on the row picks them for the forward. */
    @Test
    fun colleagueListedUnderAllReceivesTheForward() {
        // Same setup as the 同事 test, but no tab is tapped, so the hit has to come from the
        // combined view's own 同事 section.
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13919000031")
        val (other, colleague) = listOf("13919000032", "13919000033").map { AppDriver.userId(it) }
        val from = synchronized(server.store) {
            val t = server.store.add("tenant", obj("name" to "云海航运", "userId" to me)).str("id")
            val dept = server.store.add("dept", obj("tenantId" to t, "parentId" to "0", "deptName" to "船务部")).str("id")
            server.store.add("deptMember", obj("tenantId" to t, "deptId" to dept, "userId" to colleague))
            server.store.user(colleague)!!.put("userName", "桑延舟")
            server.privateGroup(me, other).str("id")
        }
        app.connectIm(me)

        val message = ImChatMsgModel(contentType = "TEXT", content = "四号泊位改到明早", groupId = from)
        ContactRoutes.NewForwardAndShareRoute.buildPostcard(arrayListOf(message), null).navigation()
        app.settle().tap("im_search_et")
        app.type("im_search_et", "桑延")
        // The 同事 heading must be on screen together with the name and department, so a hit listed
        // under another heading does not pass.
        app.waitUntil { app.texts().containsAll(listOf("同事", "桑延舟", "船务部")) }
        app.tap("text:桑延舟")
        app.tap("text:确定")

        app.waitUntil {
            synchronized(server.store) {
                server.store.all("message").any { it.str("content") == "四号泊位改到明早" && server.memberIds(it.str("groupId")).toSet() == setOf(me, colleague) }
            }
        }
    }
}
