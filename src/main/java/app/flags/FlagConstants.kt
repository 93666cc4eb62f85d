/*
 * Defines bit flags: FLAG_TYPE_A combines the two low bits (value 3), FLAG_TYPE_B the next two
 * (12), and FLAG_MASK_ALL all four (15).
 */
package app.flags

object FlagConstants {

    const val FLAG_ONE = 1
    const val FLAG_TWO = 1 shl 1
    const val FLAG_NONE = 0
    const val FLAG_TYPE_A = FLAG_ONE or FLAG_TWO
    const val FLAG_TYPE_C = 1 shl 2
    const val FLAG_TYPE_D = 1 shl 3
    const val FLAG_TYPE_B = FLAG_TYPE_C or FLAG_TYPE_D
    const val FLAG_MASK_ALL = FLAG_ONE or FLAG_TWO or FLAG_TYPE_C or FLAG_TYPE_D
}
