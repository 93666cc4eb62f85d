/*
 * Drives the phone privacy page and checks both the backend record and what other users then see
 * on the person's card. The first test opens the page by route, flips the friend switch and polls
 * the server's store for the saved flag. The second test puts the person and a colleague in one
 * tenant and befriends the friend and the colleague. It then turns on the stranger switch and
 * signs in as each viewer in turn to open the person's card. Every read or write of the store is
 * wrapped in synchronized(store).
 */
package com.quavano.im.chat.settings

import android.widget.TextView
import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.view.ued.WygSingleLineListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.befriend
import standin.server.bool
import standin.server.obj
import standin.server.put
import standin.server.str
import start.AppDriver

/** Showing my phone to friends, switched on from the phone privacy page, is kept by the backend. */
@RunWith(RobolectricTestRunner::class)
class PhoneExposureTest {

    @Test
    fun friendsMaySeeMyPhone() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700000141")
        // The route is started from the application context, so the next assertion checks which
        // activity actually came up.
        ImRoutes.PhoneSettingRoute.buildPostcard(false, false, false).navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertEquals(ImPhoneSettingActivity::class.java, app.current().javaClass)
        (app.find("item_card_friend") as WygSingleLineListItem).switchButton.performClick()
        // The click only starts the save. Polling with == true keeps waiting while the flag is
        // still missing (null) or false.
        app.waitUntil { synchronized(server.store) { server.store.user(me)!!.bool("showPhoneFriend") == true } }
    }

    /**
     * With 陌生人可见 turned on on the privacy page and 好友可见 left off, a stranger sees the phone on the
     * person's card (its company line and 打电话), a friend does not, and a colleague who is also a friend does (同事始终可见).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun eachViewerSeesThePhoneAsSet() {
        val app = AppDriver()
        val store = AppDriver.server().store
        val person = app.signIn("13934100211")
        // Only ids are taken here. These viewers sign in later, inside the loop.
        val friend = AppDriver.userId("13934100212")
        val colleague = AppDriver.userId("13934100214")
        synchronized(store) {
            // The tenant is created with the person as owner. Giving its id to both the person and
            // the colleague is what makes them colleagues; the friend gets no tenant.
            val tenant = store.add("tenant", obj("name" to "青禾测绘"), person).str("id")
            listOf(person, colleague).forEach { store.user(it)!!.put("tenantId", tenant) }
            AppDriver.server().befriend(person, friend, null)
            // The colleague is befriended as well, so that viewer is both a friend and a
            // colleague.
            AppDriver.server().befriend(person, colleague, null)
        }
        // the page's rows take taps once the settings it shows are loaded
        app.open("/im/imSettingsActivity").waitUntil { runCatching { app.find("item_receive_stranger_msg/ui_switch_button") }.isSuccess }
        // The row lies below the fold on the 640dp screen, so it is swiped into view before the
        // tap.
        app.swipe("item_phone_permission").tap("item_phone_permission")
        app.waitUntil { app.opened(ImPhoneSettingActivity::class.java) }
        // The colleague switch is expected to be on already, before anything is tapped.
        assertTrue((app.find("item_card_colleague") as WygSingleLineListItem).switchButton.isChecked)
        app.tap("item_card_stranger/ui_switch_button")
        app.waitUntil { synchronized(store) { store.user(person)!!.bool("showPhoneStranger") } == true }

        // 13934100213 is neither befriended nor in the tenant, so it views as a stranger. The
        // expected results are: friend false, stranger true, colleague-friend true.
        for ((phone, sees) in listOf("13934100212" to false, "13934100213" to true, "13934100214" to true)) {
            app.signIn(phone)
            ContactRoutes.CardPersonRoute.buildPostcard(InfoType.CHECK.name, person, null, ChannelType.PHONE.name)
                .navigation(RuntimeEnvironment.getApplication())
            // runCatching turns a company line that is not laid out yet into false. Waiting for
            // the tenant's name means the card's data has loaded before anything is asserted.
            app.waitUntil { runCatching { (app.find("im_card_personal_company_tv") as TextView).text == "青禾测绘" }.getOrDefault(false) }
            // The viewer's phone is the assertion message, so a failure names the viewer.
            assertEquals(phone, sees, runCatching { app.find("im_card_personal_phone_cl/im_card_personal_phone") }.isSuccess)
            // The number is masked to its first three and last four digits: 13934100211 shows as
            // 139****0211.
            if (sees) assertEquals(phone, "139****0211", (app.find("im_card_personal_phone") as TextView).text.toString())
            app.tap("im_card_personal_call_cl")
            assertEquals(phone, sees, "呼叫" in app.texts())
            // A viewer who sees the phone also has the 呼叫 layer open, which must be closed before
            // leaving the card. This way each viewer starts from the same screen.
            if (sees) app.back()
            app.back()
        }
    }
}
