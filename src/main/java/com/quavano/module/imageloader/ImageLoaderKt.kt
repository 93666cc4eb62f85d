/*
 * Extension functions that create a GlideImageLoader for an ImageView or a Context, let the caller
 * fill an ImageLoadConfig through a receiver lambda, copy it onto the loader with applyOptions,
 * then start the load; exceptions are printed and swallowed.
 */
package com.quavano.module.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.Target
import app.image.GlideImageLoader
import app.image.ImageLoadConfig
import app.image.ImageLoader

@JvmOverloads
fun ImageView.load(
    imageUrl: String?,
    imageOptions: (ImageLoadConfig.() -> Unit)? = null
) {
    try {
        val options = ImageLoadConfig()
        imageOptions?.invoke(options)
        val builder = GlideImageLoader()
            .setContext(context)
            .setUrl(imageUrl ?: "")
        builder.applyOptions(options)
        builder.load(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@JvmOverloads
fun Context.loadBitmap(imageUrl: String?, target: Target<Bitmap>, imageOptions: (ImageLoadConfig.() -> Unit)? = null) {
    try {
        val options = ImageLoadConfig()
        imageOptions?.invoke(options)
        val builder = GlideImageLoader()
            .setContext(this)
            .setUrl(imageUrl ?: "")
        builder.applyOptions(options)
        builder.loadBitmap(target)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Copies options and override size, plus transformation and listener only when set, so unset
 * fields leave the loader's defaults; returns the same loader for chaining.
 */
fun ImageLoader.applyOptions(
    options: ImageLoadConfig
): ImageLoader {
    setOptions(options.options)
    setOverrideSize(options.width, options.height)
    options.transformation?.let {
        setTransformation(it)
    }
    options.listener?.let {
        setListener(it)
    }
    return this
}

/**
 * Loads [imageUrl] into this [ImageView] using the given [WygImageOptions].
 */
fun ImageView.loadWithOptions(
    imageUrl: String?,
    options: WygImageOptions
) = load(imageUrl) {
    applyOptions(options)
}
