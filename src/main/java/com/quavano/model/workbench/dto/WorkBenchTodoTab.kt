/*
 * Mutable to-do tab record holding an id, display text and a type string.
 */
package com.quavano.model.workbench.dto

data class WorkBenchTodoTab(
    var id:Long,
    var text: String,
    var type: String
)
