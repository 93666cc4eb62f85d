package com.quavano.find

import android.view.View
import com.quavano.im.R
import com.quavano.im.circle.ui.activity.TrendDetailActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.view.ued.WygTagView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.befriend
import standin.server.obj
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

    /** Issue 34, item 5: a friend's post is tagged 好友, a followed user's 关注, a stranger's has no tag, in the feed and on the post's page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun postsAreTaggedByHowIKnowTheirAuthors() {
        val driver = AppDriver()
        val server = AppDriver.server()
        val me = AppDriver.userId("13934100304")
        val posts = listOf("13934100301" to "江边晨跑五公里", "13934100302" to "新书到了", "13934100303" to "周末去露营")
        synchronized(server.store) {
            posts.forEach { (phone, text) -> server.store.add("trend", obj("content" to text, "userName" to "用户" + phone.takeLast(4)), AppDriver.userId(phone)) }
            server.befriend(me, AppDriver.userId("13934100301"), null)
            server.store.add("attention", obj("targetId" to AppDriver.userId("13934100302")), me)
        }

        AppDriver.returningUser()
        WygUserManager.getInstance().token = server.signIn("13934100304")
        driver.launch().tap("text:发现")
        driver.waitUntil { "周末去露营" in driver.texts() }
        assertEquals(listOf("好友", "关注", null), posts.map { (_, text) -> feedTag(driver, text) })

        driver.swipe("text:江边晨跑五公里").tap("text:江边晨跑五公里").waitUntil { driver.opened(TrendDetailActivity::class.java) }
        val tag = { (driver.current() as TrendDetailActivity).headerBinding.trendDetail.typeTag }
        driver.waitUntil { tag().isShown }
        assertEquals("好友", tag().textView.text.toString())
    }

    /** The relation tag shown on the feed row of the post [text], or null when it is hidden. */
    private fun feedTag(driver: AppDriver, text: String): String? {
        var row: View = driver.swipe("text:$text").find("text:$text")
        while (row.findViewById<View>(R.id.item_my_circle_type) == null) row = row.parent as View
        return row.findViewById<WygTagView>(R.id.item_my_circle_type).takeIf { it.isShown }?.textView?.text?.toString()
    }
}
