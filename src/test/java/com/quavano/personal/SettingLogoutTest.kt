/*
 * Covers the ways out of a session from the settings page: logout, deregistering and the agreement
 * links. One test also signs a second user in after logout and checks that the first user's tenant
 * name does not carry over. The login entry route is reset before each test, so an earlier test's
 * trip to the login page cannot satisfy a later check. Results are read from WygUserManager's
 * token, the current activity and the server's user record.
 */
package com.quavano.personal

import app.routes.LoginRoute
import app.routes.PersonalRoutes
import app.routes.Routes
import com.quavano.login.activity.OneKeyLoginActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.sy.MainActivity
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.obj
import standin.server.put
import standin.server.str
import start.AppDriver

/** Logging out from the settings forgets the session and opens the login page. So does deregistering, which the backend records. The agreement rows open their pages. */
@RunWith(RobolectricTestRunner::class)
class SettingLogoutTest {
    private val app = AppDriver()

    @Before
    fun noLoginPageYet() = LoginRoute.OneKeyLoginRoute.reset()

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        app.signIn("13900000022")
        PersonalRoutes.PersonalSetting.build().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        app.swipe("text:退出登录").tap("text:退出登录")   // the settings row, then the sheet's button
        app.tap("text:退出登录")

        assertEquals("", WygUserManager.getInstance().token)
        assertEquals(OneKeyLoginActivity::class.java, app.current().javaClass)
    }

    /** After 退出登录 the next user signed in on the phone does not see the enterprise of the one who left. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theNextUserDoesNotSeeTheLastUsersEnterprise() {
        val server = AppDriver.server()
        val me = app.signIn("13962418721")
        // Gives the signed-in user a tenant so the Mine tab shows its name; the lock guards the
        // store against the app's own writes.
        synchronized(server.store) { server.store.user(me)!!.put("tenantId", server.store.add("tenant", obj("name" to "沐川茶业")).str("id")) }
        AppDriver.userId("13962418722")
        AppDriver.returningUser()
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:我的")
        // Seeing the name first proves the tenant was shown before logout. The swipe brings 退出登录
        // into view, one tap opens the sheet and the next confirms it.
        app.waitUntil { "沐川茶业" in app.texts() }.tap("text:设置与隐私").swipe("text:退出登录").tap("text:退出登录").tap("text:退出登录")
        app.tap("text:验证码登录").type("pet_phone", "13962418722").enterSmsCode("13962418722")
        app.tap("cb_policy_selected").tap("btn_login").waitUntil { app.current() is MainActivity && "暂不认证" in app.texts() }
        assertFalse("沐川茶业" in app.tap("text:暂不认证").texts())
    }

    @Test
    fun deregisteringSignsOutAtTheBackend() {
        app.signIn("13900000024")
        val token = WygUserManager.getInstance().token
        PersonalRoutes.PersonalSetting.build().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        app.swipe("text:注销账号").tap("text:注销账号").tap("text:确认")

        // Deregistering finishes asynchronously, so the token is awaited before the server's
        // status for the old token is read.
        app.waitUntil { WygUserManager.getInstance().token.isEmpty() }
        assertEquals("SIGN_OUT", AppDriver.server().userOf(token)?.str("status"))
        assertEquals(OneKeyLoginActivity::class.java, app.current().javaClass)
    }

    @Test
    fun agreementRowsOpenTheirPages() {
        app.signIn("13900000026")
        PersonalRoutes.PersonalSetting.build().navigation(RuntimeEnvironment.getApplication())
        app.settle().tap("text:用户协议")
        assertEquals(AppConfig.USER_AGREEMENT_URL, app.current().intent.getStringExtra(Routes.WebViewRoute.urlKey))
        // Closes the web page so the next tap lands on the settings page again.
        app.current().finish()
        app.settle().swipe("text:隐私政策").tap("text:隐私政策")
        assertEquals(AppConfig.PRIVACY_POLICY_URL, app.current().intent.getStringExtra(Routes.WebViewRoute.urlKey))
    }
}
