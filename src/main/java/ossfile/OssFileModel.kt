package ossfile

import com.alibaba.sdk.android.oss.OSS
import com.quavano.model.file.WygFileUploadHostInfo

/**
 * One local file on its way to object storage. ossFileName is the name the upload credentials were
 * asked for (hostInfo.fileNameMap and pathMap are keyed by it); hostInfo and ossClient are set once
 * the credentials have arrived.
 */
open class OssFileModel(
    var filePath: String,
    var fileName: String,
    var ossFileName: String,
    var fileType: String,
    var fileSize: Long = 0,
    var mimeType: String? = null,
    var parentId: Int? = null,
    var groupId: Int? = null,
    var sourceId: Int? = null,
) {
    lateinit var hostInfo: WygFileUploadHostInfo
    var ossClient: OSS? = null

    /** The key of this file in hostInfo's fileNameMap and pathMap: the name the credentials were asked for. */
    var fileKey: String? = ossFileName

    /** The object key in the bucket, known once uploaded. */
    var key: String? = null

    val mediaUrl: String get() = filePath
}
