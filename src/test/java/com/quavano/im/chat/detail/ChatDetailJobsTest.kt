package com.quavano.im.chat.detail

import android.content.ClipboardManager
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.notify.ImMessenger
import app.routes.ImRoutes
import com.drake.brv.utils.models
import com.google.gson.JsonObject
import com.quavano.im.R
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.ued.popup.WygPopupLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendStandIn
import standin.server.newGroup
import standin.server.obj
import standin.server.postMessage
import standin.server.put
import standin.server.str
import start.AppDriver
import start.menuItem
import start.messageRow
import start.pressMessage

/** Chat-screen jobs beyond reading and sending text, each through ChatActivity opened by its route. */
@RunWith(RobolectricTestRunner::class)
class ChatDetailJobsTest {

    private lateinit var app: AppDriver
    private lateinit var server: BackendStandIn
    private lateinit var me: String
    private lateinit var other: String
    private lateinit var otherToken: String
    private lateinit var groupId: String

    @After
    fun stop() = ImMessenger.disconnect()

    /** A stranger's chat offers me the swap-phone button; the partner asks to swap; I agree in the chat, the stand-in records the answer, the chat opened again does not ask again, and the partner's card shows their phone; the chat shows it too, and 复制 copies it. */
    @Test
    fun agreesToSwapPhoneNumbers() {
        openPrivateChat("13700130021", "13700130022") { synchronized(server.store) { server.store.add("tenant", obj("name" to "远山测绘"), other) } }
        app.waitUntil { runCatching { app.find("ll_exchange_phone") }.isSuccess }
        call(otherToken, "wygtech-chat/api/requestExchange/phoneApply", """{"imFriendId":"$me","imGroupId":"$groupId","isShowPhoneExchangeMessage":true}""")
        app.waitUntil { runCatching { app.find("btn_agree_exchange_phone") }.isSuccess }
        app.tap("btn_agree_exchange_phone")
        val status = { synchronized(server.store) { server.store.all("phoneExchange").single { it.str("imGroupId") == groupId }.str("requestExchangeStatus") } }
        app.waitUntil { status() == "1" }
        // the partner's number comes into the chat with 拨打 and 复制; 复制 copies it
        app.waitUntil { runCatching { app.messageRow("13700130022") }.isSuccess }
        app.messageRow("13700130022").findViewById<View>(R.id.tv_phone_copy).performClick()
        assertEquals("13700130022", RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text)
        app.back()
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { app.texts().any { it.startsWith("用户0022") } }
        assertTrue(runCatching { app.find("btn_agree_exchange_phone") }.isFailure)
        app.tap("imv_more").tap("im_personal_info_base_cl")
        app.waitUntil { app.texts().contains("137****0022") }
    }

    /** A swap the partner asked while I was away waits for my answer when I open the chat; once I agree, 交换电话 goes. */
    @Test
    fun aSwapAskedWhileIWasAwayWaitsInTheChat() {
        openPrivateChat("13700130041", "13700130042") {
            ImMessenger.disconnect()
            call(otherToken, "wygtech-chat/api/requestExchange/phoneApply", """{"imFriendId":"$me","imGroupId":"$groupId","isShowPhoneExchangeMessage":true}""")
            app.connectIm(me)
        }
        app.waitUntil { runCatching { app.find("btn_agree_exchange_phone") }.isSuccess }
        app.tap("btn_agree_exchange_phone").waitUntil { runCatching { app.find("ll_exchange_phone") }.isFailure }
    }

    /** After I ask to swap, 交换电话 greys; once the partner agrees it goes. */
    @Test
    fun mySwapRequestGreysTheButtonUntilAnswered() {
        openPrivateChat("13700130051", "13700130052")
        app.waitUntil { runCatching { app.find("ll_exchange_phone") }.isSuccess }
        app.tap("ll_exchange_phone")
        val request = { synchronized(server.store) { server.store.all("phoneExchange").singleOrNull { it.str("imGroupId") == groupId } } }
        app.waitUntil { request() != null && (app.find("tv_exchange_phone") as TextView).currentTextColor == android.graphics.Color.parseColor("#B8BCCB") }
        call(otherToken, "wygtech-chat/api/requestExchange/approve", """{"requestExchangeId":"${request()!!.str("id")}","permitted":true}""")
        app.waitUntil { runCatching { app.find("ll_exchange_phone") }.isFailure }
    }

    /** I long-press a message I sent and pick 撤回; the stand-in marks it retracted and the chat shows the notice in its place. */
    @Test
    fun retractsASentMessage() {
        lateinit var msg: JsonObject
        openPrivateChat("13800000023", "13800000024") {
            msg = synchronized(server.store) { server.postMessage(me, groupId, obj("contentType" to "TEXT", "content" to "说错了"))!! }
        }
        app.waitUntil { app.texts().contains("说错了") }
        menuItem(app.pressMessage("说错了"), "撤回").performClick()
        app.waitUntil { synchronized(server.store) { msg.get("isRetract")?.asBoolean == true } }
        app.waitUntil { !app.texts().contains("说错了") && app.texts().contains("你撤回了一条消息") }
        assertEquals("SELF", synchronized(server.store) { msg.str("retractType") })
    }

