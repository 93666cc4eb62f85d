/*
 * Maps WebShareInfo to WygShareInfo.
 */
@file:JvmName("WebShareInfoKt")

package com.quavano.share.model

fun WebShareInfo.toWygShareInfo(): WygShareInfo {
    // Arguments are positional, so order matters; shareType and jsonContent are not carried over.
    return WygShareInfo(
        this.pageType,
        this.title,
        this.content,
        this.url,
        this.imageUrl,
        this.base64Image,
        this.userName,
        this.path,
        this.type,
        this.ossUrl
    )
}
