package com.quavano.im.contacts

import android.graphics.Bitmap
import android.widget.TextView
import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.alibaba.android.arouter.facade.Postcard
import com.drake.brv.PageRefreshLayout
import com.quavano.im.chat.settings.GroupAdministratorActivity
import com.quavano.im.chat.settings.GroupTransferActivity
import com.quavano.im.contacts.ui.activity.CardPersonActivity
import com.quavano.im.contacts.ui.activity.GroupInstructionActivity
import com.quavano.im.contacts.ui.activity.GroupIntroActivity
import com.quavano.im.contacts.ui.activity.GroupMemberActivity
import com.quavano.im.contacts.ui.activity.IndustryGroupActivity
import com.quavano.im.contacts.ui.activity.IndustryGroupSearchActivity
import com.quavano.im.contacts.ui.activity.RemoveMemberActivity
import com.quavano.im.contacts.ui.activity.RobotListActivity
import com.quavano.im.contacts.ui.activity.RobotManagerActivity
import com.quavano.model.contact.entity.enum_.MemberType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.keepFile
import standin.server.member
import standin.server.newGroup
import standin.server.obj
import standin.server.put
import standin.server.str
import start.AppDriver
import java.io.ByteArrayOutputStream

/** A group's announcement, its ownership and its robots changed from their screens, a group found and joined; the backend keeps each. */
@RunWith(RobolectricTestRunner::class)
class GroupScreensTest {
    private val app = AppDriver()
    private val server = AppDriver.server()
    private val ctx = RuntimeEnvironment.getApplication()

    /** Signs in as the owner of a new group with one more member; answers (group id, the other member's id). */
    private fun ownGroup(phone: String, otherPhone: String): Pair<String, String> {
        val me = app.signIn(phone)
        val other = AppDriver.userId(otherPhone)
        val gid = synchronized(server.store) { server.newGroup(me, listOf(other), "项目群", false).str("id")!! }
        return gid to other
    }

    /** Goes through the app's route, as its callers do, and checks that [cls] came up. */
    private fun open(route: Postcard, cls: Class<*>) {
        route.navigation(ctx)
        app.settle()
        assertEquals(cls, app.current().javaClass)
    }

    @Test
    fun announcementWrittenByTheOwnerIsKept() {
        val (gid, _) = ownGroup("13700370071", "13700370072")
        open(ContactRoutes.GroupInstructionRoute.buildPostcard(gid, null, true), GroupInstructionActivity::class.java)
        app.type("im_instruction_et", "周五下午开会").tap("im_instruction_btn_save")
        app.until { synchronized(server.store) { server.store.byId("group", gid)!!.str("desc")?.takeIf { it.isNotEmpty() } } }
            .let { assertEquals("周五下午开会", it) }
    }

    @Test
    fun anAnnouncementOpenedToReadHasNoSaveButton() {
        val (gid, _) = ownGroup("13700370073", "13700370074")
        open(ContactRoutes.GroupInstructionRoute.buildPostcard(gid, "周五下午开会", false), GroupInstructionActivity::class.java)
        assertTrue(app.texts().contains("周五下午开会"))
        assertFalse(app.texts().contains("保存"))
    }

    @Test
    fun ownershipGoesToTheChosenMember() {
        val (gid, other) = ownGroup("13800000073", "13800000074")
        open(ImRoutes.GroupTransferRoute.buildPostcard(gid), GroupTransferActivity::class.java)
        val name = server.store.user(other)!!.str("userName")!!
        app.waitUntil { app.texts().contains(name) }
        app.tap("text:$name").tap("im_common_dialog_sure_tv")
        app.until { synchronized(server.store) { server.member(gid, other)!!.str("memberType").takeIf { it == "LEADER" } } }
    }

    @Test
    fun aRobotAddedFromTheListIsRemovedAgain() {
        val (gid, _) = ownGroup("13800000075", "13800000076")
        val robot = synchronized(server.store) {
            server.store.add("robot", obj("name" to "天气助手", "desc" to "每天早上报天气")).str("id")!!
        }
        open(ContactRoutes.RobotManagerRoute.buildPostcard(gid, false), RobotManagerActivity::class.java)
        app.tap("text:添加机器人")
        assertEquals(RobotListActivity::class.java, app.current().javaClass)
        app.waitUntil { app.texts().contains("天气助手") }
        app.tap("text:添加")
        app.waitUntil { synchronized(server.store) { server.store.all("groupRobot").any { it.str("robotId") == robot && it.str("imGroupId") == gid } } }
        app.back()
        app.waitUntil { app.texts().contains("天气助手") }
        app.find("text:天气助手").let { v -> generateSequence(v) { it.parent as? android.view.View }.first { it.isLongClickable }.performLongClick() }
        app.settle().tap("text:确定")
        app.waitUntil { synchronized(server.store) { server.store.all("groupRobot").none { it.str("robotId") == robot } } }
        app.waitUntil { app.texts().contains("天气助手").not() }
    }

