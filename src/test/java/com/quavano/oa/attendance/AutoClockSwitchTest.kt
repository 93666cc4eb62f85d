package com.quavano.oa.attendance

import com.quavano.view.ued.UISwitchButton
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.bool
import standin.server.str
import start.AppDriver

/** The automatic clock-in switch starts off for a new user, and turning it on is kept by the backend. */
@RunWith(RobolectricTestRunner::class)
class AutoClockSwitchTest {

    @Test
    fun switchTurnedOnIsKept() {
        val app = AppDriver()
        val me = app.signIn("13916200031")
        // turning it on clocks in at once, and the clock-in sheet plays its sound
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        app.open("/oa/clockIn").tap("text:暂不开启")
        app.waitUntil { !(app.find("sb_auto_clock") as UISwitchButton).isChecked }

        app.swipe("sb_auto_clock").tap("sb_auto_clock")
        val store = AppDriver.server().store
        app.waitUntil { synchronized(store) { store.all("autoClock").any { it.str("userId") == me && it.bool("autoFlag") == true } } }
    }
}
