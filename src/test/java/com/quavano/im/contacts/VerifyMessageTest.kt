package com.quavano.im.contacts

import android.content.Intent
import com.quavano.im.contacts.ui.activity.VerifyMessageActivity
import com.quavano.module.manager.WygUserManager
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

/** F6: a pending friend request shows in the requests list; agreeing there makes the two users friends. */
@RunWith(RobolectricTestRunner::class)
class VerifyMessageTest {

    @Test
    fun agreeFromTheList() {
        val app = AppDriver()
        val server = AppDriver.server()
        val myToken = server.signIn("13800000051")
        val me = server.userOf(myToken)!!.get("id").asString
        val other = server.userOf(server.signIn("13800000052"))!!.get("id").asString
        synchronized(server.store) {
            val r = server.store.add("request", obj("type" to 1, "status" to 0, "applyId" to other, "receiverId" to me, "content" to "你好"))
            r.put("requestId", r.str("id"))
        }
        WygUserManager.getInstance().token = myToken
        WygUserManager.getInstance().imUserId = me

        // what the route /contact/VerifyMessageActivity delivers (its group table is not built yet)
        val ctx = RuntimeEnvironment.getApplication()
        ctx.startActivity(Intent(ctx, VerifyMessageActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        app.settle()
        assertTrue(app.current() is VerifyMessageActivity)
        until(app) { runCatching { app.find("item_verify_message_agree_bt") }.getOrNull() }

        app.tap("item_verify_message_agree_bt").tap("im_common_dialog_sure_tv")
        until(app) { synchronized(server.store) { server.friendship(me, other)?.let { server.friendship(other, me) } } }
    }

    /** Runs the main looper while the app's requests go to the stand-in, until [found] gives a value (5 s at most). */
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
