/*
 * Seeds a user whose status is SIGN_OUT and sets a known password, then signs in through the login
 * page with the phone and that password. It accepts the prompt that offers to undo the
 * cancellation, waits until the signed-in IM user id equals the seeded user's id, and finally
 * checks that the stored status is NORMAL again.
 */
package com.quavano.login

import com.quavano.module.manager.WygUserManager
import com.quavano.view.ued.input.WygPasswordInputView
import com.quavano.view.ued.input.WygPhoneEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import standin.server.str

/** Signing in to an account whose cancellation is pending offers to undo it; accepting undoes it and signs in. */
@RunWith(RobolectricTestRunner::class)
class CancelLogOffTest {

    @Test
    fun signingInUndoesAPendingCancellation() {
        val phone = "13915000111"
        val server = AppDriver.server()
        val user = synchronized(server.store) {
            // userFor(phone).first is the user record; its password is stored under its id, and
            // status is set on the same record that is checked at the end.
            server.store.userFor(phone).first.also {
                server.store.passwords[it.str("id")!!] = "abc12345"
                it.addProperty("status", "SIGN_OUT")
            }
        }

        val app = AppDriver().open("/login/loginPage")
        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        (app.find("piv_pwd") as WygPasswordInputView).editText.setText("abc12345")
        // The policy check box is ticked before 登录 is tapped.
        app.tap("cb_policy_selected").tap("btn_login")
        app.waitUntil { app.texts().contains("账号注销中，是否撤销注销并继续登录？") }
        app.tap("tv_common_define")

        // Waiting on imUserId confirms the sign-in finished before the stored status is read,
        // under the store lock.
        app.waitUntil { WygUserManager.getInstance().imUserId == user.str("id") }
        assertEquals("NORMAL", synchronized(server.store) { user.str("status") })
    }
}
