/*
 * Seven constants naming extra chat input actions, from CAMERA to CommonPhrases.
 */
package com.quavano.model.im.model

enum class ChatInputMoreActionType {
    CAMERA,
    PHOTO,
    FILE,
    COLLECT,
    LOCATION,
    VIDEO_CALL,
    CommonPhrases,
}
