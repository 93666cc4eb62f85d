/*
 * Property marker annotation that exists only in source; compilation discards it.
 */
package app.parcel

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.PROPERTY

@Target(PROPERTY) @Retention(SOURCE)
annotation class ParcelRawAnnotation
