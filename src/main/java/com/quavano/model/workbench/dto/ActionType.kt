/*
 * Two enum constants, each holding its lowercase name as content.
 */
package com.quavano.model.workbench.dto

enum class ActionType(val content:String) {
    GREEN("green"),RED("red")
}
