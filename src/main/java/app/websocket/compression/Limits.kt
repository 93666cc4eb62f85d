package app.websocket.compression

/**
 * Written as a 4-byte big-endian int, 0xFFFF gives the bytes 00 00 ff ff.
 */
object Limits {
    /** Maximum value of unsigned 16-bit integer. */
    const val UNSIGNED_SHORT_MAX = 0xFFFF
}
