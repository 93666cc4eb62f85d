package com.quavano.model.circle.entity.enum_

/**
 * 备注：区分图片视频类型
 */
enum class ImageType {
    /**
     * Ordinals follow declaration order, so new entries belong at the end.
     */
    IMAGE,//图片
    VIDEO,//视频
    IMAGE_DELETE,//图片删除
    VIDEO_DELETE,//视频删除
    ADD//添加
}
