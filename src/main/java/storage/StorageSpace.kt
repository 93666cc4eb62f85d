/*
 * Reports whether external storage is mounted, how many bytes a path has free and where the common
 * directories are, then uses these to pick a place to save. getAvailablePath checks external space
 * first and falls back to the app's internal files directory.
 */
package storage

import android.content.Context
import android.os.Environment
import android.os.StatFs

class StorageSpace {

    companion object {

        fun isExternalStorageMounted(): Boolean {
            return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        }

        fun getExternalStorageDir(): String {
            return Environment.getExternalStorageDirectory().absolutePath
        }

        fun getFilesDirPath(context: Context): String {
            return context.filesDir.absolutePath
        }

        fun getAvailableBytes(path: String): Long {
            return StatFs(path).run {
                // Free bytes equal block size times available blocks, so 4096-byte blocks × 1,000
                // free blocks gives 4,096,000 bytes.
                blockSizeLong * availableBlocksLong
            }
        }

        fun getDownloadsDir(): String {
            return Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath
        }

        // Prefers the public Downloads directory when external storage has room, else the app's files directory.
        fun getAvailablePath(context: Context, requiredSpace: Long): String? {
            if (isExternalStorageMounted()) {
                // Free space is measured at the external storage root, but the Downloads directory
                // is what gets returned.
                val availExternal = getAvailableBytes(getExternalStorageDir())
                // The comparison is strict, so a volume with exactly requiredSpace bytes free is
                // passed over.
                if (availExternal > requiredSpace) {
                    return getDownloadsDir()
                }
            }

            val filesDirPath = getFilesDirPath(context)
            val availInternal = getAvailableBytes(filesDirPath)
            if (availInternal > requiredSpace) {
                return filesDirPath
            }

            // Null means neither location has more than requiredSpace bytes free, and callers must
            // handle that case.
            return null
        }
    }
}
