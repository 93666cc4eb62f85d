/*
 * Source-only marker for classes and properties that may appear several times on one element.
 */
package app.parcel

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.PROPERTY

@Repeatable @Retention(SOURCE)
@Target(CLASS, PROPERTY)
annotation class RepeatableMarker
