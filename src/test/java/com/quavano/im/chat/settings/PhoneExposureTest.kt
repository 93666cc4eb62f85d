package com.quavano.im.chat.settings

import app.routes.ImRoutes
import com.quavano.view.ued.WygSingleLineListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.bool
import start.AppDriver

/** G3: showing my phone to friends, switched on from the phone privacy page, is kept by the backend. */
@RunWith(RobolectricTestRunner::class)
class PhoneExposureTest {

    @Test
    fun friendsMaySeeMyPhone() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700000141")
        ImRoutes.PhoneSettingRoute.buildPostcard(false, false, false).navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertEquals(ImPhoneSettingActivity::class.java, app.current().javaClass)
        (app.find("item_card_friend") as WygSingleLineListItem).switchButton.performClick()
        app.waitUntil { synchronized(server.store) { server.store.user(me)!!.bool("showPhoneFriend") == true } }
    }
}
