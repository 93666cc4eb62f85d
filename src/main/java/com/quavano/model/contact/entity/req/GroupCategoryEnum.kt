/*
 * Lists four group categories, whose declaration order sets each ordinal.
 */
package com.quavano.model.contact.entity.req

enum class GroupCategoryEnum() {
    COMPANY, PROJECT, OFFICIAL, OTHER
}
