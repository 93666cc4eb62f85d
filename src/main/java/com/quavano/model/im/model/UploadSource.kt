package com.quavano.model.im.model

//上传资源
enum class UploadSource {
    IM_FILE,            //IM文件
    IM_IMAGE,           //IM图片
    IM_VOICE,           //IM录音
    /**
     * A separate source from IM_VOICE; a check for one does not match the other.
     */
    IM_VOICE_ONLY_FILE, //仅文件IM录音
    IM_VIDEO,           //IM视频
    IM_VIDEO_THUMBNAIL, //IM视频封面
    SOCIAL_IMAGE,       //社交图片
    LOCATION_IMAGE,     //位置图片
}
