/*
 * Shows a QR code for a member link with the user's avatar, or a drawn name avatar, as its centre
 * logo, and saves the visible card to the album. ARouter fills the route fields in onPrepareData.
 * initView shows name and company, then gets a logo bitmap by capturing the header view or by
 * loading the avatar through Glide; every path ends in showQrCode. Saving needs storage
 * permissions: a dialog comes first, then an EasyPermissions request with code 2, and saveQrCode
 * runs again when that request is granted.
 */
package com.quavano.personal.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quavano.module.base.BaseActivity
import com.quavano.module.base.BaseApplication
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.module.manager.BasePermissionDialogManager
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivityQrCodeBinding
import com.quavano.view.kotlinextension.roundToInt
import app.common.BitmapUtils
import valrovex.util.DensityUtils
import util.ScreenMetrics
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import qrcode.QrCodeEncoder
import pub.devrel.easypermissions.AfterPermissionGranted
import imaging.saveToAlbum

@Route(path = "/personal/qrCodeActivity")
class QrCodeActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks {
    /**
     * May be null or empty; showQrCode then encodes a fixed fallback URL instead.
     */
    @Autowired(name = "url")
    @JvmField
    var url: String? = ""

    @Autowired(name = "companyName")
    @JvmField
    var companyName: String = ""

    @Autowired(name = "personalInfo")
    @JvmField
    var personalInfo: String = ""

    @Autowired(name = "username")
    @JvmField
    var username: String = ""

    @Autowired(name = "avatar")
    @JvmField
    var avatar: String = ""

    private lateinit var binding: ActivityQrCodeBinding
    /**
     * Set only by showQrCode, each time a logo arrives.
     */
    private lateinit var qrBitmap: Bitmap
    /**
     * Both permissions must be held for hasStoragePermissions to return true.
     */
    private val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_code
    }

    override fun initView(rootView: View) {
        binding = ActivityQrCodeBinding.bind(rootView)
        binding.tbToolbar.setNavigationOnClickListener { finish() }
        binding.saveImgTv.setOnClickListener { saveQrCode() }

        binding.nameTv.text = username
        binding.companyTv.text = companyName
        // With no avatar URL the header draws the user's name, and that view is captured as the
        // logo.
        if (TextUtils.isEmpty(avatar)) {
            binding.headerIv.setName(username)
            // Capture the name avatar with a 15px margin around it to use as the QR code logo
            binding.headerIv.post {
                // post waits until layout, so width and height are measured; a 100x100 view gives
                // Rect(-15, -15, 115, 115), a 130px square.
                val bitmap = BitmapUtils.getDownscaledBitmapForView(
                        binding.headerIv, Rect(-15, -15, binding.headerIv.width + 15, binding.headerIv.height + 15), 0.9f)
                showQrCode(bitmap)
            }
        } else {
            // This request only displays the rounded avatar; the separate Glide request below
            // fetches the bitmap used as the logo.
            binding.headerIv.getImageView().load(avatar) {
                applyOptions(WygImageOptions.OPTION_HEAD)
                //设置圆角
                applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
            }
            // Loads through the application instance, and the !! throws if that instance is null.
            Glide.with(BaseApplication.instance!!)
                    .asBitmap()
                    .load(avatar)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Passes a 60dp bound for both width and height before the image is
                            // used as the logo.
                            val bitmap = BitmapUtils.scaleImgMax(resource, DensityUtils.dp2px(60f), DensityUtils.dp2px(60f))
                            showQrCode(bitmap)
                        }

                        // On failure it falls back to capturing the header view, as in the
                        // no-avatar path.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            binding.headerIv.post {
                                val bitmap = BitmapUtils.getDownscaledBitmapForView(
                                        binding.headerIv, Rect(-15, -15, binding.headerIv.width + 15, binding.headerIv.height + 15), 0.9f)
                                showQrCode(bitmap)
                            }
                        }

                        // A cleared load also triggers a capture, so showQrCode can run more than
                        // once and replace qrBitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.headerIv.post {
                                val bitmap = BitmapUtils.getDownscaledBitmapForView(
                                        binding.headerIv, Rect(-15, -15, binding.headerIv.width + 15, binding.headerIv.height + 15), 0.9f)
                                showQrCode(bitmap)
                            }
                        }
                    })
        }
    }

    private fun showQrCode(logoBitmap: Bitmap) {
        // Builds a 200dp, zero-margin code in the primary colour; the !! throws if createBitmap
        // returns null.
        qrBitmap = QrCodeEncoder.Builder(applicationContext)
                .setColor(resources.getColor(R.color.colorPrimary))
                .setSize(DensityUtils.dp2px(200f))
                .setMargin(0)
                .setContent(url.takeUnless { it.isNullOrEmpty() } ?: "https://qrcode.com/member")
                .setLogo(logoBitmap)
                .build()
                .createBitmap()!!
        // Shown as the view background, not as its image source.
        binding.qrcodeIv.background = BitmapDrawable(resources, qrBitmap)
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // Copies the route extras into the @Autowired fields.
        ARouter.getInstance().inject(this)
        setupImmersiveBar()
    }

    private fun hasStoragePermissions(): Boolean {
        return EasyPermissions.hasPermissions(this, *storagePermissions)
    }

    // Runs again once the storage permission request (code 2) is granted
    @AfterPermissionGranted(2)
    private fun saveQrCode() {
        if (hasStoragePermissions()) {
            // Captures saveParent across the full screen width, from the toolbar's bottom to the
            // save button's top, so neither is in the saved image.
            val bitmap = BitmapUtils.getDownscaledBitmapForView(
                    binding.saveParent,
                    Rect(0, binding.tbToolbar.bottom, ScreenMetrics.getScreenWidth(), binding.saveImgTv.top),
                    0.9f
            )
            bitmap.saveToAlbum()
        } else {
            // The system request is made only if the user confirms this dialog, and it uses code 2
            // to match the annotation.
            BasePermissionDialogManager.showStoragePermissionDialog(this) { isConfirm ->
                if (isConfirm) {
                    val description = getString(R.string.permission_storage)
                    EasyPermissions.requestPermissions(this, description, 2, *storagePermissions)
                }
            }
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only permanent denial gets a response; an ordinary denial leaves the screen unchanged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(this, perms) { isConfirm ->
                if (isConfirm) {
                    // Opens this app's details page in system settings, where the permission can
                    // be granted by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Nothing is needed here because a grant for code 2 re-runs saveQrCode through the annotation.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun refresh() {
    }
}
