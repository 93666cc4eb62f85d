// Stand-in for RichText (com.zzhoujay.richtext): not served; written from this app's calls.
package com.zzhoujay.richtext.callback

import com.zzhoujay.richtext.ImageHolder

/** Told how each image of the text loads; onResourceReady may set the holder's width/height. */
interface ImageFixCallback {
    fun onSizeReady(imageHolder: ImageHolder?, width: Int, height: Int)
    fun onFailed(imageHolder: ImageHolder?, e: Exception?)
    fun onStart(imageHolder: ImageHolder?)
    fun onResourceReady(imageHolder: ImageHolder?, width: Int, height: Int, sizeHolder: ImageHolder.SizeHolder?)
    fun onCleared(imageHolder: ImageHolder?)
}
