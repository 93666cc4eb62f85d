package com.quavano.im.chat.detail

import app.routes.ImRoutes
import com.quavano.im.contacts.ui.activity.FriendInfoActivity
import com.quavano.model.im.resp.ChatType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.privateGroup
import start.AppDriver

/** The "more" icon of a private chat opens the friend's chat settings. */
@RunWith(RobolectricTestRunner::class)
class ChatMoreTest {

    @Test
    fun moreOpensFriendSettings() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700140021")
        val other = AppDriver.userId("13700140022")
        val groupId = synchronized(server.store) { server.privateGroup(me, other).get("id").asString }

        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is ChatActivity)
        app.tap("imv_more")
        // The awaited 用户0022 matches the last four digits of the partner's phone, 13700140022.
        app.waitUntil { app.current() is FriendInfoActivity && app.texts().contains("用户0022") }
    }
}
