/*
 * Seeds a service account and two posts under one user id that the app never signs in as. It then
 * opens that id's circle page as another user, waits for the account's name and one post, and
 * swipes to the other post's text, which must be found on the page.
 */
package com.quavano.im.circle

import app.routes.CircleRoutes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.obj
import start.AppDriver

/** A service account's circle page shows the account's name and its posts, not the viewer's. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ServiceAccountPageTest {

    @Test
    fun pageShowsTheAccountAndItsPosts() {
        val app = AppDriver()
        val server = AppDriver.server()
        app.signIn("13916400011")
        synchronized(server.store) {
            // The account and the posts share a userId, which is what links the page to both.
            server.store.add("officialAccount", obj("tenantId" to "t-164", "userId" to "764211", "accountName" to "青禾物流资讯"))
            for (c in listOf("冷链新线路开通", "年终运力调度安排")) server.store.add("trend", obj("userId" to "764211", "content" to c, "visibleType" to "0"))
        }
        CircleRoutes.UserTrendRoute.build("764211").navigation(RuntimeEnvironment.getApplication())

        // containsAll needs the account's name and a post on screen together.
        app.waitUntil { app.texts().containsAll(listOf("青禾物流资讯", "年终运力调度安排")) }
        app.swipe("text:冷链新线路开通")
    }
}
