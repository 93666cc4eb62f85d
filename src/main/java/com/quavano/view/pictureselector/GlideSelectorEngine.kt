/*
 * Supplies the picture selector library's image loading through Glide. Each method first drops the
 * call when ContextChecker rejects the context or when the context or view it needs is null, so no
 * request starts for an invalid host.
 */
package com.quavano.view.pictureselector

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quavano.view.R
import com.luck.picture.lib.engine.ImageEngine
import contextcheck.ContextChecker as ContextUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GlideSelectorEngine:ImageEngine {

    /**
     * 加载图片
     */
    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!ContextUtils.isValid(context)) return
        if (context == null || imageView == null) return
        // No override here, so Glide sizes the image to the view itself.
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * 暂停图片
     */
    override fun pauseRequests(context: Context?) {
        if (!ContextUtils.isValid(context)) return
        if (context != null)
            // Pausing and resuming act on the Glide request manager tied to this context, so they
            // affect only the loads started with it.
            Glide.with(context).pauseRequests()
    }

    /**
     * 继续显示图片
     */
    override fun resumeRequests(context: Context?) {
        if (!ContextUtils.isValid(context)) return
        if (context != null)
            Glide.with(context).resumeRequests()
    }

    /**
     * 加载缩略图
     */
    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        if (!ContextUtils.isValid(context)) return
        if (context == null || imageView == null) return
        // Decoded as a bitmap at 180x180; thumbnail(0.5f) first shows a 90x90 version, and
        // CenterCrop runs before RoundedCorners(8), so the corners are rounded on the cropped
        // square.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .thumbnail(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * 加载列表图片
     */
    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!ContextUtils.isValid(context)) return
        if (imageView == null || context == null) return
        // Grid cells load at a fixed 200x200, center-cropped, with the same placeholder as album
        // covers.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * 按最大宽高加载图片
     */
    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ContextUtils.isValid(context)) return
        if (context == null || imageView == null) return
        // Decodes no larger than maxWidth by maxHeight, so large originals are scaled down before
        // display.
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    companion object {
        /**
         * Created on first access through the lazy delegate, which synchronizes by default, and
         * shared afterwards; getLazyInstance returns this same object.
         */
        val instance by lazy { GlideSelectorEngine() }

        fun getLazyInstance(): GlideSelectorEngine = instance
    }
}
