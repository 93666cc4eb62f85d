/*
 * Holds the flush tail that PerMessageDeflater looks for and strips.
 */
package app.websocket.compression

import okio.ByteString.Companion.decodeHex

object DeflateConstants {
    const val TAIL_LENGTH = 4

    private val DEFLATE_TAIL = "000000ffff".decodeHex()

    fun getDeflateTail() = DEFLATE_TAIL
}
