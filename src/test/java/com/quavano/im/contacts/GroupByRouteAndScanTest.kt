/*
 * Exercises group screens reached without passing through a chat. One test opens group management
 * by route and mutes the whole group, checking the server's flag. Others feed the QR scanner a
 * decode result, either built by hand or decoded from the code that group info draws. A non-member
 * lands on the join page and a member on the chat.
 */
package com.quavano.im.contacts

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import app.routes.ContactRoutes
import app.routes.ImRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.DecodeHintType
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeResult
import com.quavano.im.chat.detail.ChatActivity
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

/** Group management opened by its route works on the group it was given; a group's QR code scanned leads to its join page, or a member to its chat. */
@RunWith(RobolectricTestRunner::class)
class GroupByRouteAndScanTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver from these
     * fields.
     */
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
        // Clicking before the switch becomes visible would act on settings that have not loaded
        // yet.
        app.waitUntil { mute.visibility == View.VISIBLE }
        mute.performClick()
        // Success is read from the server's record for this group id, not from the switch's state.
        app.waitUntil { synchronized(server.store) { server.store.byId("group", gid)!!.bool("isAllSilence") == true } }
    }

    @Test
    fun scanningAGroupCodeOpensItsJoinPage() {
        val owner = app.signIn("13916000003")
        val gid = synchronized(server.store) { server.newGroup(owner, listOf(AppDriver.userId("13916000004")), "钓鱼群", false).str("id")!! }
        // The scanner runs as a third user who is in neither the owner's seat nor the member list.
        app.signIn("13916000005")
        // Camera permission is granted before the scanner activity opens.
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        ARouter.getInstance().build("/moduleBase/qrcodeScanActivity").navigation(ctx)
        app.settle()
        // what the camera's decoder hands the scanner when it reads the code
        (app.current() as QrCodeScanActivity).barcodeResult(BarcodeResult(Result("$gid&GROUP", null, null, BarcodeFormat.QR_CODE), null))
        app.waitUntil { app.current() is GroupIntroActivity && app.texts().any { it.startsWith("钓鱼群") } }
        // Offering 申请加入 confirms that the scanning user is treated as a non-member.
        assertEquals(true, app.texts().contains("申请加入"))
    }

    @Test
    fun theCodeOfGroupInfoLeadsToTheIntroOrTheChat() {
        val owner = app.signIn("13919250211")
        val gid = synchronized(server.store) { server.newGroup(owner, listOf(AppDriver.userId("13919250212")), "登山群", false).str("id")!! }
        ContactRoutes.GroupInfoRoute.buildPostcard(gid).navigation(ctx)
        // The (2) counts the owner plus the one member, and waiting for it ensures the group has
        // loaded before the code button is used.
        app.settle().waitUntil { app.texts().contains("登山群(2)") }.swipe("im_group_info_code").tap("im_group_info_code").waitUntil { app.texts().contains("保存二维码") }
        // what the camera's decoder reads from the code the dialog shows
        val code = ((app.find("imv_qr_code") as ImageView).drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects.
        val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
        // PURE_BARCODE tells the reader that the image holds only the code, with no other content
        // around it.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(code.width, code.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA)
        // The first number belongs to no member and should land on the intro page, while the
        // second is the seeded member and should land on the chat.
        for ((phone, screen) in listOf("13919250213" to GroupIntroActivity::class.java, "13919250212" to ChatActivity::class.java)) {
            app.signIn(phone)
            ARouter.getInstance().build("/moduleBase/qrcodeScanActivity").navigation(ctx)
            (app.settle().current() as QrCodeScanActivity).barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
            app.waitUntil { screen.isInstance(app.current()) }
        }
    }
}
