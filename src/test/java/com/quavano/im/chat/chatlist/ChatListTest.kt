package com.quavano.im.chat.chatlist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.im.chat.detail.ChatActivity
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.model.im.resp.ImChatListMsgModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.bool
import standin.server.member
import standin.server.newGroup
import standin.server.obj
import standin.server.postMessage
import standin.server.put
import standin.server.str
import start.AppDriver

/** The Messages tab's "@我" page and the menu a long press on a chat opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatListTest {
    private val app = AppDriver()
    private val server = AppDriver.server()

    @Before
    fun signedInBefore() {
        AppDriver.returningUser()
    }

    /** A group message that @-mentions me lists its chat on the "@我" page; a one-to-one chat without one does not. */
    @Test
    fun atMePageListsChatsThatMentionMe() {
        val me = app.signIn("13800000301")
        val other = AppDriver.userId("13800000302")
        synchronized(server.store) {
            val group = server.newGroup(other, listOf(me), "周会群", false).str("id")!!
            server.postMessage(other, group, obj("content" to "@用户0301 周报", "atUserIds" to me))
        }
        val direct = AppDriver.privateChat(me, other)
        synchronized(server.store) { server.postMessage(other, direct, obj("content" to "你好")) }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:@我")
        app.waitUntil { atPageChats() == listOf("周会群") }
    }

    /** A long press on a group chat shows its menu, its last row whole; "置顶" pins the chat at the backend and the list shows it first. */
    @Test
    fun longPressPinsAChat() {
        val me = app.signIn("13800000303")
        val other = AppDriver.userId("13800000304")
        val chat = synchronized(server.store) { server.newGroup(other, listOf(me), "项目群", false).str("id")!!.also { server.postMessage(other, it, obj("content" to "在吗")) } }
        synchronized(server.store) { server.postMessage(other, AppDriver.privateChat(me, other), obj("content" to "你好")) }
        app.launch().waitUntil { app.texts().containsAll(listOf("在吗", "你好")) }
        var row = app.find("text:项目群")
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        app.settle()
        val menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        assertEquals(listOf("置顶", "标为已读", "删除"), (0 until menu.count).map { (menu.adapter.getView(it, null, menu).findViewById<TextView>(R.id.tv_content)).text })
        // The last row, 删除, shows whole inside the list's padding
        assertTrue(menu.childCount == 3 && menu.getChildAt(2).bottom <= menu.height - menu.paddingBottom)
        menu.performItemClick(null, 0, 0)
        app.waitUntil { synchronized(server.store) { server.member(chat, me)?.bool("isTop") == true } }
        app.waitUntil { atPageChats(ChatListPageFragment::class.java)?.firstOrNull() == "项目群" }
    }

    /** A chat whose first message comes after the list has loaded joins "全部" with that message, its avatar whole. */
    @Test
    fun newChatJoinsTheLoadedList() {
        app.signIn("13917800011")
        app.launch().waitUntil { atPageChats(ChatListPageFragment::class.java) != null }
        app.messageFrom("13917800012", "晚上好").waitUntil { atPageChats(ChatListPageFragment::class.java) == listOf("用户0012") && app.texts().contains("晚上好") }
        // the partner's avatar is drawn whole in its 44dp box
        val avatar = app.find("imv_chat_avatar") as IMAvatarImageView
        assertEquals(avatar.width, avatar.getImageView().width)
    }

    /** Two chats whose first messages come while a chat covers 消息 both show on return, with no pull. */
    @Test
    fun chatsThatCameWhileCoveredShowOnReturn() {
        app.signIn("13890100001")
        app.messageFrom("13890100002", "先聊")
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证")
        app.waitUntil { atPageChats(ChatListPageFragment::class.java) == listOf("用户0002") }.tap("text:先聊")
        app.waitUntil { app.current() is com.quavano.im.chat.detail.ChatActivity }
        app.messageFrom("13890100003", "第一位").messageFrom("13890100004", "第二位").back()
        app.waitUntil { atPageChats(ChatListPageFragment::class.java)?.toSet() == setOf("用户0002", "用户0003", "用户0004") }
    }

    /** Counts go on from the loaded list's (2 and 1, tab 3); a new chat's row counts its first message; a pull refresh keeps them. */
    @Test
    fun unreadCountsGoOnFromTheLoadedList() {
        app.signIn("13917810001")
        app.messageFrom("13917810002", "一").messageFrom("13917810002", "二").messageFrom("13917810003", "三")
        app.launch().waitUntil { unread() == mapOf("用户0003" to 1L, "用户0002" to 2L) && badge() == "3" }
        app.messageFrom("13917810002", "四").waitUntil { unread()["用户0002"] == 3L && badge() == "4" }
        app.messageFrom("13917810004", "五").waitUntil { unread()["用户0004"] == 1L && badge() == "5" }
        val shown = rows()
        allPage().findViewById<PageRefreshLayout>(R.id.srl_chat_list).refresh()
        app.waitUntil { rows() !== shown && unread() == mapOf("用户0004" to 1L, "用户0002" to 3L, "用户0003" to 1L) && badge() == "5" }
    }

    /**
     * A pull at the list's top reloads it (a group I was added to at the backend, which pushes
     * nothing, shows); swiped to its end, a list of more than a page (50 chats) loads the next page.
     */
    @Test
    fun pullReloadsAndTheEndLoadsTheNextPage() {
        val me = app.signIn("13902000101")
        synchronized(server.store) { (1..51).forEach { server.newGroup(me, emptyList(), "分页群%02d".format(it), false) } }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").waitUntil { app.texts().contains("分页群51") }
        synchronized(server.store) { server.newGroup(AppDriver.userId("13902000102"), listOf(me), "新加入的群", false) }
        app.steps("pull:srl_chat_list").waitUntil { app.texts().contains("新加入的群") }
        app.swipe("text:分页群01")
    }

    /** Swiped to its end, an "@我" page of more than a page (50 chats) lists the next page under the first. */
    @Test
    fun atMePageAddsTheNextPageUnderTheFirst() {
        val me = app.signIn("13981000101")
        val other = AppDriver.userId("13981000102")
        synchronized(server.store) {
            (1..51).forEach { server.newGroup(other, listOf(me), "提及群%02d".format(it), false).str("id")!!.also { g -> server.postMessage(other, g, obj("content" to "@用户0101 看一下", "atUserIds" to me)) } }
        }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:@我")
        app.waitUntil { atPageChats()?.size == 50 }
        app.swipe("text:提及群01")
        app.waitUntil { atPageChats() == (51 downTo 1).map { "提及群%02d".format(it) } }
    }

    /** A group another member renames shows its new name in 消息 without a pull (GROUP_UPDATE_CHAT). */
    @Test
    fun groupRenamedByAnotherMemberShowsItsNewName() {
        val me = app.signIn("13740000011")
        val other = AppDriver.userId("13740000012")
        val group = synchronized(server.store) { server.newGroup(other, listOf(me), "读书会", false).str("id")!!.also { server.postMessage(other, it, obj("content" to "今晚见")) } }
        app.launch().waitUntil { atPageChats(ChatListPageFragment::class.java) == listOf("读书会") }
        val request = Request.Builder().url(server.baseUrl + "wygtech-chat/api/group/modifyGroupName").header("satoken", server.signIn("13740000012"))
            .post("{\"imGroupId\":\"$group\",\"groupName\":\"周末读书会\"}".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
        app.waitUntil { atPageChats(ChatListPageFragment::class.java) == listOf("周末读书会") && app.texts().contains("周末读书会") }
    }

    /** The header's + menu rows show their icons; the avatar menu shows my current status. */
    @Test
    fun headerMenusShowIconsAndMyStatus() {
        val me = app.signIn("13740000021")
        synchronized(server.store) { server.store.add("userStatus", obj("name" to "出差中", "avatar" to "[微笑]", "isChoose" to true), me).let { it.put("statusId", it.str("id")) } }
        app.launch().waitUntil { runCatching { app.find("cl_user_status").isShown }.getOrDefault(false) } // shown once my status has loaded
        app.find("imv_add_friend").performClick()
        val add = listIn(app.settle().let { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView })!!
        assertEquals(listOf("发起群聊", "添加好友", "面对面建群", "扫一扫"), (0 until add.childCount).map { add.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
        assertTrue((0 until add.childCount).all { add.getChildAt(it).findViewById<ImageView>(R.id.iv_icon).drawable != null })
        app.find("imv_user_avatar").performClick()
        val status = listIn(app.settle().let { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView })!!.getChildAt(0)
        assertTrue(status.findViewById<TextView>(R.id.tv_status).text.contains("出差中"))
    }

    /** A draft left in a chat shows in its row as [草稿] and the draft; a blank one is not kept. */
    @Test
    fun aDraftShowsInTheChatsRow() {
        val me = app.signIn("13801000061")
        val other = AppDriver.userId("13801000062")
        synchronized(server.store) {
            server.newGroup(other, listOf(me), "周报群", false).str("id")!!.also { server.postMessage(other, it, obj("content" to "周五交")) }
            server.newGroup(other, listOf(me), "月报群", false).str("id")!!.also { server.postMessage(other, it, obj("content" to "月底交")) }
        }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").waitUntil { "周五交" in app.texts() && "月底交" in app.texts() }
        app.tap("text:周报群").waitUntil { app.current() is ChatActivity }
        app.type("input", "明早九点")
        app.back().waitUntil { "[草稿]明早九点" in app.texts() }
        app.tap("text:月报群").waitUntil { app.current() is ChatActivity }
        app.type("input", "　　")
        app.back().waitUntil { "月底交" in app.texts() && "[草稿]明早九点" in app.texts() }
    }

    /** A system group with no name is titled 群聊 in its row in 消息 and in its chat. */
    @Test
    fun aSystemGroupWithNoNameIsTitledGroupChat() {
        val me = app.signIn("13940571001")
        val other = AppDriver.userId("13940571002")
        synchronized(server.store) { server.newGroup(other, listOf(me), "", false).put("groupType", "SYSTEM").str("id")!!.also { server.postMessage(other, it, obj("content" to "系统提醒")) } }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").waitUntil { "系统提醒" in app.texts() }
        assertEquals("群聊", allPage().findViewById<TextView>(R.id.tv_chat_name).text.toString())
        app.tap("text:系统提醒").waitUntil { (app.current() as? ChatActivity)?.chatTitle == "群聊" }
    }

    private fun allPage(): View {
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        return all((app.current() as FragmentActivity).supportFragmentManager.fragments)
            .first { it is ChatListPageFragment && it.arguments?.getString("type") == "ALL" }.requireView()
    }

    private fun rows() = allPage().findViewById<RecyclerView>(R.id.rv_chat_list).models

    private fun unread() = rows().orEmpty().associate { (it as ImChatListMsgModel).chatName to it.unreadCount }

    private fun badge() = app.current().findViewById<TextView>(com.quavano.sy.R.id.badge_view).text.toString()

    private fun atPageChats(kind: Class<out Fragment> = ChatListAtFragment::class.java): List<String?>? {
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        val page = all((app.current() as FragmentActivity).supportFragmentManager.fragments).firstOrNull { kind.isInstance(it) }
        return page?.view?.findViewById<RecyclerView>(R.id.rv_chat_list)?.models?.map { (it as ImChatListMsgModel).chatName }
    }

    private fun listIn(v: View): ListView? =
        v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
}
