/*
 * Mutable request whose fields all default to null, so any subset can be set after construction.
 */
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

