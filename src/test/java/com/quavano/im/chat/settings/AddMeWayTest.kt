/*
 * Checks the 添加我的方式 settings against the server. The screen must open with the 手机号 and 对话 switches
 * on. Turning 手机号 off must be saved to the signed-in user's requestChannel. Friend requests sent
 * over HTTP as a second user must then be refused or accepted by channel.
 */
package com.quavano.im.chat.settings

import app.routes.ImRoutes
import com.quavano.module.manager.WygUserManager
import com.quavano.view.ued.WygSingleLineListItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.str
import start.AppDriver

/** A new user's 添加我的方式 shows every way open; a way turned off there refuses the requests made that way, the others still reach me. */
@RunWith(RobolectricTestRunner::class)
class AddMeWayTest {

    @Test
    fun aWayTurnedOffRefusesRequestsMadeThatWay() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13947261601")
        val asker = server.signIn("13947261602")
        // Climbs from the title's text view to the nearest enclosing WygSingleLineListItem and
        // takes its switch.
        fun switchOf(title: String) = generateSequence(app.find("text:$title").parent) { it.parent }.filterIsInstance<WygSingleLineListItem>().first().switchButton
        // Posts a friend request to me under the asker's token straight to the server's API,
        // outside the app, and returns the reply body as text.
        fun ask(channel: String) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "wygtech-chat/api/request/addFriend").header("satoken", asker)
            .post("""{"imFriendId":"$me","channel":"$channel"}""".toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }

        ImRoutes.AddMeWayRoute.buildPostcard().navigation(RuntimeEnvironment.getApplication())
        // runCatching turns a row that is not built yet into false, so the wait keeps polling.
        app.settle().waitUntil { runCatching { listOf("手机号", "对话").all { switchOf(it).isChecked } }.getOrDefault(false) }
        switchOf("手机号").performClick()
        // Waits until the saved comma-separated channel list no longer holds PHONE; a null list
        // gives null rather than false, so the wait goes on.
        app.waitUntil { server.userOf(WygUserManager.getInstance().token)!!.str("requestChannel")?.split(",")?.contains("PHONE") == false }
        assertTrue(ask("PHONE").contains("对方已关闭该添加方式"))
        assertTrue(ask("CHAT").contains("好友申请已发送"))
    }
}
