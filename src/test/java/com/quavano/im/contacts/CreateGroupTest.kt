package com.quavano.im.contacts

import androidx.recyclerview.widget.RecyclerView
import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.NewCreateAndAddActivity
import com.quavano.model.contact.entity.enum_.CreateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.ownedGroupMembers
import standin.server.privateGroup
import standin.server.str
import start.AppDriver

/** E1: two recent contacts picked on the create-group screen and confirmed; the backend makes a group with them. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupTest {

    @Test
    fun picksTwoRecentContactsAndCreatesTheGroup() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000081")
        val others = listOf(AppDriver.userId("13800000082"), AppDriver.userId("13800000083"))
        val names = synchronized(server.store) { others.map { server.privateGroup(me, it); server.store.user(it)!!.str("userName")!! } }

        // As FriendInfo opens it: no company, no group yet, COMMON.
        ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is NewCreateAndAddActivity)
        app.waitUntil { app.texts().contains(names[1]) }
        // The list shows one row at a time on this screen size: scroll to each name, then tap it.
        val list = app.find("im_create_and_add_org_rv") as RecyclerView
        names.forEach { name ->
            var row = 0
            while (!app.texts().contains(name) && row < 10) { list.scrollToPosition(row++); app.waitFor(50) }
            app.tap("text:$name")
        }
        assertTrue(app.texts().contains("已选择（2）"))
        app.tap("im_create_and_add_add_tv")

        assertEquals(setOf(me) + others, app.until { server.ownedGroupMembers(me) })
    }
}
