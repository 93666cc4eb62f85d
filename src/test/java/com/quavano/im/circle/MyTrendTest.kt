package com.quavano.im.circle

import app.routes.CircleRoutes
import com.quavano.module.manager.WygUserManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** H4: my posts page lists the posts I published; someone else's circle page lists theirs. */
@RunWith(RobolectricTestRunner::class)
class MyTrendTest {

    @Test
    fun myPostsAreListed() {
        val app = AppDriver()
        val server = AppDriver.server()
        app.signIn("13800000111")
        val post = Request.Builder().url(server.gatewayUrl + "/social/api/v1.0/trend/add").header("satoken", WygUserManager.getInstance().token)
            .post("""{"content":"周末团建照片"}""".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(post).execute().close()

        CircleRoutes.MyTrendRoute.build().navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.texts().any { "周末团建照片" in it } }
    }

    @Test
    fun someoneElsesPostsAreListedOnTheirPage() {
        val app = AppDriver()
        val server = AppDriver.server()
        val author = AppDriver.userId("13919000021")
        val post = Request.Builder().url(server.gatewayUrl + "/social/api/v1.0/trend/add").header("satoken", server.signIn("13919000021"))
            .post("""{"content":"新厂房开工"}""".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(post).execute().close()
        app.signIn("13919000022")

        CircleRoutes.UserTrendRoute.build(author).navigation(RuntimeEnvironment.getApplication())
        app.waitUntil { app.texts().any { "新厂房开工" in it } }
    }
}
