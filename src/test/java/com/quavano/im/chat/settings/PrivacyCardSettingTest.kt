package com.quavano.im.chat.settings

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.bool
import start.AppDriver

/** On a 640dp screen the privacy settings scroll to 名片设置, where hiding the card's labels is kept. */
@RunWith(RobolectricTestRunner::class)
class PrivacyCardSettingTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun hidingCardLabelsIsKept() {
        val app = AppDriver()
        val me = app.signIn("13905000022")
        app.open("/im/imSettingsActivity").waitUntil { app.find("item_person_card").hasOnClickListeners() } // set once my settings have loaded
        app.swipe("item_person_card").tap("item_person_card").waitUntil { "隐藏名片标签" in app.texts() }
        app.tap("iv_switch/ui_switch_button")

        val store = AppDriver.server().store
        app.waitUntil { synchronized(store) { store.user(me)?.bool("isShowLabel") } == false }
    }
}
