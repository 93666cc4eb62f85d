package app.animation2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import j4.l;

import java.security.MessageDigest;

import o3.j_2;

import org.jetbrains.annotations.NotNull;

/**
 * Lifts a bitmap transformation to Lottie resources by running it over the composition's image
 * assets.
 */
public class LottieTransformation implements l3.h<LottieImageLoader> {

    public final l3.h<Bitmap> wrapped;

    public LottieTransformation(l3.h<Bitmap> wrapped) {
        this.wrapped = l.d(wrapped);
    }

    @NonNull
    @Override
    public j_2<LottieImageLoader> a(@NonNull Context context, @NonNull j_2<LottieImageLoader> resource, int outWidth, int outHeight) {
        LottieImageLoader loader = resource.get();
        // Changes the composition's assets in place and returns the same resource rather than a
        // copy.
        loader.applyTransformations(context, wrapped, outWidth, outHeight);
        return resource;
    }

    /**
     * equals, hashCode and the digest all defer to the wrapped transformation, so instances
     * wrapping equal transformations act as the same cache key.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LottieTransformation) {
            LottieTransformation other = (LottieTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public void b(@NotNull MessageDigest messageDigest) {
        wrapped.b(messageDigest);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
