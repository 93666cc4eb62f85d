package com.quavano.im.chat.collect

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import app.routes.ImRoutes
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.im.chat.chatrecord.ChatRecordLinkFragment
import com.quavano.im.chat.chatrecord.ChatSearchRecordFragment
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.im.req.ImMessageIdListReq
import com.quavano.model.im.resp.ImChatMsgModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.jsonArray
import standin.server.obj
import standin.server.postMessage
import standin.server.privateGroup
import standin.server.str
import start.AppDriver

/** Messages saved to Favourites show up in the favourites screen, and each opens its detail. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    @Test
    fun savedMessagesAreListedAndOpen() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700090031")
        val other = AppDriver.userId("13700090032")
        // Ids come back in posting order.
        val messageIds = synchronized(server.store) {
            val gid = server.privateGroup(me, other).get("id").asString
            listOf("会议纪要请收藏", "季度预算表已更新").map { server.postMessage(other, gid, obj("contentType" to "TEXT", "content" to it))!!.str("id")!! }
        }

        // Each id is saved by its own fresh ImViewModel and awaited before the next, so the two
        // saves reach the backend one after the other. The second one saved is expected at the top
        // of the list.
        for (id in messageIds) {
            val vm = ImViewModel()
            vm.messageCollectSave(ImMessageIdListReq(listOf(id)))
            app.waitUntil { vm.messageCollectSaveResultLive.value == true }
        }

        ImRoutes.MyCollectRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        val activity = app.settle().current() as FragmentActivity
        assertTrue(activity is MyCollectNewActivity)

        // The record list is looked up inside the ChatSearchRecordFragment among the activity's
        // fragments. first throws if that fragment is not attached yet.
        val list = activity.supportFragmentManager.fragments.first { it is ChatSearchRecordFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_chat_record)
        app.waitUntil { list.models?.size == 2 }
        // Both rows are on screen, newest first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("季度预算表已更新", "会议纪要请收藏"), rows.map { it.findViewById<TextView>(R.id.tv_msg_content).text.toString() })
        // a row reads as one: the sender's avatar beside the name, the message under the name (they were stacked down the left edge)
        val avatar = rows[0].findViewById<View>(R.id.imv_msg_header)
        val name = rows[0].findViewById<View>(R.id.tv_sender_name)
        val content = rows[0].findViewById<View>(R.id.tv_msg_content)
        // The two views sit side by side: the avatar ends at or before the name's left edge, and
        // their vertical spans overlap.
        assertTrue(avatar.right <= name.left && avatar.top < name.bottom && name.top < avatar.bottom)
        // The content starts on the name's left edge and no higher than the name's bottom.
        assertTrue(content.left == name.left && content.top >= name.bottom)

        // A row opens the favourite's detail, which shows the saved message.
        rows[1].performClick()
        assertTrue(app.settle().current() is CollectDetailActivity)
        app.waitUntil { app.texts().contains("会议纪要请收藏") }
    }

    /** In a saved record, a voice message's row, made from a text message's row scrolled away, shows the voice message. */
    @Test
    fun aVoiceRowInASavedRecordShowsItsOwnContent() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13986000011")
        val messageId = synchronized(server.store) {
            val gid = server.privateGroup(me, AppDriver.userId("13986000012")).str("id")!!
            // Twenty-four text cards come before the voice card, so the voice row is only reached
            // by scrolling and may reuse a view a text row had. The fileTime of 5 is the length
            // the row is expected to show.
            val cards = (1..24).map { obj("id" to "98610$it", "contentType" to "TEXT", "content" to "第${it}条", "senderName" to "老王", "created" to "2026-12-15 09:00:00") } +
                obj("id" to "986199", "contentType" to "VOICE_NEW", "fileTime" to "5", "senderName" to "老李", "created" to "2026-12-15 09:30:00")
            server.postMessage(me, gid, obj("applyType" to "FORWARD", "content" to "老王的聊天记录", "cardMessageList" to jsonArray(cards)))!!.str("id")
        }
        ImRoutes.CollectDetailRoute.buildPostcard(messageId).navigation(RuntimeEnvironment.getApplication())
        // Waits for the first text card, then swipes until the voice card's sender is on screen.
        app.settle().waitUntil { "第1条" in app.texts() }.swipe("text:老李")
        assertTrue("[语音] 5″" in app.texts())
    }

    /** A full first page of saved links stays listed when the next page comes back empty. */
    @Test
    fun anEmptyNextPageKeepsTheSavedLinks() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13650000001")
        val other = AppDriver.userId("13650000002")
        val ids = synchronized(server.store) {
            val gid = server.privateGroup(me, other).get("id").asString
            (1..20).map { server.postMessage(other, gid, obj("contentType" to "LINK", "content" to "https://example.com/$it"))!!.str("id")!! }
        }
        val vm = ImViewModel()
        // All twenty ids go in one save request, awaited on the same result LiveData.
        vm.messageCollectSave(ImMessageIdListReq(ids))
        app.waitUntil { vm.messageCollectSaveResultLive.value == true }

        ImRoutes.MyCollectRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        val activity = app.settle().tap("text:链接").current() as FragmentActivity
        // until keeps polling until the link fragment exists and has a view, and returns that
        // view.
        val page = app.until { activity.supportFragmentManager.fragments.firstOrNull { it is ChatRecordLinkFragment }?.view }
        val list = page.findViewById<RecyclerView>(R.id.rv_chat_record)
        app.waitUntil { !list.models.isNullOrEmpty() }
        // The 20 links fill the first page; the page after them is empty.
        val refresh = page.findViewById<PageRefreshLayout>(R.id.srl_chat_record)
        // Asks the refresh layout for the next page. The wait below ends once it reports no load
        // in progress, and the list must still hold the first page's models.
        refresh.loadMore()
        app.waitUntil { !refresh.isLoading }
        assertTrue(!list.models.isNullOrEmpty())
    }
}
