package parcel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * ParcelerType 注解
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class ParcelerType
