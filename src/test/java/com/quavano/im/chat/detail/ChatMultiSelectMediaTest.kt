package com.quavano.im.chat.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import app.chat.notify.ImMessenger
import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.drake.brv.utils.bindingAdapter
import com.quavano.im.R
import com.quavano.im.chat.base.ImMessageManager
import com.quavano.im.camera.CameraManagerActivity
import com.quavano.im.camera.CameraXMediaUtil
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImChatMsgModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.newGroup
import standin.server.obj
import standin.server.postMessage
import standin.server.privateGroup
import standin.server.showRow
import standin.server.str
import start.AppDriver
import start.menuItem
import start.messageRow
import start.pressMessage
import java.io.File

/** Multi-select delete and sending a file, in ChatActivity opened by its route. */
@RunWith(RobolectricTestRunner::class)
class ChatMultiSelectMediaTest {

    /**
     * Closes the IM connection after each test so that one opened by connectIm does not carry into
     * the next test.
     */
    @After
    fun stop() = ImMessenger.disconnect()

    /** 多选 from a message's long-press menu, tick a second message, delete both; the stand-in drops them for me. */
    @Test
    fun deletesTwoPickedMessages() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700150061")
        val groupId = AppDriver.privateChat(me, AppDriver.userId("13800000062"))
        app.connectIm(me)
        // All three are posted as me before the chat opens; ids keeps their send order for the
        // later ordered comparison.
        val ids = listOf("第一条", "第二条", "第三条").map { text ->
            synchronized(server.store) { server.postMessage(me, groupId, obj("contentType" to "TEXT", "content" to text))!!.str("id")!! }
        }
        ImRoutes.ChatRoute.buildPostcard(AppDriver.userId("13800000062"), ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.texts().containsAll(listOf("第一条", "第二条", "第三条")) }

        // 多选 enters multi-select with the pressed message already ticked. That is why only the
        // third row is ticked by hand, and the deleted ids come out as the first and third.
        menuItem(app.pressMessage("第一条"), "多选").performClick()
        app.settle()
        app.messageRow("第三条").findViewById<CheckBox>(R.id.cb_multi_choose).performClick()
        // 确定 confirms the delete dialog that tv_multi_delete opens.
        app.tap("tv_multi_delete").tap("text:确定")

