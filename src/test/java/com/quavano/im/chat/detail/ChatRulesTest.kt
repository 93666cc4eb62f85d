package com.quavano.im.chat.detail

import android.view.View
import app.chat.notify.ImMessenger
import app.routes.ImRoutes
import com.quavano.im.R
import com.quavano.model.im.resp.ChatType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.newGroup
import standin.server.obj
import standin.server.postMessage
import standin.server.put
import standin.server.str
import start.AppDriver
import start.menuItem
import start.messageRow
import start.pressMessage

/** The group rules that retracting and group chats rest on: who may retract what, and a chat I was removed from. */
@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {

    private val app by lazy { AppDriver() }
    private val server by lazy { AppDriver.server() }

    @After
    fun stop() = ImMessenger.disconnect()

    /** The group owner may retract a member's message, but only after confirming; the backend records it as the admin's retraction. */
    @Test
    fun ownerRetractsAMembersMessageAfterConfirming() {
        val me = app.signIn("13712000001")
        val member = AppDriver.userId("13712000002")
        val groupId = synchronized(server.store) { server.newGroup(me, listOf(member), "周会群", false).str("id")!! }
        val msg = synchronized(server.store) { server.postMessage(member, groupId, obj("contentType" to "TEXT", "content" to "发错群了"))!! }
        val menu = openGroupAndPress(me, groupId, "发错群了")

        menuItem(menu, "撤回").performClick()
        app.settle()
        assertTrue(app.texts().contains("撤回后将不可恢复，是否确定撤回？"))
        assertFalse(synchronized(server.store) { msg.get("isRetract").asBoolean })
        app.tap("text:确定")
        app.waitUntil { synchronized(server.store) { msg.get("isRetract").asBoolean } }
        assertEquals("ADMIN", synchronized(server.store) { msg.str("retractType") })
    }

    /** A plain member's menu on someone else's message offers forwarding but no retraction. */
    @Test
    fun memberCannotRetractOthersMessages() {
        val me = app.signIn("13712000003")
        val owner = AppDriver.userId("13712000004")
        val groupId = synchronized(server.store) { server.newGroup(owner, listOf(me), "值班群", false).str("id")!! }
        synchronized(server.store) { server.postMessage(owner, groupId, obj("contentType" to "TEXT", "content" to "今晚值班表")) }
        val menu = openGroupAndPress(me, groupId, "今晚值班表")

        val items = ArrayList<View>().also { menu.findViewsWithText(it, "转发", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, items.size)
        assertTrue(ArrayList<View>().also { menu.findViewsWithText(it, "撤回", View.FIND_VIEWS_WITH_TEXT) }.isEmpty())
    }

    /** A group I was removed from still opens, and its header says so instead of the group's company. */
    @Test
    fun removedMemberSeesWhyInTheHeader() {
        val me = app.signIn("13712000005")
        val owner = AppDriver.userId("13712000006")
        val groupId = synchronized(server.store) {
            server.newGroup(owner, listOf(me), "项目群", false).str("id")!!.also { gid ->
                server.store.remove("member") { it.str("imGroupId") == gid && it.str("imUserId") == me }
            }
        }
        ImRoutes.ChatRoute.buildPostcard(groupId, ChatType.GROUP.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.viewModel.groupDetailLive.value != null }
        assertEquals("您已被移出群聊", chat.binding.subTitleText.text.toString())
        assertFalse(chat.binding.chatInput.getEditText().isEnabled)
    }

    /** A colleague's one-to-one chat shows their department and post under their name, not their company. */
    @Test
    fun colleaguesChatHeaderShowsDepartmentAndPost() {
        val me = app.signIn("13640000001")
        val other = AppDriver.userId("13640000002")
        synchronized(server.store) {
            server.store.user(other)!!.put("tenantName", "汇达科技").put("isSameTenant", true).put("isSameSubsidiary", true)
                .put("deptName", "研发部").put("post", "工程师")
        }
        val groupId = AppDriver.privateChat(me, other)
        ImRoutes.ChatRoute.buildPostcard(other, ChatType.CHAT.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.viewModel.friendDetailLive.value != null }
        assertEquals("研发部 工程师", chat.binding.subTitleText.text.toString())
    }

    /** With 全员禁言 on, a plain member's chat says 此群已禁言 with its input off and the backend refuses their message; the owner still sends, and the member again once it is off. */
    @Test
    fun allSilenceSilencesPlainMembersOnly() {
        val me = app.signIn("13913570101")
        val owner = AppDriver.userId("13913570102")
        val group = synchronized(server.store) { server.newGroup(owner, listOf(me), "停工群", false).put("isAllSilence", true) }
        val groupId = group.str("id")!!
        ImRoutes.ChatRoute.buildPostcard(groupId, ChatType.GROUP.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.viewModel.groupDetailLive.value != null }
        assertEquals("此群已禁言", chat.binding.subTitleText.text.toString())
        assertFalse(chat.binding.chatInput.getEditText().isEnabled)
        synchronized(server.store) {
            assertNull(server.postMessage(me, groupId, obj("contentType" to "TEXT", "content" to "我也说一句")))
            assertNotNull(server.postMessage(owner, groupId, obj("contentType" to "TEXT", "content" to "今天停工")))
            group.put("isAllSilence", false)
            assertNotNull(server.postMessage(me, groupId, obj("contentType" to "TEXT", "content" to "收到")))
        }
    }

    /** A group where a member @-mentioned me a page of messages back offers 有人@我; a tap brings that message into view. */
    @Test
    fun atMeJumpsToTheMention() {
        val me = app.signIn("13730000021")
        val owner = AppDriver.userId("13730000022")
        val groupId = synchronized(server.store) {
            server.newGroup(owner, listOf(me), "周报群", false).str("id")!!.also { gid ->
                server.postMessage(owner, gid, obj("contentType" to "TEXT", "content" to "@你 周报今天交", "atUserIds" to me))
                (1..25).forEach { server.postMessage(owner, gid, obj("contentType" to "TEXT", "content" to "第${it}条")) }
            }
        }
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(groupId, ChatType.GROUP.name, groupId).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { "有人@我" in app.texts() }.tap("text:有人@我")
        app.waitUntil { "@你 周报今天交" in app.texts() }
    }

    /** In a silenced group a long press on a member's avatar puts no @name into the greyed input, and its tools offer 打卡记录 but no 打卡. */
    @Test
    fun silencedGroupTakesNoMentionNorCheckIn() {
        val me = app.signIn("13830000101")
        val owner = AppDriver.userId("13830000102")
        val groupId = synchronized(server.store) {
            server.newGroup(owner, listOf(me), "禁言群", false).put("status", "MEMBER_SILENCE").str("id")!!.also { gid ->
                server.postMessage(owner, gid, obj("contentType" to "TEXT", "content" to "今天不开会"))
            }
        }
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(groupId, ChatType.GROUP.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.viewModel.groupDetailLive.value != null && "今天不开会" in app.texts() }
        app.messageRow("今天不开会").findViewById<View>(R.id.iv_msg_header).performLongClick()
        app.settle()
        assertEquals("", chat.binding.chatInput.getEditText().text.toString())
        assertEquals(listOf(false, true), listOf("打卡", "打卡记录").map { it in app.texts() })
    }

    /** Opens the group chat by its route, waits for [text] and long-presses its row; gives the menu that opens. */
    private fun openGroupAndPress(me: String, groupId: String, text: String): View {
        app.connectIm(me)
        ImRoutes.ChatRoute.buildPostcard(groupId, ChatType.GROUP.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.viewModel.groupDetailLive.value != null && app.texts().contains(text) }
        return app.pressMessage(text)
    }
}
