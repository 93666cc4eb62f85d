package com.quavano.login

import com.quavano.login.activity.LoginActivity
import com.quavano.login.activity.OneKeyLoginActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.view.ued.input.WygPhoneEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/**
 * The carrier gives no number here, so one-tap login sends the user to the SMS-code login;
 * signing in there ends the one-tap page with the login result.
 */
@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest {

    @Test
    fun withoutCarrierNumberFallsBackToCodeLogin() {
        val phone = "13900000032"
        val app = AppDriver().open("/login/oneKeyLoginPage")
        val oneKey = app.current() as OneKeyLoginActivity
        app.tap("cbAgree").tap("tvOneLogin")
        val login = app.current() as LoginActivity

        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        app.enterSmsCode(phone)
        app.tap("cb_policy_selected").tap("btn_login").waitUntil { login.isFinishing }
        assertEquals(AppDriver.userId(phone), WygUserManager.getInstance().imUserId)

        // The login page's result, as the system hands it to the page that asked for it.
        shadowOf(oneKey).receiveResult(login.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        assertTrue(oneKey.isFinishing)
        assertTrue(LoginActivity.isLoginResult(shadowOf(oneKey).resultCode, shadowOf(oneKey).resultIntent))
    }
}
