package com.quavano.im.chat.settings

import app.routes.ImRoutes
import com.quavano.im.R
import com.quavano.module.manager.WygUserManager
import com.quavano.view.ued.WygSingleLineListItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.bool
import start.AppDriver

/** The privacy settings show "verify when someone adds me" as the backend has it; turning it off is kept there. */
@RunWith(RobolectricTestRunner::class)
class PrivacySwitchTest {

    @Test
    fun friendApprovalSwitchIsShownAndSaved() {
        val app = AppDriver()
        val server = AppDriver.server()
        app.signIn("13700210063")
        fun approve() = synchronized(server.store) { server.userOf(WygUserManager.getInstance().token)!!.bool("isApprove") }

        ImRoutes.ImSettingsRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        val screen = app.settle().current() as ImSettingsActivity
        val switch = screen.findViewById<WygSingleLineListItem>(R.id.item_need_verify_when_add_me).switchButton
        // the switches are set from the person info the screen asks for
        app.waitUntil { switch.isChecked }
        switch.performClick()
        app.waitUntil { approve() == false }
    }
}
