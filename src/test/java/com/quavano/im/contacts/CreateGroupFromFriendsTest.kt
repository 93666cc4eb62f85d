package com.quavano.im.contacts

import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.NewSearchCreateActivity
import com.quavano.model.contact.entity.enum_.CreateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.befriend
import standin.server.ownedGroupMembers
import standin.server.str
import start.AppDriver

/** A friend searched for under the friends tab of the create-group search and confirmed; the backend makes a group with them. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupFromFriendsTest {

    @Test
    fun picksAFriendUnderTheFriendsTabAndCreatesTheGroup() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000091")
        val friend = AppDriver.userId("13800000092")
        val name = synchronized(server.store) { server.befriend(me, friend, null); server.store.user(friend)!!.str("userName")!! }

        // As FriendInfo opens the create-group screen; its search field opens the search screen.
        ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON).navigation(RuntimeEnvironment.getApplication())
        app.settle().tap("im_search_et")
        assertTrue(app.current() is NewSearchCreateActivity)
        app.type("im_search_et", name).tap("text:好友")
        // The name shows once in the search field, then again on the friend's row.
        app.waitUntil { app.texts().count { it == name } > 1 }
        app.tap("im_new_search_create_org_rv/text:$name")
        assertTrue(app.texts().contains("已选择（1）"))
        app.tap("im_new_search_create_add_tv")

        assertEquals(setOf(me, friend), app.until { server.ownedGroupMembers(me) })
    }
}
