/*
 * Enumerates the three creation modes, where AT is the @ mode.
 */
package com.quavano.model.contact.entity.enum_

enum class CreateType {
    /**
    普通
     */
    COMMON,

    /**
    @
     */
    AT, SELECT_SINGLE

}
