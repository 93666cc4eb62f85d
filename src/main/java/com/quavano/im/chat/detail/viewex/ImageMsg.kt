/*
 * Sizes chat message images and loads them into an ImageView. displayMsgImage picks the URL and
 * dimensions from the message model; when the model has no size, it first fetches the bitmap to
 * measure it. displayImage turns that size into a scaled size and scale type, applies them to the
 * layout, then loads the image with rounded corners. Every failure path falls back to the shared
 * default size.
 */
package com.quavano.im.chat.detail.viewex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.quavano.im.R
import com.quavano.im.chat.detail.viewex.DefaultSizeLoadCallback
import com.quavano.im.chat.detail.viewex.ImageSizeLoadCallback
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import app.image.BitmapLoader
import app.chat.util.ImageScaleCalculator
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Fallback size used by the failure paths here and in both load listeners, read through
 * getDefaultWidth and getDefaultHeight.
 */
private val defaultWidth = 90.roundToInt()
private val defaultHeight = 160.roundToInt()

/**
 * 加载图片至控件
 */
fun displayImage(ivMsgContent: ImageView, imageUrl: String, imageWidth: Int, imageHeight: Int) {
    // The calculator picks the displayed size and scale type, and the view is sized before the
    // load starts so it keeps its space while loading.
    val imageScale = ImageScaleCalculator.calcScaleInfo(imageWidth, imageHeight)
    val imgWidth = imageScale.width
    val imgHeight = imageScale.height
    ivMsgContent.scaleType = imageScale.scaleType
    val layoutParams = ivMsgContent.layoutParams
    layoutParams.width = imgWidth
    layoutParams.height = imgHeight
    ivMsgContent.layoutParams = layoutParams
    val transformations = RoundedCornersTransformation(cornerRadius, 0)
    // Remote URLs request a decode at the computed size and only reset on failure; other paths
    // reapply the computed size once loading succeeds.
    if (isHttpUrl(imageUrl)) {
        ivMsgContent.load(imageUrl) {
            applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
            setSize(imgWidth, imgHeight)
            applyTransformation(transformations)
            applyListener(DefaultSizeLoadCallback(ivMsgContent))
        }
    } else {
        ivMsgContent.load(imageUrl) {
            applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
            applyTransformation(transformations)
            applyListener(ImageSizeLoadCallback(ivMsgContent, imgWidth, imgHeight))
        }
    }
}

/**
 * 加载图片消息
 */
fun displayMsgImage(context: Context, imvMsgContent: ImageView, model: ImChatMsgModel) {
    // Uses the thumbnail URL when it is non-empty; a null or empty thumbnail falls back to the
    // message's file URL, or to an empty string.
    val fileUrl = if (model.messageDerivedResp?.messageFile?.thumbnailImgUrl?.isNullOrEmpty() != false)
        model.fileUrl ?: ""
    else model.messageDerivedResp?.messageFile?.thumbnailImgUrl ?: ""
    var imageUrl = ""
    // With both dimensions non-zero, a non-empty local path wins over the remote URL; otherwise
    // the bitmap is fetched only to read its width and height.
    if (model.width.intOrZero() != 0 && model.height.intOrZero() != 0) {
        imageUrl = if (model.localUrl.isNullOrEmpty()) fileUrl else model.localUrl ?: ""
        displayImage(imvMsgContent, imageUrl, model.width.intOrZero(), model.height.intOrZero())
    } else {
        BitmapLoader.get().loadBitmap(
            context, fileUrl,
            object : CustomViewTarget<ImageView, Bitmap>(imvMsgContent) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // Launches displayImage on the main dispatcher with the remote URL and the
                    // measured size.
                    MainScope().launch {
                        displayImage(imvMsgContent, fileUrl, resource.width, resource.height)
                    }
                }

                // On failure the view takes the default size, FIT_XY scaling and a placeholder
                // background.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    getView().layoutParams.apply {
                        width = defaultWidth
                        height = defaultHeight
                    }
                    getView().scaleType = ImageView.ScaleType.FIT_XY
                    getView().setBackgroundResource(R.mipmap.base_bg_chat_image)
                }

                override fun onResourceCleared(placeholder: Drawable?) {

                }
            }
        )
    }
}

/**
 * 默认宽度
 */
fun getDefaultWidth() = defaultWidth

/**
 * 默认高度
 */
fun getDefaultHeight() = defaultHeight

fun getCornerRadius() = cornerRadius

/**
 * 判断url是否为标准url
 */
fun isHttpUrl(imageUrl: String): Boolean {
    // Any non-empty string starting with "http" passes, which also covers "https".
    return !TextUtils.isEmpty(imageUrl) && (imageUrl.startsWith("http") || imageUrl.startsWith(
            "https"))
}
