package com.quavano.im.contacts

import android.Manifest
import android.view.View
import app.routes.ImRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.quavano.im.chat.settings.ChatGroupManagerActivity
import com.quavano.im.contacts.ui.activity.GroupIntroActivity
import com.quavano.module.util.qrcode.QrCodeScanActivity
import com.quavano.view.ued.WygSingleLineListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.bool
import standin.server.newGroup
import standin.server.str
import start.AppDriver

/** E6 and E5: group management opened by its route works on the group it was given; a group's QR code scanned leads to its join page. */
@RunWith(RobolectricTestRunner::class)
class GroupByRouteAndScanTest {
    private val app = AppDriver()
    private val server = AppDriver.server()
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun groupManagementMutesTheGroupItWasOpenedFor() {
        val me = app.signIn("13916000001")
        val gid = synchronized(server.store) { server.newGroup(me, listOf(AppDriver.userId("13916000002")), "装修群", false).str("id")!! }
        ImRoutes.GroupManagerRoute.buildPostcard(gid).navigation(ctx)
        app.settle()
        val screen = app.current() as ChatGroupManagerActivity
        // the switch shows once the group's settings have come
        val mute = screen.findViewById<WygSingleLineListItem>(com.quavano.im.R.id.item_all_mute).switchButton
        app.waitUntil { mute.visibility == View.VISIBLE }
        mute.performClick()
        app.waitUntil { synchronized(server.store) { server.store.byId("group", gid)!!.bool("isAllSilence") == true } }
    }

    @Test
    fun scanningAGroupCodeOpensItsJoinPage() {
        val owner = app.signIn("13916000003")
        val gid = synchronized(server.store) { server.newGroup(owner, listOf(AppDriver.userId("13916000004")), "钓鱼群", false).str("id")!! }
        app.signIn("13916000005")
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        ARouter.getInstance().build("/moduleBase/qrcodeScanActivity").navigation(ctx)
        app.settle()
        // what the camera's decoder hands the scanner when it reads the code
        (app.current() as QrCodeScanActivity).barcodeResult(BarcodeResult(Result("$gid&GROUP", null, null, BarcodeFormat.QR_CODE), null))
        app.waitUntil { app.current() is GroupIntroActivity && app.texts().any { it.startsWith("钓鱼群") } }
        assertEquals(true, app.texts().contains("申请加入"))
    }
}
