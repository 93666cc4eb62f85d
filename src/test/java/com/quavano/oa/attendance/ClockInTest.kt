package com.quavano.oa.attendance

import com.amap.api.location.AMapLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.officeGroup
import standin.server.str
import start.AppDriver
import start.Place
import start.ReverseGeocode

/** Inside the attendance group's range (my avatar whole above), tapping the clock-in button submits a record the backend keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReverseGeocode::class], instrumentedPackages = ["com.amap.api.services.geocoder"])
class ClockInTest {

    @Test
    fun clockingInInsideTheRangeIsRecorded() {
        val driver = AppDriver()
        val server = AppDriver.server()
        val me = driver.signIn("13700620031")
        server.officeGroup(me, "upTime" to "09:00", "downTime" to "18:00")
        AppDriver.allowLocation()
        // the phone plays the clock-in sound once the clock-in is answered: Robolectric's player is told how long it plays
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

        Place.given = listOf(Place("科技园1号楼", 22.5404, 113.9502)) // the building AMap knows there
        val screen = Robolectric.buildActivity(OaAttendanceClockInActivity::class.java).setup().get()
        // the phone's location provider reports a fix 50 m from the group's place
        screen.onLocationChanged(AMapLocation("gps").apply { latitude = 22.5404; longitude = 113.9502; errorCode = 0 })
        driver.waitUntil { texts(screen.window.decorView).any { it.startsWith("进入考勤范围") } }
        // my avatar above is drawn whole in its 40dp box
        val avatar = screen.findViewById<com.quavano.view.widgets.AvatarImageView>(com.quavano.oa.R.id.imv_header)
        assertEquals(avatar.width, avatar.getImageView().width)

        screen.findViewById<android.view.View>(com.quavano.oa.R.id.imv_clock_in).performClick()
        // the record is kept as mine (an earlier test's clock-ins may be in the store too)
        val record = driver.until { synchronized(server.store) { server.store.all("attendanceRecord").singleOrNull { it.str("userId") == me } } }
        assertEquals("科技园1号楼", record.str("attendanceLocation"))
        assertEquals("22.5404,113.9502", record.str("attendanceWE"))
    }

    private fun texts(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
