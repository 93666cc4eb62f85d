/*
 * Exercises keyword search in a chat's history and opening a chat at a search hit. Each test signs
 * in and fills the server's store, under its lock, with groups and messages. It then opens screens
 * through ImRoutes postcards and waits on the lists' BRV models or on the shown texts. The hit
 * tests open ChatActivity with positionSequence, so the list starts at that message. From there it
 * must page older messages on a pull and newer ones on swipes, holding new messages back until the
 * newer pages are in. The media tests store IMG messages whose content is a file record's id and
 * check the 图片/视频 tab.
 */
package com.quavano.im.chat.chatrecord

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.routes.ImRoutes
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.model.im.model.ChatMsgStatus
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.ubrowser.UBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.newGroup
import standin.server.obj
import standin.server.postMessage
import standin.server.privateGroup
import standin.server.str
import start.AppDriver
import java.io.File

/** Searching a chat's history by keyword lists the stored message that holds it; its 图片/视频 tile lists the chat's images. */
@RunWith(RobolectricTestRunner::class)
class ChatHistorySearchTest {

    /**
     * Only one of the two stored messages contains the keyword, so exactly one row is expected.
     */
    @Test
    fun keywordFindsTheStoredMessage() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000021")
        val other = AppDriver.userId("13800000022")
        synchronized(server.store) {
            // privateGroup returns the group object, and the chat's id is read from it.
            val gid = server.privateGroup(me, other).get("id").asString
            server.postMessage(other, gid, obj("contentType" to "TEXT", "content" to "季度报告已经发出"))
            server.postMessage(other, gid, obj("contentType" to "TEXT", "content" to "中午一起吃饭"))
        }

        // friendId names the other user, so the search covers the one-to-one chat.
        ImRoutes.ChatSearchSingleRoute.buildPostcard(friendId = other).navigation(RuntimeEnvironment.getApplication())
        val activity = app.settle().current() as FragmentActivity
        assertTrue(activity is ChatSearchRecordSingleActivity)

