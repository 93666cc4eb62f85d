package com.quavano.im.chat.settings

import android.os.Looper
import com.quavano.im.R
import com.quavano.module.manager.WygUserManager
import com.quavano.view.ued.WygSingleLineListItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.server.bool
import standin.server.str
import start.AppDriver

/** G1: the privacy settings show "verify when someone adds me" as the backend has it; turning it off is kept there. */
@RunWith(RobolectricTestRunner::class)
class PrivacySwitchTest {

    @Test
    fun friendApprovalSwitchIsShownAndSaved() {
        AppDriver()
        val server = AppDriver.server()
        val token = server.signIn("13800000063")
        WygUserManager.getInstance().token = token
        WygUserManager.getInstance().imUserId = server.userOf(token)!!.str("id")!!
        fun approve() = synchronized(server.store) { server.userOf(token)!!.bool("isApprove") }

        // the route table of the im screens is not built yet: the screen is started as its route would
        val screen = Robolectric.buildActivity(ImSettingsActivity::class.java).setup().get()
        val switch = screen.findViewById<WygSingleLineListItem>(R.id.item_need_verify_when_add_me).switchButton
        // the switches are set from the person info the screen asks for
        runFor(1000)
        assertTrue(switch.isChecked)
        switch.performClick()
        runFor(1000)
        assertFalse(approve()!!)
    }

    /** Runs the main looper (responses, the switch's animation) for [millis], its clock along with the real one. */
    private fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
