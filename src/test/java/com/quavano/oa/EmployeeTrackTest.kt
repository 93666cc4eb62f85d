package com.quavano.oa

import app.routes.OaRoutes
import com.quavano.module.manager.WygUserManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.now
import standin.server.obj
import start.AppDriver

/** J4: a manager opens an employee's track and sees the places the employee reported today. */
@RunWith(RobolectricTestRunner::class)
class EmployeeTrackTest {

    @Test
    fun showsTheEmployeesReportsOfToday() {
        val server = AppDriver.server()
        WygUserManager.getInstance().token = server.signIn("13900000046")
        val employee = AppDriver.userId("13900000047")
        val time = now()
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

        app.tap("look_layout")

        app.waitUntil { app.texts().any { it.contains(time) } }
    }
}