    /** The message menu's box is drawn in the bubble's colour, as its arrows are, so its items do not lie bare on the dimmed chat. */
    @Test
    fun messageMenuSitsOnItsBox() {
        openPrivateChat("13979000101", "13979000102") {
            synchronized(server.store) { server.postMessage(me, groupId, obj("contentType" to "TEXT", "content" to "看这里")) }
        }
        app.waitUntil { app.texts().contains("看这里") }
        val menu = app.pressMessage("看这里") as WygPopupLayout
        val arrow = (menu.arrowUp.drawable as ShapeDrawable).paint.color
        assertEquals(arrow, (menu.contentBox.background as GradientDrawable).color!!.defaultColor)
    }

    /** 复制 on the partner's text and on my own link copies the message's whole text and says 复制成功. */
    @Test
    fun copiesATextAndALinkMessage() {
        openPrivateChat("1376000001", "1376000002") {
            synchronized(server.store) {
                server.postMessage(other, groupId, obj("contentType" to "TEXT", "content" to "明天九点开会"))
                server.postMessage(me, groupId, obj("contentType" to "LINK", "content" to "https://docs.example.com/plan"))
            }
        }
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        listOf("明天九点开会", "https://docs.example.com/plan").forEach { text ->
            app.waitUntil { app.texts().contains(text) }
            menuItem(app.pressMessage(text), "复制").performClick()
            assertEquals(text, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
            assertTrue(AppDriver.toasted("复制成功"))
        }
    }

    /** My reply and the partner's, arriving live right after mine, show in order with the quoted sender and text under them; a tap on a quote brings the quoted message into view. */
    @Test
    fun repliesShowTheirQuoteAndLeadToIt() {
        lateinit var asked: JsonObject
        openPrivateChat("13733310031", "13733310032") {
            synchronized(server.store) {
                asked = server.postMessage(other, groupId, obj("contentType" to "TEXT", "content" to "周五聚餐吗"))!!
                (1..8).forEach { server.postMessage(other, groupId, obj("contentType" to "TEXT", "content" to "第${it}条")) }
            }
        }
        val quote = { text: String -> runCatching { app.messageRow(text) }.getOrNull()?.let { row ->
            listOf(R.id.tv_msg_reply_name, R.id.tv_msg_reply_content).map { row.findViewById<TextView>(it).text.toString() } } }
        app.waitUntil { runCatching { app.swipe("text:第8条") }.isSuccess }
        menuItem(app.pressMessage("第8条"), "回复").performClick()
        app.type("input", "收到").tap("btn_send")
        synchronized(server.store) { server.postMessage(other, groupId, obj("contentType" to "TEXT", "content" to "去不去", "applyType" to "REPLY", "cardMessageList" to listOf(asked.str("id")))) }
        app.waitUntil { quote("收到") == listOf("用户0032", "第8条") }
        app.waitUntil { runCatching { app.swipe("text:去不去") }.isSuccess && quote("去不去") == listOf("用户0032", "周五聚餐吗") }
        val list = app.find("rv_chat") as RecyclerView
        assertEquals(listOf("第8条", "收到", "去不去"), list.models!!.takeLast(3).map { (it as ImChatMsgModel).content })
        val position = list.models!!.indexOfFirst { (it as ImChatMsgModel).id == asked.str("id") }
        assertTrue(list.findViewHolderForAdapterPosition(position) == null)
        app.tap("text:周五聚餐吗")
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertTrue(row.top >= 0 && row.bottom <= list.height)
    }

    /** The system chat (a SYSTEM group) shows neither the group tools 打卡 / 打卡记录 nor a member count in its title. */
    @Test
    fun systemChatShowsNoGroupTools() {
        app = AppDriver()
        server = AppDriver.server()
        me = app.signIn("13801000071")
        val group = synchronized(server.store) { server.newGroup(AppDriver.userId("13801000072"), listOf(me), "系统通知", false).put("groupType", "SYSTEM").str("id")!! }
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(group, ChatType.GROUP.name, group, systemFromChat = true).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.viewModel.groupDetailLive.value != null }
        assertEquals("系统通知", chat.chatTitle)
        assertFalse(chat.findViewById<View>(R.id.ll_tool_punch_in).isShown || chat.findViewById<View>(R.id.ll_tool_report_record).isShown)
    }

    private fun openPrivateChat(myPhone: String, otherPhone: String, before: () -> Unit = {}) {
        app = AppDriver()
        server = AppDriver.server()
        me = app.signIn(myPhone)
        otherToken = server.signIn(otherPhone)
        other = server.userOf(otherToken)!!.get("id").asString
        groupId = AppDriver.privateChat(me, other)
        app.connectIm(me)
        before()
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is ChatActivity)
    }

    /** What the other side does, straight at the stand-in. */
    private fun call(token: String, path: String, json: String) {
        val request = Request.Builder().url(server.baseUrl + path).header("satoken", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
    }
}
