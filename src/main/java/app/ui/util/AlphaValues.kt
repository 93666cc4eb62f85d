/*
 * Holds shared color constants used for alpha calculations.
 */
package app.ui.util

object AlphaValues {

    const val WHITE = 0xFFFFFFFF.toInt()

    const val MAX_CHANNEL_VALUE = 255
}