    /** A group of exactly one page of members (40): swiped to its end, the list finds no next page and ends its load. */
    @Test
    fun aFullPageOfMembersEndsItsLoadMore() {
        val me = app.signIn("13983000011")
        val gid = synchronized(server.store) { server.newGroup(me, (12..50).map { AppDriver.userId("139830000$it") }, "四十人群", false).str("id")!! }
        open(ContactRoutes.GroupMemberRoute.buildPostcard(gid, MemberType.LEADER, true, false), GroupMemberActivity::class.java)
        app.swipe("text:用户0050")
        app.waitUntil { !(app.find("im_group_member_member_rv_prl_v") as PageRefreshLayout).isLoading }
    }

    @Test
    fun anAdminIsAddedAndRemoved() {
        val (gid, other) = ownGroup("13918020001", "13918020002")
        open(ImRoutes.GroupAdminRoute.buildPostcard(gid), GroupAdministratorActivity::class.java)
        app.tap("text:添加管理员")
        val name = server.store.user(other)!!.str("userName")!!
        app.waitUntil { app.texts().contains(name) }
        app.tap("text:$name").tap("text:添加").tap("im_common_dialog_sure_tv")
        app.until { synchronized(server.store) { server.member(gid, other)!!.str("memberType").takeIf { it == "MANAGER" } } }
        app.waitUntil { app.current() is GroupAdministratorActivity && app.texts().contains(name) }
        app.tap("item_group_admin_delete").tap("im_common_dialog_sure_tv")
        app.until { synchronized(server.store) { server.member(gid, other)!!.str("memberType").takeIf { it == "MEMBER" } } }
    }

    /** Back from 添加管理员, a manager's remove tapped before the list has reloaded removes that manager. */
    @Test
    fun anAdminIsRemovedBeforeTheListReloads() {
        val (gid, other) = ownGroup("13981000201", "13981000202")
        synchronized(server.store) { server.member(gid, other)!!.put("memberType", "MANAGER") }
        open(ImRoutes.GroupAdminRoute.buildPostcard(gid), GroupAdministratorActivity::class.java)
        val name = server.store.user(other)!!.str("userName")!!
        app.waitUntil { app.texts().contains(name) }
        // the stand-in answers nothing meanwhile, as a slow network: the reload on return is still out
        synchronized(server.store) {
            app.tap("text:添加管理员").back()
            assertEquals(GroupAdministratorActivity::class.java, app.current().javaClass)
            app.tap("item_group_admin_delete").tap("im_common_dialog_sure_tv")
        }
        app.until { synchronized(server.store) { server.member(gid, other)!!.str("memberType").takeIf { it == "MEMBER" } } }
    }

    /** On 群成员, a member tapped after a pull, before the reloaded list has come, opens that member's card. */
    @Test
    fun aMemberTappedWhileTheListReloadsOpensTheirCard() {
        val (gid, other) = ownGroup("13990000541", "13990000542")
        open(ContactRoutes.GroupMemberRoute.buildPostcard(gid, MemberType.LEADER, false, false), GroupMemberActivity::class.java)
        val name = server.store.user(other)!!.str("userName")!!
        app.waitUntil { app.texts().contains(name) }
        // the stand-in answers nothing meanwhile, as a slow network: the reload the pull asked for is still out
        synchronized(server.store) {
            app.pull("im_group_member_member_rv_v")
            app.tap("text:$name")
        }
        app.waitUntil { (app.current() as? CardPersonActivity)?.imUserId == other }
    }

    /** On 移除成员, a member without an avatar, found in the row that showed another member's picture, shows their name there instead. */
    @Test
    fun aMemberWithoutAnAvatarTakesNoPictureFromTheRowBefore() {
        val me = app.signIn("13990000551")
        val pictured = AppDriver.userId("13990000552")
        val bare = AppDriver.userId("13990000553")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val gid = synchronized(server.store) {
            server.store.user(pictured)!!.put("avatar", server.keepFile("face.png", "image/png", png).str("fileUrl"))
            // a person who never set a picture: their record has no avatar at all
            server.store.user(bare)!!.remove("avatar")
            server.newGroup(me, listOf(pictured, bare), "项目群", false).str("id")!!
        }
        open(ContactRoutes.RemoveMemberRoute.buildPostcard(gid), RemoveMemberActivity::class.java)
        app.waitUntil { app.texts().contains("用户0553") }
        app.type("im_search_et", "0552")
        app.waitUntil { app.texts().contains("用户0552") && !app.texts().contains("用户0553") }
        app.type("im_search_et", "0553")
        app.waitUntil { app.texts().contains("用户0553") && !app.texts().contains("用户0552") }
        // the name's last two characters on the blue placeholder, as setAvatar shows a person without a picture
        assertTrue(app.texts().contains("53"))
    }

