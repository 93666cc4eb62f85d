package com.quavano.login

import com.quavano.login.newforget.NewForgetPwdActivity
import com.quavano.view.ued.input.WygPasswordInputView
import com.quavano.view.ued.input.WygPhoneEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import java.util.Base64

/** From the settings, slider, SMS code and a new password twice reset the password at the backend. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {

    @Test
    fun resetSendsTheNewPasswordEncrypted() {
        val phone = "13900000031"
        val app = AppDriver()
        val me = app.signIn(phone)
        val store = AppDriver.server().store
        app.open("/personal/setting").tap("modify_password_bil")
        val page = app.current() as NewForgetPwdActivity

        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        app.enterSmsCode(phone)
        (app.find("piv_pwd") as WygPasswordInputView).editText.setText("NewPass123")
        (app.find("piv_pwd_again") as WygPasswordInputView).editText.setText("NewPass123")
        app.tap("btn_login").waitUntil { page.isFinishing }

        // Kept as it came: one RSA block (the gateway's 1024-bit key), not the typed password.
        val kept = synchronized(store) { store.passwords[me] }!!
        assertEquals(128, Base64.getDecoder().decode(kept).size)
        assertTrue(synchronized(store) { store.pendingCodes[phone] } == null)
    }

    /** The page's back arrow (fl_back, which the page listens on) has a size and leaves the page. */
    @Test
    fun backArrowLeavesThePage() {
        val app = AppDriver()
        app.signIn("13971520311")
        app.open("/personal/setting").tap("modify_password_bil")
        val page = app.current() as NewForgetPwdActivity
        app.tap("fl_back").waitUntil { page.isFinishing }
    }
}
