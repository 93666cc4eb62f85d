/*
 * Binds each image URL to a zoomable photo view. It looks up the remote image size, turns it into
 * target dimensions with BitmapUtils, and loads a Bitmap with Glide at those dimensions. When the
 * bitmap arrives, it sets an initial zoom, wires long-press to an optional QR scan plus a share
 * sheet, and sends taps to the dismiss callback. Share choices go to the share callback, a
 * social-post route or the image saver, and scan results go to the scan callback. Each loaded
 * bitmap is then handed to putBitmap under its position.
 */
package com.quavano.module.mediabrowser

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.module.dialog.ShareBottomDialog
import com.quavano.module.util.VideoUtils
import com.quavano.share.ShareChannel
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.scan.QrImageResultPointView
import com.quavano.view.ubrowser.adapter.ImageAdapter
import app.image.GlideUtils
import app.common.BitmapUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import numbers.divide as divideBy
import uk.co.senab.photoview.PhotoViewAttacher
import imaging.ImageSaver as MediaBrowserPresenter
import app.routes.CircleRoutes

class GlideImageAdapter(
    context: Context,
    imageList: MutableList<String>?,
    private val needScan: Boolean,
    private val mPresenter: MediaBrowserPresenter,
    private val mScanCallback: ScanCallback,
    private val mShareCallBack: ShareCallback,
    private val mDismissCallBack: DismissCallback
) :
    ImageAdapter(context, imageList) {
    var context2 = context

    /**
     * Gets the chosen channel code and the image URL; in this adapter only the MSG channel reaches
     * it.
     */
    interface ShareCallback {
        fun onShare(type: Int?, url: String)
    }

    /**
     * Gets result text from the result-point view, both when a point is clicked and when a scan
     * result is reported.
     */
    interface ScanCallback {
        fun onScanResult(result: String?)
    }

    /**
     * Called on any tap on the photo, through the attacher's view-tap listener.
     */
    interface DismissCallback {
        fun onDismiss()
    }

    /**
     * The whole load runs in a coroutine started on MainScope, so the Glide request is issued only
     * after the image-size lookup returns.
     */
    override fun bindViewHolder(viewHolder: ImageHolder2, position: Int, imageUrl: String) {
        MainScope().launch {
            val fetchRemoteImageSize = VideoUtils.getImageSize(imageUrl)
            // Each side of the looked-up size goes through intOrZero before the dimensions are
            // computed; if the lookup gives null, the view's current width and height are used,
            // and these are 0 for a view that is not laid out yet.
            val resizeDimens = fetchRemoteImageSize?.let {
                BitmapUtils.calculateSampleDimensions(
                    it.first.intOrZero(),
                    it.second.intOrZero()
                )
            }
                ?: intArrayOf(viewHolder.photoView.width, viewHolder.photoView.height)
            Log.e(
                "TAG",
                "onResourceReady: " + resizeDimens + "--" + resizeDimens[0] + "--" + resizeDimens[1] + "--" + fetchRemoteImageSize,
            )
            // Index 0 of resizeDimens is used as width and index 1 as height; with AT_LEAST, Glide
            // may shrink the source but aims to keep each side at least as large as the override.
            GlideUtils.getRequestManagerForContext(context)
                .asBitmap()
                .load(imageUrl)
                .downsample(DownsampleStrategy.AT_LEAST)
                .override(
                    resizeDimens[0],
                    resizeDimens[1]
                )
                .into(object : CustomViewTarget<ImageView, Bitmap>(viewHolder.photoView) {
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Any exception from here to the tap listener is only logged; the
                        // result-point listener and putBitmap below still run.
                        try {
                            // The scale is ScreenUtils.getScreenWidth() passed through divideBy with the decoded bitmap
                            // width, so it depends on the bitmap Glide hands back, not on the
                            // remote size.
                            val scale = ScreenUtils.getScreenWidth().divideBy(resource.width)
                            Log.e(
                                "TAG",
                                "onResourceReady: " + resource.width + "scale:" + ScreenUtils.getScreenWidth() + "/" + resource.width + "/" + scale
                            )
                            viewHolder.photoView.setImageBitmap(resource)
                            // Created on the first long press and kept in this closure, so later
                            // presses on the same bitmap reuse one dialog.
                            var shareBottomDialog: ShareBottomDialog? = null;
                            // A new attacher is made each time a bitmap is delivered for this
                            // view.
                            val attacher = PhotoViewAttacher(viewHolder.photoView)
                            // Images narrower than the screen start zoomed in
                            if (scale > 1) {
                                // The maximum is raised before setScale, so the requested scale
                                // has room below it; for example, a scale of 2.5 opens at 2.5x,
                                // and 30 is capped to 19.
                                attacher.setMaximumScale(20.0f)
                                // The value passed here is capped at 19, which stays below the 20
                                // passed to setMaximumScale just above.
                                attacher.setScale(
                                    scale.toFloat().coerceAtMost(19f),
                                    0.0f,
                                    0.0f,
                                    false
                                )
                            } else {
                                // Images with a scale of 1 or less open at 1x and are not shrunk
                                // further.
                                attacher.setScale(1f, 0.0f, 0.0f, false)
                            }
                            // The listener returns false at once; the scan and dialog work runs
                            // later in its own coroutine.
                            attacher.setOnLongClickListener {
                                Log.e("TAG", "onResourceReady: setOnLongClickListener")
                                MainScope().launch {
                                    // With needScan off, no scan runs and hasResult is false.
                                    var hasResult = if (needScan) {
                                        viewHolder.pointView.scanImage(viewHolder.photoView, resource);
                                    } else false
                                    // The dialog, and the hasResult it was built with, is fixed on
                                    // the first long press; later presses scan again but do not
                                    // rebuild it.
                                    if (shareBottomDialog == null) {
                                        shareBottomDialog = ShareBottomDialog(
                                            imageUrl,
                                            "", false,
                                            hasResult,
                                            getShareChannels(),
                                            object : ShareBottomDialog.ShareIconCallback {
                                                // Only MSG, SOCIAL and PIC_DOWNLOAD have branches;
                                                // any other channel code does nothing here.
                                                override fun onChannelSelected(channel: Int) {
                                                    if (ShareChannel.MSG.shareType == channel) {
                                                        mShareCallBack.onShare(channel, imageUrl)
                                                        Log.e("TAG", "onResourceReady: 消息")
                                                    } else if (ShareChannel.SOCIAL.shareType == channel) {
                                                        // Builds an IMAGE MediaInfo from the URL and
                                                        // navigates to the add-trend route.
                                                        CircleRoutes.AddTrendRoute.build(
                                                            null,
                                                            null,
                                                            MediaInfo(
                                                                fileType = FileType.IMAGE,
                                                                mediaUrl = imageUrl
                                                            )
                                                        ).navigation()
                                                        Log.e("TAG", "onResourceReady: 动态")
                                                    } else if (ShareChannel.PIC_DOWNLOAD.shareType == channel) {
                                                        // Saves using both the URL and the bitmap that has
                                                        // already been decoded.
                                                        mPresenter.saveImage(imageUrl, resource)
                                                        Log.e("TAG", "onResourceReady: 下载")
                                                    }
                                                }
                                            }, object : ShareBottomDialog.ShareScanCallback {
                                                override fun onScanClick() {
                                                    // Asks the point view to show its result points over
                                                    // the photo view.
                                                    viewHolder.pointView.showResultPoints(viewHolder.photoView)
                                                }
                                            })
                                    }
                                    // Acts as a toggle: it shows the sheet when the dialog is
                                    // absent or not showing (a null from the chain goes through
                                    // booleanOrFalse) and dismisses it otherwise; the context is
                                    // cast to FragmentActivity, so any other Context throws
                                    // ClassCastException here.
                                    if (!shareBottomDialog?.dialog?.isShowing.booleanOrFalse)
                                        shareBottomDialog?.show(
                                            (context as FragmentActivity).supportFragmentManager,
                                            "share"
                                        )
                                    else {
                                        shareBottomDialog?.dismiss()
                                    }
                                }
                                false
                            }
                            // A tap anywhere on the photo calls the dismiss callback.
                            attacher.setOnViewTapListener { _, _, _ ->
                                mDismissCallBack.onDismiss()
                            }
                        } catch (e: Exception) {
                            Log.e("TAG", "onResourceReady: $e")
                        }
                        // This is set outside the try, so it is installed even if the zoom or
                        // listener setup threw; onNoResult does nothing.
                        viewHolder.pointView.setOnResultPointClickListener(object :
                            QrImageResultPointView.ResultPointCallback {
                            override fun onResultPointClick(result: String?) {
                                mScanCallback.onScanResult(result)
                            }

                            override fun onNoResult() {
                            }

                            override fun onScanResult(result: String?) {
                                mScanCallback.onScanResult(result)
                            }
                        })
                        // Runs last, after the listeners are in place, and hands the decoded
                        // bitmap to putBitmap under this position.
                        putBitmap(position, resource)
                    }

                    // Nothing is released or reset when Glide clears the target.
                    override fun onResourceCleared(placeholder: Drawable?) {
                    }

                    // A failed load is only logged; nothing else is done.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.e(
                            "TAG",
                            "onLoadFailed: ",
                        )
                    }
                })
        }
    }

    /**
     * Sets the order of the channels offered to the dialog; only three of these five have branches
     * in onChannelSelected.
     */
    fun getShareChannels(): List<Int> = listOf(
        ShareChannel.WECHAT.shareType,
        ShareChannel.WECHAT_TIMELINE.shareType,
        ShareChannel.MSG.shareType,
        ShareChannel.SOCIAL.shareType,
        ShareChannel.PIC_DOWNLOAD.shareType
    )


    /**
     * Scales evenly so the longer side becomes maxSize, which keeps the aspect ratio; for example,
     * 4000x3000 with maxSize 1000 gives a ratio of 0.25 and 1000x750. If both sides are within
     * maxSize, the same instance is returned.
     */
    fun resizeBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        Log.e("TAG", "resizeImage: " + width + "/" + height)
        if (width > maxSize || height > maxSize) {
            // The ratio is taken from the longer side
            val ratio = maxSize.toFloat() / maxOf(width, height)

            val matrix = Matrix()
            matrix.postScale(ratio, ratio)

            // Applies the matrix to the full source rectangle with filtering on; the source bitmap
            // is not recycled here.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }
        return bitmap
    }
}
