/*
 * Exercises two search routes. SearchImAllRoute is checked by reading the BRV models bound to its
 * RecyclerView, which tells apart the kind of each result. SearchContactsNewRoute is checked by
 * the texts on screen, first on the default view and again after switching to 好友. Each test seeds
 * only a private chat or a friendship, under the store lock, before opening the route.
 */
package com.quavano.im.contacts.forward

import androidx.recyclerview.widget.RecyclerView
import app.routes.ContactRoutes
import com.drake.brv.utils.models
import com.quavano.im.contacts.ui.activity.SearchImAllActivity
import com.quavano.model.contact.entity.resp.ContactResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.befriend
import standin.server.jsonArray
import standin.server.privateGroup
import standin.server.put
import standin.server.str
import start.AppDriver

/** Typing a name into the global search finds the person I chat with, under contacts. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {

    @Test
    fun typingANameFindsTheContact() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700430031")
        // The contact is signed in on the server side only, so the test has its full record for
        // its id and userName.
        val other = server.userOf(server.signIn("13700430032"))!!
        // A private group is the only link between the two users, so the contact can be found
        // through that chat alone.
        synchronized(server.store) { server.privateGroup(me, other.get("id").asString) }
        val ctx = RuntimeEnvironment.getApplication()

        ContactRoutes.SearchImAllRoute.buildPostcard().navigation(ctx)
        app.settle()
        assertTrue(app.current() is SearchImAllActivity)
        app.type("im_search_et", other.get("userName").asString)

        // Returns the first ContactResult among the list's models; while the list is unbound or
        // has none, the chain gives null and until keeps polling.
        val found = app.until {
            (app.find("im_search_new_all_rv") as RecyclerView).models?.filterIsInstance<ContactResult>()?.firstOrNull()
        }
        // Requires exactly one record whose imUserId is the contact's id; an extra or missing
        // record fails the test.
        assertEquals(listOf(other.get("id").asString), found.records!!.map { it.userResp?.imUserId })
    }

    /** In 通讯录's search a friend whose answer carries two labels lists with both, under 综合 and under 好友. */
    @Test
    fun aFriendsLabelsShowInTheContactSearch() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13930000061")
        val friend = AppDriver.userId("13930000062")
        val name = synchronized(server.store) {
            server.befriend(me, friend, null)
            // labelList is set on the friend's record after befriending; the chained str reads the
            // userName from the same record.
            server.store.user(friend)!!.put("labelList", jsonArray(listOf("设计师", "VIP客户"))).str("userName")!!
        }
        ContactRoutes.SearchContactsNewRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        app.type("im_search_et", name)
        // This first check runs on the view that opens by default, before any tab is tapped.
        app.waitUntil { app.texts().containsAll(listOf(name, "设计师", "VIP客户")) }
        app.tap("text:好友")
        // isShown makes sure the 好友 list is the one on display, so the texts are not left over
        // from the default view.
        app.waitUntil { app.find("im_search_new_data_rv").isShown && app.texts().containsAll(listOf(name, "设计师", "VIP客户")) }
    }
}