        // A deletion for one user is a store flag shaped "del|messageId|userId". Filtering ids
        // keeps their order, so a full delete gives [ids[0], ids[2]].
        val deleted = { synchronized(server.store) { ids.filter { "del|$it|$me" in server.store.flags } } }
        app.waitUntil { deleted().size == 2 }
        assertEquals(listOf(ids[0], ids[2]), deleted())
        app.waitUntil { "第一条" !in app.texts() }
        // Only 第二条 stays on screen, hence [false, true, false].
        assertEquals(listOf(false, true, false), listOf("第一条", "第二条", "第三条").map { it in app.texts() })
    }

    /** Two picked messages 合并转发 to a colleague → 转发成功: the chat leaves 多选, no row stays ticked and the back arrow is back. */
    @Test
    fun forwardingLeavesMultiSelect() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13830000105")
        val other = AppDriver.userId("13830000106")
        val colleague = AppDriver.userId("13830000107")
        val groupId = AppDriver.privateChat(me, other)
        synchronized(server.store) {
            // The colleague's private chat is made and shown as a row for me before the chat
            // opens; the colleague's name is what the forward picker is later awaited to list.
            server.showRow(server.privateGroup(me, colleague).str("id")!!, me)
            listOf("甲方案", "乙方案").forEach { server.postMessage(me, groupId, obj("contentType" to "TEXT", "content" to it)) }
        }
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { app.texts().containsAll(listOf("甲方案", "乙方案")) }

        menuItem(app.pressMessage("甲方案"), "多选").performClick()
        app.settle()
        app.messageRow("乙方案").findViewById<CheckBox>(R.id.cb_multi_choose).performClick()
        app.tap("text:合并转发")
        // The display name is read from the store so the picker row can be tapped by its text.
        val name = synchronized(server.store) { server.store.user(colleague)!!.str("userName")!! }
        app.waitUntil { name in app.texts() }
        app.tap("text:$name").tap("text:确定")
        // Identity with the same activity shows the picker has closed back onto this chat;
        // toggleMode false means multi-select has ended.
        app.waitUntil { app.current() === chat && !chat.binding.chatList.bindingAdapter.toggleMode }
        // No model may keep checked set once multi-select ends.
        assertFalse(chat.binding.chatList.bindingAdapter.models.orEmpty().any { (it as ImChatMsgModel).checked })
        assertEquals(View.VISIBLE, chat.binding.arrowBackIcon.visibility)
    }

    /** 清空聊天记录 in the chat's settings; the chat it goes back to shows none of the messages. */
    @Test
    fun clearsTheChatFromItsSettings() {
        val app = AppDriver()
        val me = app.signIn("13620000011")
        val other = AppDriver.userId("13620000012")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        // Each messageFrom posts as the partner's phone, and the calls chain, so both messages are
        // in the history the chat opens on.
        app.messageFrom("13620000012", "周一例会").messageFrom("13620000012", "周二出差")
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.texts().containsAll(listOf("周一例会", "周二出差")) }

        app.tap("imv_more").waitUntil { runCatching { app.find("text:清空聊天记录") }.isSuccess }
        // The swipe brings the item into view before it is tapped. The toast 已清空！ marks the clear
        // as done.
        app.swipe("text:清空聊天记录").tap("text:清空聊天记录").tap("text:确定").waitUntil { AppDriver.toasted("已清空！") }
        // Going back from the settings returns to the same chat, which must now show neither
        // message.
        app.back().waitUntil { app.current() is ChatActivity && "周一例会" !in app.texts() }
        assertFalse("周二出差" in app.texts())
    }

    /** A merged forward made in a group is titled 群聊的聊天记录. */
    @Test
    fun mergedForwardFromAGroupIsTitledGroupChat() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13801000081")
        val group = synchronized(server.store) {
            // These messages carry only content, without a contentType.
            server.newGroup(me, listOf(AppDriver.userId("13801000082")), "巡店群", false).str("id")!!.also { g -> listOf("第一条", "第二条").forEach { server.postMessage(me, g, obj("content" to it)) } }
        }
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(group, ChatType.GROUP.name, group).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.texts().containsAll(listOf("第一条", "第二条")) }
        menuItem(app.pressMessage("第一条"), "多选").performClick()
        app.settle().messageRow("第二条").findViewById<CheckBox>(R.id.cb_multi_choose).performClick()
        // Merge forward leaves ChatActivity for the forward screen, whose intent carries the
        // merged model under FORWARD_MODEL.
        app.tap("tv_multi_merge_forward").waitUntil { app.current() !is ChatActivity }
        val merge = app.current().intent.getParcelableExtra<ChatMsgMergeForwardModel>(ContactRoutes.NewForwardAndShareRoute.FORWARD_MODEL)
        assertEquals("群聊的聊天记录", merge?.forwardMessageTitle)
    }

    /** Pick a file from the chat's more panel; it is uploaded to the stand-in and sent as a FILE message. */
    @Test
    fun sendsAPickedFile() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000063")
        val other = AppDriver.userId("13800000064")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        // Waits until the chat has a conversationId before any send is tried.
        app.waitUntil { chat.conversationId != null }
        // 本周完成三项 is six characters of three UTF-8 bytes each, 18 bytes in all, which is the 18.00B
        // size the message must carry.
        val file = File(chat.cacheDir, "周报.txt").apply { writeText("本周完成三项") }

        app.tap("btn_add")
        app.waitUntil { runCatching { app.find("text:文件") }.isSuccess }
        app.tap("text:文件")
        // Robolectric records the picker start instead of launching it. receiveResult then hands
        // back the file's URI as if the user had picked it.
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // Only FILE messages in this group count, so text sent elsewhere cannot satisfy the wait.
        val sent = { synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId && it.str("contentType") == "FILE" } } }
        app.waitUntil { sent().isNotEmpty() }
        val msg = sent().single()
        assertEquals(me, msg.str("senderId"))
        // it carries the file's own name and its size, which its row shows
        assertEquals("周报.txt" to "18.00B", msg.str("fileName") to msg.str("fileSize"))
        // The part of fileUrl after its first slash is matched by suffix against the stored object
        // keys. For example "b/x/y.txt" gives "x/y.txt", which ends with the key "y.txt". The
        // matched value's second part holds the uploaded bytes.
        val key = msg.str("fileUrl")!!.substringAfter("/")
        assertEquals("本周完成三项", synchronized(server.store) { server.store.objects.entries.single { key.endsWith(it.key) }.value.second.decodeToString() })
    }

    /** The camera screen's result, a video and its cover, goes out as VIDEO_NEW naming the cover; its row shows the cover and the length. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun sendsTheCameraVideoWithItsCover() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13620000065")
        val other = AppDriver.userId("13620000066")
        val groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.conversationId != null }
        // 4096 bytes, each the low byte of its index, stand in for the video's content.
        val video = File(chat.cacheDir, "camera1.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val cover = File(chat.cacheDir, "camera1.jpg").apply {
            // A 64×48 red bitmap compressed as JPEG at quality 90 serves as the cover file.
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        app.tap("btn_add")
        app.waitUntil { runCatching { app.find("text:拍摄") }.isSuccess }
        app.tap("text:拍摄")
        val camera = app.settle().current() as CameraManagerActivity
        // The host has no camera: what the camera screen hands back once its player sends (a 5-second video and its cover).
        CameraXMediaUtil.instance.notifyResult(MediaInfo(FileType.VIDEO, video.path, cover.path, 640, 480, 5000))
        camera.finish()

        // Counts a VIDEO_NEW message only once it has a fileUrl, that is, once the video's upload
        // gave it one.
        val sent = { synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId && it.str("contentType") == "VIDEO_NEW" && it.str("fileUrl") != null } } }
        app.settle().waitUntil { sent().isNotEmpty() }
        val msg = sent().single()
        // The cover travels as the derived file of the message, with its own upload URL.
        val coverUrl = msg.getAsJsonObject("messageDerivedResp").getAsJsonObject("derivedFile").str("fileUrl")!!
        // The stored cover object must hold the same bytes as the local JPEG.
        assertTrue(cover.readBytes().contentEquals(synchronized(server.store) { server.store.objects.entries.single { coverUrl.endsWith(it.key) }.value.second }))
        // The 5000 ms length from MediaInfo shows on the row as 00:05.
        app.waitUntil { "00:05" in app.texts() }
        // my row keeps the cover it was sent with; the other member's comes with the message
        assertEquals(cover.path, ImMessageManager.instance.findMsgById(groupId, msg.str("clientMessageId")!!)?.messageDerivedResp?.derivedFile?.thumbnailImgUrl)
    }
}
