package com.quavano.personal

import com.quavano.module.manager.WygUserManager
import com.quavano.view.baseItem.BaseItemLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.str
import start.AppDriver

/** K2: on my profile page, choosing a gender or a political status saves it to my account. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterTest {

    @Test
    fun chosenGenderIsSaved() {
        val server = AppDriver.server()
        val token = server.signIn("13900000042")
        WygUserManager.getInstance().token = token
        val app = AppDriver().open("/personal/center")

        app.waitUntil { "未设置" in app.texts() } // my profile has come
        app.tap("sex_bil")
        app.tap("confirm")

        app.waitUntil { server.userOf(token)?.str("personGender") != null }
        assertEquals("男", server.userOf(token)?.str("personGender"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun chosenPoliticalStatusIsSavedAndShown() {
        val app = AppDriver()
        val me = app.signIn("13916600011")
        app.open("/personal/center").waitUntil { "未设置" in app.texts() }
        app.swipe("political_status").tap("political_status").waitUntil { runCatching { app.find("confirm") }.isSuccess }
        app.tap("confirm") // the first choice the backend offers

        val store = AppDriver.server().store
        app.waitUntil { synchronized(store) { store.user(me)?.str("politicalOutlook") } == "群众" }
        assertEquals("群众", (app.find("political_status") as BaseItemLayout).rightTextView.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun chosenHomeAreaIsSavedAndShownAgain() {
        val app = AppDriver()
        val me = app.signIn("13905000021")
        app.open("/personal/center").waitUntil { "未设置" in app.texts() }
        app.swipe("live_address").tap("live_address").waitUntil { "OK" in app.texts() }
        app.tap("text:OK") // the area the picker starts on

        val store = AppDriver.server().store
        app.waitUntil { synchronized(store) { store.user(me)?.str("address") } == "北京市/北京市/东城区" }
        app.back().open("/personal/center").waitUntil { "北京市/北京市/东城区" in app.texts() }
    }
}
