package picker

import com.luck.picture.lib.config.SelectModeConfig

/**
 * What a gallery pick asks for, filled by the caller's block and read by FWPictureSelector into the
 * PictureSelector model.
 */
class StorageReadOptions {
    var maxCount = 9
    var maxVideoCount = 1
    var showCamera = true
    var userCamera = false
    var selectionMode = SelectModeConfig.MULTIPLE

    fun getMaxSelectNum() = maxCount

    fun getMaxVideoSelectNum() = maxVideoCount
}
