/*
 * Enumerates a person's sex as man, woman or UNKNOWN.
 */
package com.quavano.model.contact.entity.enum_

/**
@Description: 性别
 */
enum class SexType {
    MAN, WOMAN, UNKNOWN
}
