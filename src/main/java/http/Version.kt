/*
 * Holds the library version as a compile-time constant string.
 */
package http

object Version {
    /** 版本号 */
    const val VERSION = "4.10.0"
}
