package com.quavano.personal

import android.Manifest
import android.graphics.Bitmap
import com.quavano.module.manager.WygUserManager
import com.quavano.personal.activity.PersonalCenterActivity
import com.quavano.view.baseItem.BaseItemLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.str
import start.AppDriver
import java.io.File

/** On my profile page, choosing a gender or a political status saves it to my account. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterTest {

    @Test
    fun chosenGenderIsSaved() {
        val server = AppDriver.server()
        val token = server.signIn("13900000042")
        WygUserManager.getInstance().token = token
        val app = AppDriver().open("/personal/center")

        app.waitUntil { "未设置" in app.texts() } // my profile has come
        app.tap("sex_bil")
        app.tap("confirm")

        app.waitUntil { server.userOf(token)?.str("personGender") != null }
        assertEquals("男", server.userOf(token)?.str("personGender"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun chosenPoliticalStatusIsSavedAndShown() {
        val app = AppDriver()
        val me = app.signIn("13916600011")
        app.open("/personal/center").waitUntil { "未设置" in app.texts() }
        app.swipe("political_status").tap("political_status").waitUntil { runCatching { app.find("confirm") }.isSuccess }
        app.tap("confirm") // the first choice the backend offers

        val store = AppDriver.server().store
        app.waitUntil { synchronized(store) { store.user(me)?.str("politicalOutlook") } == "群众" }
        assertEquals("群众", (app.find("political_status") as BaseItemLayout).rightTextView.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun chosenHomeAreaIsSavedAndShownAgain() {
        val app = AppDriver()
        val me = app.signIn("13905000021")
        app.open("/personal/center").waitUntil { "未设置" in app.texts() }
        app.swipe("live_address").tap("live_address").waitUntil { "OK" in app.texts() }
        app.tap("text:OK") // the area the picker starts on

        val store = AppDriver.server().store
        app.waitUntil { synchronized(store) { store.user(me)?.str("address") } == "北京市/北京市/东城区" }
        app.back().open("/personal/center").waitUntil { "北京市/北京市/东城区" in app.texts() }
    }

    /** A picture picked as my avatar without a crop (as a gif or webp comes back) is uploaded and the page stays. */
    @Test
    fun uncroppedPictureIsUploadedAsAvatar() {
        val app = AppDriver()
        val server = AppDriver.server()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.signIn("13840000001")
        app.open("/personal/center").waitUntil { "未设置" in app.texts() }
        val photo = File(context.cacheDir, "portrait13840000001.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        app.waitFor(1000).tap("avatar_layout").pick(photo.path) // the picker drops a tap within 600 ms of the phone's start

        app.waitUntil { synchronized(server.store) { server.store.objects.keys.any { it.endsWith("/" + photo.name) } } }
        assertTrue(app.current() is PersonalCenterActivity)
    }

    /** The phone row tapped before my profile has come does nothing, and the page stays. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun phoneRowTappedBeforeTheProfileComes() {
        val app = AppDriver()
        val store = AppDriver.server().store
        app.signIn("13840000002")
        synchronized(store) { app.open("/personal/center").swipe("bind_phone_bil").tap("bind_phone_bil") } // the stand-in answers nothing meanwhile
        assertTrue(app.current() is PersonalCenterActivity)
    }
}
