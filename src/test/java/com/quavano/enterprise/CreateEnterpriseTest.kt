package com.quavano.enterprise

import android.widget.TextView
import com.quavano.view.ued.input.WygCommonEditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.str
import start.AppDriver

/** From the create-or-join page a user creates an enterprise by name and area and sees the result page. */
@RunWith(RobolectricTestRunner::class)
class CreateEnterpriseTest {

    @Test
    fun creatingAnEnterpriseShowsItsResultPage() {
        val app = AppDriver()
        val me = app.signIn("13900000061")

        app.open("/enterprise/join").tap("text:创建企业/团队")
        (app.find("edt_company_name") as WygCommonEditText).getEditText().setText("青禾科技")
        app.tap("sl_choose_company").tap("text:OK").tap("btn_enter")

        app.waitUntil { app.current().findViewById<TextView>(R.id.tv_enterprise_name)?.text?.toString() == "青禾科技" }
        val server = AppDriver.server()
        // The tenant must carry both the name and the signed-in user's id.
        assertTrue(synchronized(server.store) { server.store.all("tenant").any { it.str("name") == "青禾科技" && it.str("userId") == me } })
    }
}
