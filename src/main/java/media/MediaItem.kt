package media

/**
 * A page of the media browser: type 1 is a video, 2 a picture.
 */
data class MediaItem(val type: Int, val data: VideoMediaInfo)
