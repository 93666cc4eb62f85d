/*
 * Marks type usages; kept in compiled binaries but not visible through reflection.
 */
package app.parcel

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.TYPE

@Retention(BINARY)
@Target(TYPE)
annotation class TypeUseMarker
