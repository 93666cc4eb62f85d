package com.quavano.personal

import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.str
import start.AppDriver

/** K2: on my profile page, choosing a gender saves it to my account. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterTest {

    @Test
    fun chosenGenderIsSaved() {
        val server = AppDriver.server()
        val token = server.signIn("13900000042")
        WygUserManager.getInstance().token = token
        val app = AppDriver().open("/personal/center")

        app.waitUntil { "未设置" in app.texts() } // my profile has come
        app.tap("sex_bil")
        app.tap("confirm")

        app.waitUntil { server.userOf(token)?.str("personGender") != null }
        assertEquals("男", server.userOf(token)?.str("personGender"))
    }
}
