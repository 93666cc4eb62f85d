package com.quavano.im.contacts

import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.GroupInfoActivity
import com.quavano.view.ued.WygSingleLineListItem
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.member
import standin.server.newGroup
import standin.server.bool
import standin.server.str
import start.AppDriver

/** E3: the owner opens a group's information screen by its route and pins the chat; the stand-in keeps the pin. */
@RunWith(RobolectricTestRunner::class)
class GroupInfoTest {

    @Test
    fun pinningTheGroupIsKept() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700360091")
        val other = AppDriver.userId("13700360092")
        val gid = synchronized(server.store) { server.newGroup(me, listOf(other), "周末球队", false).str("id")!! }

        ContactRoutes.GroupInfoRoute.buildPostcard(gid).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is GroupInfoActivity)
        app.waitUntil { app.texts().contains("周末球队(2)") }

        // The switch is live once the group detail has bound it; tapping it pins the chat.
        val pin = (app.find("item_make_chat_top") as WygSingleLineListItem).switchButton
        app.waitUntil { pin.onCheckedChangeListener != null }
        pin.performClick()
        app.waitFor(500) // the switch slides over before it reports the change
        app.waitUntil { synchronized(server.store) { server.member(gid, me)!!.bool("isTop") == true } }
    }
}
