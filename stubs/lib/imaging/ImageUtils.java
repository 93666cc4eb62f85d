// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package imaging;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** Crops and shrinks the photo of an ID card. */
public class ImageUtils {
    /** The part of bitmap inside rect, whose sides are fractions (0 to 1) of its width and height. */
    public static Bitmap cropBitmap(Bitmap bitmap, RectF rect) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int left = Math.max(0, Math.round(rect.left * w));
        int top = Math.max(0, Math.round(rect.top * h));
        int right = Math.min(w, Math.round(rect.right * w));
        int bottom = Math.min(h, Math.round(rect.bottom * h));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    /** bitmap shrunk so that its longer side is at most maxSize; a smaller one comes back as it is. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSize) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) return bitmap;
        float scale = maxSize / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