        app.type("im_search_et", "报告")
        // The results list belongs to the ChatSearchRecordFragment that is attached to the
        // activity.
        val list = activity.supportFragmentManager.fragments.first { it is ChatSearchRecordFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_chat_record)
        app.waitUntil { list.models?.size == 1 }
        assertEquals("季度报告已经发出", (list.models!![0] as ImChatMsgModel).content)
        // The row shows the message's text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("季度报告已经发出", row.findViewById<TextView>(R.id.tv_msg_content).text.toString())
    }

    /** A hit more than a page of messages back opens its chat with that message on the screen. */
    @Test
    fun hitOpensTheChatAtIt() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13730000011")
        val other = AppDriver.userId("13730000012")
        synchronized(server.store) {
            val gid = server.privateGroup(me, other).get("id").asString
            // The hit is stored first and 30 messages follow it, which puts it more than a page
            // back from the newest.
            server.postMessage(other, gid, obj("contentType" to "TEXT", "content" to "合同放在共享盘"))
            (1..30).forEach { server.postMessage(other, gid, obj("contentType" to "TEXT", "content" to "第${it}条")) }
        }
        ImRoutes.ChatSearchSingleRoute.buildPostcard(friendId = other).navigation(RuntimeEnvironment.getApplication())
        app.settle().type("im_search_et", "合同")
        app.waitUntil { "合同放在共享盘" in app.texts() }.tap("text:合同放在共享盘")
        assertTrue(app.settle().current() is com.quavano.im.chat.detail.ChatActivity)
        // The chat opens at the hit, so the newest message, 第30条, is not on screen yet.
        app.waitUntil { "合同放在共享盘" in app.texts() && "第30条" !in app.texts() }
    }

    /** A group of 46 opened at a hit for the 4th starts at it; a pull adds the 1st-3rd where they are,
     *  and back on the chat it was opened from the newest show again. */
    @Test
    fun hitPagesBothWaysAndTheChatBelowKeepsTheNewest() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13890100011")
        val gid = synchronized(server.store) {
            server.newGroup(me, listOf(AppDriver.userId("13890100012")), "四十六", false).str("id")!!.also { gid ->
                (1..46).forEach { server.postMessage(me, gid, obj("contentType" to "TEXT", "content" to "第${it}条")) }
            }
        }
        // shown() reads the current ChatActivity's list models as message contents.
        fun shown() = (app.current() as com.quavano.im.chat.detail.ChatActivity).binding.chatList.models.orEmpty().map { (it as ImChatMsgModel).content }
        ImRoutes.ChatRoute.buildPostcard(gid, "GROUP", "").navigation(RuntimeEnvironment.getApplication())
        // A plain open ends at the newest message.
        app.settle().waitUntil { shown().lastOrNull() == "第46条" }
        // This activity is kept to check that back returns to this same instance.
        val below = app.current()
        // positionSequence 4 opens a second ChatActivity that starts at the 4th message.
        ImRoutes.ChatRoute.buildPostcard(gid, "GROUP", "", positionSequence = "4").navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.current() !== below && shown().firstOrNull() == "第4条" }
        // The opening page runs from 4 to 23, which is 20 messages; a pull adds 1 to 3 above them
        // without loading the newer ones.
        app.pull("rv_chat").waitUntil { shown().firstOrNull() == "第1条" }
        assertTrue("第1条" in app.texts() && "第23条" !in app.texts())
        // The chat below still holds its 20 newest messages, 27 to 46.
        app.back().waitUntil { app.current() === below && shown().size == 20 && shown().last() == "第46条" }
    }

    /** At the hit for the 4th of 46, a message that arrives and one I send do not follow the 23rd;
     *  a swipe down brings the 24th-46th, then them. */
    @Test
    fun newMessagesAtAHitComeAfterTheRest() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13921570011")
        val other = AppDriver.userId("13921570012")
        // The app's socket is connected so that it hears of the new message and of its own send.
        app.connectIm(me)
        val gid = synchronized(server.store) {
            server.newGroup(me, listOf(other), "四十六", false).str("id")!!.also { gid ->
                (1..46).forEach { server.postMessage(other, gid, obj("contentType" to "TEXT", "content" to "第${it}条")) }
            }
        }
        fun shown() = (app.current() as com.quavano.im.chat.detail.ChatActivity).binding.chatList.models.orEmpty().map { (it as ImChatMsgModel).content }
        ImRoutes.ChatRoute.buildPostcard(gid, "GROUP", "", positionSequence = "4").navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { shown().firstOrNull() == "第4条" }
        synchronized(server.store) { server.postMessage(other, gid, obj("contentType" to "TEXT", "content" to "新到的一条")) }
        app.type("input", "我发的一条").tap("btn_send")
        // 46 messages plus 1 new one plus 1 sent one make 48 stored for the group; the extra
        // second gives the app time to react.
        app.waitUntil { synchronized(server.store) { server.store.all("message").count { it.str("groupId") == gid } } == 48 }.waitFor(1000)
        // Neither the new message nor the sent one is appended after the loaded page, which ends
        // at 第23条.
        assertEquals("第23条", shown().last())
        // Swiping to each text loads the next newer page until the list reaches the end.
        listOf("第20条", "第40条", "第46条", "我发的一条").forEach { app.swipe("text:$it") }
        // The list holds 43 messages in order, with the arrived message and then mine after them.
        assertEquals((4..46).map { "第${it}条" } + listOf("新到的一条", "我发的一条"), shown())
    }

    /** At the hit for the 4th of 46, a picture I send from 更多 → 相册 does not follow the 23rd either;
     *  a swipe down brings the 24th-46th, then it, once, as sent. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aPictureSentAtAHitComesAfterTheRest() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("1377000011")
        app.connectIm(me)
        val gid = synchronized(server.store) {
            server.newGroup(me, listOf(AppDriver.userId("1377000012")), "四十六", false).str("id")!!.also { gid ->
                (1..46).forEach { server.postMessage(me, gid, obj("contentType" to "TEXT", "content" to "第${it}条")) }
            }
        }
        fun shown() = (app.current() as com.quavano.im.chat.detail.ChatActivity).binding.chatList.models.orEmpty().map { it as ImChatMsgModel }
        ImRoutes.ChatRoute.buildPostcard(gid, "GROUP", "", positionSequence = "4").navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { shown().firstOrNull()?.content == "第4条" }
        // A 60×40 PNG is written into the app's cache so the picker can return it.
        val photo = File(app.current().cacheDir, "hit.png").apply { outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // btn_add opens the 更多 panel; pick() hands the file's path to the album picker that 相册
        // opens.
        app.tap("btn_add").waitUntil { "相册" in app.texts() }.waitFor(1000).tap("text:相册").pick(photo.path)
        // The upload counts as done once the group has a stored message with a fileUrl.
        app.waitUntil { synchronized(server.store) { server.store.all("message").any { it.str("groupId") == gid && it.str("fileUrl") != null } } }.waitFor(1000)
        assertEquals("第23条", shown().last().content)
        listOf("第40条", "第46条").forEach { app.swipe("text:$it") }
        // Picture messages are mapped to "IMG" so the list compares as one list of strings.
        assertEquals((4..46).map { "第${it}条" } + "IMG", shown().map { if (it.contentType == "IMG") "IMG" else it.content })
        // The picture appears once at the end, in its sent state.
        assertEquals(ChatMsgStatus.SEND_SUCCEED, shown().last().sendStatus)
    }

    @Test
    fun mediaTileListsTheImages() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13918070001")
        val other = AppDriver.userId("13918070002")
        // The block returns the group id and the ids of the two image messages.
        val (gid, images) = synchronized(server.store) {
            val gid = server.newGroup(me, listOf(other), "项目组", false).str("id")!!
            val images = listOf("a.png", "b.png").map { name ->
                val file = server.store.add("file", obj("fileUrl" to "http://localhost/$name", "fileName" to name))
                server.postMessage(other, gid, obj("contentType" to "IMG", "content" to file.str("id")))!!.str("id")
            }
            server.postMessage(other, gid, obj("contentType" to "TEXT", "content" to "看看这两张图"))
            gid to images
        }

        // The search is opened for the group, with no other user.
        ImRoutes.ChatSearchRoute.buildPostcard(gid, null, true).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { "图片/视频" in app.texts() }.tap("text:图片/视频")
        val page = app.current() as FragmentActivity
        assertTrue(page is ChatSearchRecordNewActivity)
        val list = page.supportFragmentManager.fragments.first { it is ChatRecordImageFragment }
            .requireView().findViewById<RecyclerView>(R.id.rv_chat_record)
        app.waitUntil { !list.models.isNullOrEmpty() }
        // The image list's models are Pairs whose second element is a list of messages; these are
        // flattened to message ids.
        val shown = list.models!!.flatMap { (it as Pair<*, *>).second as List<*> }.map { (it as ImChatMsgModel).id }
        // Both sides are sorted, so the order of the groups and rows does not matter.
        assertEquals(images.sortedBy { it }, shown.sortedBy { it })
    }

    /** In a one-to-one chat (the search names no group), a tap on a picture under 图片/视频 opens the viewer. */
    @Test
    fun pictureTapInAOneToOneChatOpensTheViewer() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13750000301")
        val other = AppDriver.userId("13750000302")
        synchronized(server.store) {
            val file = server.store.add("file", obj("fileUrl" to "http://localhost/c.png", "fileName" to "c.png"))
            server.postMessage(other, server.privateGroup(me, other).str("id")!!, obj("contentType" to "IMG", "content" to file.str("id")))
        }

        // No group is named, only the other user, which makes this the one-to-one case.
        ImRoutes.ChatSearchRoute.buildPostcard(null, other, false).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { "图片/视频" in app.texts() }.tap("text:图片/视频")
        // find() throws until the tile exists, so the wait wraps it in runCatching.
        app.waitUntil { runCatching { app.find("item_image") }.isSuccess }
        app.tap("item_image")
        // The viewer opens as a UBrowser dialog.
        app.waitUntil { ShadowDialog.getLatestDialog() is UBrowser && ShadowDialog.getLatestDialog().isShowing }
    }
}
