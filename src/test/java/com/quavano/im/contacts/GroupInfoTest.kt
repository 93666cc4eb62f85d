package com.quavano.im.contacts

import android.graphics.Rect
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.routes.ContactRoutes
import com.quavano.im.R
import com.quavano.im.chat.settings.GroupTransferActivity
import com.quavano.im.contacts.ui.activity.GroupInfoActivity
import com.quavano.view.ued.WygSingleLineListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.member
import standin.server.put
import standin.server.newGroup
import standin.server.obj
import standin.server.bool
import standin.server.str
import start.AppDriver

/** The owner opens a group's information screen by its route, pins the chat (the stand-in keeps the pin) and opens a row's page; its admins are listed. */
@RunWith(RobolectricTestRunner::class)
class GroupInfoTest {
    private val app = AppDriver()
    private val server = AppDriver.server()

    /** Signs in as [phone], the owner of a new group [name] with one more member, and opens its information screen; answers (my id, group id). */
    private fun openOwnGroup(phone: String, otherPhone: String, name: String): Pair<String, String> {
        val me = app.signIn(phone)
        val other = AppDriver.userId(otherPhone)
        val gid = synchronized(server.store) { server.newGroup(me, listOf(other), name, false).str("id")!! }
        ContactRoutes.GroupInfoRoute.buildPostcard(gid).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is GroupInfoActivity)
        app.waitUntil { app.texts().contains("$name(2)") }
        return me to gid
    }

    @Test
    fun pinningTheGroupIsKept() {
        val (me, gid) = openOwnGroup("13700360091", "13700360092", "周末球队")
        // The switch is live once the group detail has bound it; tapping it pins the chat.
        val pin = (app.find("item_make_chat_top") as WygSingleLineListItem).switchButton
        app.waitUntil { pin.onCheckedChangeListener != null }
        pin.performClick()
        app.waitFor(500) // the switch slides over before it reports the change
        app.waitUntil { synchronized(server.store) { server.member(gid, me)!!.bool("isTop") == true } }
    }

    @Test
    fun bothAdminsAreListed() {
        val me = app.signIn("13919250201")
        val admins = listOf("13919250202", "13919250203").map { AppDriver.userId(it) }
        val gid = synchronized(server.store) {
            server.newGroup(me, admins, "晨练群", false).str("id")!!.also { g -> admins.forEach { server.member(g, it)!!.put("memberType", "MANAGER") } }
        }
        ContactRoutes.GroupInfoRoute.buildPostcard(gid).navigation(RuntimeEnvironment.getApplication())
        val managers = app.settle().find("im_group_info_manager_rv") as RecyclerView
        // the strip holds both admins, each cell showing the admin's name
        app.waitUntil { managers.adapter?.itemCount == 2 && managers.childCount == 2 }
        assertEquals(setOf("用户0202", "用户0203"), (0 until 2).map { managers.getChildAt(it).findViewById<TextView>(R.id.item_group_manager_name).text.toString() }.toSet())
    }

    /** A plain member of a ten-member group that forbids members' inviting sees all ten in the grid, as no 添加 tile takes a cell. */
    @Test
    fun aMemberWhoMayNotInviteSeesAllTenMembers() {
        val me = app.signIn("13680000010")
        val owner = AppDriver.userId("13680000001")
        val others = (2..9).map { AppDriver.userId("1368000000$it") }
        val gid = synchronized(server.store) {
            server.newGroup(owner, others + me, "楼道群", false).put("forbiddenEnumList", listOf("GROUP_ALLOW_ORDINARY_INVENT")).str("id")!!
        }
        ContactRoutes.GroupInfoRoute.buildPostcard(gid).navigation(RuntimeEnvironment.getApplication())
        val grid = app.settle().find("im_group_info_member_rv") as RecyclerView
        app.waitUntil { grid.adapter?.itemCount == 10 }
    }

    /** The 群机器人 strip shows each robot's name, side by side. */
    @Test
    fun theRobotsStripShowsBothNames() {
        val me = app.signIn("13780000061")
        val gid = synchronized(server.store) {
            server.newGroup(me, listOf(AppDriver.userId("13780000062")), "值班群", false).str("id")!!.also { g ->
                listOf("巡检助手", "排班提醒").forEach { server.store.add("groupRobot", obj("imGroupId" to g, "robotId" to server.store.add("robot", obj("name" to it)).str("id"))) }
            }
        }
        ContactRoutes.GroupInfoRoute.buildPostcard(gid).navigation(RuntimeEnvironment.getApplication())
        app.settle().waitUntil { runCatching { app.swipe("text:排班提醒") }.isSuccess }
        assertTrue(app.find("text:巡检助手").getGlobalVisibleRect(Rect()))
        // robots are offered to every group: other tests' robot lists are left as they were
        synchronized(server.store) { server.store.remove("robot") { it.str("name") in setOf("巡检助手", "排班提醒") } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aRowOpensItsPageByItsLabel() {
        openOwnGroup("13918010001", "13918010002", "读书会")
        // the page may still move as its parts load: the user swipes again until the row stays in view
        app.waitUntil { runCatching { app.swipe("text:转让群主") }.isSuccess }.tap("text:转让群主")
        assertTrue(app.current() is GroupTransferActivity)
    }
}
