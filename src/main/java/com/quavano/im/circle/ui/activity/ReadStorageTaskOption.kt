/*
 * A picker setup callback that limits selection to maxSize items and turns camera and cropping
 * off.
 */
package com.quavano.im.circle.ui.activity

import picker.PickerOption

internal class ReadStorageTaskOption(private val maxSize: Int) : (PickerOption) -> Unit {
    override fun invoke(option: PickerOption) {
        option.setMaxSize(maxSize)
        option.setCameraEnabled(false)
        option.setCropEnabled(false)
        option.setSelectMode(1)
    }
}
