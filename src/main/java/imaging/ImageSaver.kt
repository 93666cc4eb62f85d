package imaging

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * Saves bitmaps to the system album (MediaStore) and shares them. An instance is the media
 * browser's saver: its download button and menu hand it the bitmap that is on screen.
 */
class ImageSaver(private val context: Context) {

    /** Saves the shown bitmap of [url] to the album; nothing happens while it is not loaded yet. */
    fun saveImage(url: String?, bitmap: Bitmap?) {
        if (bitmap == null) return
        save(context, url?.substringAfterLast('/') ?: "image", bitmap)
    }

    fun downloadImage(url: String?, bitmap: Bitmap?) = saveImage(url, bitmap)

    companion object {

        /** Inserts [bitmap] into the album under [title] and tells the user; returns its uri or null. */
        @JvmStatic
        fun save(context: Context, title: String, bitmap: Bitmap): Uri? {
            val uri = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, null)
            Toast.makeText(context, if (uri != null) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
            return uri?.let { Uri.parse(it) }
        }

        @JvmStatic
        fun saveToAlbum(context: Context, title: String, bitmap: Bitmap): Uri? = save(context, title, bitmap)

        /** Saves [bitmap] and opens the system share sheet for it. */
        @JvmStatic
        fun shareImage(context: Context, title: String, bitmap: Bitmap) {
            val uri = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, null) ?: return
            val send = Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
            context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** Saves this bitmap to the system album. */
fun Bitmap.saveToAlbum(): Uri? = ImageSaver.save(Utils.getApp(), "Share", this)
