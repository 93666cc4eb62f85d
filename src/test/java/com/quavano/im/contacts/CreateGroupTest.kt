package com.quavano.im.contacts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.routes.ContactRoutes
import com.quavano.im.R
import com.quavano.im.contacts.ui.activity.NewCreateAndAddActivity
import com.quavano.model.contact.entity.enum_.CreateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.befriend
import standin.server.bool
import standin.server.newGroup
import standin.server.obj
import standin.server.ownedGroupMembers
import standin.server.privateGroup
import standin.server.put
import standin.server.str
import start.AppDriver

/** People picked on the create-group screen and confirmed; the backend makes a group with them. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupTest {

    @Test
    fun picksTwoRecentContactsAndCreatesTheGroup() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000081")
        val others = listOf(AppDriver.userId("13800000082"), AppDriver.userId("13800000083"))
        val names = synchronized(server.store) { others.map { server.privateGroup(me, it); server.store.user(it)!!.str("userName")!! } }

        // As FriendInfo opens it: no company, no group yet, COMMON.
        ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON).navigation(RuntimeEnvironment.getApplication())
        assertTrue(app.settle().current() is NewCreateAndAddActivity)
        app.waitUntil { app.texts().contains(names[1]) }
        // The list shows one row at a time on this screen size: scroll to each name, then tap it.
        val list = app.find("im_create_and_add_org_rv") as RecyclerView
        names.forEach { name ->
            var row = 0
            while (!app.texts().contains(name) && row < 10) { list.scrollToPosition(row++); app.waitFor(50) }
            app.tap("text:$name")
        }
        assertTrue(app.texts().contains("已选择（2）"))
        app.tap("im_create_and_add_add_tv")

        assertEquals(setOf(me) + others, app.until { server.ownedGroupMembers(me) })
    }

    /** The 同事 tab lists my company's departments and its people; a colleague of a department and a friend of the 好友 tab make a group of three. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun picksAColleagueAndAFriendAndCreatesTheGroup() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13934200021")
        val (colleague, atRoot, friend) = listOf("13934200022", "13934200023", "13934200024").map { AppDriver.userId(it) }
        val names = synchronized(server.store) {
            val t = server.store.add("tenant", obj("name" to "远帆航运")).str("id")
            listOf(me, atRoot).forEach { server.store.user(it)!!.put("tenantId", t) }
            val dept = server.store.add("dept", obj("tenantId" to t, "parentId" to "0", "deptName" to "船务部")).str("id")
            server.store.add("deptMember", obj("tenantId" to t, "deptId" to dept, "userId" to colleague))
            server.befriend(me, friend, null)
            listOf(colleague, atRoot, friend).map { server.store.user(it)!!.str("userName")!! }
        }

        ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON).navigation(RuntimeEnvironment.getApplication())
        app.settle().swipe("text:同事").tap("text:同事")
        app.waitUntil { app.texts().containsAll(listOf("远帆航运", "船务部")) }
        app.swipe("text:${names[1]}")   // the company itself lists the colleague who is in none of its departments
        app.tap("text:船务部")
        app.waitUntil { app.texts().contains(names[0]) }
        app.swipe("text:${names[0]}").tap("text:${names[0]}")
        app.swipe("text:好友").tap("text:好友")
        app.waitUntil { app.texts().contains(names[2]) }
        app.swipe("text:${names[2]}").tap("text:${names[2]}")
        assertTrue(app.texts().contains("已选择（2）"))
        // The 已选择 strip shows both picked avatars whole, side by side.
        val strip = app.find("rv_create_and_add") as RecyclerView
        val shown = (0 until strip.childCount).map { Rect().also { r -> assertTrue(strip.getChildAt(it).findViewById<View>(R.id.imv_avatar).getGlobalVisibleRect(r)) } }
        assertTrue(shown.toString(), shown.size == 2 && shown[0].width() == shown[1].width() && shown[0].right <= shown[1].left)
        app.tap("im_create_and_add_add_tv")

        assertEquals(setOf(me, colleague, friend), app.until { server.ownedGroupMembers(me) })
    }

    /** The create-group search: 温以 lists a colleague (调度部) under 综合, and under 群成员 a member of one of my groups, with that group; both picked make the group. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun searchFindsAColleagueAndAGroupMemberAndCreatesTheGroup() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13919000011")
        val (colleague, member) = listOf("13919000012", "13919000013").map { AppDriver.userId(it) }
        synchronized(server.store) {
            val t = server.store.add("tenant", obj("name" to "云海调度", "userId" to me)).str("id")
            val dept = server.store.add("dept", obj("tenantId" to t, "parentId" to "0", "deptName" to "调度部")).str("id")
            server.store.add("deptMember", obj("tenantId" to t, "deptId" to dept, "userId" to colleague))
            server.store.user(colleague)!!.put("userName", "温以凡")
            server.store.user(member)!!.put("userName", "温以诺")
            server.newGroup(member, listOf(me), "码头值班群", false)
        }

        ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON).navigation(RuntimeEnvironment.getApplication())
        app.settle().tap("im_search_et").type("im_search_et", "温以")
        app.waitUntil { app.texts().containsAll(listOf("同事", "温以凡", "调度部")) }
        app.tap("text:温以凡")
        app.tap("text:同事")   // the tab: its row shows the colleague's company-department path
        app.waitUntil { app.texts().contains("云海调度-调度部") }
        app.tap("text:群成员")   // the tab
        app.waitUntil { app.texts().containsAll(listOf("温以诺", "码头值班群")) }
        app.tap("text:温以诺")
        assertTrue(app.texts().contains("已选择（2）"))
        app.tap("im_new_search_create_add_tv")

        assertEquals(setOf(me, colleague, member), app.until { server.ownedGroupMembers(me) })
    }

    /** Two colleagues who share both my companies bring up 所属企业: the second company picked makes the group its inner group. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun colleaguesSharingTwoCompaniesMakeThePickedOnesInnerGroup() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13780000051")
        val others = listOf("13780000052", "13780000053").map { AppDriver.userId(it) }
        val second = synchronized(server.store) {
            others.forEachIndexed { i, u -> server.store.user(u)!!.put("userName", "岑海${i + 1}") }
            listOf("远帆航运", "青禾物流").map { name ->
                server.store.add("tenant", obj("name" to name, "userId" to me)).str("id")!!.also { t ->
                    others.forEach { server.store.add("deptMember", obj("tenantId" to t, "deptId" to "0", "userId" to it)) }
                }
            }[1]
        }

        ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON).navigation(RuntimeEnvironment.getApplication())
        app.settle().tap("im_search_et").type("im_search_et", "岑海")
        app.waitUntil { app.texts().containsAll(listOf("岑海1", "岑海2")) }
        app.tap("text:岑海1").tap("text:岑海2").tap("im_new_search_create_add_tv")
        app.waitUntil { app.texts().contains("所属企业") }
        app.tap("text:所属企业").tap("text:青禾物流").tap("select_tv")

        val g = app.until { synchronized(server.store) { server.store.all("group").firstOrNull { it.str("ownerId") == me && it.bool("isPrivate") != true } } }
        assertEquals("INNER" to second, g.str("groupType") to g.str("tenantId"))
    }

    /** 同事 → 切换 lists my eleven companies in a sheet of 60% of the screen: the last is swiped to and picked, and the tab shows it. */
    @Test
    fun theLastOfElevenCompaniesIsPicked() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13917000041")
        synchronized(server.store) {
            val ids = (1..11).map { server.store.add("tenant", obj("name" to "船厂$it", "userId" to me)).str("id") }
            server.store.user(me)!!.put("tenantId", ids[0])
        }

        ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.COMMON).navigation(RuntimeEnvironment.getApplication())
        app.settle().swipe("text:同事").tap("text:同事")
        app.waitUntil { app.texts().contains("船厂1") }
        app.tap("im_create_and_add_change")
        // a finger reaches only the sheet: the page's 组织架构 behind it cannot be tapped
        assertTrue(runCatching { app.tap("text:组织架构") }.exceptionOrNull()?.message.orEmpty().contains("a sheet (TenantSelectBottomDialog"))
        app.swipe("text:船厂11").tap("text:船厂11")
        app.waitUntil { app.texts().contains("船厂11") && !app.texts().contains("船厂1") }
    }
}
