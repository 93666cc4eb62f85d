/*
 * Categories that a chat record search can be narrowed to.
 */
package com.quavano.im.chat.chatrecord

enum class ChatSearchType {
    ALL, IMG, LINK, AUDIO_VIDEO, FILE,SEARCH,IMG_VIDEO;
}
