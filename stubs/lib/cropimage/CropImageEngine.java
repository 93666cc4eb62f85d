// Stand-in for uCrop's image engine (PictureSelector's uCrop fork, not served), written from its callers in this app.
package cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/** Loads the pictures the crop screen shows. */
public interface CropImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    void loadBitmap(Context context, Uri url, int maxWidth, int maxHeight, OnResultListener<Bitmap> result);

    interface OnResultListener<T> {
        void onResult(T result);
    }
}
