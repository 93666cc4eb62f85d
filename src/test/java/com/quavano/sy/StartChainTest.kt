package com.quavano.sy

import app.prefs.AppPrefs
import com.quavano.intro.startup.activity.NewUserStartupIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/**
 * A new install asks for the privacy policy first; accepting it saves the choice and opens the guide,
 * which leads to the main screen (a user who has not signed in goes on to the login page from there).
 * A later launch of a signed-in user opens the main screen with its five tabs.
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    @Test
    fun newInstallAsksForPrivacyThenShowsTheGuide() {
        val app = AppDriver().launch()
        assertTrue(app.current() is SplashActivity)
        assertTrue(app.texts().any { it.contains("隐私政策") })

        app.tap("tv_common_define").waitFor(1500)

        assertTrue(AppPrefs.SettingsPrefs.agreePrivacy)
        assertEquals(NewUserStartupIntroActivity::class.java, app.current().javaClass)

        app.tap("btn_easy_intro_jump")
        assertTrue(app.opened(MainActivity::class.java))
    }

    @Test
    fun laterLaunchOpensTheMainScreenWithItsFiveTabs() {
        AppDriver.returningUser()

        val app = AppDriver()
        app.signIn("13900000081")
        app.launch()

        assertEquals(MainActivity::class.java, app.current().javaClass)
        assertTrue(app.texts().containsAll(listOf("消息", "发现", "工作台", "通讯录", "我的")))
    }
}
