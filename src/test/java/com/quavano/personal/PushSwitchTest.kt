package com.quavano.personal

import app.routes.PersonalRoutes2
import com.quavano.personal.activity.PushActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.bool
import start.AppDriver

/** K5: the push switch turned off and on again from its settings page; the backend keeps it per user. */
@RunWith(RobolectricTestRunner::class)
class PushSwitchTest {

    @Test
    fun pushSwitchIsKeptByTheBackend() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700000101")
        PersonalRoutes2.PushSetting.build().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertEquals(PushActivity::class.java, app.current().javaClass)
        app.waitUntil { runCatching { app.find("ui_switch_button") }.isSuccess }
        app.tap("ui_switch_button")
        app.until { synchronized(server.store) { server.store.user(me)!!.bool("pushOff")?.takeIf { it } } }
        app.tap("ui_switch_button")
        app.until { synchronized(server.store) { server.store.user(me)!!.bool("pushOff")?.takeIf { !it } } }
    }
}
