/*
 * Enumerates four image-edit modes: graffiti, text, cut and empty.
 */
package com.quavano.im.chat.view

enum class EditImageModel {
    GRAFFITI,
    TEXT,
    CUT,
    EMPTY;
}
