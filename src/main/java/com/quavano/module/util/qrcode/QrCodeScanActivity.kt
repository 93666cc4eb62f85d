/*
 * Scans codes from the camera or from one picked gallery image and acts on the decoded text.
 * Camera decodes arrive through barcodeResult, and gallery images go through readStorageTask and
 * decodeQrCode. Both feed handleScanResult, which opens http links with a token added, sends
 * author-scheme codes to a device-trust request, and hands any other text to the injected IM
 * provider. The resultHandled flag is shared by both paths and blocks repeat handling until
 * onResume or a timed reset clears it. observeData turns the trust response into either closing
 * the screen or opening the PC auth route.
 */
package com.quavano.module.util.qrcode

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.qr.PCAuthReq
import com.quavano.module.R
import com.quavano.module.arouter.provider.im.ImProviderService
import com.quavano.module.base.BaseActivity
import com.quavano.module.databinding.ActivityQrCodeScanBinding
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.api.BaseStatusManager
import com.quavano.module.net.api.ShangyunViewModel
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.pictureselector.FWPictureSelector
import util.ScreenMetrics
import app.jump.SchemeRouter
import app.media2.MediaGalleryHelper
import app.routes.Routes
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ResultPoint
import com.google.zxing.Result
import throttle.ClickThrottle
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.common.HybridBinarizer
import pub.devrel.easypermissions.AfterPermissionGranted
import com.alibaba.android.arouter.launcher.ARouter
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.EnumMap

