/*
 * Decodes Lottie JSON from an InputStream into a LottieResource. handles() checks the stream
 * through JsonDetector, and decode() parses it synchronously and keeps the requested width and
 * height.
 */
package app.animation2;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;

public class InputStreamLottieDecoder implements ResourceDecoder<InputStream, LottieImageLoader> {
    @Override
    public Resource<LottieImageLoader> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonInputStreamSync(source, null);
        // A null value counts as failure and is reported as an IOException whose cause is Lottie's
        // exception.
        if (result.getValue() == null) {
            throw new IOException("Unable to parse Lottie composition", result.getException());
        }
        return new LottieResource(result.getValue(), width, height);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        return JsonDetector.isJson(source);
    }
}
