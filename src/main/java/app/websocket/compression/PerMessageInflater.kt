/*
 * Decompresses one message in place, mirroring PerMessageDeflater. The caller's bytes move into
 * inflatedBuffer, four more bytes are appended, and the inflated output is written back into the
 * same buffer.
 */
package app.websocket.compression

import java.io.Closeable
import java.io.IOException
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

/** Decompresses raw-deflate messages. */
class PerMessageInflater(
    private val noContextTakeover: Boolean
) : Closeable {

    private val inflatedBuffer = Buffer()

    private val inflater = Inflater(true)

    private val inflaterSource = InflaterSource(inflatedBuffer, inflater)

    @Throws(IOException::class)
    fun decompress(buffer: Buffer) {
        require(inflatedBuffer.size == 0L)

        if (noContextTakeover) {
            inflater.reset()
        }

        inflatedBuffer.writeAll(buffer)
        inflatedBuffer.writeInt(Limits.UNSIGNED_SHORT_MAX)

        // bytesRead is cumulative, so the target adds this message to it. For example, 100 bytes
        // already read plus 20 + 4 new bytes gives 124.
        val totalBytesToRead = inflater.bytesRead + inflatedBuffer.size

        do {
            inflaterSource.readOrInflate(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < totalBytesToRead)
    }

    override fun close() {
        inflaterSource.close()
    }
}
