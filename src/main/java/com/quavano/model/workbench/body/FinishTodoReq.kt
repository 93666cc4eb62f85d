/*
 * Carries a to-do id and a user id, both as plain strings.
 */
package com.quavano.model.workbench.body

data class FinishTodoReq(
    var id: String, //待办id
    var userId: String  //用户id
)
