package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;
import com.quavano.module.imageloader.WygImageOptions;

/**
 * 图片加载器：先连缀设置 context、url、选项等，再 load 到 ImageView 或 loadBitmap 到 target。
 */
public abstract class ImageLoader {

    public abstract ImageLoader setContext(Context context);

    public abstract ImageLoader setUrl(String url);

    public abstract ImageLoader setListener(ImageLoadListener listener);

    public abstract ImageLoader setOptions(WygImageOptions options);

    public abstract ImageLoader setTransformation(Transformation<Bitmap> transformation);

    public abstract ImageLoader setTransformations(Transformation<Bitmap>[] transformations);

    public abstract ImageLoader setOverrideSize(int width, int height);

    public abstract void load2(ImageView view);

    public abstract void loadBitmap(Target<Bitmap> target);

    public void load(ImageView view) {
        load2(view);
    }
}
