/*
 * Seeds an aiRobot function switch that is on, launches as a returning user and opens 我的. Seeing
 * 客服与帮助 shows that the switches have loaded. Tapping 邀请好友, after scrolling to it, must show the
 * toast 邀请已发送 and leave an invite row with this user as inviterId.
 */
package com.quavano.personal

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.obj
import standin.server.str
import start.AppDriver

/** The Mine tab loads the function switches (客服与帮助 shows while aiRobot is on) and shows an invite's result. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Test
    fun switchesLoadAndInviteShowsItsResult() {
        val app = AppDriver()
        val server = AppDriver.server()
        AppDriver.returningUser()
        val me = app.signIn("13620000101")
        synchronized(server.store) { server.store.add("appFuncSwitch", obj("funcName" to "aiRobot", "open" to true), me) }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:我的")
        app.waitUntil { app.texts().contains("客服与帮助") }

        app.swipe("text:邀请好友").tap("text:邀请好友").waitUntil { AppDriver.toasted("邀请已发送") }
        assertTrue(synchronized(server.store) { server.store.all("invite").any { it.str("inviterId") == me } })
    }
}
