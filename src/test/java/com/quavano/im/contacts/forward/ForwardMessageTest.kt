/*
 * Runs the forward flow end to end under Robolectric. Each test signs a user in through AppDriver
 * and seeds chats or company membership in the server's store. It then opens a forward route
 * carrying one text ImChatMsgModel, taps through the picker, and polls the store until the
 * forwarded message is recorded. Every store read or edit is done inside
 * synchronized(server.store), so the test's steps don't interleave with other holders of that
 * lock. The @After hook closes the ImMessenger connection that connectIm opened.
 */
package com.quavano.im.contacts.forward

import app.chat.notify.ImMessenger
import app.routes.ContactRoutes
import com.quavano.im.contacts.base.BaseForwardDialog
import com.quavano.im.contacts.ui.activity.NewForwardAndShareActivity
import com.quavano.im.contacts.ui.activity.SelectUserActivity
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.im.resp.ImChatMsgModel
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import standin.server.ownedGroupMembers
import standin.server.privateGroup
import standin.server.put
import standin.server.showRow
import standin.server.str
import start.AppDriver

/** A text message forwarded from the forward screen to a recent contact arrives in that chat. */
@RunWith(RobolectricTestRunner::class)
class ForwardMessageTest {

    /**
     * Runs after each test, whether it passed or failed, so the next test does not start with a
     * messenger connection left open.
     */
    @After
    fun stop() = ImMessenger.disconnect()

    @Test
    fun forwardedTextArrivesInTheChosenChat() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700410021")
        val friend = AppDriver.userId("13700410022")
        // The third user is signed in only on the server side, and userOf turns that sign-in into
        // the full user record; its id and userName are read below, and the !! fails the test at
        // once if no record comes back.
        val other = server.userOf(server.signIn("13700410023"))!!
        // The chat the message is forwarded out of, between me and friend; it is never the
        // expected destination.
        val from = AppDriver.privateChat(me, friend)
        // The destination is a private group between me and other, with showRow applied for me;
        // its id is the value the final poll compares against each message's groupId.
        val to = synchronized(server.store) {
            server.privateGroup(me, other.get("id").asString).get("id").asString.also { server.showRow(it, me) }
        }
        val ctx = RuntimeEnvironment.getApplication()
        app.connectIm(me)

        // groupId names the source chat; the target is chosen later by tapping the contact's row.
        val message = ImChatMsgModel(contentType = "TEXT", content = "周五下午三点开会", groupId = from)
        ContactRoutes.NewForwardAndShareRoute.buildPostcard(arrayListOf(message), null).navigation(ctx)
        app.settle()
        assertTrue(app.current() is NewForwardAndShareActivity)
        val name = other.get("userName").asString
        // until keeps polling while the block returns null; takeIf yields the text list only once
        // the contact's name is on screen.
        app.until { app.texts().takeIf { name in it } }
        // tap returns the driver, so the row pick and the 确定 confirmation run in that order.
        app.tap("text:$name").tap("text:确定")

        // Passes only when a stored message has both the destination group id and the same
        // content, so a message landing in the source chat does not count.
        app.until {
            synchronized(server.store) {
                server.store.all("message").firstOrNull { it.get("groupId")?.asString == to && it.get("content")?.asString == "周五下午三点开会" }
            }
        }
    }

    /** In 多选, a message forwarded to two people goes to each one's own one-to-one chat; no group is made. */
    @Test
    fun forwardedToTwoGoesToEachOnesOwnChat() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13750000101")
        val others = listOf("13750000102", "13750000103").map { AppDriver.userId(it) }
        // chats lines up with others by index: chats[0] is the chat with the first user, and it
        // also serves as the message's source.
        val chats = synchronized(server.store) { others.map { server.privateGroup(me, it).str("id")!!.also { g -> server.showRow(g, me) } } }
        app.connectIm(me)

        val message = ImChatMsgModel(contentType = "TEXT", content = "下周一交方案", groupId = chats[0])
        ContactRoutes.NewForwardAndShareRoute.buildPostcard(arrayListOf(message), null).navigation(RuntimeEnvironment.getApplication())
        // 多选 must be on before any row is tapped, or the first tap would pick just one contact.
        app.settle().tap("text:多选")
        // Each name is waited for before its row is tapped, so a list that fills in late does not
        // make the tap miss.
        others.map { server.store.user(it)!!.str("userName")!! }.forEach { name -> app.waitUntil { name in app.texts() }; app.tap("text:$name") }
        app.tap("im_forward_contact_add_tv").tap("text:确定")

        // all() requires the message in every one of the two chats, not in just one.
        app.waitUntil {
            synchronized(server.store) { chats.all { g -> server.store.all("message").any { it.str("groupId") == g && it.str("content") == "下周一交方案" } } }
        }
        // A null result means the forward did not create a group owned by me.
        assertNull(server.ownedGroupMembers(me))
    }

    /** Forwarded to a colleague picked from the company's people, the message arrives, and the closed picker is no longer held by the dialog's callbacks. */
    @Test
    fun theForwardDialogLetsGoOfTheClosedPicker() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13983000061")
        val colleague = AppDriver.userId("13983000062")
        synchronized(server.store) {
            // Gives me the tenant that the colleague's deptMember row uses, so the picker opened
            // with that tenant and dept "0" lists the colleague.
            server.store.user(me)!!.put("tenantId", "t98361")
            server.store.add("deptMember", obj("tenantId" to "t98361", "deptId" to "0", "userId" to colleague))
        }
        app.connectIm(me)

        // The source chat is with a third user, so the only way the message reaches the colleague
        // is through the picker.
        val message = ImChatMsgModel(contentType = "TEXT", content = "明早九点出发", groupId = AppDriver.privateChat(me, AppDriver.userId("13983000063")))
        ContactRoutes.SelectUserRoute.buildPostcard(OrganizationType.FORWARD, arrayListOf(message), null, null, "青石建工", "", "t98361", "0", 0)
            .navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.current() is SelectUserActivity && "用户0062" in app.texts() }
        // Kept before sending, because after the send app.current() no longer returns the picker.
        val picker = app.current()
        app.tap("text:用户0062").tap("im_forward_dialog_send")

        app.waitUntil { synchronized(server.store) { server.store.all("message").any { it.str("content") == "明早九点出发" } } }
        // The static fields are checked only once the picker is destroyed, so they are not read
        // while it is still closing.
        app.waitUntil { picker.isDestroyed }
        assertNull(BaseForwardDialog.fragmentManager)
        assertNull(BaseForwardDialog.positiveButtonMethod)
    }
}
