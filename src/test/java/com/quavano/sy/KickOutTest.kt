package com.quavano.sy

import app.chat.notify.ImMessenger
import app.routes.PersonalRoutes
import com.quavano.login.activity.OneKeyLoginActivity
import com.quavano.module.manager.WygUserManager
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** A KICK_OUT frame from the server says 当前账号已在其他设备登录; its button signs the user out and opens the login entry. */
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
        // First 当前账号已在其他设备登录, its button leads to login; back does not close it
        app.waitUntil { app.texts().contains("当前账号已在其他设备登录") }.back().tap("text:确定")

        app.waitUntil { app.opened(OneKeyLoginActivity::class.java) && WygUserManager.getInstance().token.isEmpty() }
    }

    /** A KICK_OUT while 设置 is in front signs out there too: the socket closes, and back from the login page leaves the app. */
    @Test
    fun kickedOutFromSettingsLeavesTheApp() {
        val app = AppDriver()
        AppDriver.returningUser()
        val me = app.signIn("13917810101")
        app.launch().waitUntil { AppDriver.server().isConnected(me) }
        PersonalRoutes.PersonalSetting.build().navigation(RuntimeEnvironment.getApplication())
        app.settle()

        AppDriver.server().kickOut(me)
        app.waitUntil { app.texts().contains("当前账号已在其他设备登录") }.tap("text:确定")

        app.waitUntil { app.current() is OneKeyLoginActivity && !AppDriver.server().isConnected(me) }
        app.back()
        assertThrows(IllegalStateException::class.java) { app.current() }
    }
}
