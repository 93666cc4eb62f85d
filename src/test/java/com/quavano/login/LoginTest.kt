package com.quavano.login

import android.os.Looper
import com.quavano.module.manager.WygUserManager
import com.quavano.view.ued.input.WygPasswordInputView
import com.quavano.view.ued.input.WygPhoneEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import standin.server.str

/** B2: phone + password typed on the login screen sign in against the backend and keep the session. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun passwordLoginKeepsTheToken() {
        val phone = "13900000021"
        val server = AppDriver.server()
        val userId = synchronized(server.store) {
            val user = server.store.userFor(phone).first
            server.store.passwords[user.str("id")!!] = "abc12345"
            user.str("id")!!
        }
        WygUserManager.getInstance().logout()

        val app = AppDriver().open("/login/loginPage")
        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        (app.find("piv_pwd") as WygPasswordInputView).editText.setText("abc12345")
        app.tap("cb_policy_selected").tap("btn_login")
        waitUntil(app) { WygUserManager.getInstance().imUserId.isNotEmpty() }

        val token = WygUserManager.getInstance().token
        assertEquals(userId, server.userOf(token)?.str("id"))
        assertEquals(userId, WygUserManager.getInstance().imUserId)
    }

    /** The app's requests run on other threads: lets real time pass until [done], for up to 5 s. */
    private fun waitUntil(app: AppDriver, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            app.settle()
            Thread.sleep(10)
        }
    }
}
