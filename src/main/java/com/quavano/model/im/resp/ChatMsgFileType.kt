/*
 * Lists chat file kinds; inserting entries shifts the ordinals of later ones.
 */
package com.quavano.model.im.resp

enum class ChatMsgFileType {

    IMG,

    AUDIO,

    VIDEO,

    PDF,

    DOC,

    PPT,

    XLS,

    TXT,

    ZIP,

    UNKNOWN,

    OFD,

    WPS,
}
