/*
 * Defines upload scenes as an enum holding the single constant IM.
 */
package com.quavano.model.file

enum class FileUploadScene {
    IM
}
