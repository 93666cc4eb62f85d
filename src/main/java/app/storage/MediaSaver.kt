/*
 * Saves a local file into the shared Downloads, Pictures or Movies collection on Android 10 and
 * later. saveToGallery picks a demo subfolder from StorageDirs, guesses the MIME type from the
 * file name, and inserts a MediaStore row through createMediaUri. The bytes are then copied on an
 * IO thread by copyFileToUri. Below Android 10, or when the insert fails, nothing is saved and no
 * error reaches the caller.
 */
package app.storage

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.blankj.utilcode.util.Utils
import com.quavano.module.storage.StorageType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

object MediaSaver {

    const val PNG_MIME_TYPE = "image/png"
    const val MP4_MIME_TYPE = "video/mp4"

    /**
     * 创建文件uri
     * [fileName] 文件名
     * [filePath] 保存的目录
     * [mimeType] 可不传
     */
    fun createMediaUri(
        fileName: String?,
        filePath: String?,
        storageType: StorageType,
        mimeType: String? = ""
    ): Uri? {
        // 仅支持 Android 10及以上
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // RELATIVE_PATH and the Downloads collection used below are only available from
            // Android 10.
            return null
        }
        // A null or empty folder also yields null.
        if (filePath == null || filePath.isEmpty()) {
            return null
        }

        val resolver = Utils.getApp().contentResolver
        var values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)// 保存的文件名称
        // The MIME column is omitted when the type is null or empty, as with the default "".
        if (!mimeType.isNullOrEmpty()) {
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)// 保存文件的类型
        }
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, filePath)

        // Each storage type selects its own collection, e.g. DOWNLOAD inserts into the Downloads
        // table.
        val uri = when (storageType) {
            StorageType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            StorageType.DOWNLOAD ->   MediaStore.Downloads.EXTERNAL_CONTENT_URI
            StorageType.MOVIES -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        // The result may be null if the provider rejects the insert.
        return resolver.insert(uri, values)
    }



    /**
     * 将文件拷贝到uri
     */
    private fun copyFileToUri(
        uri: Uri,
        file: File,
        deleteOriginFlag: Boolean,
        msg: String
    ): Boolean {
        // Declared outside the try so the finally block can close the stream however the copy
        // ends.
        var os: OutputStream? = null
        var copied = false
        try {
            // 打开文件的输出流
            os = Utils.getApp().contentResolver.openOutputStream(uri)
            // 将文件内容写到输出流里面，保存到共享目录
            val fis = FileInputStream(file)
            //每次读取的字节和字节数据
            val buffer = ByteArray(4096)
            var len = 0

            //读到文件末尾为止逐段写入
            fis.use {
                // Reads up to 4096 bytes per pass until read returns -1. For example, a 10000-byte
                // file is written as 4096, 4096 and 1808 bytes.
                while ((fis.read(buffer).also { len = it }) != -1) {
                    os?.write(buffer, 0, len);
                }
            }
            // Set only after the whole loop finishes, so the delete in finally requires a complete
            // copy.
            copied = true
            return true
        } catch (e: IOException) {
            // Only IOException is caught here; other exceptions run the finally block and then
            // reach the Rx error handler.
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            // Runs in finally; with deleteOriginFlag set the source is deleted only when
            // the copy succeeded.
            if (copied && file.exists() && deleteOriginFlag) {
                file.delete()
            }
        }
        return false
    }

    /**
     * 保存到系统相册
     */
    fun saveToGallery(file: File?, storageType: StorageType, deleteOriginFlag: Boolean = true) {
        if (file == null) return
        val dir =when (storageType) {
            StorageType.IMAGE ->StorageDirs.getPicturesDir()
            StorageType.DOWNLOAD ->StorageDirs.getDownloadDir()
            StorageType.MOVIES ->StorageDirs.getMoviesDir()
        }
        val displayName = file.name

        // The type is guessed from the extension, e.g. "a.png" gives "image/png". An unknown
        // extension gives null, and createMediaUri then leaves the MIME column out.
        val mimeType: String? = java.net.URLConnection.guessContentTypeFromName(file.path)

        val uri = createMediaUri(displayName, dir, storageType,mimeType)
        uri ?: return

        // Emits a single item so the copy runs once on the IO scheduler. The boolean result is
        // discarded by the empty onNext, and errors are only printed.
        Observable.just("").map {
            return@map copyFileToUri(uri, file, deleteOriginFlag, it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { it.printStackTrace() })
    }

}
