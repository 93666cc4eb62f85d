package com.quavano.enterprise

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.obj
import standin.server.str
import start.AppDriver

/** On the join page a user finds an enterprise by name, applies to join it and sees the application result. */
@RunWith(RobolectricTestRunner::class)
class JoinEnterpriseTest {

    @Test
    fun applyingToAFoundEnterpriseShowsTheResultPage() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13900000171")
        val owner = AppDriver.userId("13900000172")
        val tenant = synchronized(server.store) {
            server.store.add("tenant", obj("name" to "南湖茶业有限公司", "kind" to "ENTERPRISE", "authStatus" to "UNCERTIFICATED"), owner).str("id")
        }

        app.open("/enterprise/join").tap("text:加入企业/团队")
        // the search runs on the keyboard's search key
        app.type("det_search_enterprise", "南湖茶业").imeAction("det_search_enterprise")
        app.waitUntil { app.texts().contains("南湖茶业有限公司") }
        // a search result carries no check mark (only the enterprise switch list marks the chosen one)
        assertTrue(app.current().findViewById<View>(R.id.check_iv).visibility == View.GONE)
        app.tap("tv_apply")

        app.waitUntil { app.current().findViewById<TextView>(R.id.tv_sub_title)?.text?.toString() == "申请已提交，请等待企业管理员审核" }
        assertTrue(synchronized(server.store) {
            server.store.all("tenantApply").any { it.str("tenantId") == tenant && it.str("userId") == me && it.str("reason") == "星河APP搜索加入" }
        })
        // 确定 closes the whole join flow
        val flow = app.current()
        app.tap("text:确定").waitUntil { flow.isFinishing }
    }

    @Test
    fun joiningByAnInviteCodeShowsTheResultPageAndEntersTheWorkbench() {
        val app = AppDriver()
        app.signIn("13990000171")

        app.open("/enterprise/join").tap("text:加入企业/团队").tap("text:企业邀请码加入")
        // the code page's 加入企业 button has its word and a size, and is enabled once a code is typed
        app.type("edt_input_pwd", "yh8k2m4q").tap("btn_join_company")

        app.waitUntil { app.current().findViewById<TextView>(R.id.tv_sub_title)?.text?.toString() == "你已成功加入示例企业" }
        // 进入工作台 closes the whole join flow
        val flow = app.current()
        app.tap("text:进入工作台").waitUntil { flow.isFinishing }
    }
}
