/*
 * Holds one parsed composition and produces drawables and transformed images from it. load() hands
 * out a LottieDrawable per ImageView from the cache field, and each drawable loops forever from
 * the start. applyTransformations passes every image asset through decodeDataUri. That method
 * either transforms a bitmap the asset already has or first decodes an inline base64 data URI. The
 * new bitmap replaces the asset's own, so every drawable that shares the composition sees it.
 */
package app.animation2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class LottieImageLoader {
    public static final String TAG = "sj.c";

    private LottieComposition composition;

    /**
     * Every drawable shares this loader's composition, so drawables for different views show the
     * same animation and image assets.
     */
    public ImageViewCache cache = new ImageViewCache() {
        @Override
        public LottieDrawable createLoader() {
            LottieDrawable loader = new LottieDrawable();
            loader.setRepeatCount(LottieDrawable.INFINITE);
            loader.setRepeatMode(LottieDrawable.RESTART);
            loader.setComposition(composition);
            return loader;
        }
    };


    public LottieImageLoader(LottieComposition composition) {
        this.composition = composition;
    }

    public final Bitmap applyTransformation(Context context, Bitmap b, Transformation<Bitmap> transformation, int outWidth, int outHeight) {
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Resource<Bitmap> source = new BitmapResource(b, pool);
        Resource<Bitmap> transformed = transformation.transform(context, source, outWidth, outHeight);
        // If the transformation returns a different resource, recycling the source hands the
        // original bitmap back to the pool. If it returns the same resource, that bitmap is the
        // result and must stay alive.
        if (!source.equals(transformed)) {
            source.recycle();
        }
        Bitmap result = transformed.get();
        return result;
    }

    public final void decodeDataUri(Context context, LottieImageAsset asset, Transformation<Bitmap> transformation, int outWidth, int outHeight) {
        if (asset == null) {
            return;
        }
        if (asset.getBitmap() != null) {
            if (transformation != null) {
                asset.setBitmap(applyTransformation(context, asset.getBitmap(), transformation, outWidth, outHeight));
            }
        } else {
            final String dataUri = asset.getFileName();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = true;
            opts.inDensity = 160;
            // Only names of the form data:...base64,<payload> are decoded, and the payload is
            // everything after the first comma. Any other name, or malformed base64, leaves the
            // asset unchanged.
            if (dataUri.startsWith("data:") && dataUri.indexOf("base64,") > 0) {
                byte[] data;
                try {
                    data = Base64.decode(dataUri.substring(dataUri.indexOf(',') + 1), Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                if (transformation != null && bitmap != null) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    Matrix m = new Matrix();
                    // The bitmap is stretched to outWidth by outHeight, transformed at that size,
                    // and then scaled back by the inverted matrix. For example, a 100 by 50 image
                    // with a 200 by 200 target is scaled by 2 and 4, transformed, then scaled by
                    // 0.5 and 0.25 back to 100 by 50.
                    m.postScale((outWidth * 1f) / w, (outHeight * 1f) / h);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
                    bitmap = applyTransformation(context, bitmap, transformation, outWidth, outHeight);
                    m.invert(m);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, outWidth, outHeight, m, true);
                }
                // The bitmap is stored even when decoding returned null.
                asset.setBitmap(bitmap);
            }
        }
    }

    public void applyTransformations(Context context, Transformation<Bitmap> transformation, int outWidth, int outHeight) {
        Map<String, LottieImageAsset> assetMap = this.composition.getImages();
        if (assetMap != null) {
            for (String key : assetMap.keySet()) {
                LottieImageAsset asset = assetMap.get(key);
                decodeDataUri(context, asset, transformation, outWidth, outHeight);
            }
        }
    }

    public LottieDrawable load(@NonNull ImageView imageView) {
        return cache.obtain(imageView);
    }
}
