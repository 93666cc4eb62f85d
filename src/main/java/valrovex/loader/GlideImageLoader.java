/*
 * Glide-based image engine for the picture selector, reached as a lazily created singleton through
 * getInstance. Every method first asks ContextChecker.isAlive and silently returns when it reports
 * false, then issues a Glide request for that context. The loaders differ only in decode size,
 * cropping and placeholder.
 */
package valrovex.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavano.personal.R;

import contextcheck.ContextChecker;

import com.luck.picture.lib.engine.ImageEngine;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Description: 图片加载器
 */
public class GlideImageLoader implements ImageEngine {

    public GlideImageLoader() {
    }

    /**
     * The holder class is initialised on the first getInstance call, which gives lazy, thread-safe
     * creation; the public constructor still allows separate instances.
     */
    public static final class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return SingletonHolder.INSTANCE;

    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isAlive(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ContextChecker.isAlive(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ContextChecker.isAlive(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isAlive(context)) {
            return;
        }
        // Decode size is the 180 by 180 override scaled by sizeMultiplier 0.5, so 90 by 90, then
        // center-cropped with 8 px rounded corners.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.mipmap.default_empty)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isAlive(context)) {
            return;
        }
        // Grid cells get a fixed 200 by 200 center crop with the same placeholder as album covers.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.default_empty)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ContextChecker.isAlive(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

}
