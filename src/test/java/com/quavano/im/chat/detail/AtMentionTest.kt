package com.quavano.im.chat.detail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.notify.ImMessenger
import app.routes.ImRoutes
import com.quavano.im.R
import com.quavano.model.im.resp.ChatType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.newGroup
import standin.server.str
import start.AppDriver

/** Typing "@" in a group chat opens the member chooser; the picked member goes out in the message's at-list. */
@RunWith(RobolectricTestRunner::class)
class AtMentionTest {

    @After
    fun stop() = ImMessenger.disconnect()

    @Test
    fun mentionsAPickedMember() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700110021")
        val otherToken = server.signIn("13700110022")
        val other = server.userOf(otherToken)!!
        val otherId = other.get("id").asString
        val groupId = synchronized(server.store) { server.newGroup(me, listOf(otherId), "项目群", false).get("id").asString }
        app.connectIm(me)

        ImRoutes.ChatRoute.buildPostcard(groupId, ChatType.GROUP.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.viewModel.groupDetailLive.value != null }

        app.type("input", "@")
        app.waitFor(300)
        app.waitUntil { runCatching { app.find("det_search_group_member") }.isSuccess }
        assertEquals(Color.WHITE, (app.find("container").background as GradientDrawable).color?.defaultColor) // the sheet hides the chat behind it
        assertTrue(app.texts().none { it.startsWith("已选择") }) // a single pick has no 已选择 bar
        app.type("det_search_group_member", other.str("userName")!!)
        app.waitUntil { (app.find("rv_at_list") as RecyclerView).adapter?.itemCount == 1 }
        app.tap("tv_group_member_name")
        app.tap("btn_send")
        val stored = { synchronized(server.store) { server.store.all("message").filter { it.str("groupId") == groupId } } }
        app.waitUntil { stored().size == 1 }
        assertEquals(otherId, stored()[0].str("atUserIds"))
        assertTrue(stored()[0].str("content")!!.contains("@" + other.str("userName")))
    }

    /** In the picker's 多选, two picked members show ticked, a second tap unticks one, and 确定 puts only the other's @name in the input. */
    @Test
    fun multiPickUntickedMemberIsLeftOut() {
        val app = AppDriver()
        val (nameA, nameB) = pickTwoInTheAtPicker(app, "13750000201", "13750000202", "13750000203", "周报群")
        val ticked = { (app.find("rv_at_list") as RecyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<CheckBox>(R.id.cb_multi_choose).isChecked }.map { it.findViewById<TextView>(R.id.tv_group_member_name).text.toString() } } }
        assertEquals(listOf(nameA, nameB), ticked())
        Thread.sleep(600) // the row drops a second tap within half a second
        app.tap("text:$nameB")
        assertEquals(listOf(nameA), ticked())
        app.tap("btn_confirm")
        assertEquals("@$nameA ", (app.find("input") as TextView).text.toString())
    }

    /** In the picker's 多选, the strip under the list shows each picked member's avatar, and a tap on one takes that member out. */
    @Test
    fun pickedMembersShowInTheStrip() {
        val app = AppDriver()
        val (nameA, nameB) = pickTwoInTheAtPicker(app, "13930000051", "13930000052", "13930000053", "排班群")
        val strip = { (app.find("rv_select_member") as RecyclerView).let { list -> (0 until list.childCount)
            .map { list.getChildAt(it).findViewById<TextView>(R.id.name_iv_tv).text.toString() } } }
        app.waitUntil { strip() == listOf(nameA.takeLast(2), nameB.takeLast(2)) }
        app.tap("rv_select_member/imv_avatar[1]")
        app.waitUntil { strip() == listOf(nameB.takeLast(2)) }
    }

    /** Signs in as [me], opens a new group of the two others, types @ and picks both in the picker's 多选; gives their names. */
    private fun pickTwoInTheAtPicker(app: AppDriver, me: String, phoneA: String, phoneB: String, groupName: String): Pair<String, String> {
        val server = AppDriver.server()
        val meId = app.signIn(me)
        val (a, b) = listOf(phoneA, phoneB).map { AppDriver.userId(it) }
        val groupId = synchronized(server.store) { server.newGroup(meId, listOf(a, b), groupName, false).get("id").asString }
        val (nameA, nameB) = listOf(a, b).map { server.store.user(it)!!.str("userName")!! }
        app.connectIm(meId)
        ImRoutes.ChatRoute.buildPostcard(groupId, ChatType.GROUP.name, groupId).navigation(RuntimeEnvironment.getApplication())
        val chat = app.settle().current() as ChatActivity
        app.waitUntil { chat.viewModel.groupDetailLive.value != null }

        app.type("input", "@")
        app.waitUntil { nameB in app.texts() }
        app.tap("text:多选").tap("text:$nameA").tap("text:$nameB")
        return nameA to nameB
    }
}
