/*
 * Drives the profile edit screen end to end. Each test signs a user in at the server and hands the
 * token to WygUserManager so the screen's requests carry it. It then starts PersonalModifyActivity
 * with a type id and a NewPersonInfoVO body, types into content_et and taps 保存. Success is judged
 * only from the server's user record, so the tests wait for the field to appear there rather than
 * reading any screen state.
 */
package com.quavano.personal

import android.content.Intent
import android.widget.EditText
import com.quavano.model.personal.NewPersonInfoVO
import com.quavano.module.manager.WygUserManager
import com.quavano.personal.activity.PersonalModifyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import standin.server.str

/** An e-mail address or an address typed on the profile's edit page is saved to the account. */
@RunWith(RobolectricTestRunner::class)
class PersonalModifyTest {

    @Test
    fun editedMailIsStored() {
        val token = AppDriver.server().signIn("13900000023")
        WygUserManager.getInstance().token = token
        val context = RuntimeEnvironment.getApplication()
        val app = AppDriver()

        // As the profile page opens it (PersonalRoutes.PersonalModify.buildWithBody), with the profile it shows.
        context.startActivity(Intent(context, PersonalModifyActivity::class.java)
            .putExtra("typeId", PersonalModifyActivity.Type.MAIL.typeId)
            .putExtra("body", NewPersonInfoVO(personName = "用户0023"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        app.settle()
        (app.find("content_et") as EditText).setText("me@example.com")
        app.tap("text:保存")

        // The save request finishes off the test thread, so the field is polled until it is set.
        // Any non-null value ends the wait, which is why the next line checks the exact text.
        app.waitUntil { AppDriver.server().userOf(token)?.str("email") != null }
        assertEquals("me@example.com", AppDriver.server().userOf(token)?.str("email"))
    }

    @Test
    fun editedAddressIsStored() {
        val token = AppDriver.server().signIn("13984000013")
        WygUserManager.getInstance().token = token
        val context = RuntimeEnvironment.getApplication()
        val app = AppDriver()

        // This is the same launch as the mail test, but LOCATION decides which field 保存 writes:
        // address instead of email.
        context.startActivity(Intent(context, PersonalModifyActivity::class.java)
            .putExtra("typeId", PersonalModifyActivity.Type.LOCATION.typeId)
            .putExtra("body", NewPersonInfoVO(personName = "用户0013"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        app.settle()
        (app.find("content_et") as EditText).setText("科技园1号楼")
        app.tap("text:保存")

        app.waitUntil { AppDriver.server().userOf(token)?.str("address") != null }
        assertEquals("科技园1号楼", AppDriver.server().userOf(token)?.str("address"))
    }
}
