package com.quavano.login

import android.graphics.drawable.GradientDrawable
import com.quavano.login.activity.OneKeyLoginActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.view.ued.input.WygPasswordInputView
import com.quavano.view.ued.input.WygPhoneEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import standin.server.obj
import standin.server.postMessage
import standin.server.str

/** Phone + password typed on the login screen sign in against the backend and keep the session. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun passwordLoginKeepsTheToken() {
        val phone = "13900000101"
        val server = AppDriver.server()
        val userId = synchronized(server.store) {
            val user = server.store.userFor(phone).first
            server.store.passwords[user.str("id")!!] = "abc12345"
            user.str("id")!!
        }

        val app = AppDriver().open("/login/loginPage")
        // the login password's hint (it read 请输入新密码), the check box on the line of 我已阅读并同意 (they were stacked)
        val pwd = app.find("piv_pwd") as WygPasswordInputView
        assertEquals("请输入密码", pwd.editText.hint.toString())
        val box = app.find("cb_policy_selected")
        val read = app.find("text:我已阅读并同意")
        assertTrue(box.right <= read.left && box.top < read.bottom && read.top < box.bottom)
        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        pwd.editText.setText("abc12345")
        app.tap("cb_policy_selected").tap("btn_login")
        app.waitUntil { WygUserManager.getInstance().imUserId == userId }

        val token = WygUserManager.getInstance().token
        assertEquals(userId, server.userOf(token)?.str("id"))
    }

    /** Signed in from a signed-out start (the login page over the main screen), the main screen starts the session: a peer's message arrives live. */
    @Test
    fun signedInFromASignedOutStartGetsMessagesLive() {
        val phone = "13935817290"
        val server = AppDriver.server()
        val userId = synchronized(server.store) {
            server.store.userFor(phone).first.str("id")!!.also { server.store.passwords[it] = "abc12345" }
        }
        val peer = AppDriver.userId("13935817291")
        AppDriver.returningUser()

        val app = AppDriver().launch()
        app.waitUntil { app.current() is OneKeyLoginActivity }.tap("tvPasswordLogin")
        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        (app.find("piv_pwd") as WygPasswordInputView).editText.setText("abc12345")
        app.tap("cb_policy_selected").tap("btn_login")
        app.waitUntil { server.isConnected(userId) }

        synchronized(server.store) { server.postMessage(peer, AppDriver.privateChat(userId, peer), obj("content" to "到公司了吗")) }
        app.waitUntil { app.texts().contains("到公司了吗") }
    }

    /** 登录 is drawn faded while it is disabled, and in its full colour once a phone and a password are typed. */
    @Test
    fun aDisabledLoginButtonLooksDisabled() {
        val app = AppDriver().open("/login/loginPage")
        val login = app.find("btn_login")
        fun fillAlpha() = (login.background as GradientDrawable).color!!.getColorForState(login.drawableState, 0) ushr 24
        assertFalse(login.isEnabled)
        assertTrue(fillAlpha() < 0xFF)
        (app.find("pet_phone") as WygPhoneEditText).editText.setText("13980000003")
        (app.find("piv_pwd") as WygPasswordInputView).editText.setText("abc12345")
        app.waitUntil { login.isEnabled }
        assertEquals(0xFF, fillAlpha())
    }
}
