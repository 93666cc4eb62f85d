package com.quavano.im.contacts

import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.routes.RoutePaths
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.im.contacts.ui.activity.CreateF2FGroupActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.member
import standin.server.str
import start.AppDriver

/** Typing the shared four digits on the face-to-face page fills its four boxes, and entering puts me in the group they make. */
@RunWith(RobolectricTestRunner::class)
class FaceToFaceGroupTest {

    @Test
    fun enteringTheFaceToFaceGroupMakesItWithMeInIt() {
        val lm = AppDriver.allowLocation()
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13700000151")
        ARouter.getInstance().build(RoutePaths.ContactRoutes.createF2FGroup).navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertEquals(CreateF2FGroupActivity::class.java, app.current().javaClass)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = 114.3 })
        app.waitFor(1500)
        app.type("im_create_f2f_group_et", "2468")
        // The member list (asked for every 10 s) shows me once the backend has my number.
        app.waitUntil { runCatching { (app.find("im_create_f2f_group_rv") as RecyclerView).adapter!!.itemCount > 0 }.getOrDefault(false) }
        assertEquals("2468", (1..4).joinToString("") { (app.find("im_create_f2f_group_${it}_tv2") as TextView).text })
        app.tap("im_create_f2f_group_add_tv")
        val gid = app.until { synchronized(server.store) { server.store.all("f2f").lastOrNull { it.str("random") == "2468" }?.str("imGroupId") } }
        app.until { synchronized(server.store) { server.member(gid, me) } }
    }

    /** With location allowed but every provider off, the page's loading dialog closes and the digits can be typed. */
    @Test
    fun withNoLocationProviderTheDigitsCanStillBeTyped() {
        val lm = AppDriver.allowLocation()
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
        val wasOn = providers.map { lm.isProviderEnabled(it) }
        providers.forEach { shadowOf(lm).setProviderEnabled(it, false) }
        try {
            val app = AppDriver()
            app.signIn("13680000021")
            ARouter.getInstance().build(RoutePaths.ContactRoutes.createF2FGroup).navigation(RuntimeEnvironment.getApplication())
            app.settle().type("im_create_f2f_group_et", "2468")
        } finally {
            providers.zip(wasOn).forEach { (p, on) -> shadowOf(lm).setProviderEnabled(p, on) }
        }
    }
}
