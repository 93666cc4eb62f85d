package com.quavano.model.im.model

/**
 * A scan result points at either one person or a group.
 */
enum class ImScanResultType {
    USER,//个人
    GROUP,//群
}
