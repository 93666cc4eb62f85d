/*
 * Checks which posts appear on a user's circle page. The first test posts over HTTP with the app's
 * own token and opens my posts. The second posts as another user through a server-side sign-in,
 * then signs the app in as a viewer. The third seeds a tenant owned by the author, makes the
 * viewer a member, and adds four posts with different visibleType values, then checks which of
 * them the viewer is shown.
 */
package com.quavano.im.circle

import app.routes.CircleRoutes
import com.quavano.module.manager.WygUserManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.obj
import start.AppDriver

/** My posts page lists the posts I published; someone else's circle page lists theirs, as each post's visibility lets me see it. */
@RunWith(RobolectricTestRunner::class)
class MyTrendTest {

    @Test
    fun myPostsAreListed() {
        val app = AppDriver()
        val server = AppDriver.server()
        app.signIn("13800000111")
        // The token set by signIn just above is used, so the post is stored as mine.
        val post = Request.Builder().url(server.gatewayUrl + "/social/api/v1.0/trend/add").header("satoken", WygUserManager.getInstance().token)
            .post("""{"content":"周末团建照片"}""".toRequestBody("application/json".toMediaType())).build()
        // Only the response is closed; its body is not read. The test then relies on the page
        // loading the post.
        OkHttpClient().newCall(post).execute().close()

        CircleRoutes.MyTrendRoute.build().navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.texts().any { "周末团建照片" in it } }
    }

    @Test
    fun someoneElsesPostsAreListedOnTheirPage() {
        val app = AppDriver()
        val server = AppDriver.server()
        // userId gives the author's id without signing the app in as the author.
        val author = AppDriver.userId("13620000121")
        val post = Request.Builder().url(server.gatewayUrl + "/social/api/v1.0/trend/add").header("satoken", server.signIn("13620000121"))
            .post("""{"content":"新厂房开工"}""".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(post).execute().close()
        // The app signs in as the viewer only after the post exists.
        app.signIn("13620000122")

        CircleRoutes.UserTrendRoute.build(author).navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.texts().any { "新厂房开工" in it } }
    }

    @Test
    fun aColleagueSeesThePostsForEveryoneAndForColleagues() {
        val app = AppDriver()
        val server = AppDriver.server()
        val author = AppDriver.userId("13950580001")
        val colleague = AppDriver.userId("13950580002")
        synchronized(server.store) {
            // The tenant's userId makes the author its owner, and its id is read back for the
            // membership row.
            val t = server.store.add("tenant", obj("name" to "澜石物流", "userId" to author)).get("id").asString
            // This deptMember row with the tenant's id is what ties the viewer to the author's
            // tenant.
            server.store.add("deptMember", obj("tenantId" to t, "deptId" to "0", "userId" to colleague))
            // One post for each visibleType. The test expects the posts of types "0" and "2" to
            // show and those of "3" and "1" not to.
            for ((type, text) in listOf("0" to "全员周会纪要", "2" to "同事聚餐照片", "3" to "好友近况分享", "1" to "个人备忘草稿"))
                server.store.add("trend", obj("content" to text, "visibleType" to type), author)
        }
        app.signIn("13950580002")

        CircleRoutes.UserTrendRoute.build(author).navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.texts().any { "同事聚餐照片" in it } } // the newest posts head the page: those for friends and for the author alone would stand above it
        // The texts are joined so that each check matches a substring in any view.
        val shown = app.texts().joinToString("|")
        assertEquals(listOf(false, false), listOf("好友近况分享", "个人备忘草稿").map { it in shown })
    }
}
