package app.animation2;

import androidx.annotation.NonNull;

import d1.p_2;

import java.io.IOException;
import java.io.InputStream;

import o3.j_2;

/**
 * Decoder for InputStream sources. Its b() check consumes leading bytes while sniffing for JSON.
 */
public class InputStreamLottieDecoder implements l3.f<InputStream, LottieImageLoader> {
    @Override
    public j_2<LottieImageLoader> a(@NonNull InputStream source, int width, int height, @NonNull l3.e options) throws IOException {
        // Parses from the stream's current position. Width and height are only stored for
        // getSize().
        p_2<d1.g> result = d1.h.k(source, null);
        return new LottieResource(result.b(), width, height);
    }

    @Override
    public boolean b(@NonNull InputStream source, @NonNull l3.e options) throws IOException {
        return JsonDetector.isJson(source);
    }
}
