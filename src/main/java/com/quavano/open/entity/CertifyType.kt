/*
 * Three certification kinds; CertifyParam defaults to ONLY and parcels it by name.
 */
package com.quavano.open.entity

enum class CertifyType {
    PERSON, LEGAL, ONLY
}
