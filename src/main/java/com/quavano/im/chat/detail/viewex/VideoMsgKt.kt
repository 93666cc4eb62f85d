/*
 * Shows a chat video message as a rounded thumbnail whose box is sized by the video's orientation.
 * displayMsgVideo picks the thumbnail source and the dimensions, then hands off to displayVideo.
 * If the model gives no usable size, it first loads the thumbnail bitmap and uses that bitmap's
 * size. displayVideo sets the view's layout box and then loads the image. Any failed load leaves
 * the default video background on the view.
 */
package com.quavano.im.chat.detail.viewex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import com.quavano.im.R
import com.quavano.im.chat.detail.viewex.FallbackVideoBackground
import com.quavano.im.chat.detail.viewex.VideoBackgroundFallback
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.module.util.VideoUtils
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.roundToInt
import app.image.BitmapLoader
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The short and long sides of the message box, passed through roundToInt; they are swapped for
 * landscape videos.
 */
val shortSideSize = 90.roundToInt()

val longSideSize = 160.roundToInt()

val cornerRadius = 8.roundToInt()

/**
 * 显示视频
 */
fun displayMsgVideo(context: Context, imvMsgContent: ImageView, model: ImChatMsgModel, ) {
    Log.e("TAG", "displayVideo: 11111111111111111111---"+model.fileUrl, null)
    val videoWidth = model.width.intOrZero()
    val videoHeight = model.height.intOrZero()
    val fileUrl = model.fileUrl.orEmpty()
    var thumbnailUrl = model.messageDerivedResp?.derivedFile?.thumbnailImgUrl
    // A null or empty thumbnail URL falls back to the derived file's URL, so thumbnailUrl is never
    // null after this step.
    thumbnailUrl = if (thumbnailUrl.isNullOrEmpty()) {
        model.messageDerivedResp?.derivedFile?.fileUrl.orEmpty()
    } else {
        thumbnailUrl
    }
    // Both dimensions must be nonzero; if either one came out as 0, the size is read from the
    // thumbnail bitmap instead.
    if (videoWidth != 0 && videoHeight != 0) {
        displayVideo(imvMsgContent, fileUrl, thumbnailUrl, videoWidth, videoHeight)
    } else {
        BitmapLoader.getInstance().loadBitmap(
            context,
            thumbnailUrl,
            object : CustomViewTarget<ImageView, Bitmap>(imvMsgContent) {
                // displayVideo is never reached on this path, so the view gets a portrait box
                // (short side wide, long side tall), stretched scaling and the default background.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    getView().layoutParams.width = shortSideSize
                    getView().layoutParams.height = longSideSize
                    getView().scaleType = ImageView.ScaleType.FIT_XY
                    getView().setBackgroundResource(R.mipmap.base_bg_chat_video)
                }

                override fun onResourceCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Width and height are taken from the loaded thumbnail bitmap.
                    MainScope().launch {
                        // The coroutine runs displayVideo on the main dispatcher, because the call
                        // changes layout params and starts another load on the view.
                        displayVideo(
                            imvMsgContent,
                            model.fileUrl.orEmpty(),
                            thumbnailUrl.orEmpty(),
                            resource.width,
                            height = resource.height
                        )

                    }

                }
            }
        )
    }
}

/**
 * 显示视频
 */
fun displayVideo(ivMsgContent: ImageView, videoUrl: String, imageUrl: String, width: Int, height: Int) {
    var itemWidth = shortSideSize
    var itemHeight = longSideSize
    // Only a strictly wider video swaps the sides: 1920x1080 gives a 160-by-90 box, while
    // 1080x1080 or 720x1280 keeps the 90-by-160 box.
    val longSide = width > height
    //根据高宽设置显示区域宽高
    if (longSide) {
        itemWidth = longSideSize
        itemHeight = shortSideSize
    }
    val layoutParams = ivMsgContent.layoutParams
    layoutParams.width = itemWidth
    layoutParams.height = itemHeight
    // Assigning the params back through the setter makes the view request a new layout with the
    // changed size.
    ivMsgContent.layoutParams = layoutParams

    // A corner radius of cornerRadius with a margin of 0.
    val transformation = RoundedCornersTransformation(cornerRadius, 0)
    if (isHttpUrl(imageUrl)) {
         // This branch requests the image at the exact box size; the other branch sets no size.
         ivMsgContent.load(imageUrl) {
             applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
             setSize(itemWidth, itemHeight)
             applyTransformation(transformation)
             applyListener(FallbackVideoBackground(ivMsgContent))
         }
    } else {
        var videoThumbnailPath: String? = null
        // A frame is extracted from the video only when there is no image URL at all; if the
        // returned path is null or empty, the load falls back to imageUrl.
        if (imageUrl.isEmpty() && videoUrl.isNotEmpty()) {
            videoThumbnailPath = VideoUtils.instance.saveVideoThumbnail(videoUrl, ivMsgContent.context)
        }
        ivMsgContent.load(if (videoThumbnailPath.isNullOrEmpty()) imageUrl else videoThumbnailPath) {
            applyOptions(WygImageOptions.OPTION_CHAT_IMAGE_BROKEN)
            applyTransformation(transformation)
            applyListener(VideoBackgroundFallback(ivMsgContent))
        }
    }

}
