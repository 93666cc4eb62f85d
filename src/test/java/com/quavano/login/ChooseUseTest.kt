package com.quavano.login

import com.quavano.login.activity.ChooseUseActivity
import com.quavano.login.activity.EntUseActivity
import com.quavano.login.activity.OneKeyLoginActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.sy.MainActivity
import com.quavano.view.ued.input.WygPhoneEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** A new user who signs up with an SMS code is asked how to use the app; "enterprise use" opens the enterprise choices. */
@RunWith(RobolectricTestRunner::class)
class ChooseUseTest {

    @Test
    fun newUserChoosesEnterpriseUse() {
        val phone = "13900000073"
        val app = AppDriver().open("/login/loginPage").tap("tv_phone_code_login")
        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        app.enterSmsCode(phone).tap("cb_policy_selected").tap("btn_login")

        app.waitUntil { app.current() is ChooseUseActivity }
        app.tap("ent_use_layout")
        assertTrue(app.current() is EntUseActivity)
    }

    /** A new install reaches the login page from the main screen; after signing up, back from 个人使用's page lands there, signed in. */
    @Test
    fun backFromPersonalUseLandsOnTheMainScreen() {
        val phone = "13907000071"
        val app = AppDriver().launch().tap("tv_common_define").waitFor(1500).tap("btn_easy_intro_jump")
        app.waitUntil { app.current() is OneKeyLoginActivity }.tap("text:验证码登录")
        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        app.enterSmsCode(phone).tap("cb_policy_selected").tap("btn_login")

        app.waitUntil { app.current() is ChooseUseActivity }
        app.tap("personal_use_layout").back()
        assertEquals(MainActivity::class.java, app.current().javaClass)
        assertTrue(WygUserManager.getInstance().token.isNotEmpty())
    }
}
