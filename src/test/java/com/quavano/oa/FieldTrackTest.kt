package com.quavano.oa

import android.Manifest
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.WorkManager
import app.routes.OaRoutes
import com.amap.api.location.AMapLocation
import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.officeGroup
import standin.server.str
import start.AppDriver
import start.PhoneLocation

/** J3: on the field-work track, a mark added at the current place is reported and kept by the backend. */
@RunWith(RobolectricTestRunner::class)
class FieldTrackTest {

    @Test
    fun aMarkIsReported() {
        val server = AppDriver.server()
        val token = server.signIn("13900000043")
        WygUserManager.getInstance().token = token
        val me = server.userOf(token)!!.str("id")
        server.officeGroup(me, "trackInterval" to "5")
        val context = RuntimeEnvironment.getApplication()
        WorkManager.initialize(context, Configuration.Builder().build())
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val app = AppDriver()
        PhoneLocation.fix = AMapLocation("gps").apply { latitude = 22.5404; longitude = 113.9502; address = "科技园1号楼"; errorCode = 0 } // a customer's site
        // as TrackFragment opens it
        OaRoutes.AttendanceTrack.build().navigation(context)
        app.settle()
        app.waitUntil { tracks(server, me).isNotEmpty() }

        app.tap("add_mark_view")
        (app.find("mark_content_et") as EditText).setText("拜访客户")
        app.tap("confirm_tv")
        app.waitUntil { tracks(server, me).any { it.str("reportType") == "CLOSE" } }

        val mark = tracks(server, me).single { it.str("reportType") == "CLOSE" }
        assertEquals("拜访客户", mark.str("remark"))
        assertEquals("科技园1号楼", mark.str("attendanceLocation"))
        assertEquals(me, mark.str("userId"))
    }

    /** My track points at the stand-in (other tests' users report theirs to the same store). */
    private fun tracks(server: standin.server.BackendStandIn, me: String?) = synchronized(server.store) { server.store.all("attendanceTrack").filter { it.str("userId") == me } }
}
