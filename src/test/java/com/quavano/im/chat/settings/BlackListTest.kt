/*
 * Seeds a black-list entry owned by the signed-in user on the server and opens the black list
 * route. It removes the entry with tv_remove and waits until no black entry with my userId is left
 * on the server and the name is gone from the screen.
 */
package com.quavano.im.chat.settings

import app.routes.ImRoutes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import start.AppDriver

/** The chat blacklist lists the people I blocked; removing one takes them off it, at the backend too. */
@RunWith(RobolectricTestRunner::class)
class BlackListTest {

    @Test
    fun blockedUserIsListedAndRemoved() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000101")
        // The third argument makes me the owner, which the check below reads back as userId.
        synchronized(server.store) { server.store.add("black", obj("targetId" to AppDriver.userId("13800000102")), me) }

        ImRoutes.BlackListRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { "用户0102" in app.texts() }
        app.tap("tv_remove")
        app.waitUntil { synchronized(server.store) { server.store.all("black").none { it.get("userId")?.asString == me } } }
        app.waitUntil { "用户0102" !in app.texts() }
    }
}
