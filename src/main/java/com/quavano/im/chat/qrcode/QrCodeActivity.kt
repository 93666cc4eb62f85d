/*
 * Shows the signed-in user's QR code card and lets the user save it as an image. The user id is
 * encoded into a QR bitmap after the avatar load settles, and the name and enterprise are filled
 * in from the user manager. The save button is throttled and launches a storage-permission
 * request. On grant, the card layout is snapshotted through its drawing cache and handed to
 * ImageSaver. The launcher is assigned in release2, so release2 must run before the save button
 * can be clicked.
 */
package com.quavano.im.chat.qrcode

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope

import colors.ColorResolver
import valrovex.util.DensityUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.databinding.ImActivityQrCodeBinding
import com.quavano.module.manager.WygUserManager
import com.quavano.module.permission.GrantStoragePermissionContract

import com.bumptech.glide.request.RequestOptions

import throttle.ClickThrottle

import com.bumptech.glide.request.target.CustomViewTarget

import com.bumptech.glide.request.transition.Transition

import qrcode.QrCodeEncoder

import app.image.BitmapLoader

import imaging.ImageSaver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/im/QrCodeActivity")
class QrCodeActivity : ImBaseActivity() {

    private lateinit var storagePermissionLauncher: ActivityResultLauncher<Void?>

    private lateinit var binding: ImActivityQrCodeBinding

    override fun release2() {
        super.release2()
        // The result callback decides the outcome: granted means capture and save the card, denied
        // means only a rationale toast. If this assignment has not run, the lateinit launcher
        // throws on the first click.
        storagePermissionLauncher = registerForActivityResult(GrantStoragePermissionContract()) {
            if (it) {
                shareBitmap(captureQrCodeBitmap())
            } else {
                ToastUtils.showShort(R.string.im_base_rationale_permission_storage_open_tips)
            }
        }
    }

    override fun initView(rootView: View) {
        binding = ImActivityQrCodeBinding.bind(rootView)
        // Top padding equals the status bar height, because onPrepareData makes the status bar
        // transparent and the toolbar would otherwise sit under it.
        binding.toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        // 生成二维码
        val personalInfoVo =
            WygUserManager.getInstance().userInfo?.personalInfoVo
        // For example, an imUserId of 42 gives the content "42&USER".
        val source = WygUserManager.getInstance().imUserId + "&USER"
        val drawQrCode = { logoBitmap: Bitmap? ->
            val qrCodeBitmap = QrCodeEncoder.Builder(applicationContext)
                .setColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
                .setSize(DensityUtils.dp2px(214f)).setMargin(0).setContent(source).build().createBitmap()
            binding.qrCodeImageView.setImageBitmap(qrCodeBitmap)
        }
        // The QR code is drawn only when this load ends, whether it succeeds or fails. Until then
        // the QR image stays empty.
        BitmapLoader.getInstance().loadBitmap(this, personalInfoVo?.avatar, object : CustomViewTarget<ImageView, Bitmap>(binding.avatarImage) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                drawQrCode(null)
                // On failure the QR code is still drawn, and the default round head image is shown
                // instead.
                Glide.with(this@QrCodeActivity).load(R.mipmap.base_bg_head_circle).into(binding.avatarImage)
            }

            override fun onResourceCleared(placeholder: Drawable?) {}

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                lifecycleScope.launch(Dispatchers.Main) {
                    drawQrCode(resource)
                    val circleCropOptions = RequestOptions.circleCropTransform()
                    // A second Glide request shows the avatar circle-cropped. A null avatar falls
                    // back to an empty string.
                    Glide.with(this@QrCodeActivity).asBitmap().load(personalInfoVo?.avatar ?: "").apply(circleCropOptions).placeholder(R.mipmap.base_bg_head_circle).into(binding.avatarImage)
                }
            }

        })

        // 显示名字和企业名
        binding.userNameText.text = personalInfoVo?.username
        binding.userEnterpriseText.text = WygUserManager.getInstance().userInfo?.tenant?.tenantName
        val saveButton = binding.saveQrCodeButton
        // Ignore repeated clicks on the same view within 1000 ms
        saveButton.setOnClickListener {
            // The last view hash and click time live in ClickThrottle, which other views can also
            // write. Clicking a different view first always goes through. On the same view, clicks
            // at 0, 800 and 1200 ms launch at 0 and 1200 only.
            if (saveButton.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = saveButton.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                storagePermissionLauncher.launch(null)
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                storagePermissionLauncher.launch(null)
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

    }

    override fun refresh() {}
    override fun getLayoutId(): Int {
        return R.layout.im_activity_qr_code
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ImmersionBar.with(this, false).transparentStatusBar().statusBarDarkFont(true).init()
    }

    private fun captureQrCodeBitmap(): Bitmap? {
        binding.qrCodeLayout.run {
            // Software layer and drawing cache let the whole QR layout be returned as one bitmap.
            // The bitmap can be null.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            isDrawingCacheEnabled = true
            buildDrawingCache()
            return drawingCache
        }
    }

    private fun shareBitmap(bmp: Bitmap?) {
        // A null capture saves nothing and shows no message.
        bmp?.let {
            ImageSaver.save(this, "Share", it)
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }
}
