/*
 * Holds one mutable, nullable list of project id strings.
 */
package com.quavano.model.contact.entity.req

data class MyProjectMemberNewReq(
    var projectIds: List<String>?
)
