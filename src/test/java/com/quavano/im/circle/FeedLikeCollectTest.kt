/*
 * Seeds a post by another user, then launches the app as a returning user, skips 暂不认证 and opens
 * the 发现 feed. It likes and collects the post from its row, checks that both marks are stored
 * against the post's id, and finally opens my collection to find the post there.
 */
package com.quavano.im.circle

import app.routes.CircleRoutes
import com.quavano.im.circle.ui.activity.MyCollectActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import standin.server.str
import start.AppDriver

/** A post in the Find feed is liked and collected by a tap on its row, and shows in my collection. */
@RunWith(RobolectricTestRunner::class)
class FeedLikeCollectTest {

    @Test
    fun postIsLikedAndCollectedFromTheFeed() {
        val app = AppDriver()
        val server = AppDriver.server()
        // The post's id is kept to compare against the targetId of the like and collect records.
        val trendId = synchronized(server.store) {
            server.store.add("trend", obj("content" to "仓库盘点完成", "userName" to "用户0401"), AppDriver.userId("13901000401")).str("id")
        }
        AppDriver.returningUser()
        val me = app.signIn("13901000402")
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:发现")
        app.waitUntil { "仓库盘点完成" in app.texts() }

        // The row's like control may lie below the fold, so it is swiped into view first.
        app.swipe("item_my_circle_like_ll").tap("item_my_circle_like_ll").tap("item_my_circle_collect_ll")
        val marks = { kind: String -> synchronized(server.store) { server.store.all(kind).filter { it.str("userId") == me }.map { it.str("targetId") } } }
        app.waitUntil { app.waitFor(50); marks("like").isNotEmpty() && marks("trendCollect").isNotEmpty() } // two requests, answered in either order
        assertEquals(listOf(trendId), marks("like"))
        assertEquals(listOf(trendId), marks("trendCollect"))

        CircleRoutes.MyCollectRoute.build().navigation(RuntimeEnvironment.getApplication())
        // waitFor(50) inside the condition lets time pass between checks while the collection
        // loads.
        app.waitUntil { app.opened(MyCollectActivity::class.java) && "仓库盘点完成" in app.waitFor(50).texts() }
    }
}
