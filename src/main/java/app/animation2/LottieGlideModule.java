/*
 * Registers both Lottie decoders so that InputStream and ByteBuffer sources can decode to
 * LottieImageLoader. append places them after the decoders already registered for those sources,
 * and each one accepts only sources that JsonDetector accepts.
 */
package app.animation2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.LibraryGlideModule;

@GlideModule
public class LottieGlideModule extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry
                .append(InputStream.class, LottieImageLoader.class, new InputStreamLottieDecoder())
                .append(ByteBuffer.class, LottieImageLoader.class, new ByteBufferLottieDecoder())
        ;
    }
}
