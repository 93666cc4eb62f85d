/*
 * Seeds one friend and one recent contact, reached through a private group, then opens the
 * create-group screen in COMMON mode. The test switches to the 好友 label, picks the friend,
 * confirms, and reads back the members of the group that the signed-in user owns on the server.
 */
package com.quavano.im.contacts

import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.NewCreateAndAddActivity
import com.quavano.model.contact.entity.enum_.CreateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.befriend
import standin.server.ownedGroupMembers
import standin.server.privateGroup
import standin.server.str
import start.AppDriver

/** On the create-group screen the friends label (好友) swaps the recent contacts for the user's friends; one is picked and the group is made. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupLabelsTest {

    @Test
    fun friendsLabelListsFriendsAndOneIsPicked() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000191")
        val friend = AppDriver.userId("13800000192")
        val recent = AppDriver.userId("13800000193")
        val (name, recentName) = synchronized(server.store) {
            // The recent contact is made only through a private group and is never befriended, so
            // that contact must not appear under 好友.
            server.befriend(me, friend, null); server.privateGroup(me, recent)
            server.store.user(friend)!!.str("userName")!! to server.store.user(recent)!!.str("userName")!!
        }

        ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is NewCreateAndAddActivity)
        app.waitUntil { app.texts().contains(recentName) }
        app.tap("text:好友")
        // Both conditions are needed: the friend appearing and the recent contact vanishing show
        // that the list was replaced rather than appended to.
        app.waitUntil { app.texts().contains(name) && !app.texts().contains(recentName) }

        app.tap("text:$name")
        assertTrue(app.texts().contains("已选择（1）"))
        app.tap("im_create_and_add_add_tv")
        // The expected set includes the creator as well as the single picked friend.
        assertEquals(setOf(me, friend), app.until { server.ownedGroupMembers(me) })
    }
}
