/*
 * Media helpers that pick a non-black video frame and save it as a cached thumbnail, read image
 * dimensions locally (EXIF-rotation aware) or over HTTP, and format byte counts and durations.
 * saveVideoThumbnail chains getVideoFrame, which uses isValidFrame to skip mostly black frames,
 * into saveBitmapToFile. The frame, thumbnail and remote-size paths print exceptions and return
 * null instead of throwing.
 */
package com.quavano.module.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.util.Log
import app.common.CacheFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.ceil

object VideoUtils {
    /**
     * Returns the object itself, so instance and VideoUtils reach the same singleton.
     */
    val instance: VideoUtils get() = this

    /**
     * 保存视频缩略图
     */
    fun saveVideoThumbnail(videoFilePath: String, context: Context): String? {
        val bitmap = getVideoFrame(videoFilePath)
        if (bitmap != null) {
            // Base name is the last path segment up to its first dot, so /a/b/clip.v1.mp4 gives
            // clip.
            val fileName = videoFilePath.split("/").last().split(".").first()
            return saveBitmapToFile(context, bitmap, fileName)
        }
        return null
    }

    /**
     * 格式转换后的文件大小（保留2位小数）
     */
    fun getFormattedFileSize(filePath: String): String {
        // A missing file gives -1, which stays below 1024 and formats as -1.00B.
        val fileSize = getFileLength(filePath)
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = fileSize.toDouble()
        var unitIndex = 0
        // Divides by 1024 until the value is below 1024 or reaches TB, so 1536 gives 1.50KB; the
        // default locale picks the decimal separator.
        while (size >= 1024 && unitIndex < units.size - 1) {
            size /= 1024
            unitIndex++
        }
        return String.format("%.2f%s", size, units[unitIndex])
    }

    /**
     * 格式转换后的文件大小（保留2位小数）
     */
    fun formatSize(size: Int): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var fileSize = size.toDouble()
        var unitIndex = 0
        // Same scaling as getFormattedFileSize; an Int stays below 2GB, so TB is never reached
        // here.
        while (fileSize >= 1024 && unitIndex < units.size - 1) {
            fileSize /= 1024
            unitIndex++
        }
        return String.format("%.2f%s", fileSize, units[unitIndex])
    }


    /**
     * 获取视频或图片大小
     */
    fun getFileLength(filePath: String): Long {
        val mediaFile = File(filePath)
        // -1 marks a missing path, while an existing empty file returns 0.
        return if (mediaFile.exists()) mediaFile.length() else -1
    }

    /**
     * 通过视频路径获取视频首帧
     */
    fun getVideoFrame(videoFilePath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoFilePath)
            val durationMs =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            val frameInterval = (1 * 1000000L)

            // 在前5秒内每秒取一帧，跳过纯黑帧
            for (currentTimeUs in 0 until durationMs.times(1000)
                .coerceAtMost(5000000L) step frameInterval) {
                val bitmap = retriever.getFrameAtTime(
                    currentTimeUs,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
                if (isValidFrame(bitmap)) {
                    return bitmap
                }
            }
            // If every sampled frame was null or mostly black, falls back to the sync frame near
            // time 0 even if it is black.
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every exit, including the early return inside the loop.
            retriever.release()
        }
        return null
    }

    // 获取宽高
    fun getImageSize(imagePath: String?): IntArray? {
        if (imagePath == null) return null
        val file = File(imagePath)
        if (!file.exists()) {
            Log.e("TAG", "getImageSize: 文件不存在--" + imagePath, null)
            return null
        }

        // 读取EXIF方向信息
        val exifInterface = ExifInterface(imagePath)
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        // 只解码边界，不加载像素
        var rawWidth = 0
        var rawHeight = 0
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds the call returns no bitmap but fills outWidth and outHeight,
        // which stay -1 when the file cannot be decoded.
        BitmapFactory.decodeFile(imagePath, options)

        // 获取原始尺寸
        rawWidth = options.outWidth
        rawHeight = options.outHeight

        // 检查是否有效
        if (rawWidth == -1 || rawHeight == -1) return null

        // 根据方向调整最终尺寸
        var finalWidth = rawWidth
        var finalHeight = rawHeight
        // A stored 4000x3000 image tagged ROTATE_90 yields [3000, 4000].
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
            orientation == ExifInterface.ORIENTATION_ROTATE_270
        ) {
            // 交换宽高
            finalWidth = rawHeight
            finalHeight = rawWidth
        }
        return intArrayOf(finalWidth, finalHeight)
    }

    /**
     * 验证帧是否有效（非纯黑）
     */
    fun isValidFrame(bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        val width = bitmap.width
        val height = bitmap.height
        // Copies every pixel into memory, so a 1920x1080 frame needs about 2 million ints.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // The frame is valid when fewer than 90% of pixels are black: of 100 pixels, 89 black
        // passes and 90 fails.
        var blackPixels = 0
        for (pixel in pixels) {
            // Only exact opaque black (0xFF000000) counts, so near-black pixels do not.
            if (pixel == Color.BLACK) {
                blackPixels++
            }
        }
        // 如果超过90%是黑色，认为是无效帧
        return blackPixels < pixels.size * 0.9
    }

    /**
     * 保存bitmap文件
     */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String): String? {
        val thumbnailPath =
            CacheFiles.createCacheFileInDir(context, "Thumbnail", ".png", fileName)
        val file = File(thumbnailPath)
        try {
            // use closes the stream even when compress or flush throws, and an IOException then
            // yields null.
            file.outputStream().use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                fileOutputStream.flush()
            }
            return file.absolutePath  // 返回文件路径
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun toSeconds(millisecond: Long):Int{
        val second=(millisecond/1000.0)
        // Rounds partial seconds up, so 1500 ms gives 2, 2000 ms gives 2 and 1 ms gives 1.
        return if (second%1!=0.0) ceil(second).toInt() else second.toInt()
    }

    /**
     * 获取远程图片的实际尺寸（宽度和高度）
     * @param imageUrl 图片的 URL
     * @return 图片的实际宽度和高度，如果获取失败则返回 null
     */
    suspend fun getImageSize(imageUrl: String): Pair<Int, Int>? {
        // Runs on the IO dispatcher, so callers may suspend from the main thread. Any exception,
        // including a cast failure for a non-HTTP URL, returns null.
        return withContext(Dispatchers.IO) {
            try {
                // 创建 URL 和连接
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true // 不加载图片内容，只获取尺寸
                }
                // Only image headers are decoded, and the stream is closed before the connection
                // is disconnected in finally.
                try {
                    connection.doInput = true
                    connection.connect()

                    // 获取输入流并解析图片
                    val input = connection.inputStream
                    // 关闭流并释放资源
                    input.use { BitmapFactory.decodeStream(it, null, options) }
                } finally {
                    connection.disconnect()
                }

                // 返回图片的实际宽度和高度
                if (options.outWidth == -1 || options.outHeight == -1) null
                else Pair(options.outWidth, options.outHeight)
            } catch (e: Exception) {
                e.printStackTrace()
                null // 捕获异常并返回 null
            }
        }
    }
}
