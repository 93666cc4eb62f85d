package com.quavano.personal

import android.content.Intent
import app.routes.LoginRoute
import com.quavano.login.activity.OneKeyLoginActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.personal.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** B5: logging out from the settings forgets the session and opens the login page. */
@RunWith(RobolectricTestRunner::class)
class SettingLogoutTest {

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        LoginRoute.OneKeyLoginRoute.reset()
        WygUserManager.getInstance().token = AppDriver.server().signIn("13900000022")

        // The settings screen, as the Mine tab opens it (its route table waits for the other personal screens).
        val app = AppDriver()
        val context = RuntimeEnvironment.getApplication()
        context.startActivity(Intent(context, SettingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        app.settle()
        app.tap("text:退出登录")   // the settings row, then the sheet's button
        app.tap("text:退出登录")

        assertEquals("", WygUserManager.getInstance().token)
        assertEquals(OneKeyLoginActivity::class.java, app.current().javaClass)
    }
}
