/*
 * Runs a field sign-in at a customer from start to end. PhoneLocation.fix supplies the place and a
 * seeded businessTarget row supplies the customer. Tapping oa_sign_in_sign must create a
 * businessPunch row. The first test also hands a JPEG back through the picture selector's result
 * listener, then checks that the punch's file URL names an object in server.store.objects. The
 * second test removes its own punch after reading it, so the first test's single() finds one row
 * in whichever order they run.
 */
package com.quavano.oa

import android.Manifest
import android.graphics.Bitmap
import android.widget.ImageView
import com.amap.api.location.AMapLocation
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.quavano.oa.activity.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.server.obj
import standin.server.str
import standin.server.strings
import start.AppDriver
import start.PhoneLocation
import java.io.File

/** A field sign-in at a customer, with the target picked from the list and a photo attached, is kept with both and the place. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: on a smaller one the photo list above 签到 has no room
class SignInTest {

    @Test
    fun signInAtACustomerIsRecorded() {
        val app = AppDriver()
        // The fix is set before the page opens. Its address is both the text waited on and the
        // addr stored.
        PhoneLocation.fix = AMapLocation("gps").apply { latitude = 22.5404; longitude = 113.9502; address = "科技园1号楼"; errorCode = 0 }
        val server = AppDriver.server()
        val me = app.signIn("13900000051")
        synchronized(server.store) {
            // coordinate lists longitude first, then latitude.
            server.store.add("businessTarget", obj("businessId" to "c-1", "businessName" to "云海客户", "businessType" to "CUSTOMER",
                "coordinate" to "113.9500,22.5400"))
        }
        val context = RuntimeEnvironment.getApplication()
        // Media permissions are granted so the photo picker can open.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")

        // The page is opened by its deep link.
        app.open("shangyun://oa/SignInActivity")
        app.waitUntil { app.texts().contains("科技园1号楼") }
        // oa_sign_in_rl opens the list of targets, and tv_select confirms the tapped one.
        app.tap("oa_sign_in_rl")
        app.waitUntil { app.texts().contains("云海客户") }
        app.tap("text:云海客户").tap("tv_select")

        // The gallery hands back the photo the user chose.
        val photo = File(context.cacheDir, "visit.jpg")
        // An 8×8 bitmap saved as a JPEG at quality 90; only the file's existence matters.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.waitFor(1000).tap("item_cl") // the picker drops a tap within 600 ms of the phone's start (its double-tap guard)
        // The selector's result listener is called directly with the file typed as image/jpeg, as
        // a real selection would call it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(photo.path, "image/jpeg")))
        // If the picker's screen is still on top, it is closed to get back to the sign-in page.
        if (app.current() !is SignInActivity) app.current().finish()
        // find throws until the photo item exists; runCatching turns that into a condition that
        // can be polled.
        app.waitUntil { runCatching { app.find("item_image_delete") }.isSuccess }
        assertNotNull((app.find("item_image_delete") as ImageView).drawable) // the photo's delete mark is drawn

        app.tap("oa_sign_in_sign")
        app.waitUntil { synchronized(server.store) { server.store.all("businessPunch").isNotEmpty() } }
        val punch = synchronized(server.store) { server.store.all("businessPunch").single() }
        assertEquals(me, punch.str("userId"))
        assertEquals("c-1", punch.str("businessId"))
        assertEquals("科技园1号楼", punch.str("addr"))
        // Built from the fix (113.9502, 22.5404), not from the customer's 113.9500,22.5400, with
        // longitude first.
        assertEquals("113.9502,22.5404", punch.str("coordinate"))
        val url = punch.strings("fileUrlList").single()
        // The uploaded object's key must be a suffix of the returned URL.
        assertTrue(url, synchronized(server.store) { server.store.objects.keys.any { url.endsWith(it) } })
    }

    @Test
    fun theProvinceAndTheDistrictAreSentInTheirOwnFields() {
        val app = AppDriver()
        PhoneLocation.fix = AMapLocation("gps").apply { latitude = 22.5404; longitude = 113.9502; address = "科技园2号楼"; province = "广东省"; district = "南山区"; errorCode = 0 }
        val server = AppDriver.server()
        val me = app.signIn("13870000011")
        synchronized(server.store) {
            server.store.add("businessTarget", obj("businessId" to "c-13870000011", "businessName" to "南山客户", "businessType" to "CUSTOMER",
                "coordinate" to "113.9500,22.5400"))
        }
        // Only location is granted, since no photo is attached here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        app.open("shangyun://oa/SignInActivity")
        app.waitUntil { app.texts().contains("科技园2号楼") }
        app.tap("oa_sign_in_rl")
        app.waitUntil { app.texts().contains("南山客户") }
        app.tap("text:南山客户").tap("tv_select")
        app.tap("oa_sign_in_sign")
        // Filtered by userId, since the other test's punch may still be in the store.
        app.waitUntil { synchronized(server.store) { server.store.all("businessPunch").any { it.str("userId") == me } } }
        // taken out, so that the other case finds only its own punch
        val punch = synchronized(server.store) { server.store.all("businessPunch").single { it.str("userId") == me }.also { server.store.all("businessPunch").remove(it) } }

        assertEquals("广东省", punch.str("province"))
        // The fix's district is expected in the area field.
        assertEquals("南山区", punch.str("area"))
    }
}
