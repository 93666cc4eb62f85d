/*
 * Checks automatic clock-in on app launch. The server gets an office group and an autoClock
 * setting, and the phone gets location permission, a GPS fix and a reverse-geocoded place.
 * Launching to MainActivity must then produce one attendance record carrying that place and those
 * coordinates. ReverseGeocode replaces AMap's geocoder, which is why the geocoder package is
 * instrumented.
 */
package com.quavano.sy

import android.Manifest
import com.amap.api.location.AMapLocation
import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.obj
import standin.server.officeGroup
import standin.server.str
import start.AppDriver
import start.PhoneLocation
import start.Place
import start.ReverseGeocode

/** With automatic clock-in on, opening the app inside the punch window and the group's range clocks in by itself. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReverseGeocode::class], instrumentedPackages = ["com.amap.api.services.geocoder"])
class AutoClockInTest {

    @Test
    fun openingTheAppInRangeClocksIn() {
        val server = AppDriver.server()
        val token = server.signIn("13900000044")
        val me = server.userOf(token)!!.str("id")
        server.officeGroup(me, "upTime" to "09:00", "downTime" to "18:00")
        synchronized(server.store) {
            // With the up window running from 00:00:00 to 23:59:58, any run time except the last
            // two seconds of the day falls inside it; the down window covers only the final
            // second.
            server.store.add("autoClock", obj("autoFlag" to true, "version" to 1, "timeRange" to obj(
                "upStartTime" to "00:00:00", "upEndTime" to "23:59:58", "downStartTime" to "23:59:59", "downEndTime" to "23:59:59")), me)
        }
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AppDriver.returningUser()
        WygUserManager.getInstance().token = token

        val app = AppDriver()
        PhoneLocation.fix = AMapLocation("gps").apply { latitude = 22.5404; longitude = 113.9502; errorCode = 0 } // 50 m from the office
        Place.given = listOf(Place("科技园1号楼", 22.5404, 113.9502)) // the building AMap knows there
        // the clock-in dialog plays its sound: Robolectric's player is told how long the file plays
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        app.launch()
        assertEquals(MainActivity::class.java, app.current().javaClass)

        // singleOrNull stays null until exactly one record for this user exists, so a duplicate
        // clock-in keeps the wait going instead of passing.
        val record = app.until { records(server).singleOrNull { it.str("userId") == me } }
        assertEquals("科技园1号楼", record.str("attendanceLocation"))
        // The stored coordinates are latitude then longitude, joined by a comma.
        assertEquals("22.5404,113.9502", record.str("attendanceWE"))
    }

    private fun records(server: standin.server.BackendStandIn) =
        synchronized(server.store) { server.store.all("attendanceRecord").toList() }
}
