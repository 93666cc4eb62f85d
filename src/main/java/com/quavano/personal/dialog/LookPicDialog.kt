/*
 * Dialog that shows one picture from a URL passed in its arguments and sizes its root layout to
 * the picture's pixel dimensions. The image is requested twice. Glide first loads it as a bitmap,
 * skipping the memory cache, only so its width and height can be read. loadWithOptions then loads
 * it into the ImageView for display. Without arguments it shows nothing and the close button stays
 * unwired.
 */
package com.quavano.personal.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.loadWithOptions
import com.quavano.personal.R
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LookPicDialog : DialogFragment() {

    private val picUrlKey = "PARAMS_PIC_URL"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_look_pic, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arg = arguments ?: return
        val picIv = view.findViewById<ImageView>(R.id.look_pic_iv)
        val picUrl = arg.getString(picUrlKey)
        view.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            dismiss()
        }
        // 按图片尺寸调整弹窗根布局大小
        val simpleTarget: CustomTarget<Bitmap> =
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val width = resource.width
                    val height = resource.height
                    // Uses raw bitmap pixels, so a 1080×720 bitmap makes the root 1080 by 720
                    // pixels whatever the screen density.
                    val params = FrameLayout.LayoutParams(width, height)
                    view.findViewById<ConstraintLayout>(R.id.dialog_root).layoutParams =
                        params
                }

                // Nothing to release: the bitmap is read only for its size and never kept.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }
        val cacheBuilder = Glide.with(this).asBitmap().load(picUrl)
        val simpleData = cacheBuilder.skipMemoryCache(true) as RequestBuilder<Bitmap>
        simpleData.into(simpleTarget)
        picIv.loadWithOptions(picUrl, WygImageOptions.NONE)


    }

    /**
     * This is an instance method, so a caller needs an existing LookPicDialog to build a new one.
     * It stores the URL under picUrlKey, which onViewCreated reads back.
     */
    fun newInstance(picUrl: String): LookPicDialog {
        val dialog = LookPicDialog()
        val bundle = Bundle()
        bundle.putString(picUrlKey, picUrl)
        dialog.arguments = bundle
        return dialog
    }

}
