package com.quavano.module.util.qrcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.quavano.im.contacts.ui.activity.GroupIntroActivity
import com.journeyapps.barcodescanner.BarcodeResult
import com.quavano.module.authorization.PCAuthActivity
import com.quavano.webview.WygWebViewActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.newGroup
import standin.server.str
import start.AppDriver
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** On the scan screen, 相册 picks a picture of a QR code: a group's leads to its intro, a PC sign-in's to its confirmation. */
@RunWith(RobolectricTestRunner::class)
class ScanFromAlbumTest {

    /** A picture of a QR code holding [text], as a phone's album keeps it. */
    private fun picture(text: String): String {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m.get(x, y)) 0 else 0xFFFFFF)
        return File.createTempFile("qrcode", ".png").also { ImageIO.write(img, "png", it) }.path
    }

    @Test
    fun pickedCodesOpenTheGroupIntroAndThePcSignIn() {
        val app = AppDriver()
        val server = AppDriver.server()
        val owner = app.signIn("13905000011")
        val gid = synchronized(server.store) { server.newGroup(owner, listOf(AppDriver.userId("13905000012")), "钓鱼群", false).str("id")!! }
        app.signIn("13905000013")
        for ((code, screen) in listOf("$gid&GROUP" to GroupIntroActivity::class.java, "shangyun://qr/author/pc-album-1" to PCAuthActivity::class.java)) {
            // a moment on the screen first: the picker takes no second opening within 600 ms of the phone's clock
            app.open("/moduleBase/qrcodeScanActivity").tap("text:暂不开启").waitFor(1000).tap("text:相册")
            if (runCatching { app.find("text:立即开启") }.isSuccess) app.tap("text:立即开启").allow()
            app.pick(picture(code)).waitUntil { screen.isInstance(app.current()) }
        }
    }

    /** The camera decodes an http code in two frames in a row: one web page opens, not two. */
    @Test
    fun anHttpCodeSeenInTwoFramesOpensOnePage() {
        val app = AppDriver()
        app.signIn("13880000003")
        app.open("/moduleBase/qrcodeScanActivity").tap("text:暂不开启")
        val scan = app.current() as QrCodeScanActivity
        val frame = BarcodeResult(Result(AppDriver.server().h5Url + "/p", null, null, BarcodeFormat.QR_CODE), null)
        repeat(2) { scan.barcodeResult(frame) }
        app.settle().waitUntil { app.current() is WygWebViewActivity }

        app.current().finish()
        assertTrue(app.settle().current() is QrCodeScanActivity)
    }
}
