package com.quavano.personal

import app.routes.LoginRoute
import app.routes.PersonalRoutes2
import app.routes.Routes
import com.quavano.login.activity.OneKeyLoginActivity
import com.quavano.module.manager.WygUserManager
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.str
import start.AppDriver

/** B5: logging out from the settings forgets the session and opens the login page. B6: so does deregistering, which the backend records. K5: the agreement rows open their pages. */
@RunWith(RobolectricTestRunner::class)
class SettingLogoutTest {
    private val app = AppDriver()

    @Before
    fun noLoginPageYet() = LoginRoute.OneKeyLoginRoute.reset()

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        app.signIn("13900000022")
        PersonalRoutes2.PersonalSetting.build().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        app.swipe("text:退出登录").tap("text:退出登录")   // the settings row, then the sheet's button
        app.tap("text:退出登录")

        assertEquals("", WygUserManager.getInstance().token)
        assertEquals(OneKeyLoginActivity::class.java, app.current().javaClass)
    }

    @Test
    fun deregisteringSignsOutAtTheBackend() {
        app.signIn("13900000024")
        val token = WygUserManager.getInstance().token
        PersonalRoutes2.PersonalSetting.build().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        app.swipe("text:注销账号").tap("text:注销账号").tap("text:确认")

        app.waitUntil { WygUserManager.getInstance().token.isEmpty() }
        assertEquals("SIGN_OUT", AppDriver.server().userOf(token)?.str("status"))
        assertEquals(OneKeyLoginActivity::class.java, app.current().javaClass)
    }

    @Test
    fun agreementRowsOpenTheirPages() {
        app.signIn("13900000026")
        PersonalRoutes2.PersonalSetting.build().navigation(RuntimeEnvironment.getApplication())
        app.settle().tap("text:用户协议")
        assertEquals(AppConfig.USER_AGREEMENT_URL, app.current().intent.getStringExtra(Routes.WebViewRoute.urlKey))
        app.current().finish()
        app.settle().swipe("text:隐私政策").tap("text:隐私政策")
        assertEquals(AppConfig.PRIVACY_POLICY_URL, app.current().intent.getStringExtra(Routes.WebViewRoute.urlKey))
    }
}
