package com.quavano.login

import com.quavano.login.activity.LoginActivity
import com.quavano.login.newforget.NewForgetPwdActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.view.ued.input.WygCommonVerifyCodeInputView
import com.quavano.view.ued.input.WygPasswordInputView
import com.quavano.view.ued.input.WygPhoneEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.str
import start.AppDriver

/** What sign-in and the password reset do when the user or the backend says no. */
@RunWith(RobolectricTestRunner::class)
class SignInErrorPathsTest {

    private val store = AppDriver.server().store

    /** The reset page as the login page's "forgot password" opens it, the phone typed and its SMS code entered. */
    private fun resetPage(app: AppDriver, phone: String): NewForgetPwdActivity {
        app.open("/login/loginPage")
        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        app.tap("tv_forget_pwd")
        val page = app.current() as NewForgetPwdActivity
        app.enterSmsCode(phone)
        return page
    }

    private fun passwords(app: AppDriver, first: String, again: String) {
        (app.find("piv_pwd") as WygPasswordInputView).editText.setText(first)
        (app.find("piv_pwd_again") as WygPasswordInputView).editText.setText(again)
    }

    /** A wrong password: the backend's message shows, no session is kept, the login page stays. */
    @Test
    fun wrongPasswordKeepsNoSession() {
        val phone = "13711000001"
        synchronized(store) { store.passwords[store.userFor(phone).first.str("id")!!] = "abc12345" }
        val before = WygUserManager.getInstance().token

        val app = AppDriver().open("/login/loginPage")
        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        (app.find("piv_pwd") as WygPasswordInputView).editText.setText("abc12346")
        app.tap("cb_policy_selected").tap("btn_login")
        app.waitUntil { AppDriver.toastText() == "账号或密码错误" }

        assertEquals(before, WygUserManager.getInstance().token)
        assertTrue(app.current() is LoginActivity)
    }

    /** Two passwords that differ, or one without a digit, are refused on the page; nothing reaches the backend. */
    @Test
    fun resetRefusesBadPasswordsBeforeSending() {
        val phone = "13711000002"
        val me = AppDriver.userId(phone)
        val app = AppDriver()
        val page = resetPage(app, phone)

        passwords(app, "NewPass123", "NewPass124")
        app.tap("btn_login")
        assertEquals("两次输入的密码不一致", AppDriver.toastText())

        passwords(app, "abcdefgh", "abcdefgh")
        Thread.sleep(1100) // the page takes a second tap of the same button only after a second
        app.tap("btn_login")
        assertEquals("密码格式错误", AppDriver.toastText())

        Thread.sleep(300)
        app.settle()
        assertFalse(page.isFinishing)
        synchronized(store) {
            assertNull(store.passwords[me])
            assertTrue(store.pendingCodes[phone] != null)
        }
    }

    /** A wrong SMS code: the backend's message shows, the password stays as it was, the page stays open. */
    @Test
    fun resetWithWrongCodeChangesNothing() {
        val phone = "13711000003"
        val me = AppDriver.userId(phone)
        val app = AppDriver()
        val page = resetPage(app, phone)

        (app.find("viv_verify_code") as WygCommonVerifyCodeInputView).getEditText().setText("000000")
        passwords(app, "NewPass123", "NewPass123")
        app.tap("btn_login").waitUntil { AppDriver.toastText() == "验证码错误" }

        assertFalse(page.isFinishing)
        assertNull(synchronized(store) { store.passwords[me] })
    }
}
