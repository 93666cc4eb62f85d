/*
 * Tests the circle notice and follow screens by mixing raw HTTP calls to the server's gateway with
 * driving the app. call() acts as any signed-in user to create posts, comments and follows, and to
 * read counts and lists back. Before open() starts a screen, the app's token is set to "me" so the
 * screen loads that user's data. Each test signs its users in directly on the server, so the app
 * itself never goes through sign-in here.
 */
package com.quavano.im.circle

import android.content.Intent
import com.quavano.im.circle.ui.activity.TrendAttentionActivity
import com.quavano.im.circle.ui.activity.TrendNoticeActivity
import com.quavano.module.manager.WygUserManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** Circle notices, marked read, and following back from "关注我的". */
@RunWith(RobolectricTestRunner::class)
class CircleNoticeAndFollowTest {

    private val driver = AppDriver()
    private val server = AppDriver.server()

    /**
     * A null body gives a request with no body, as GET needs; otherwise the body is sent as JSON.
     * The response is closed by use after its body is read. body!! fails the test if there is
     * none.
     */
    private fun call(token: String, method: String, path: String, body: String? = null): String {
        val request = Request.Builder().url(server.gatewayUrl + "/social/api/v1.0/" + path).header("satoken", token)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    private fun open(cls: Class<*>) {
        val app = RuntimeEnvironment.getApplication()
        // FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an activity,
        // starts the screen.
        app.startActivity(Intent(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.settle()
    }

    @Test
    fun noticesOfMyPostAreShownAndMarkedRead() {
        val me = server.signIn("13700240051")
        val other = server.signIn("13700240052")
        // trend/add answers with the new post's id in "data":"…". The regex takes that first
        // group, and !! fails the test if it is absent.
        val trendId = Regex("\"data\":\"([^\"]+)\"").find(call(me, "POST", "trend/add", """{"content":"周报已发"}"""))!!.groupValues[1]
        call(other, "POST", "trend/comment/add", """{"trendId":"$trendId","content":"收到，辛苦了"}""")
        // The other user's comment should leave me exactly one unread notice.
        assertTrue(call(me, "GET", "message/getUnreadCountNew").contains("\"count\":1"))

        WygUserManager.getInstance().token = me
        open(TrendNoticeActivity::class.java)
        driver.waitUntil { driver.texts().any { "收到，辛苦了" in it } }

        assertTrue(driver.texts().contains("用户0052"))
        // Opening the notices screen is expected to mark them read, bringing the count back to 0.
        assertTrue(call(me, "GET", "message/getUnreadCountNew").contains("\"count\":0"))
    }

    @Test
    fun followerIsFollowedBack() {
        val me = server.signIn("13700240061")
        val fan = server.signIn("13700240062")
        // The fan's id is kept to find it later in my follow list.
        val fanId = server.userOf(fan)!!.get("id").asString
        // The fan follows me: the target is my id in the path, with an empty JSON body.
        call(fan, "POST", "attention/saveAttention/" + server.userOf(me)!!.get("id").asString, "{}")

        WygUserManager.getInstance().token = me
        open(TrendAttentionActivity::class.java)
        driver.tap("text:关注我的")
        driver.waitUntil { driver.texts().any { "回关" in it } }
        driver.tap("text:回关")
        // After 回关, the row is expected to change to 互相关注.
        driver.waitUntil { driver.texts().any { "互相关注" in it } }

        assertTrue(driver.texts().contains("互相关注"))
        // The follow-back must reach the server, not only the row's label.
        assertTrue(call(me, "GET", "attention/myAttentionList").contains(fanId))
    }

    /** "关注我的", open when the screen is re-created (a rotation), still lists my followers, not whom I follow. */
    @Test
    fun followersPageKeepsItsListWhenRecreated() {
        val me = server.signIn("13974000012")
        val fan = server.signIn("13974000013")
        call(fan, "POST", "attention/saveAttention/" + server.userOf(me)!!.get("id").asString, "{}")

        WygUserManager.getInstance().token = me
        open(TrendAttentionActivity::class.java)
        driver.tap("text:关注我的")
        driver.waitUntil { driver.texts().any { "回关" in it } }
        // recreate() stands in for a rotation. 回关 showing again afterwards means the followers
        // tab's list came back.
        driver.current().recreate()
        driver.settle()

        assertTrue(driver.current() is TrendAttentionActivity)
        driver.waitUntil { driver.texts().any { "回关" in it } }
    }
}
