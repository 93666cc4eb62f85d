package com.quavano.find

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quavano.im.R
import com.quavano.im.circle.ui.activity.TrendDetailActivity
import com.quavano.im.circle.ui.adapter.MyCircleAdapter
import com.quavano.model.circle.entity.resp.TrendResp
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
import standin.server.put
import standin.server.str
import start.AppDriver

/** The Find tab shows the circle feed the backend holds; tapping a post's text opens the post. */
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
        driver.launch().waitUntil { "暂不认证" in driver.texts() }.tap("text:暂不认证").tap("text:发现")

        driver.waitUntil { "今天开工了" in driver.texts() }
        driver.tap("text:今天开工了").waitUntil { driver.opened(TrendDetailActivity::class.java) }
    }

    /**
     * A friend's post is tagged 好友, a followed user's 关注, a colleague's 同事, a stranger's has no tag, in the
     * feed and on the post's page; the 同事 tab lists only the colleague's post.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun postsAreTaggedByHowIKnowTheirAuthors() {
        val driver = AppDriver()
        val server = AppDriver.server()
        val me = AppDriver.userId("13934100304")
        val posts = listOf("13934100301" to "江边晨跑五公里", "13934100302" to "新书到了", "13934100303" to "周末去露营", "13934100305" to "新品发布会")
        synchronized(server.store) {
            posts.forEach { (phone, text) -> server.store.add("trend", obj("content" to text, "userName" to "用户" + phone.takeLast(4)), AppDriver.userId(phone)) }
            server.befriend(me, AppDriver.userId("13934100301"), null)
            server.store.add("attention", obj("targetId" to AppDriver.userId("13934100302")), me)
            val tenant = server.store.add("tenant", obj("name" to "青禾测绘"), me).str("id")
            server.store.user(AppDriver.userId("13934100305"))!!.put("tenantId", tenant)
        }

        AppDriver.returningUser()
        WygUserManager.getInstance().token = server.signIn("13934100304")
        driver.launch().waitUntil { "暂不认证" in driver.texts() }.tap("text:暂不认证").tap("text:发现")
        driver.waitUntil { "新品发布会" in driver.texts() }
        assertEquals(listOf("好友", "关注", null, "同事"), posts.map { (_, text) -> feedTag(driver, text) })

        driver.swipe("find_circle_indicator").tap("find_circle_indicator/text:同事")
        val pager = driver.find("find_circle_vp") as ViewPager2
        driver.waitUntil { pager.currentItem == 3 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        assertEquals(listOf("新品发布会"), driver.until { listedPosts(pager) })
        driver.tap("find_circle_indicator/text:全部")

        driver.swipe("text:江边晨跑五公里").tap("text:江边晨跑五公里").waitUntil { driver.opened(TrendDetailActivity::class.java) }
        val tag = { (driver.current() as TrendDetailActivity).headerBinding.trendDetail.typeTag }
        driver.waitUntil { tag().isShown }
        assertEquals("好友", tag().textView.text.toString())
    }

    /** The posts the feed list on the screen within [v] holds (not a tab's page beside it), once it holds any. */
    private fun listedPosts(v: View): List<String?>? = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> null
        v.id == R.id.im_my_circle_rv -> ((v as RecyclerView).adapter as MyCircleAdapter<*>).data.map { (it as TrendResp).content }.ifEmpty { null }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { listedPosts(v.getChildAt(it)) }
        else -> null
    }

    /** The relation tag shown on the feed row of the post [text], or null when it is hidden. */
    private fun feedTag(driver: AppDriver, text: String): String? {
        var row: View = driver.swipe("text:$text").find("text:$text")
        while (row.findViewById<View>(R.id.item_my_circle_type) == null) row = row.parent as View
        return row.findViewById<WygTagView>(R.id.item_my_circle_type).takeIf { it.isShown }?.textView?.text?.toString()
    }
}
