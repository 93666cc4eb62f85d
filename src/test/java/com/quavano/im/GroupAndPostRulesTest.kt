package com.quavano.im

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import com.quavano.im.circle.ui.activity.TrendDetailActivity
import com.quavano.im.contacts.ui.activity.GroupInfoActivity
import com.quavano.im.contacts.ui.activity.GroupIntroActivity
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.view.widgets.DeleteEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.member
import standin.server.newGroup
import standin.server.obj
import standin.server.str
import start.AppDriver

/** The rules for renaming a group, joining a group and opening a post, on their refusing branches. */
@RunWith(RobolectricTestRunner::class)
class GroupAndPostRulesTest {
    /**
     * Built once per test instance and shared by that test's steps.
     */
    private val app = AppDriver()
    private val server = AppDriver.server()
    private val ctx = RuntimeEnvironment.getApplication()

    /** The owner who empties the name in the rename dialog is told it may not be empty; the name stays. */
    @Test
    fun anEmptyGroupNameIsRefused() {
        val me = app.signIn("13713000001")
        // The group holds the owner and one member, so its info page shows the name with a count
        // of 2.
        val gid = synchronized(server.store) { server.newGroup(me, listOf(AppDriver.userId("13713000002")), "采购群", false).str("id")!! }
        ContactRoutes.GroupInfoRoute.buildPostcard(gid).navigation(ctx)
        assertTrue(app.settle().current() is GroupInfoActivity)
        app.waitUntil { app.texts().contains("采购群(2)") }

        app.swipe("im_group_info_name").tap("im_group_info_name")
        // The rename dialog's box lives in its own window. Each window's views are searched for a
        // DeleteEditText, and until retries while none is found.
        app.until { app.windows().firstNotNullOfOrNull { editIn(it) } }.setText("")
        app.tap("text:确定")
        app.waitUntil { AppDriver.toasted("群名称不能为空") }
        // Gives any rename request time to reach the server, so a late save would still show in
        // the name checked next.
        app.waitFor(500)
        assertEquals("采购群", synchronized(server.store) { server.store.byId("group", gid)!!.str("name") })
    }

    /** A group whose owner confirms each joiner takes my application as a request; I am not let in yet. */
    @Test
    fun joiningAGroupThatNeedsTheOwnersConsentWaitsForIt() {
        val owner = AppDriver.userId("13713000003")
        val gid = synchronized(server.store) {
            // The consent flag is added to the group newGroup returns, inside the same lock.
            server.newGroup(owner, listOf(AppDriver.userId("13713000004")), "车友会", false).apply { addProperty("isAdminConfirm", true) }.str("id")!!
        }
        // Signed in only after seeding, and not one of the group's members.
        val me = app.signIn("13713000005")
        ContactRoutes.GroupIntroRoute.buildPostcard(gid).navigation(ctx)
        assertTrue(app.settle().current() is GroupIntroActivity)
        app.waitUntil { app.texts().contains("申请加入") }

        app.tap("text:申请加入").tap("text:确定")
        app.waitUntil { AppDriver.toasted("您申请加入\"车友会\"，正在等待群主确认中") }
        synchronized(server.store) {
            // A pending application appears as a request row with status "0", and no member row is
            // made for me.
            assertTrue(server.store.all("request").any { it.str("imGroupId") == gid && it.str("applyId") == me && it.str("status") == "0" })
            assertNull(server.member(gid, me))
        }
        // The apply button keeps its label while the request waits.
        assertEquals("申请加入", (app.find("im_group_intro_apply_tv") as TextView).text.toString())
    }

    /** A post deleted before it is opened shows "动态已删除", offers no comment box and closes itself. */
    @Test
    fun aDeletedPostIsNotShown() {
        val author = AppDriver.userId("13713000006")
        val trendId = synchronized(server.store) {
            // Added and removed at once, so the route gets a real id that no longer exists.
            server.store.add("trend", obj("content" to "明天停电"), author).str("id")!!
                .also { id -> server.store.remove("trend") { it.str("id") == id } }
        }
        app.signIn("13713000007")
        CircleRoutes.TrendDetailRoute.build(false, trendId, 0, CircleType.ALL).navigation(ctx)
        val screen = app.settle().current()
        assertTrue(screen is TrendDetailActivity)

        app.waitUntil { AppDriver.toasted("动态已删除") }
        // The comment box is already hidden while the page is still open, before it closes.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.im_trend_detail_comment_send_ll).visibility)
        app.waitUntil { screen.isFinishing }
    }

    /**
     * Depth-first search in child order, returning the first DeleteEditText found, or null when
     * there is none.
     */
    private fun editIn(v: View): DeleteEditText? = when (v) {
        is DeleteEditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { editIn(v.getChildAt(it)) }
        else -> null
    }
}
