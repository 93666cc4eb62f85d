package com.quavano.im.camera

import app.routes.ImRoutes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.AppDriver

/** The camera screen (a chat's 拍摄) shows its 取消, and a finger on it closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CameraCancelTest {

    @Test
    fun cancelClosesTheCamera() {
        val app = AppDriver()
        app.signIn("13904000021")
        ImRoutes.CameraManagerRoute.buildPostcard(true).navigation(RuntimeEnvironment.getApplication())
        val camera = app.settle().current() as CameraManagerActivity
        app.tap("text:取消")
        app.waitUntil { camera.isFinishing }
    }
}
