package com.quavano.login

import com.quavano.login.activity.ChooseUseActivity
import com.quavano.login.activity.EntUseActivity
import com.quavano.view.ued.input.WygPhoneEditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** B4: a new user who signs up with an SMS code is asked how to use the app; "enterprise use" opens the enterprise choices. */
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
}
