/*
 * Decodes Lottie JSON held in a ByteBuffer into a LottieResource. handles() checks the leading
 * bytes through JsonDetector. decode() wraps the buffer in ByteBufferInputStream so that Lottie's
 * stream parser reads it synchronously from its current position. A parse failure becomes an
 * IOException that carries Lottie's exception; a success keeps the requested width and height.
 */
package app.animation2;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;

public class ByteBufferLottieDecoder implements ResourceDecoder<ByteBuffer, LottieImageLoader> {
    public static final String TAG = "sj.a";

    @Override
    public Resource<LottieImageLoader> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
        // The null cache key keeps the parsed composition out of Lottie's own composition cache,
        // so every decode parses the bytes again.
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonInputStreamSync(new ByteBufferInputStream(source), null);
        if (result.getException() != null) {
            throw new IOException(result.getException());
        }
        return new LottieResource(result.getValue(), width, height);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
        return JsonDetector.isJson(source);
    }

    public static class ByteBufferInputStream extends InputStream {
        public static final int UNSET_MARK = -1;

        @NonNull
        public final ByteBuffer buffer;
        public int markPosition = UNSET_MARK;

        public ByteBufferInputStream(@NonNull ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public synchronized void mark(int readLimit) {
            markPosition = buffer.position();
        }

        @Override
        public boolean markSupported() {
            return true;
        }

        @Override
        public int read() {
            if (!buffer.hasRemaining()) {
                return -1;
            }
            // Masking with 0xFF turns a byte such as (byte) 0xFF, which is -1 when signed, into
            // 255, so it is not mistaken for end of stream.
            return buffer.get() & 0xFF;
        }

        @Override
        public synchronized void reset() throws IOException {
            if (markPosition == UNSET_MARK) {
                throw new IOException("Cannot reset to unset mark position");
            }
            buffer.position(markPosition);
        }

        @Override
        public long skip(long byteCount) throws IOException {
            if (!buffer.hasRemaining()) {
                return -1;
            }
            // The skip is clamped to what remains: with 10 bytes left, skip(25) moves to the end
            // and returns 10. The int cast cannot overflow because toSkip is at most remaining().
            long toSkip = Math.min(byteCount, available());
            buffer.position((int) (buffer.position() + toSkip));
            return toSkip;
        }

        @Override
        public int read(@NonNull byte[] bytes, int byteOffset, int byteCount) throws IOException {
            if (!buffer.hasRemaining()) {
                return -1;
            }
            int toRead = Math.min(byteCount, available());
            buffer.get(bytes, byteOffset, toRead);
            return toRead;
        }

        @Override
        public int available() {
            return buffer.remaining();
        }
    }
}
