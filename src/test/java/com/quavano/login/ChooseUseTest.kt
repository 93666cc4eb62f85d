package com.quavano.login

import com.quavano.login.activity.ChooseUseActivity
import com.quavano.login.activity.EntUseActivity
import com.quavano.view.ued.input.WygCommonVerifyCodeInputView
import com.quavano.view.ued.input.WygPhoneEditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** B4: a new user who signs up with an SMS code is asked how to use the app; "enterprise use" opens the enterprise choices. */
@RunWith(RobolectricTestRunner::class)
class ChooseUseTest {

    @Test
    fun newUserChoosesEnterpriseUse() {
        val phone = "13900000073"
        val store = AppDriver.server().store
        val app = AppDriver().open("/login/loginPage").tap("tv_phone_code_login")
        (app.find("pet_phone") as WygPhoneEditText).editText.setText(phone)
        val code = app.find("viv_verify_code") as WygCommonVerifyCodeInputView
        code.getTextView().performClick()
        val bar = app.until { app.windows().firstNotNullOfOrNull { it.seekBar() } }
        shadowOf(bar).onSeekBarChangeListener.run { onStartTrackingTouch(bar); onStopTrackingTouch(bar) }
        code.getEditText().setText(app.until { synchronized(store) { store.pendingCodes[phone] } })
        app.tap("cb_policy_selected").tap("btn_login")

        app.waitUntil { app.current() is ChooseUseActivity }
        app.tap("ent_use_layout")
        assertTrue(app.current() is EntUseActivity)
    }
}
