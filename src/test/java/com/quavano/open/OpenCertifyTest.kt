package com.quavano.open

import com.quavano.open.ui.CertifyResultContact
import com.quavano.open.ui.OpenCertifyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.str
import start.AppDriver

/**
 * Name and ID number typed, the check started: the backend issues a certify id for them; the face
 * scan (its SDK is not here) cannot run, and the page hands that id back with the failure.
 */
@RunWith(RobolectricTestRunner::class)
class OpenCertifyTest {

    @Test
    fun certifyIdIssuedForTheTypedIdentity() {
        val app = AppDriver()
        val me = app.signIn("13900000033")
        app.open("/personal/center")
        OpenCertifyUtils.getInstance().startBlankPersonCertify()
        val page = app.settle().current() as OpenCertifyActivity
        app.type("open_certify_name_et", "张三").type("open_certify_card_et", "11010519491231002X")
        app.tap("open_certify_start_btn").waitUntil { page.isFinishing }

        val store = AppDriver.server().store
        val asked = synchronized(store) { store.all("certify").last { it.str("userId") == me } }
        assertEquals(listOf("person", "张三", "11010519491231002X"), listOf("kind", "name", "idNo").map { asked.str(it) })
        val result = CertifyResultContact().parseResult(shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals(Triple(false, asked.str("id"), "当前设备不支持人脸认证"), result)
    }
}
