/*
 * Checks whether a local file already shows up in the device media index and, if it does not,
 * requests scans or copies it into the shared image or video collection; it also turns picker URIs
 * and path strings into file paths. Index lookups match an entry by display name plus byte size,
 * and both ensureInGallery and copyFileToGallery rely on that match. The path helpers first try a
 * plain prefix strip on file URIs and fall back to a content query for the data column.
 * resolvePath returns its input unchanged when neither step yields anything.
 */
package app.media2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.loader.content.CursorLoader
import java.io.File
import java.io.FileInputStream

object MediaGalleryHelper {
    /**
     * Returns the object itself, so calls through instance and direct calls reach the same
     * singleton.
     */
    val instance: MediaGalleryHelper get() = this


    // 直接验证文件是否在系统相册
    fun isFileInMediaStore(context: Context, file: File): Boolean {
        val projection = arrayOf(MediaStore.MediaColumns._ID)
        // Name and length must both match, so a different file with the same name and size counts
        // as present, while an edited file whose size changed does not.
        val selection = "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND ${MediaStore.MediaColumns.SIZE} = ?"
        // The size is passed as text, e.g. a 2048-byte file gives "2048".
        val selectionArgs = arrayOf(file.name, file.length().toString())

        // The shared files collection is queried, so image and video entries are both found here.
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            return cursor.count > 0
        }
        // Reached only when the query returns a null cursor.
        return false
    }

    /**
     * Returns true as soon as the index query matches. Otherwise it requests a scan, waits, and
     * queries again. As a last step it accepts any file whose path lies under one of four public
     * folders, even with no index entry: for a file at DCIM/Camera/a.jpg, the path relative to
     * DCIM is "Camera/a.jpg", which does not start with "..".
     */
    fun ensureInGallery(context: Context, file: File): Boolean {
        // 优先通过MediaStore验证
        if (isFileInMediaStore(context, file)) {
            return true
        }

        // 触发媒体扫描并等待结果
        scanMediaFile(context, file)
        // Blocks the calling thread for half a second so the asynchronous scan has a chance to
        // finish before the second query.
        Thread.sleep(500) // 给系统扫描时间

        // 二次验证
        if (isFileInMediaStore(context, file)) {
            return true
        }

        // 备用方案：路径验证
        return listOf(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            File(Environment.getExternalStorageDirectory(), "Pictures"),
            File(Environment.getExternalStorageDirectory(), "Camera")
        ).any { dir ->
            file.toRelativeString(dir).startsWith("..").not()
        }
    }

    // 强制媒体扫描
    fun scanMediaFile(context: Context, file: File) {
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
            data = Uri.fromFile(file)
        }
        // Both this broadcast and MediaScannerConnection request a scan; the second one lets the
        // scanner infer the type.
        context.sendBroadcast(scanIntent)

        // 二次扫描强制刷新
        MediaScannerConnection.scanFile(context,
            arrayOf(file.absolutePath),
            null,
            null
        )
    }

    /**
     * Returns early when ensureInGallery reports the file, so this method can also block for the
     * scan wait. Otherwise it inserts a new row and streams the bytes into it.
     */
    fun copyFileToGallery(context: Context, sourceFile: File, mimeType: String) {
        if (MediaGalleryHelper.ensureInGallery(context, sourceFile)){
            return
        }
        // 1. 准备媒体存储路径
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

            // RELATIVE_PATH is only available from Android 10; on older versions no folder is set
            // in the values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH,
                    if (mimeType.startsWith("image")) "Pictures/CameraX" else "Movies/CameraX"
                )
            }
        }

        // 2. 插入媒体数据库
        val contentUri = when {
            // Any type not starting with "image" goes to the video collection, e.g. "video/mp4".
            mimeType.startsWith("image") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        // A null insert result ends the method without writing anything.
        val uri = context.contentResolver.insert(contentUri, values) ?: return

        // 3. 写入文件
        try {
            context.contentResolver.openOutputStream(uri)?.use { output ->
                sourceFile.inputStream().use { input ->
                    input.copyTo(output)
                }
            }
            Log.e("TAG", "copyFileToGallery: 保存成功")
        } catch (e: Exception) {
            Log.e("TAG", "copyFileToGallery: 保存失败 ${e.message}" )
            // Removes the inserted row after a failed copy so no empty entry stays in the
            // collection.
            context.contentResolver.delete(uri, null, null)
        }
    }

    /**
     * Reads the DATA column of the first row through loadInBackground, called directly on the
     * calling thread. A null uri gives null; a null or empty cursor gives an empty string.
     */
    fun queryDataPath(context: Activity, uri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        if (uri == null) return null
        val loader = CursorLoader(context, uri, proj, null, null, null)
        val cursor = loader.loadInBackground()
        var path = ""
        cursor?.use {
            val index = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (it.count > 0) {
                it.moveToFirst()
                path = it.getString(index)
            }
        }
        return path
    }

    const val fileUriPrefix = "file://"

    fun uriToPath(uri: Uri?): String? {
        uri ?: return null
        var filePath: String? = null
        val uriString = uri.toString()
        val decodedPath = Uri.decode(uriString)
        val externalStorageFilePrefix =
            fileUriPrefix + Environment.getExternalStorageDirectory().path + File.separator
        if (decodedPath.startsWith(externalStorageFilePrefix)) {
            filePath =
                Environment.getExternalStorageDirectory().path + File.separator + decodedPath.substring(
                    externalStorageFilePrefix.length
                )
        }
        return filePath
    }

    /**
     * Queries the content provider only when the prefix strip gives null or empty.
     */
    fun getPathFromAlbumUri(context: Activity, uri: Uri?): String? {
        var path = uriToPath(uri)
        if (TextUtils.isEmpty(path)) {
            path = queryDataPath(context, uri)
        }
        return path
    }

    fun resolvePath(context: Activity, path: String): String? {
        val dbfPath = Environment.getExternalStorageDirectory().path + File.separator
        val uri = if (path.startsWith(dbfPath)) {
            Uri.parse(fileUriPrefix + path)
        } else {
            Uri.parse(path)
        }
        var realPath = uriToPath(uri)
        if (TextUtils.isEmpty(realPath)) {
            realPath = queryDataPath(context, uri)
        }
        return if (realPath.isNullOrEmpty()) path else realPath
    }

}
