package app.image

/**
 * 图片地址：动画（Lottie json）地址走动画加载，其余地址整理后交给 Glide。
 */
object ImageUrlUtils {

    /** The path (query left out) ends in ".json", the form of a Lottie animation. */
    @JvmStatic
    fun isAnimationUrl(url: String?): Boolean = url?.substringBefore('?')?.endsWith(".json", true) == true

    /** Surrounding blanks dropped; a null url becomes "". */
    @JvmStatic
    fun formatUrl(url: String?): String = url?.trim().orEmpty()
}
