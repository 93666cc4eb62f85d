package ossmodel

import ossfile.OssFileModel

/**
 * An image (or a video's frame) to upload, with its size.
 */
class OssImageModel(
    filePath: String,
    fileName: String,
    ossFileName: String,
    fileType: String,
    var width: Int = 0,
    var height: Int = 0,
    var duration: Int = 0,
    fileSize: Long = 0,
) : OssFileModel(filePath, fileName, ossFileName, fileType, fileSize)