    @Test
    fun aGroupFoundByItsNameIsJoined() {
        val (gid, _) = ownGroup("13800000077", "13800000078")
        val me = app.signIn("13800000079")
        synchronized(server.store) { server.store.byId("group", gid)!!.addProperty("name", "渔业交流群") }
        open(ContactRoutes.IndustryGroupSearchRoute.buildPostcard(null, null, null, null), IndustryGroupSearchActivity::class.java)
        // the first page (no keyword) comes first: an answer that came after the search's would replace its list
        app.waitUntil { app.texts().contains("加入") }
        app.type("im_search_et", "渔业")
        app.waitUntil { app.texts().contains("渔业交流群") }
        app.tap("find_item_industry_add").tap("text:确定")
        app.until { synchronized(server.store) { server.member(gid, me) } }
    }

    /** Opened from a picked city, the search finds that city's groups only, not the rest of its province. */
    @Test
    fun theSearchKeepsToThePickedCity() {
        val owner = app.signIn("13983000031")
        synchronized(server.store) {
            server.newGroup(owner, emptyList(), "南山果农群", false).put("provinceCode", "440000").put("cityCode", "440300")
            server.newGroup(owner, emptyList(), "天河果农群", false).put("provinceCode", "440000").put("cityCode", "440100")
        }
        app.signIn("13983000032")
        open(ContactRoutes.IndustryGroupSearchRoute.buildPostcard(null, null, "440300", "440000"), IndustryGroupSearchActivity::class.java)
        app.waitUntil { app.texts().contains("南山果农群") }
        assertFalse(app.texts().contains("天河果农群"))
    }

    @Test
    fun anIndustryGroupsLogoOpensItsIntro() {
        ownGroup("13935020001", "13935020002")
        app.signIn("13935020003")
        // opened at a place (without one the screen asks for the location first)
        open(ContactRoutes.IndustryGroupRoute.buildPostcard(22.54, 113.95, "深圳市"), IndustryGroupActivity::class.java)
        app.waitUntil { app.texts().contains("加入") }
        // the first row's logo: the row around it opens the intro of a group I am not in
        val name = (app.find("find_item_industry_title") as TextView).text.toString()
        app.tap("find_item_industry_logo")
        assertEquals(GroupIntroActivity::class.java, app.current().javaClass)
        app.waitUntil { app.texts().any { it.startsWith("$name(") } }
    }

    /** A city picked on 行业群 lists only that city's groups, under 热门群组 and under 行业. */
    @Test
    fun aPickedCityListsOnlyItsGroups() {
        val owner = app.signIn("13917000051")
        synchronized(server.store) {
            server.newGroup(owner, emptyList(), "南山果农群", false).put("provinceCode", "440000").put("cityCode", "440300")
            server.newGroup(owner, emptyList(), "京郊果农群", false).put("provinceCode", "110000").put("cityCode", "110100")
        }
        app.signIn("13917000052")
        open(ContactRoutes.IndustryGroupRoute.buildPostcard(22.54, 113.95, "深圳市"), IndustryGroupActivity::class.java)
        app.waitUntil { app.texts().contains("加入") }
        app.tap("tv_address").tap("text:OK")   // 北京市, the picker's first province
        app.waitUntil { app.texts().count { it == "京郊果农群" } == 2 }
        assertEquals("北京市", (app.find("tv_address") as TextView).text.toString())
        assertFalse(app.texts().contains("南山果农群"))
    }

    /** The 筛选 sheet, open when the screen is re-created (a rotation), closes with no crash: the choice it reports would reach no one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theFilterSheetClosesWhenTheScreenIsRecreated() {
        app.signIn("13974000011")
        open(ContactRoutes.IndustryGroupRoute.buildPostcard(22.54, 113.95, "深圳市"), IndustryGroupActivity::class.java)
        app.tap("im_fragment_cl_filter")
        app.waitUntil { app.texts().contains("确定") }
        app.current().recreate()
        app.settle()

        assertEquals(IndustryGroupActivity::class.java, app.current().javaClass)
        assertFalse(app.texts().contains("确定"))
    }

    @Test
    fun aGroupIsJoinedFromItsIntroPage() {
        val (gid, _) = ownGroup("13800000080", "13700370081")
        val me = app.signIn("13700370082")
        open(ContactRoutes.GroupIntroRoute.buildPostcard(gid), GroupIntroActivity::class.java)
        app.waitUntil { app.texts().contains("申请加入") }
        app.tap("text:申请加入").tap("text:确定")
        app.until { synchronized(server.store) { server.member(gid, me) } }
        app.waitUntil { app.texts().contains("发消息") }
    }
}
