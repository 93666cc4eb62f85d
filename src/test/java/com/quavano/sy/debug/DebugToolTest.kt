package com.quavano.sy.debug

import android.content.Intent
import app.prefs.AppPrefs
import com.quavano.module.base.ConnectModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

@RunWith(RobolectricTestRunner::class)
class DebugToolTest {

    private fun openDebugTool(): AppDriver {
        val driver = AppDriver()
        val app = RuntimeEnvironment.getApplication()
        app.startActivity(Intent(app, DebugToolActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return driver.settle()
    }

    /** The developer tools switch the app to another environment. */
    @Test
    fun switchingToTheDevEnvironmentIsStored() {
        openDebugTool().swipe("text:切换到开发环境").tap("text:切换到开发环境")

        assertEquals(ConnectModel.DEV.name, AppPrefs.SettingsPrefs.connectModel)
    }

    /** The share board offers WeChat and Moments, then the in-app channels, in the order asked for. */
    @Test
    fun shareBoardListsTheChannels() {
        val shown = openDebugTool().tap("text:分享").texts()

        val at = listOf("微信", "朋友圈", "动态", "保存图片", "聊天").map { shown.indexOf(it) }
        assertTrue(at.toString(), at.all { it >= 0 } && at == at.sorted())
    }
}
