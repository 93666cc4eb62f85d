/*
 * MediaInfo parcels these by name, so renaming one breaks decoding.
 */
package com.quavano.model.file

/**
 * @Description :文件类型
 */
enum class FileType() {
    IMAGE,
    VIDEO,
    FILE,

}
