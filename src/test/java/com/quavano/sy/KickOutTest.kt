package com.quavano.sy

import app.chat.notify.ImMessenger
import com.quavano.login.activity.OneKeyLoginActivity
import com.quavano.module.manager.WygUserManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** B5/D1: a KICK_OUT frame from the server signs the user out on the main screen and opens the login entry. */
@RunWith(RobolectricTestRunner::class)
class KickOutTest {

    @After
    fun stop() = ImMessenger.disconnect()

    @Test
    fun kickedOutUserLandsOnLogin() {
        val app = AppDriver()
        AppDriver.returningUser()
        val me = app.signIn("13915000101")
        app.launch().waitUntil { AppDriver.server().isConnected(me) }

        AppDriver.server().kickOut(me)

        app.waitUntil { app.opened(OneKeyLoginActivity::class.java) && WygUserManager.getInstance().token.isEmpty() }
    }
}
