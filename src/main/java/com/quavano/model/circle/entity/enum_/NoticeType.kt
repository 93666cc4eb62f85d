package com.quavano.model.circle.entity.enum_

/**
 * @description 消息列表状态
 */
enum class NoticeType {
    /**
     * Reordering entries changes ordinal() values and the results of compareTo.
     */
    ALL,//全部
    COMMENT, //评论
    LIKE,     //点赞
    ATME,     //@我

}
