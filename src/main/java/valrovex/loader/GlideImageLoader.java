package valrovex.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavano.personal.R;

import contextcheck.ContextChecker;

import engine.ImageEngine;

import transform.CropTransform;
import transform.RoundCornerTransform;

/**
 * Description: 图片加载器
 */
public class GlideImageLoader implements ImageEngine {

    public GlideImageLoader() {
    }

    /**
     * INSTANCE is created once, on the first getInstance call, through holder class
     * initialization; the public constructor still allows other instances.
     */
    public static final class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return SingletonHolder.INSTANCE;

    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // No-op when the context is not alive; Glide.with rejects a destroyed activity.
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
        Glide.with(context).P();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ContextChecker.isAlive(context)) {
            return;
        }
        Glide.with(context).R();
    }

    @Override
    public void loadThumbnail(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isAlive(context)) {
            return;
        }
        // Requested at a fixed 180x180 regardless of the view size.
        Glide.with(context)
                .s()
                .load(url)
                .override(180, 180)
                .I0(0.5f)
                .S0(new CropTransform(), new RoundCornerTransform(8))
                .z0(R.mipmap.default_empty)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ContextChecker.isAlive(context)) {
            return;
        }
        // Fixed at 200x200, independent of the image view size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .h()
                .z0(R.mipmap.default_empty)
                .into(imageView);
    }

    @Override
    public void loadSizedImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ContextChecker.isAlive(context)) {
            return;
        }
        // Bounds go to override unchanged, so the caller chooses the decoded size.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

}
