package com.quavano.workbench

import com.amap.api.location.AMapLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.officeGroup
import standin.server.put
import standin.server.str
import standin.server.waitingTodo
import start.AppDriver
import start.PhoneLocation
import start.Place
import start.ReverseGeocode

/** The rules and error paths under clocking in and the to-do centre. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReverseGeocode::class], instrumentedPackages = ["com.amap.api.services.geocoder"])
class WorkRulesTest {

    /** Outside the attendance group's range the screen says so, and tapping the button records nothing. */
    @Test
    fun outsideTheRangeNothingIsRecorded() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13714000001")
        server.officeGroup(me, "upTime" to "09:00", "downTime" to "18:00")
        AppDriver.allowLocation()
        PhoneLocation.fix = AMapLocation("gps").apply { latitude = 22.5600; longitude = 113.9500; errorCode = 0 } // 2 km north
        Place.given = listOf(Place("科技园北区", 22.5600, 113.9500)) // the place AMap knows there

        app.open("/oa/clockIn")
        app.waitUntil { app.texts().contains("未进入考勤范围 : 科技园") }
        app.tap("imv_clock_in")
        Thread.sleep(1000) // time for a submit to reach the backend
        app.settle()

        assertTrue(synchronized(server.store) { server.store.all("attendanceRecord").none { it.str("userId") == me } })
    }

    /** Rejecting a to-do needs an opinion; without one nothing is sent, with one the to-do is rejected with it. */
    @Test
    fun rejectingNeedsAnOpinion() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13714000002")
        val todo = server.waitingTodo(me, "采购申请", "task-r1", "拒绝")
        app.open("/workbenches/waitToDo")
        app.waitUntil { app.texts().containsAll(listOf("采购申请", "拒绝")) }

        app.tap("text:拒绝").tap("confirm_tv").waitFor(100)
        assertEquals("请输入审批意见！", AppDriver.toastText())
        assertEquals("wait", synchronized(server.store) { todo.str("itemCode") })

        Thread.sleep(1100) // the button drops a second tap within a second (its double-tap guard)
        app.type("reason_et", "预算不足").tap("confirm_tv")
        app.waitUntil { synchronized(server.store) { todo.str("itemCode") } == "finish" }
        synchronized(server.store) {
            assertEquals("已拒绝", todo.str("status"))
            assertEquals("预算不足", todo.str("comment"))
        }
    }

    /** Agreeing to a to-do that was handled elsewhere meanwhile shows the backend's reason and drops it from the list. */
    @Test
    fun aTodoHandledElsewhereShowsTheBackendsReason() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13714000003")
        val todo = server.waitingTodo(me, "报销申请", "task-r2", "同意")
        app.open("/workbenches/waitToDo")
        app.waitUntil { app.texts().containsAll(listOf("报销申请", "同意")) }
        synchronized(server.store) { todo.put("itemCode", "finish").put("status", "已同意") } // approved on the PC meanwhile

        app.tap("text:同意").tap("confirm_tv")
        app.waitUntil { AppDriver.toastText() == "待办不存在或已处理" }
        app.waitUntil { !app.texts().contains("报销申请") }
    }
}
