/*
 * Applies a bitmap transformation to a Lottie resource by transforming the composition's embedded
 * images. transform() changes those images in place and returns the same resource. equals,
 * hashCode and updateDiskCacheKey all delegate to the wrapped transformation, so cache keys are
 * the same as the wrapped transformation's.
 */
package app.animation2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.load.Transformation;

public class LottieTransformation implements Transformation<LottieImageLoader> {

    public final Transformation<Bitmap> wrapped;

    public LottieTransformation(Transformation<Bitmap> wrapped) {
        this.wrapped = Preconditions.checkNotNull(wrapped);
    }

    @NonNull
    @Override
    public Resource<LottieImageLoader> transform(@NonNull Context context, @NonNull Resource<LottieImageLoader> resource, int outWidth, int outHeight) {
        LottieImageLoader loader = resource.get();
        // Assets are replaced in place, so running this again on the same composition transforms
        // bitmaps that were already transformed.
        loader.applyTransformations(context, wrapped, outWidth, outHeight);
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LottieTransformation) {
            LottieTransformation other = (LottieTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
