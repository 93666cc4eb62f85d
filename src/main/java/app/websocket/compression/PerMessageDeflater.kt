/*
 * Compresses one message at a time in place. The caller's buffer is fed through a raw deflater and
 * sync-flushed, the flush tail is trimmed, and the compressed bytes are written back into the same
 * buffer. The deflater keeps its window across messages unless noContextTakeover is set.
 */
package app.websocket.compression

import java.io.Closeable
import java.io.IOException
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

/**
 * Compresses messages with raw deflate.
 */
class PerMessageDeflater(
    private val noContextTakeover: Boolean,
) : Closeable {
    private val deflatedBuffer = Buffer()

    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)

    private val deflaterSink = DeflaterSink(deflatedBuffer, deflater)

    @Throws(IOException::class)
    fun compress(buffer: Buffer) {
        // Each call drains deflatedBuffer at its end, so leftover bytes mean an earlier call
        // stopped partway.
        require(deflatedBuffer.size == 0L)

        if (noContextTakeover) {
            deflater.reset()
        }

        deflaterSink.write(buffer, buffer.size)
        deflaterSink.flush()

        if (endsWith(deflatedBuffer, DeflateConstants.getDeflateTail())) {
            // Remove the trailing 0x00 0x00 0xff 0xff.
            deflatedBuffer.readAndWriteUnsafe().use {
                it.resizeBuffer(deflatedBuffer.size - DeflateConstants.TAIL_LENGTH)
            }
        } else {
            // Same as appending the empty deflate block and then removing its last four bytes.
            deflatedBuffer.writeByte(0)
        }

        // The write above consumed the whole input buffer, so after this line it holds only the
        // compressed message.
        buffer.write(deflatedBuffer, deflatedBuffer.size)
    }

    private fun endsWith(buffer: Buffer, suffix: ByteString) = buffer.rangeEquals(buffer.size - suffix.size, suffix)

    override fun close() {
        deflaterSink.close()
    }
}
