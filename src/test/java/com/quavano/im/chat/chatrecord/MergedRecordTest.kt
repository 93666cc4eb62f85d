package com.quavano.im.chat.chatrecord

import app.routes.ImRoutes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.module.map.MapNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import standin.server.jsonArray
import standin.server.obj
import standin.server.postMessage
import standin.server.privateGroup
import standin.server.str

/** A merged forward opened by its message id lists the forwarded messages with their senders; a place in it opens. */
@RunWith(RobolectricTestRunner::class)
class MergedRecordTest {

    @Test
    fun opensTheForwardedMessages() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000051")
        val other = AppDriver.userId("13800000052")
        // Seeding runs under the store's lock, as every seeding block in these tests does. The
        // block's value is the forward's id.
        val messageId = synchronized(server.store) {
            val gid = server.privateGroup(me, other).get("id").asString
            val cards = listOf("明天九点开会", "会议室在三楼").map {
                // Each text card's id is its text's hashCode as a string. All three cards share
                // one sender and one day, so the heading's range starts and ends on the same day.
                obj("id" to it.hashCode().toString(), "contentType" to "TEXT", "content" to it, "senderName" to "老王",
                    "created" to "2026-12-15 09:00:00")
            }
            val place = obj("id" to "720301", "contentType" to "LOCATION", "senderName" to "老王", "created" to "2026-12-15 09:01:00",
                "content" to """{"longitude":"113.9502","latitude":"22.5404","simpleAddress":"科技园店","detailedAddress":"科技园1号楼"}""")
            // The card list holds the two texts and then the place. The row check below relies on
            // the texts being the first two card rows.
            server.postMessage(me, gid, obj("applyType" to "FORWARD", "content" to "老王的聊天记录", "cardMessageList" to jsonArray(cards + place)))!!.str("id")
        }

        // Writes an entry for the record screen's path straight into ARouter's static route table,
        // reached by reflection. Navigating by that route then starts ChatRecordActivity.
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        routes["/im/chatRecordActivity"] = RouteMeta.build(RouteType.ACTIVITY, ChatRecordActivity::class.java,
            "/im/chatrecordactivity", "im", hashMapOf("messageId" to 8), -1, Int.MIN_VALUE)
        ImRoutes.ChatRecordRoute.buildPostcard(messageId).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is ChatRecordActivity)

        // The date range of the record heads the list; the rows hold the forwarded messages in order.
        app.waitUntil { app.texts().containsAll(listOf("2026年12月15日至2026年12月15日", "老王", "明天九点开会")) }
        // Only CardMessageModel entries are kept, so a model of another type in the adapter cannot
        // shift the positions checked next.
        val rows = (app.find("rl_chat_record") as RecyclerView).models!!.filterIsInstance<CardMessageModel>()
        assertEquals(listOf("明天九点开会", "会议室在三楼"), rows.take(2).map { it.content })
        // a place in the record opens for navigation
        app.swipe("text:科技园店").tap("cl_location_content")
        app.waitUntil { app.current() is MapNavigationActivity }
    }
}
