/*
 * Checks the employee-track screens against a backend whose records live in server.store. Each
 * test seeds that store under its lock, opens a screen through an OaRoutes route, and then polls
 * what the screen shows. Two tests start on the track page for one employee id: one with a report
 * already stored, and one with the store held while the list bar is tapped. The other two start on
 * the department list. They seed a tenant, a dept and a deptMember row, all tied to the manager's
 * tenantId.
 */
package com.quavano.oa

import android.view.View
import android.widget.ImageView
import app.routes.OaRoutes
import com.drake.brv.PageRefreshLayout
import com.quavano.module.manager.WygUserManager
import com.quavano.oa.activity.EmployeeTrackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.now
import standin.server.obj
import start.AppDriver

/** A manager finds an employee in the department list and sees the places the employee reported today. */
@RunWith(RobolectricTestRunner::class)
class EmployeeTrackTest {

    @Test
    fun showsTheEmployeesReportsOfToday() {
        val server = AppDriver.server()
        // The token is set straight on WygUserManager rather than through app.signIn, so the app's
        // requests go out as this user.
        WygUserManager.getInstance().token = server.signIn("13900000046")
        // Only the employee's id is needed: this user never signs in here.
        val employee = AppDriver.userId("13900000047")
        // The locate time is kept so the final wait can look for that same text on screen.
        val time = now()
        // Writes to the store happen under its lock, as every store access in this file does.
        synchronized(server.store) {
            server.store.add("attendanceTrack", obj("attendanceLocation" to "科技园1号楼", "latitude" to 22.5404,
                "longitude" to 113.9502, "reportType" to "AUTO", "autoReport" to true, "locateTime" to time), employee)
        }
        val context = RuntimeEnvironment.getApplication()
        val app = AppDriver()
        // as the department list opens it
        OaRoutes.EmployeeTrack.buildWithName(employee, "张三丰", "销售/经理").navigation(context)
        // the day's reports arrive from the backend before the list is opened
        repeat(20) { Thread.sleep(25); app.waitFor(20) }

        // look_layout is the bar that opens the full record list.
        app.tap("look_layout")

        // Passes once any visible text contains the stored locateTime, which ties a list row to
        // the seeded report.
        app.waitUntil { app.texts().any { it.contains(time) } }
    }

    /** A tap on 点击查看全部记录 before the day's reports arrive opens the (still empty) list. */
    @Test
    fun theListOpensBeforeTheReportsArrive() {
        val server = AppDriver.server()
        WygUserManager.getInstance().token = server.signIn("13991000031")
        val employee = AppDriver.userId("13991000032")
        val app = AppDriver()
        // the stand-in answers nothing while its store is held, so the track request is still on its way
        synchronized(server.store) {
            // Navigation and the tap both run while the lock is held, so the tap lands before any
            // answer to the track request.
            OaRoutes.EmployeeTrack.buildWithName(employee, "李四", "销售/专员").navigation(RuntimeEnvironment.getApplication())
            app.settle().tap("look_layout")
        }

        // Only visibility is checked: the list must show even with no rows in it.
        assertEquals(View.VISIBLE, app.find("body_rv").visibility)
    }

    @Test
    fun anEmployeeInTheDepartmentListOpensTheirTrack() {
        val app = AppDriver()
        val server = AppDriver.server()
        val manager = app.signIn("13920000101")
        val employee = AppDriver.userId("13920000102")
        synchronized(server.store) {
            // The tenant is owned by the manager, and its id then becomes the manager's tenantId.
            // The dept and member rows carry the same tenantId.
            val company = server.store.add("tenant", obj("name" to "云海科技"), manager).get("id").asString
            server.store.user(manager)!!.addProperty("tenantId", company)
            val sales = server.store.add("dept", obj("tenantId" to company, "parentId" to "0", "deptName" to "销售部")).get("id").asString
            server.store.add("deptMember", obj("tenantId" to company, "deptId" to sales, "userId" to employee, "postName" to "经理"))
        }
        OaRoutes.EmployeeTrajectory.build().navigation(RuntimeEnvironment.getApplication())
        // The row name uses the last four digits of the employee's number, e.g. 0102 for
        // 13920000102.
        app.waitUntil { app.texts().containsAll(listOf("销售部", "用户0102")) }
        // the department row shows its icon and arrow
        listOf("left_iv", "right_iv").forEach { assertNotNull(it, (app.find(it) as ImageView).drawable) }

        app.tap("text:用户0102")

        // The opened activity's employeeId must equal the seeded id, so the row passed the right
        // user.
        assertEquals(employee, (app.current() as EmployeeTrackActivity).employeeId)
    }

    @Test
    fun aPullToRefreshShowsEachEmployeeOnce() {
        val app = AppDriver()
        val server = AppDriver.server()
        val manager = app.signIn("13870000001")
        val employee = AppDriver.userId("13870000002")
        synchronized(server.store) {
            val company = server.store.add("tenant", obj("name" to "云海科技"), manager).get("id").asString
            server.store.user(manager)!!.addProperty("tenantId", company)
            val sales = server.store.add("dept", obj("tenantId" to company, "parentId" to "0", "deptName" to "销售部")).get("id").asString
            server.store.add("deptMember", obj("tenantId" to company, "deptId" to sales, "userId" to employee, "postName" to "经理"))
        }
        OaRoutes.EmployeeTrajectory.build().navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.texts().containsAll(listOf("销售部", "用户0002")) }

        // After the refresh indicator stops, a further 500 ms gives any repeated row time to
        // appear before counting.
        app.pull("page").waitUntil { !(app.find("page") as PageRefreshLayout).isRefreshing }.waitFor(500)

        // Counts exact matches, so a row shown twice after the refresh gives 2 and fails.
        assertEquals(1, app.texts().count { it == "用户0002" })
    }
}
