/*
 * Bundles four nullable request fields with no defaults, so each constructor call supplies all
 * four.
 */
package com.quavano.model.contact.entity.req

import java.util.ArrayList

data class CreateGroupReq(
    /**群描述*/
    var desc: String?,
    /**成员idList*/
    var memberIdList: ArrayList<String>?,
    /**群名*/
    var name: String?,
    /**群主id*/
    var ownerId: String?
)
