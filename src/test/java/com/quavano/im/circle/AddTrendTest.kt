package com.quavano.im.circle

import android.Manifest
import com.quavano.im.circle.ui.activity.AddTrendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import start.AppDriver
import standin.server.str

/** A text typed on the publish screen is stored as my post, and shows in the Find feed once published. */
@RunWith(RobolectricTestRunner::class)
class AddTrendTest {

    @Test
    fun typedTextIsPublished() {
        val app = AppDriver()
        val server = AppDriver.server()
        val me = app.signIn("13800000251")
        app.open("/circle/AddTrendActivity")
        assertTrue(app.current() is AddTrendActivity)

        app.type("im_add_trend_et", "周末一起去爬山")
        app.tap("im_add_trend_send")
        val posts = { synchronized(server.store) { server.store.all("trend").filter { it.str("userId") == me }.map { it.str("content") } } }
        app.waitUntil { posts().isNotEmpty() }
        assertEquals(listOf("周末一起去爬山"), posts())
    }

    /** Published from the Find tab's 发动态, the post heads the feed when the publish screen closes. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun publishedPostHeadsTheFeed() {
        AppDriver.returningUser()
        val app = AppDriver()
        app.signIn("13977130031")
        app.launch().waitUntil { "暂不认证" in app.texts() }.tap("text:暂不认证").tap("text:发现").tap("find_circle_add")
        assertTrue(app.current() is AddTrendActivity)
        app.type("im_add_trend_et", "渡口新开了早茶铺")
        app.tap("im_add_trend_send")
        app.waitUntil { app.current() !is AddTrendActivity && app.texts().contains("渡口新开了早茶铺") }
    }

    /** On the service's publish screen, a video picked alone can still be sent once a typed text is wiped again. */
    @Test
    fun aVideoAloneCanBeSentAfterTheTextIsWiped() {
        val app = AppDriver()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        app.signIn("13990000052")
        app.open("/circle/ServiceAddTrendActivity")
        val clip = File(context.cacheDir, "hike13990000052.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        app.waitFor(1000).tap("item_cl").tap("text:从相册选择").pick(clip.path) // the picker drops a tap within 600 ms of the phone's start
        app.waitUntil { runCatching { app.find("item_image_delete") }.isSuccess }

        app.type("im_service_add_trend_et", "周末").type("im_service_add_trend_et", "")
        assertTrue(app.find("im_service_add_trend_send").isEnabled)
    }
}
