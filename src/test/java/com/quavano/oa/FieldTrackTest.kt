/*
 * Checks the field-work track screen against the backend store. A mark typed at the current fix
 * must become an attendanceTrack row with reportType CLOSE. Three seeded AUTO reports must show in
 * the 记录 tab and in the full list under the map. Each test first gives its user an office group
 * with a trackInterval. The private tracks helper reads the store under its lock and keeps only
 * the current user's rows, because other tests write to the same store.
 */
package com.quavano.oa

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.routes.OaRoutes
import com.amap.api.location.AMapLocation
import com.quavano.oa.activity.AttendanceTrackActivity
import com.quavano.oa.activity.ui.record.RecordFragment
import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import standin.server.now
import standin.server.obj
import standin.server.officeGroup
import standin.server.str
import start.AppDriver
import start.PhoneLocation

/** On the field-work track, a mark added at the current place is reported and kept by the backend; the 记录 tab lists a day's reports. */
@RunWith(RobolectricTestRunner::class)
class FieldTrackTest {

    @Test
    fun aMarkIsReported() {
        val server = AppDriver.server()
        // The token is kept because the user's id is looked up from it.
        val token = server.signIn("13900000043")
        WygUserManager.getInstance().token = token
        val me = server.userOf(token)!!.str("id")
        server.officeGroup(me, "trackInterval" to "5")
        val context = RuntimeEnvironment.getApplication()
        // Robolectric grants these up front, so the screen's permission checks pass without a
        // dialog.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val app = AppDriver()
        // The fix's address is what the stored mark's attendanceLocation is checked against below.
        PhoneLocation.fix = AMapLocation("gps").apply { latitude = 22.5404; longitude = 113.9502; address = "科技园1号楼"; errorCode = 0 } // a customer's site
        // as TrackFragment opens it
        OaRoutes.AttendanceTrack.build().navigation(context)
        app.settle()
        // Waiting until this user has at least one stored row means reporting is running before
        // the mark is added.
        app.waitUntil { tracks(server, me).isNotEmpty() }

        app.tap("add_mark_view")
        (app.find("mark_content_et") as EditText).setText("拜访客户")
        app.tap("confirm_tv")
        // The wait is for a CLOSE row in particular, since other rows from this user already
        // exist.
        app.waitUntil { tracks(server, me).any { it.str("reportType") == "CLOSE" } }

        // single fails if two CLOSE rows were stored, so the mark must be sent exactly once.
        val mark = tracks(server, me).single { it.str("reportType") == "CLOSE" }
        assertEquals("拜访客户", mark.str("remark"))
        assertEquals("科技园1号楼", mark.str("attendanceLocation"))
        assertEquals(me, mark.str("userId"))
    }

    @Test
    fun theDaysRecordsShowUnderTheMapAndTheDateRowChangesTheDay() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13935010001")
        server.officeGroup(me, "trackInterval" to "5")
        synchronized(server.store) {
            // Three places at different latitudes, all stamped now(), so all three fall on today.
            listOf("前海客户现场" to 22.5331, "科技园1号楼" to 22.5404, "南山仓库" to 22.5190).forEach { (place, lat) ->
                server.store.add("attendanceTrack", obj("attendanceLocation" to place, "latitude" to lat, "longitude" to 113.9502,
                    "reportType" to "AUTO", "autoReport" to true, "locateTime" to now()), me)
            }
        }
        OaRoutes.ClockInTrajectory.build(null).navigation(RuntimeEnvironment.getApplication())
        // a user whose track is not yet recorded is taken to it first (TrackFragment): they put it off and come back
        app.settle().waitFor(1000).tap("text:暂不开启").back()
        // the page's button (drawn, not blank) opens it again
        assertNotNull((app.find("open_record_in") as ImageView).drawable)
        app.tap("open_record_in").waitUntil { app.current() is AttendanceTrackActivity }
        app.settle().waitFor(1000).tap("text:暂不开启").back()
        app.tap("text:记录")
        // This is a lambda, so each call looks the RecordFragment up afresh rather than holding an
        // earlier instance.
        val page = { (app.current() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_oatrack)!!
            .childFragmentManager.fragments.filterIsInstance<RecordFragment>().single() }
        // The count 3 matches the three seeded rows.
        app.waitUntil { page().records.size == 3 }

        app.tap("text:点击查看全部记录")
        val list = app.find("body_rv") as RecyclerView
        app.waitUntil { list.adapter!!.itemCount == 3 }
        // the map, the records and the bar that opened them share the screen
        val screen = android.graphics.Rect()
        // getGlobalVisibleRect is true only if part of the view is on screen. Equal heights mean
        // the whole height is visible, so none of the three is clipped.
        listOf("map_view", "body_rv", "look_layout").forEach { assertTrue(it, app.find(it).getGlobalVisibleRect(screen) && screen.height() == app.find(it).height) }

        // The same pattern date_tv uses, so whole strings can be compared.
        val day = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
        // left_view steps back one day. None of the seeded reports is from then, and the list is
        // GONE.
        app.tap("left_view")
        assertEquals(LocalDate.now().minusDays(1).format(day), (app.find("date_tv") as TextView).text.toString())
        assertEquals(View.GONE, list.visibility)
        // right_view steps forward again to today.
        app.tap("right_view")
        assertEquals(LocalDate.now().format(day), (app.find("date_tv") as TextView).text.toString())
    }

    /** My track points at the stand-in (other tests' users report theirs to the same store). */
    private fun tracks(server: standin.server.BackendStandIn, me: String?) = synchronized(server.store) { server.store.all("attendanceTrack").filter { it.str("userId") == me } }
}
