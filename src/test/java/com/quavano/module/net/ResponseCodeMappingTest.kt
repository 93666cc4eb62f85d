/*
 * Drives BaseViewModel.manageCall and catchError with responses built in the test. respond wraps a
 * BaseResp with the given code, message and data in BaseClient.callApi and
 * NetServiceCreator.requestAsFlow, so the real code mapping runs on it. setUp registers routes,
 * points the one-key login route at a plain activity through ARouter's Warehouse map, resets that
 * route and sets a token. settle pumps the main looper until a condition holds, because results
 * and toasts arrive there.
 */
package com.quavano.module.net

import android.app.Activity
import android.os.Looper
import app.routes.LoginRoute
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.retrofit.NetServiceCreator
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** What a screen's view model does with each response code: data on 200, login on an expired session, the message otherwise; an error handler leaves alone what its collector does. */
@RunWith(RobolectricTestRunner::class)
class ResponseCodeMappingTest {

    /**
     * An empty activity that the login route resolves to, so a test can read which class was
     * started.
     */
    class LoginPage : Activity()

    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = object : BaseViewModel() {}
    private val client = object : com.quavano.module.net.retrofit.BaseClient() {}

    @Before
    fun setUp() {
        AppDriver.registerRoutes(app)
        // the login page is a route; the test stands a plain activity in for it
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
        // Warehouse.routes is static, so get(null) reads it, and isAccessible lets the reflective
        // read go through whatever its visibility is.
        routes.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        (routes.get(null) as MutableMap<String, RouteMeta>)["/login/oneKeyLoginPage"] =
            RouteMeta.build(RouteType.ACTIVITY, LoginPage::class.java, "/login/onekeyloginpage", "login", null, -1, Int.MIN_VALUE)
        LoginRoute.OneKeyLoginRoute.reset()
        WygUserManager.getInstance().token = "token-1"
    }

    /**
     * success is true only for code 200, so 1014 and 5001 come back as failures.
     */
    private fun <T> respond(code: Int, msg: String?, data: T): Flow<T> =
        NetServiceCreator.requestAsFlow { emit(client.callApi { BaseResp(code, msg, data, code == 200, 0, null) }) }

    private fun settle(until: () -> Boolean) {
        // Five seconds caps the wait; on timeout the loop simply ends and the asserts report what
        // did not happen.
        val deadline = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun successPassesTheDataOn() {
        var received: String? = null
        viewModel.manageCall(respond(200, "ok", "data-1").onSuccess { received = it })
        settle { received != null }

        assertEquals("data-1", received)
        assertEquals("token-1", WygUserManager.getInstance().token)
    }

    @Test
    fun expiredLoginLogsOutAndOpensLogin() {
        // Code 1014 is treated as an expired session: the token is cleared, the login route starts
        // and the message shows.
        viewModel.manageCall(respond(1014, "登录已过期", ""))
        settle { WygUserManager.getInstance().token.isEmpty() }
        settle { AppDriver.toastText() != null }

        assertEquals("", WygUserManager.getInstance().token)
        assertEquals(LoginPage::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals("登录已过期", AppDriver.toastText())
    }

    @Test
    fun otherErrorsShowTheMessage() {
        viewModel.manageCall(respond(5001, "参数错误", ""))
        settle { AppDriver.toastText() != null }

        assertEquals("参数错误", AppDriver.toastText())
        assertEquals("token-1", WygUserManager.getInstance().token)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** A request whose errors catchError handles still gives its answer to a collector that takes only the first value. */
    @Test
    fun catchErrorLeavesTheCollectorsOwnStopAlone() {
        var handled: Exception? = null
        // first cancels the flow after one value, and catchError must not treat that cancellation
        // as an error, so handled stays null.
        val answer = runBlocking { respond(200, "ok", "data-1").catchError { handled = it }.first() }

        assertEquals("data-1", answer)
        assertEquals(null, handled)
    }
}
