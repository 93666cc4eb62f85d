/*
 * Sets up a storage read request for exactly one file, capped at the given size, with multi-select
 * and preview turned off.
 */
package com.quavano.im.circle.ui.activity

import picker.StorageReadOptions

class ReadStorageTask1(private val maxSize: Int) :
    (StorageReadOptions) -> Unit {
    override fun invoke(request: StorageReadOptions) {
        request.maxSize = maxSize
        request.multiSelect = false
        request.preview = false
        request.maxCount = 1
    }
}