@Route(path = "/moduleBase/qrcodeScanActivity")
class QrCodeScanActivity : BaseActivity(), BarcodeCallback,
        EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks {

    companion object {
        /**
         * Used only for the direct camera request; onRequestPermissionsResult matches it and
         * forwards every other code, such as 2 for storage, to EasyPermissions.
         */
        const val CAMERA_REQUEST_CODE = 100

    }

    private lateinit var binding: ActivityQrCodeScanBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_qr_code_scan
    }

    /**
     * Injection has to come before init, because imProviderService stays null until ARouter fills
     * it; the safe calls would then skip IM handling silently.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
        imProviderService?.init(this)
        initData()
    }

    override fun initView(rootView: View) {
        binding = ActivityQrCodeScanBinding.bind(rootView)
        initBarCodeView()
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Opening the gallery goes through the throttle, so a second tap within 1000 ms of the
        // last one on this view does not open another picker.
        binding.qrLocalLl.setOnClickListener(DebouncedClickListener(binding.qrLocalLl, 1000,this))
        observeData()
    }

    /**
     * Set once a result is acted on, because continuous decoding keeps delivering the same code
     * while it stays in view.
     */
    private var resultHandled = false
    override fun onPrepareData() {
        ImmersionBar.with(this, false).apply {
            fullScreen(true)
            statusBarDarkFont(true)
            transparentStatusBar()
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from an opened link or page re-enables handling before the camera restarts.
        resultHandled = false
        binding.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()

        binding.barcodeView.pause()
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

    }

    override fun refresh() {

    }

    /**
     * Runs for each decode from the continuous decoder and shares the handling path with gallery
     * images.
     */
    override fun barcodeResult(result: BarcodeResult) {
        handleScanResult(result.text)
    }

    private fun handleScanResult(result: String) {
        if (resultHandled) return

        Log.e(className, "dealResult:$result ", null)
        when {
            result.isUrl() -> {
                val token = "token=${WygUserManager.instance.tokenFor(result)}"
                val url = if (result.contains("?")) {
                    "$result&$token"
                } else {
                    "$result?$token"
                }
                // Stays true until onResume, so frames decoded while the link opens are ignored.
                resultHandled = true
                SchemeRouter.open(this, url)
            }
            result.startsWith("shangyun://") -> {
                val pureQr = result.replace("shangyun://", "")
                val isAuthor = pureQr.startsWith("qr/author")
                when {
                    isAuthor -> {
                        // Kept in a field because the trust observer reads it later to build the
                        // PC auth route.
                        authorId = pureQr.substring(pureQr.lastIndexOf("/") + 1)
                        resultHandled = true
                        shangyunViewModel.getDeviceTrust(PCAuthReq(authorId, false))
                    }
                    else -> ToastUtils.showShort("该二维码不支持跳转!")
                }

            }
            else -> {
                // A missing provider and a false return both count as unhandled through
                // booleanOrFalse.
                resultHandled = (imProviderService?.handleScanResult(result)).booleanOrFalse
                if (resultHandled) {
                    // Allow scanning again after 5 seconds
                    MainScope().launch {
                        delay(5 * 1000)
                        resultHandled = false
                    }
                } else {
                    ToastUtils.showShort("该二维码不支持跳转!")
                }
            }
        }

    }

    /**
     * Filled by ARouter injection in release2; it stays null if no provider is registered.
     */
    @Autowired
    @JvmField
    var imProviderService: ImProviderService? = null
    private val shangyunViewModel by viewModels<ShangyunViewModel>()
    private var authorId = ""

    /**
     * A grant starts decoding. A denial, or an empty result array, shows a toast and closes the
     * screen, since nothing works here without the camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                Toast.makeText(this, "需要相机权限才能进行扫描", Toast.LENGTH_SHORT).show()
                finish()
            }
        } else {
            // Forwarding lets EasyPermissions rerun the @AfterPermissionGranted(2) method once
            // storage is granted.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        }
    }

    private fun initBarCodeView() {
        binding.toolbar.setOptionOnClickListener {
            finish()
        }
        // ImmersionBar makes the status bar transparent and full screen, so the toolbar is pushed
        // down by the status bar height.
        binding.toolbar.setMarginsAndLayout(0, getStatusBarHeight(this), 0, 0)
        binding.barcodeView.setStatusText("请将二维码放入扫描框中")
        val statusParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        statusParams.gravity = Gravity.CENTER_HORIZONTAL
        // Integer division of the screen height minus the toolbar's x, plus the roundToInt value
        // of 160. Example: height 2000 and x 0 give 1000 plus that value.
        statusParams.topMargin = ((ScreenMetrics.getScreenHeight() - binding.toolbar.x.toInt())) / 2 + 160.roundToInt()
        binding.barcodeView.statusView.layoutParams = statusParams
        // Every BarcodeFormat is accepted here, while the gallery path decodes only QR codes.
        binding.barcodeView.setDecoderFactory(DefaultDecoderFactory(BarcodeFormat.values().toMutableList()))
        // The explanation dialog comes first. If it is declined, no request is sent and the camera
        // stays stopped.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 弹出权限说明对话框
            BasePermissionDialogManager.showCameraPermissionDialog(this) { positive ->
                if (positive) {
                    // 用户点击了允许按钮，请求权限
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
                }
            }
        } else {
            startCamera()
        }
    }

    private fun startCamera() {
        // resume opens the preview, and decodeContinuous then keeps calling barcodeResult until
        // the view is paused.
        binding.barcodeView.resume()
        binding.barcodeView.decodeContinuous(this)
    }

    private fun String.isUrl(): Boolean {
        // Only the "http" prefix decides the result, since every "https" string also starts with
        // "http".
        return !TextUtils.isEmpty(this) && (this.startsWith("http") || this.startsWith("https"))
    }

    private fun observeData() {
        shangyunViewModel.trustLiveData.observe(this) { resp ->
            val data = resp ?: return@observe
            // A trusted device needs no further step, so the screen closes; otherwise the PC auth
            // page opens for the scanned authorId.
            if (data.trustDevice.booleanOrFalse) {
                finish()
            } else {
                Routes.PcAuthRoute.build(authorId).navigation()
            }
        }
        // A true status from the shared BaseStatusManager closes the scanner as well.
        BaseStatusManager.getInstance().status.observe(this) { status ->
            if (status) {
                finish()
            }
        }
    }

    /**
     * EasyPermissions reruns this method after request code 2 is granted, which is why the same
     * number is passed to requestPermissions below.
     */
    @AfterPermissionGranted(2)
    private fun readStorageTask() {
        if (hasStoragePermission()) {
            FWPictureSelector.create(this).option({
                maxCount = 1
                showCamera = false
            }).getImageSizes { images ->
                val data = ArrayList<String>(images.size)
                for (image in images) {
                    // A path that cannot be resolved becomes an empty string; decodeFile then
                    // gives null and decodeQrCode returns null.
                    data.add(MediaGalleryHelper.resolvePath(this@QrCodeScanActivity, image.first) ?: "")
                }
                // Every exception is swallowed, including an index error when nothing was picked,
                // so a bad image just yields no result.
                try {
                    val bitmap = BitmapFactory.decodeFile(data[0])
                    val result = decodeQrCode(bitmap)
                    // If no code is found, nothing is shown to the user.
                    if (result != null) {
                        Log.e(className, "readStorageTask: ${result.text}--$result", null)
                        handleScanResult(result.text)
                    }
                } catch (_: Exception) {
                }
            }
        } else {
            BasePermissionDialogManager.showAlbumPermissionDialog(this) { positive ->
                if (positive) {
                    EasyPermissions.requestPermissions(this, getString(R.string.permission_album), 2, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A prompt appears only for permanent denials, because the system dialog can no longer
        // appear; confirming it opens this app's settings page.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(this, perms) { positive ->
                if (positive) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    private fun hasStoragePermission() = EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Copies the bitmap's ARGB pixels into a luminance source and binarizes it with
     * HybridBinarizer before QR decoding. It returns null for a null bitmap and when no code is
     * found, the checksum fails, or the format is invalid.
     */
    private fun decodeQrCode(bitmap: Bitmap?): Result? {
        if (bitmap == null) return null
        val width = bitmap.width
        val height = bitmap.height
        // One int per pixel, for example 1080 x 1920 gives 2,073,600 entries.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val luminanceSource = RGBLuminanceSource(width, height, pixels)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(luminanceSource))
        val reader = QRCodeReader()
        val hints: MutableMap<DecodeHintType, Any> = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        // TRY_HARDER gives up speed to find codes in harder images.
        hints[DecodeHintType.TRY_HARDER] = true
        var result: Result? = null
        try {
            result = reader.decode(binaryBitmap, hints)
        } catch (none: NotFoundException) {
            none.printStackTrace()
        } catch (checksum: ChecksumException) {
            checksum.printStackTrace()
        } catch (format: FormatException) {
            format.printStackTrace()
        }
        return result
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    /**
     * Throttles clicks through the shared ClickThrottle state, which is keyed by the view's
     * hashCode. A click on a different view than the last one always runs, and a repeat click on
     * the same view runs only after delayMillis has passed.
     */
    class DebouncedClickListener(
            private val targetView: View,
            private val delayMillis: Long,
            private val activity: QrCodeScanActivity
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val oldWidgetID = targetView.hashCode()
            if (oldWidgetID != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = targetView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()

                activity.readStorageTask()
            } else {
                // Example: with 1000 ms, taps on the same view at 0 and 600 ms run once, and a tap
                // at 1200 ms runs again.
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMillis) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    activity.readStorageTask()
                }
            }
        }
    }
}
