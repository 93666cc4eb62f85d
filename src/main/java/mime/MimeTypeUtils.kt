package mime

object MimeTypeUtils {

    /** Whether [mimeType] (e.g. "video/mp4") is a video type. */
    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video") == true
}
