/*
 * Seeds one appVersion row for 9.9.9 with a description, then opens the About page and taps
 * check_bil. The test passes once the page shows v9.9.9 together with that description.
 */
package com.quavano.personal

import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.obj
import start.AppDriver

/** "check for updates" on the About page asks the backend and offers the version it names. */
@RunWith(RobolectricTestRunner::class)
class AboutVersionTest {

    @Test
    fun checkingOffersThePublishedVersion() {
        val server = AppDriver.server()
        WygUserManager.getInstance().token = server.signIn("13700640041")
        synchronized(server.store) {
            // versionUrl is built from server.baseUrl, so the link points at the test backend.
            server.store.add("appVersion", obj("versionNum" to "9.9.9", "versionName" to "9.9.9",
                "versionDesc" to "修复若干问题", "versionUrl" to server.baseUrl + "files/app.apk", "isForceUpdate" to false))
        }
        val app = AppDriver().open("/personal/aboutActivity")

        app.tap("check_bil")

        app.waitUntil { app.texts().contains("v9.9.9") }
        assertTrue(app.texts().contains("修复若干问题"))
    }
}
