// Stand-in for RichText (com.zzhoujay.richtext): not served; written from this app's calls.
package com.zzhoujay.richtext

/** One image of the rendered HTML: its source, its index and the size it is shown at (0 = its own). */
class ImageHolder(val source: String?, val position: Int) {
    var width: Int = 0
    var height: Int = 0

    /** The size the image file itself has. */
    class SizeHolder(val width: Int, val height: Int)
}
