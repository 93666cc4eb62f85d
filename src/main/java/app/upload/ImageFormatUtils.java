/*
 * Maps an image format name, in any letter case, to a bitmap compression format or to a file
 * extension. A null, empty or unknown name falls back to JPEG and to .jpeg.
 */
package app.upload;

import android.graphics.Bitmap;
import android.text.TextUtils;

public class ImageFormatUtils {
    public static final String FORMAT_JPEG = "jpeg";
    public static final String FORMAT_JPG = "jpg";
    public static final String FORMAT_PNG = "png";
    public static final String FORMAT_WEBP = "webp";

    public static Bitmap.CompressFormat toCompressFormat(String format) {
        if (TextUtils.isEmpty(format)) return Bitmap.CompressFormat.JPEG;
        // Lowering the case first lets JPG or Jpeg match as well.
        if (TextUtils.equals(format.toLowerCase(), FORMAT_JPG) || TextUtils.equals(format.toLowerCase(), FORMAT_JPEG)) {
            return Bitmap.CompressFormat.JPEG;
        } else if (TextUtils.equals(format.toLowerCase(), FORMAT_PNG)) {
            return Bitmap.CompressFormat.PNG;
        } else if (TextUtils.equals(format.toLowerCase(), FORMAT_WEBP)) {
            return Bitmap.CompressFormat.WEBP;
        }
        // Unknown names such as gif still compress as JPEG rather than failing.
        return Bitmap.CompressFormat.JPEG;
    }

    public static String toExtension(String format) {
        if (TextUtils.isEmpty(format)) return FileConstants.EXT_JPEG;
        // jpg and jpeg each keep their own spelling of the extension, though both compress as
        // JPEG.
        if (TextUtils.equals(format.toLowerCase(), FORMAT_JPG)) {
            return FileConstants.EXT_JPG;
        } else if (TextUtils.equals(format.toLowerCase(), FORMAT_JPEG)) {
            return FileConstants.EXT_JPEG;
        } else if (TextUtils.equals(format.toLowerCase(), FORMAT_PNG)) {
            return FileConstants.EXT_PNG;
        } else if (TextUtils.equals(format.toLowerCase(), FORMAT_WEBP)) {
            return FileConstants.EXT_WEBP;
        }
        return FileConstants.EXT_JPEG;
    }
}
