package app.animation2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import d1.g;
import d1.j_2;
import d1.k_2;

import java.util.Map;

/**
 * Every loader made by cache gets the same composition. Bitmaps set by applyTransformations are
 * therefore on assets that all of them share.
 */
public class LottieImageLoader {
    public static final String TAG = "sj.c";

    private g composition;

    public ImageViewCache cache = new ImageViewCache() {
        @Override
        public j_2 createLoader() {
            j_2 loader = new j_2();
            loader.v0(-1);
            loader.w0(1);
            loader.d0(composition);
            return loader;
        }
    };


    public LottieImageLoader(g composition) {
        this.composition = composition;
    }

    /**
     * The source is recycled only when the transformation returned a different resource. If it
     * returned the same one, its bitmap stays usable.
     */
    public final Bitmap applyTransformation(Context context, Bitmap b, l3.h<Bitmap> transformation, int outWidth, int outHeight) {
        p3.e pool = Glide.e(context).h();
        o3.j_2<Bitmap> source = new w3.g(b, pool);
        o3.j_2<Bitmap> transformed = transformation.a(context, source, outWidth, outHeight);
        if (!source.equals(transformed)) {
            source.recycle();
        }
        Bitmap result = transformed.get();
        return result;
    }

    /**
     * A null asset is ignored. An asset with a bitmap is transformed. Otherwise only a base64 data
     * URI is decoded, and any other string leaves the asset unchanged.
     */
    public final void decodeDataUri(Context context, k_2 asset, l3.h<Bitmap> transformation, int outWidth, int outHeight) {
        if (asset == null) {
            return;
        }
        if (asset.a() != null) {
            asset.h(applyTransformation(context, asset.a(), transformation, outWidth, outHeight));
        } else {
            final String dataUri = asset.c();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = true;
            opts.inDensity = 160;
            if (dataUri.startsWith("data:") && dataUri.indexOf("base64,") > 0) {
                byte[] data;
                try {
                    // The payload is everything after the first comma. Malformed base64 returns
                    // without touching the asset.
                    data = Base64.decode(dataUri.substring(dataUri.indexOf(',') + 1), Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                if (transformation != null) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    Matrix m = new Matrix();
                    // Scales to the output size first. For example, 100x50 to 200x200 uses factors
                    // 2 and 4.
                    m.postScale((outWidth * 1f) / w, (outHeight * 1f) / h);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
                    bitmap = applyTransformation(context, bitmap, transformation, outWidth, outHeight);
                    // The inverse (0.5 and 0.25 in that example) scales the transformed outWidth x
                    // outHeight bitmap back to 100x50. This assumes the transformation returned at
                    // least outWidth x outHeight.
                    m.invert(m);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, outWidth, outHeight, m, true);
                }
                asset.h(bitmap);
            }
        }
    }

    /**
     * Applies the bitmap transformation to every image asset of the shared composition. A null
     * asset map does nothing.
     */
    public void applyTransformations(Context context, l3.h<Bitmap> transformation, int outWidth, int outHeight) {
        Map<String, k_2> assetMap = this.composition.i();
        if (assetMap != null) {
            for (String key : assetMap.keySet()) {
                k_2 asset = assetMap.get(key);
                decodeDataUri(context, asset, transformation, outWidth, outHeight);
            }
        }
    }

    /**
     * Returns the loader bound to this view, reusing one where the cache allows.
     */
    public j_2 load(@NonNull ImageView imageView) {
        return cache.obtain(imageView);
    }
}
