package app.animation2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.nio.ByteBuffer;

@e3.c
public class LottieGlideModule extends d4.d {
    @Override
    public void b(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry
                .a(InputStream.class, LottieImageLoader.class, new InputStreamLottieDecoder())
                .a(ByteBuffer.class, LottieImageLoader.class, new ByteBufferLottieDecoder())
        ;
    }
}
