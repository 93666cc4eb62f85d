package com.quavano.sy.debug

import android.content.Intent
import app.prefs.AppPrefs
import com.quavano.module.base.ConnectModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** L5: the developer tools switch the app to another environment. */
@RunWith(RobolectricTestRunner::class)
class DebugToolTest {

    @Test
    fun switchingToTheDevEnvironmentIsStored() {
        val driver = AppDriver()
        val app = RuntimeEnvironment.getApplication()
        app.startActivity(Intent(app, DebugToolActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.settle().tap("text:切换到开发环境")

        assertEquals(ConnectModel.DEV.name, AppPrefs.SettingsPrefs.connectModel)
    }
}
