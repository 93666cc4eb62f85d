/*
 * Makes two users friends and puts the second on my black list on the server, then opens the
 * personal more-settings route for that contact. The black-list switch must start on, and a click
 * must remove the server entry and leave the switch off.
 */
package com.quavano.im.chat.settings

import app.routes.ImRoutes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import standin.server.befriend
import standin.server.obj
import standin.server.str

/** On a chat's "more settings" a blocked contact is shown blocked; switching it off takes them off the black list. */
@RunWith(RobolectricTestRunner::class)
class PersonalMoreSettingTest {

    @Test
    fun unblocksContact() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700190021")
        val other = AppDriver.userId("13700190022")
        // An entry counts only when it has me as userId and the contact as targetId.
        val blocked = { synchronized(server.store) { server.store.all("black").any { it.str("userId") == me && it.str("targetId") == other } } }
        synchronized(server.store) {
            server.befriend(me, other, null)
            server.store.add("black", obj("targetId" to other), me)
        }

        ImRoutes.PersonalSettingRoute.buildPostcard(null, other).navigation(RuntimeEnvironment.getApplication())
        val screen = app.settle().current() as ChatPersonalMoreSettingActivity
        val switch = screen.binding.addBlackListItem.switchButton
        // The switch reflects the server's state once the screen has loaded, so it is polled
        // rather than read at once.
        app.waitUntil { switch.isChecked }

        switch.performClick()
        // A fixed wait, then polling until the entry is gone; the switch must end up off.
        app.waitFor(1000)
        app.waitUntil { !blocked() }
        assertTrue(!switch.isChecked)
    }
}
