/*
 * Drives the app through Robolectric to the Work tab, against the store of the server that
 * AppDriver.server() gives. Each test seeds a tenant, workbench groups and to-dos while holding
 * the store's lock, then launches, waits for 暂不认证, taps it and taps 工作台. The first test checks the
 * tab's texts and the to-do count, then taps the inline finish and waits for the stored to-do's
 * itemCode to become finish. The second swipes to an app that starts below the screen and checks
 * which activity it opens.
 */
package com.quavano.workbench

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.obj
import standin.server.put
import standin.server.str
import start.AppDriver

/** The Work tab shows my tenant's apps, my to-do count and recent to-dos; finishing one inline finishes it at the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WorkTabTest {

    @Test
    fun workTabShowsAppsAndFinishesATodo() {
        AppDriver.returningUser()
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13900000071")
        // Seeding holds the store's lock, and the final wait takes the same lock to read itemCode.
        val todo = synchronized(server.store) {
            val tenant = server.store.add("tenant", obj("name" to "云海科技", "kind" to "ENTERPRISE"))
            // The new tenant's id goes on the user, and the group and to-do below carry the same
            // tenantId.
            server.store.user(me)!!.put("tenantId", tenant.str("id"))
            server.store.add("workbenchGroup", obj("tenantId" to tenant.str("id"), "classifyName" to "人事管理",
                "list" to listOf(obj("id" to 1, "name" to "请假", "iconUrl" to "", "pagePath" to ""))))
            // directFinish is set, and the wait below expects a 完成 text next to the to-do's
            // content.
            server.store.add("todo", obj("content" to "提交周报", "typeDesc" to "日常", "lastUpdateTime" to "2026-12-16 09:00",
                "directFinish" to true, "tenantId" to tenant.str("id")), me)
        }

        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:工作台")
        app.waitUntil { app.texts().containsAll(listOf("人事管理", "请假", "提交周报", "完成")) }
        // One to-do was seeded, so the count view reads 1.
        assertEquals("1", (app.find("wb_todo_count") as TextView).text.toString())

        app.tap("wb_item_todo_deal")
        // The map that add returned is read under the lock until the tap's request has set its
        // itemCode to finish.
        app.waitUntil { synchronized(server.store) { todo.str("itemCode") } == "finish" }
    }

    /** With two to-dos and two app groups the tab runs past the screen: a swipe brings the last app into view, and it opens. */
    @Test
    fun swipeBringsTheLastAppIntoView() {
        AppDriver.returningUser()
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13916200041")
        synchronized(server.store) {
            val tenant = server.store.add("tenant", obj("name" to "青禾物流")).str("id")
            server.store.user(me)!!.put("tenantId", tenant)
            // Five apps in the first group, two in the second and two to-dos above them push 考勤打卡,
            // the last app, off the 360×640 dp screen set in Config.
            for ((group, apps) in listOf("行政办公" to listOf("会议室预定", "用车申请", "办公用品", "公告通知", "报销单"), "考勤管理" to listOf("外勤签到", "考勤打卡")))
                server.store.add("workbenchGroup", obj("tenantId" to tenant, "classifyName" to group,
                    "list" to apps.map { obj("name" to it, "pagePath" to if (it == "考勤打卡") "shangyun://oa/clockIn" else "") }))
            for (t in listOf("审核运费对账单", "安排车辆保养")) server.store.add("todo", obj("content" to t, "directFinish" to true, "tenantId" to tenant), me)
        }
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:工作台")
        app.waitUntil { app.texts().containsAll(listOf("审核运费对账单", "安排车辆保养", "考勤打卡")) }

        // The swipe comes first so that the tap lands on a view that is on screen.
        app.swipe("text:考勤打卡").tap("text:考勤打卡")
        assertEquals(com.quavano.oa.attendance.OaAttendanceClockInActivity::class.java, app.current().javaClass)
    }
}
