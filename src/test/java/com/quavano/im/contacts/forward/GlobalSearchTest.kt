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
import standin.server.privateGroup
import start.AppDriver

/** F7: typing a name into the global search finds the person I chat with, under contacts. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {

    @Test
    fun typingANameFindsTheContact() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700430031")
        val other = server.userOf(server.signIn("13700430032"))!!
        synchronized(server.store) { server.privateGroup(me, other.get("id").asString) }
        val ctx = RuntimeEnvironment.getApplication()

        ContactRoutes.SearchImAllRoute.buildPostcard().navigation(ctx)
        app.settle()
        assertTrue(app.current() is SearchImAllActivity)
        app.type("im_search_et", other.get("userName").asString)

        val found = app.until {
            (app.find("im_search_new_all_rv") as RecyclerView).models?.filterIsInstance<ContactResult>()?.firstOrNull()
        }
        assertEquals(listOf(other.get("id").asString), found.records!!.map { it.userResp?.imUserId })
    }
}
