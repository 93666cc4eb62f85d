package com.quavano.im.circle

import com.quavano.im.circle.ui.activity.AddTrendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import standin.server.str

/** H2: a text typed on the publish screen, opened by its route as the Find tab does, is stored as my post. */
@RunWith(RobolectricTestRunner::class)
class AddTrendTest {

    @Test
    fun typedTextIsPublished() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000251")
        app.open("/circle/AddTrendActivity")
        assertTrue(app.current() is AddTrendActivity)

        app.type("im_add_trend_et", "周末一起去爬山")
        app.tap("im_add_trend_send")
        val posts = { synchronized(server.store) { server.store.all("trend").filter { it.str("userId") == me }.map { it.str("content") } } }
        app.waitUntil { posts().isNotEmpty() }
        assertEquals(listOf("周末一起去爬山"), posts())
    }
}
