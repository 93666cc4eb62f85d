package com.quavano.model.im.model

enum class EmojiType {
    TEXT,//纯emoji
    IMAGE,//带文字
}
