package com.quavano.model.im.model

enum class VideoCallType{
    /**
     * Keep the AVDIO spelling; name() and valueOf depend on it.
     */
    AVDIO_CREATE,   //发起语音通话
    AVDIO_MIDDLE,  //语音通话过程
    VIDEO_CREATE,   //发起视频通话
    VIDEO_MIDDLE,  //视频通话过程
    MEETING_CREATE,  //发起会议
    MEETING_MIDDLE //会议过程
}
