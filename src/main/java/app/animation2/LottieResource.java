package app.animation2;

import androidx.annotation.NonNull;

import j4.l;

import o3.j_2;

import org.jetbrains.annotations.NotNull;

/**
 * Glide resource holding a LottieImageLoader built from the parsed composition.
 */
public class LottieResource implements o3.g, j_2<LottieImageLoader> {
    // Width and Height
    public final int width;
    public final int height;
    // Resource
    public final LottieImageLoader drawable;

    public LottieResource(d1.g composition, int width, int height) {
        drawable = new LottieImageLoader(l.d(composition));
        this.width = width;
        this.height = height;

    }

    @NotNull
    @Override
    public Class<LottieImageLoader> a() {
        return LottieImageLoader.class;
    }

    @NonNull
    @Override
    public LottieImageLoader get() {
        return drawable;
    }

    @Override
    public int getSize() {
        // Reports pixels, not bytes. For example, 200x100 gives 20000.
        return width * height;
    }

    @Override
    public void initialize() {
        // 空实现
    }

    /**
     * Nothing is released here. The loader and its composition are dropped with the last
     * reference.
     */
    @Override
    public void recycle() {
        // 空实现
    }
}
