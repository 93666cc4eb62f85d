/*
 * Checks that the push switch state is kept at the server. One test flips it on the push settings
 * page and waits for the user's pushOff flag. The other flips it through the privacy page's notice
 * row, leaves the page and reopens it to read the switch back. Reads of server.store are wrapped
 * in synchronized because the app's requests write to it from other threads.
 */
package com.quavano.personal

import app.routes.PersonalRoutes
import com.quavano.personal.activity.PushActivity
import com.quavano.view.ued.WygSingleLineListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.bool
import start.AppDriver

/** The push switch turned off and on again from its settings page; the backend keeps it per user. */
@RunWith(RobolectricTestRunner::class)
class PushSwitchTest {

    @Test
    fun pushSwitchIsKeptByTheBackend() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700000101")
        PersonalRoutes.PushSetting.build().navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertEquals(PushActivity::class.java, app.current().javaClass)
        // The switch only exists once the page has loaded, so find is retried until it stops
        // throwing.
        app.waitUntil { runCatching { app.find("ui_switch_button") }.isSuccess }
        app.tap("ui_switch_button")
        // takeIf yields null while pushOff is not yet true, so the block only has a value once the
        // tap has reached the server. The second tap must bring it back to false.
        app.until { synchronized(server.store) { server.store.user(me)!!.bool("pushOff")?.takeIf { it } } }
        app.tap("ui_switch_button")
        app.until { synchronized(server.store) { server.store.user(me)!!.bool("pushOff")?.takeIf { !it } } }
    }

    /** The privacy page's 好友申请通知, turned off and on, shows each state again when the page is opened anew. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun friendRequestNoticeShowsWhatWasKept() {
        val app = AppDriver()
        val store = AppDriver.server().store
        val me = app.signIn("13934100101")
        // Each call opens the settings page anew and scrolls to the row, so the state it returns
        // is what the page loaded, not what the last tap left on screen.
        fun noticeOn(): Boolean {
            app.open("/im/imSettingsActivity").swipe("item_allow_msg_notice")
            val switch = (app.find("item_allow_msg_notice") as WygSingleLineListItem).switchButton
            app.waitUntil { switch.isShown }
            return switch.isChecked
        }
        assertTrue(noticeOn())
        app.tap("item_allow_msg_notice/ui_switch_button")
        app.waitUntil { synchronized(store) { store.user(me)!!.bool("pushOff") } == true }
        app.back()
        assertFalse(noticeOn())
        app.tap("item_allow_msg_notice/ui_switch_button")
        app.waitUntil { synchronized(store) { store.user(me)!!.bool("pushOff") } == false }
        app.back()
        assertTrue(noticeOn())
    }
}
