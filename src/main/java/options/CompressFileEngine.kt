/*
 * Lets PictureSelector compress picked images through Luban: onStartCompress loads every source
 * Uri into one Luban run, and each image's outcome is handed back through the selector's key-value
 * callback, keyed by the source string Luban reports.
 */
package options

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Compresses picked images with Luban; files under ignoreKb kilobytes are passed on as they are.
 */
class CompressFileEngine(private val ignoreKb: Int = 100) : com.luck.picture.lib.engine.CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        Luban.with(context).load(source).ignoreBy(ignoreKb)
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String, compressFile: File) {
                    call.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // A failure still answers for its source, with null where the compressed path
                    // would go.
                    call.onCallback(source, null)
                }
            }).launch()
    }
}
