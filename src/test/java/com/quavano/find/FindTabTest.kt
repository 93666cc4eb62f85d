package com.quavano.find

import com.quavano.im.circle.ui.activity.TrendDetailActivity
import com.quavano.module.manager.WygUserManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** H1: the Find tab shows the circle feed the backend holds; tapping a post's text opens the post. */
@RunWith(RobolectricTestRunner::class)
class FindTabTest {

    @Test
    fun findTabShowsThePostsOfTheFeed() {
        val driver = AppDriver()
        val server = AppDriver.server()
        // someone else posts, as the app's publish page sends it
        val author = server.signIn("13800000031")
        val post = Request.Builder().url(server.gatewayUrl + "/social/api/v1.0/trend/add").header("satoken", author)
            .post("""{"content":"今天开工了"}""".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(post).execute().close()

        AppDriver.returningUser()
        WygUserManager.getInstance().token = server.signIn("13800000032")
        driver.launch().tap("text:发现")

        driver.waitUntil { "今天开工了" in driver.texts() }
        driver.tap("text:今天开工了").waitUntil { driver.opened(TrendDetailActivity::class.java) }
    }
}
