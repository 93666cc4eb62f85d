package com.quavano.im.contacts.forward

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.quavano.im.contacts.ui.activity.SearchImAllActivity
import com.quavano.model.contact.entity.resp.ContactResult
import com.quavano.module.manager.WygUserManager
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
        val myToken = server.signIn("13800000031")
        val me = server.userOf(myToken)!!.get("id").asString
        val other = server.userOf(server.signIn("13800000032"))!!
        synchronized(server.store) { server.privateGroup(me, other.get("id").asString) }
        WygUserManager.getInstance().token = myToken
        WygUserManager.getInstance().imUserId = me
        val ctx = RuntimeEnvironment.getApplication()

        // What the route /contact/SearchImAllActivity delivers (the contact group table is not built yet)
        ctx.startActivity(Intent(ctx, SearchImAllActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        app.settle()
        assertTrue(app.current() is SearchImAllActivity)
        app.type("im_search_et", other.get("userName").asString)

        val found = until(app) {
            (app.find("im_search_new_all_rv") as RecyclerView).models?.filterIsInstance<ContactResult>()?.firstOrNull()
        }
        assertEquals(listOf(other.get("id").asString), found.records!!.map { it.userResp?.imUserId })
    }

    /** Runs the main looper while the app talks to the stand-in, until [found] gives a value (5 s at most). */
    private fun <T> until(app: AppDriver, found: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            found()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            app.settle()
            Thread.sleep(20)
        }
    }
}
