/*
 * Seeds an enterprise record for one tenant on the server, opens the company card by routing with
 * that tenant id, and checks that the card shows the record's name and an area line led by
 * province, city and district run together.
 */
package com.quavano.im.contacts

import android.widget.TextView
import app.routes.ContactRoutes
import com.quavano.im.contacts.ui.activity.CardCompanyActivity
import com.quavano.module.manager.WygUserManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import start.AppDriver

/** A company's card shows the enterprise the backend holds for the tenant (name and region). */
@RunWith(RobolectricTestRunner::class)
class CardCompanyTest {

    @Test
    fun cardShowsTheCompany() {
        val app = AppDriver()
        val server = AppDriver.server()
        // Unlike the other tests, sign-in here goes straight to the server, and its token and user
        // id are then set on WygUserManager by hand.
        val myToken = server.signIn("13700280041")
        WygUserManager.getInstance().token = myToken
        WygUserManager.getInstance().imUserId = server.userOf(myToken)!!.get("id").asString
        synchronized(server.store) {
            server.store.add("enterprise", obj("tenantId" to "t41", "name" to "远山建设", "province" to "浙江", "city" to "杭州", "area" to "西湖区"))
        }

        // The route's only argument has to equal the seeded tenantId, t41, for the card to find
        // the record.
        ContactRoutes.CardCompanyRoute.buildPostcard("t41").navigation(RuntimeEnvironment.getApplication())
        app.settle()
        assertTrue(app.current() is CardCompanyActivity)
        app.until { text(app, "im_card_company_name_tv").takeIf { it == "远山建设" } }
        assertTrue(text(app, "im_card_company_area_tv").startsWith("浙江杭州西湖区"))
    }

    private fun text(app: AppDriver, id: String) = (app.find(id) as TextView).text.toString()
}
