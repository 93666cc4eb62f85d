package com.quavano.model.im.req

data class ImChatCreateTodoReq (
     var attaches : List<Attaches>? = null,
     var content : String? = null,
     var entry : String? = null,
     var entryInfo : ToDoEntryInfo? = null,
     var owners : List<Owners>? = null,
     var type : String? = null,
    var tenantId : String? = null,
)

/**
 * 附件
 */
data class Attaches (
    var fileName : String,
    var fileToken : String,
    var mediaType : String
)

/**
 * 入口信息
 */
data class ToDoEntryInfo (
    var chatId : String,
    var imGroupType : String,
    var msgId : String,
    var userId : String,
    var tenantId : String
)

/**
 * 拥有者
 */
data class Owners (
    var nickName : String,
    var userId : String
)
