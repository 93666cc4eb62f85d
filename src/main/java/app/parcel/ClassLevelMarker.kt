/*
 * Class-only marker annotation, kept in compiled output but invisible to reflection.
 */
package app.parcel

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

@Retention(BINARY)
@Target(CLASS)
annotation class ClassLevelMarker
