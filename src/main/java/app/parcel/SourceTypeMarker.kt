/*
 * Source-only marker placed on type usages; compilation discards it.
 */
package app.parcel

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.TYPE

@Retention(SOURCE)
@Target(TYPE)
annotation class SourceTypeMarker
