/*
 * Opens PCAuthActivity with a temporary PC token as its token extra and taps confirm. It then
 * checks that the server holds exactly one pcLogin record, linking that token to the signed-in
 * user with status CONFIRMED.
 */
package com.quavano.module.authorization

import android.content.Intent
import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** The PC sign-in a scanned QR code names is confirmed on the server, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class PCAuthTest {

    @Test
    fun confirmingTheScannedPcSignInReachesTheServer() {
        val driver = AppDriver()
        val server = AppDriver.server()
        val token = server.signIn("13700550031")
        // The token is stored before the screen starts, so its request carries this user, whose id
        // the record is matched against below.
        WygUserManager.getInstance().setToken(token)

        val app = RuntimeEnvironment.getApplication()
        app.startActivity(Intent(app, PCAuthActivity::class.java).putExtra("token", "pc-temp-1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val screen = driver.settle().current()
        driver.tap("auth_confirm_tv")
        driver.waitUntil { screen.isFinishing }

        val me = server.userOf(token)!!.get("id").asString
        // single fails if the confirm tap wrote no record or more than one.
        val record = synchronized(server.store) { server.store.all("pcLogin").single() }
        assertEquals("pc-temp-1", record.get("tempToken").asString)
        assertEquals(me, record.get("userId").asString)
        assertEquals("CONFIRMED", record.get("loginStatus").asString)
        assertTrue(screen.isFinishing)
    }
}
