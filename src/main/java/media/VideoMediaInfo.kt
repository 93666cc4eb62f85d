package media

/**
 * One picture or video shown by the media browser. duration is in seconds; width and height are
 * 0 when unknown.
 */
data class VideoMediaInfo @JvmOverloads constructor(
    val url: String,
    val duration: Int,
    val width: Int = 0,
    val height: Int = 0,
    val coverUrl: String? = null,
    val size: String? = null,
    val title: String? = null,
    val description: String? = null,
)
