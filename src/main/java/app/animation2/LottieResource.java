/*
 * Wraps a composition for the image loading library and exposes a LottieImageLoader that is built
 * once in the constructor. Its reported size is width times height.
 */
package app.animation2;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.load.engine.Initializable;

public class LottieResource implements Initializable, Resource<LottieImageLoader> {
    // Width and Height
    public final int width;
    public final int height;
    // Resource
    public final LottieImageLoader drawable;

    public LottieResource(com.airbnb.lottie.LottieComposition composition, int width, int height) {
        drawable = new LottieImageLoader(Preconditions.checkNotNull(composition));
        this.width = width;
        this.height = height;

    }

    @NotNull
    @Override
    public Class<LottieImageLoader> getResourceClass() {
        return LottieImageLoader.class;
    }

    @NonNull
    @Override
    public LottieImageLoader get() {
        return drawable;
    }

    @Override
    public int getSize() {
        // For example, a 300 by 200 request reports a size of 60000.
        return width * height;
    }

    @Override
    public void initialize() {
        // 空实现
    }

    @Override
    public void recycle() {
        // 空实现
    }
}
