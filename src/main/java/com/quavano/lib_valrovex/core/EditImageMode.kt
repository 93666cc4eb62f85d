/*
 * Lists the modes an image editor can be in, including none.
 */
package com.quavano.lib_valrovex.core

enum class EditImageMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP,
    ARROWS;
}
