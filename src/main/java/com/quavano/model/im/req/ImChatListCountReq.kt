/*
 * Holds a required list of search filter names, replaceable after construction.
 */
package com.quavano.model.im.req

data class ImChatListCountReq(
    var chatSearchEnumList:  List<String>
)
