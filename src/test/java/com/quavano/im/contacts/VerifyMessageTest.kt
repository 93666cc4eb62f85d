/*
 * Adds a pending friend request from another user to the signed-in user and opens the requests
 * list by its route. It then taps agree, confirms, and waits until the server records the
 * friendship in both directions.
 */
package com.quavano.im.contacts

import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.VerifyMessageActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.friendship
import standin.server.obj
import standin.server.put
import standin.server.str
import start.AppDriver

/** A pending friend request shows in the requests list; agreeing there makes the two users friends. */
@RunWith(RobolectricTestRunner::class)
class VerifyMessageTest {

    @Test
    fun agreeFromTheList() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700400051")
        val other = AppDriver.userId("13700400052")
        synchronized(server.store) {
            val r = server.store.add("request", obj("type" to 1, "status" to 0, "applyId" to other, "receiverId" to me, "content" to "你好"))
            // requestId is set to the row's own generated id, so a lookup by either value finds
            // this one record.
            r.put("requestId", r.str("id"))
        }

        ContactRoutes.VerifyMessageRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertTrue(app.current() is VerifyMessageActivity)
        app.until { runCatching { app.find("item_verify_message_agree_bt") }.getOrNull() }

        app.tap("item_verify_message_agree_bt").tap("im_common_dialog_sure_tv")
        // The second direction is checked only once the first exists, and until keeps waiting
        // while the result is null, so both directions must be recorded.
        app.until { synchronized(server.store) { server.friendship(me, other)?.let { server.friendship(other, me) } } }
    }
}
