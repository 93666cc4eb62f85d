/*
 * Opens a local file in another app through a chooser. It builds an ACTION_VIEW intent whose MIME
 * type is looked up from the file name's extension.
 */
package app.chat.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ToastUtils

import java.io.File

object FileOpener {
    /**
     * 从文件名中获取扩展名
     * @param fileName 文件名
     * @return 文件的扩展名
     */
    fun getFileExtension(fileName: String): String? {
        val lastDotIndex = fileName.lastIndexOf('.')
        // Takes everything after the last dot: "a.tar.gz" gives "gz", and "README" gives null.
        return if (lastDotIndex < 0) null else fileName.substring(lastDotIndex + 1)
    }

    /**
     * 根据文件的扩展名获取MIME类型
     * @param file 文件
     * @return 文件的MIME类型
     */
    fun getMimeType(file: File): String? {
        val fileName = file.name
        val extension = getFileExtension(fileName)
        return if (extension != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) else null
    }

    /**
     * 打开指定的文件
     * @param context 用户界面上下文
     * @param file 文件
     */
    fun openFile(context: Context, file: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 在Android 7.0及以上版本中，使用FileProvider
                FileProvider.getUriForFile(context, "com.quavano.sy.fileProvider", file)
            } else {
                Uri.fromFile(file)
            }

            // Lets the receiving app read the content URI without holding its own storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val type = getMimeType(file)

            intent.setDataAndType(uri, type ?: "")

            val chooser = Intent.createChooser(intent, "请选择打开此文件的应用")
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("此设备没有可以打开此文件的软件")
        }
    }
}
