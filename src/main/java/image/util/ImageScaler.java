/*
 * Shrinks an image file into a Bitmap and estimates a target size in KB from the image's aspect
 * ratio and long side, then can compress a Bitmap to bytes under a KB limit. scaleImageFileToLimit
 * reads the EXIF rotation and raw bounds, picks target dimensions and a KB estimate, shrinks the
 * targets further when a caller limit is far below the estimate, decodes with a power-of-two
 * sample size and rotates the result upright. compressToLimit lowers encoder quality until the
 * output fits a KB figure such as the one ScaledImage carries. All methods are static and share no
 * state beyond the log tag.
 */
package image.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * 自适应图片缩放
 * <p>
 * <pre>
 *     {@link #scaleImageFile(String)}
 * </pre>
 */
public class ImageScaler {

    public static final String LOG_TAG = "ImageScalingUtils";

    /**
     * 缩放图片文件
     *
     * @param imagePath 图片路径
     * @return 缩放后的图片，文件不存在时返回 null
     */
    public static ScaledImage scaleImageFile(@NonNull String imagePath) {
        // A limit of -1 means no caller limit, so the small-limit tables are used and the estimate
        // becomes the target size.
        return scaleImageFileToLimit(imagePath, -1);
    }

    /**
     * @param imagePath 图片路径
     * @param maxSize   最大尺寸，单位：KB
     * @return 缩放后的图片，文件不存在时返回 null
     */
    public static ScaledImage scaleImageFileToLimit(@NonNull String imagePath, long maxSize) {
        // Only existence is checked here before the size decode.
        File dstFile = new File(imagePath);
        if (!dstFile.exists()) {
            return null;
        }
        // Rotation is read from EXIF up front but applied last, after sampling, so all size math
        // below works on the stored, unrotated bounds.
        int degree = readExifRotation(imagePath);
        int[] imageSize = getImageSize(imagePath);
        boolean switchBounds = false;
        int width = imageSize[0];
        int height = imageSize[1];
        int targetWidth = width;
        int targetHeight = height;
        // Odd dimensions are rounded up to the next even number before any ratio is taken, e.g.
        // 1001x750 becomes 1002x750.
        if (width % 2 == 1) {
            targetWidth = width + 1;
        }

        if (height % 2 == 1) {
            targetHeight = height + 1;
        }
        // Landscape files set switchBounds, so the decoder compares the short stored side with
        // targetWidth, which most branches below set to the short side.
        if (width > height) {
            switchBounds = true;
        }
        int shortSide = Math.min(targetWidth, targetHeight);
        int longSide = Math.max(targetWidth, targetHeight);
        // scale is the short side over the long side, in (0, 1]; the branches split it at 0.5625
        // (16:9) and 0.5.
        double scale = shortSide / (double) longSide;
        boolean isLarge = isLargeLimit(maxSize);
        double size;
        // For near-square to 16:9 images, the long side picks a tier. Each tier has a divisor
        // (silo) for the target dimensions, a reference area, a KB factor and a KB floor; the
        // large-limit variant keeps more pixels and allows more KB.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                // Below 1664 the target dimensions stay the rounded originals. Example 1000x800:
                // 800*1000/1664^2*150 is about 43.3, so the 60 KB floor applies.
                size = shortSide * longSide / Math.pow(1664, 2) * 150;
                if (size < 60) {
                    size = 60;
                }
            } else if (longSide < 3072) {
                int silo = isLarge ? 1 : 2;
                int whiteRatio = isLarge ? 3072 : 1536;
                double scaleRatio = isLarge ? 600 : 300;
                double max = isLarge ? 120 : 60;
                targetWidth = shortSide / silo;
                targetHeight = longSide / silo;
                size = targetWidth * targetHeight / Math.pow(whiteRatio, 2) * scaleRatio;
                if (size < max) {
                    size = max;
                }
            } else if (longSide < 4990) {
                // Example 4000x3000 with no limit: silo 3 gives targets 1000x1333, and size =
                // 1333000/1663^2*300, about 144.6 KB, above the 80 floor.
                int silo = isLarge ? 1 : 3;
                int whiteRatio = isLarge ? 4990 : 1663;
                double scaleRatio = isLarge ? 900 : 300;
                double max = isLarge ? 240 : 80;
                targetWidth = shortSide / silo;
                targetHeight = longSide / silo;
                size = targetWidth * targetHeight / Math.pow(whiteRatio, 2) * scaleRatio;
                if (size < max) {
                    size = max;
                }
            } else if (longSide < 10240) {
                int silo = isLarge ? 2 : 4;
                int whiteRatio = isLarge ? 5120 : 2560;
                double scaleRatio = isLarge ? 600 : 300;
                double max = isLarge ? 200 : 100;
                targetWidth = shortSide / silo;
                targetHeight = longSide / silo;
                size = targetWidth * targetHeight / Math.pow(whiteRatio, 2) * scaleRatio;
                if (size < max) {
                    size = max;
                }
            } else {
                // From 10240 up, silo grows with the long side (at least 4 for the large limit, 8
                // otherwise), so the long target stays near 2560 or 1280 pixels.
                int silo = isLarge ? (longSide / 2560) : (longSide / 1280);
                int whiteRatio = isLarge ? 5120 : 2560;
                double scaleRatio = isLarge ? 600 : 300;
                double max = isLarge ? 200 : 100;
                targetWidth = shortSide / silo;
                targetHeight = longSide / silo;
                size = targetWidth * targetHeight / Math.pow(whiteRatio, 2) * scaleRatio;
                if (size < max) {
                    size = max;
                }
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            int silo = isLarge ? (longSide / 2560) : (longSide / 1280);
            // Long sides under the divisor would otherwise give silo 0 and a division by zero
            // below.
            if (silo == 0)
                silo = 1;
            int whiteRatio = isLarge ? 2880 : 1440;
            int whiteHeight = isLarge ? 5120 : 2560;
            double scaleRatio = isLarge ? 800 : 400;
            double max = isLarge ? 200 : 100;
            targetWidth = shortSide / silo;
            targetHeight = longSide / silo;
            size = (double) (targetWidth * targetHeight) / (whiteRatio * whiteHeight) * scaleRatio;
            if (size < max) {
                size = max;
            }
        } else {
            // Covers aspects of 2:1 or narrower. longSide / (limitSize / scale) reduces to
            // shortSide / limitSize, so silo is the short side in limitSize units, rounded up.
            // Example 1000x4000 with a small limit: silo = ceil(0.78) = 1, whiteHeight 5120, size
            // = 4000000/(1280*5120)*500, about 305 KB.
            int limitSize = isLarge ? 2560 : 1280;
            int silo = (int) Math.ceil(longSide / (limitSize / scale));
            int whiteHeight = (int) (limitSize / scale);
            double scaleRatio = isLarge ? 1000 : 500;
            double max = isLarge ? 200 : 100;
            targetWidth = shortSide / silo;
            targetHeight = longSide / silo;
            size = (double) (targetWidth * targetHeight) / (limitSize * whiteHeight) * scaleRatio;
            if (size < max) {
                size = max;
            }
        }

        // A positive caller limit becomes the reported target; otherwise the estimate is truncated
        // to whole KB.
        long targetSize;
        if (maxSize > 0) {
            targetSize = maxSize;
        } else {
            targetSize = (long) size;
        }

        // 限制远小于估算大小时，逐级将宽高减半
        if (maxSize > 0) {
            // While half the estimate still exceeds the limit, both target dimensions are halved
            // and the estimate is halved again. Example: estimate 144.6 with limit 30 gives
            // halfSize 72, then 36, then 18, so 1000x1333 becomes 250x333.
            int halfSize = (int) (size / 2.0);
            if (halfSize > maxSize) {
                targetWidth = targetWidth / 2;
                targetHeight = targetHeight / 2;
                while (true) {
                    halfSize = halfSize / 2;
                    if (halfSize <= maxSize) {
                        break;
                    }
                    targetWidth = targetWidth / 2;
                    targetHeight = targetHeight / 2;
                }
            }
        }

        // Decoding works on the stored orientation, and rotation builds a new Bitmap from the
        // sampled decode.
        Bitmap uploadBitmap = decodeSampledBitmap(imagePath, targetWidth, targetHeight, switchBounds);
        Bitmap rotateBitmap = rotateBitmap(degree, uploadBitmap);
        return new ScaledImage(rotateBitmap, targetSize);
    }

    /**
     * No limit (-1), or any limit under 2048 KB, selects the small tables.
     */
    public static boolean isLargeLimit(long maxSize) {
        return maxSize >= 2 * 1024;// 2M一下算小包
    }

    /**
     * Decodes in two passes: a bounds-only pass reads the stored dimensions, then a full decode
     * uses a power-of-two inSampleSize, so the decoded dimensions stay at or above the requested
     * ones rather than matching them.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int width, int height, boolean switchBounds) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, this pass returns null and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(imagePath, options);
        int newWidth = options.outWidth;
        int newHeight = options.outHeight;

        LogUtils.d(LOG_TAG, "################## switchBounds: " + switchBounds);

        // The swap makes newWidth the short stored side for landscape files, matching the caller's
        // targetWidth.
        if (switchBounds) {
            newWidth = options.outHeight;
            newHeight = options.outWidth;
        }
        // Calculate inSampleSize
        int inSampleSize = 1;
        if (newWidth > width || newHeight > height) {
            final int halfHeight = newWidth / 2;
            final int halfWidth = newHeight / 2;
            // Doubling stops before either half side, divided by the sample, drops below its
            // target. Example: bounds 3000x4000 with targets 1000x1333 pass at sample 1 (1500 and
            // 2000) and fail at sample 2 (750), so inSampleSize is 2 and about 1500x2000 is
            // decoded. Zero targets keep the sample at 1.
            while (width > 0 && height > 0 && (halfHeight / inSampleSize) >= width && (halfWidth / inSampleSize) >= height) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;

        options.inJustDecodeBounds = false;

        // These ratios only feed the log line; the decode uses inSampleSize alone.
        int widthRatio = (int) Math.ceil( (newWidth / (float) width));

        int heightRatio = (int) Math.ceil( (newHeight / (float) height));

        LogUtils.d(LOG_TAG, "widthRatio: " + widthRatio + " heightRatio: " + heightRatio + " inSampleSize: " + options.inSampleSize + " width: " + width + " height: " + height);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Returns {width, height} as stored, ignoring EXIF rotation, taken from whatever the bounds
     * pass leaves in the options.
     */
    public static int[] getImageSize(String imagePath) {
        final int size[] = new int[2];
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        options.inSampleSize = 1;
        //Returns null, sizes are in the options variable
        BitmapFactory.decodeFile(imagePath, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    /**
     * Swaps to the displayed orientation when EXIF reports 90 or 270 degrees.
     */
    public static int[] getOrientedSize(String imagePath) {
        int size[] = getImageSize(imagePath);
        int orientation = readExifRotation(imagePath);
        if (orientation == 90 || orientation == 270) {
            int temp = size[0];
            size[0] = size[1];
            size[1] = temp;
        }
        return size;
    }

    /**
     * Maps EXIF orientation to 0, 90, 180 or 270 for rotateBitmap; mirrored or missing
     * orientations, and read failures, give 0.
     */
    public static int readExifRotation(String imagePath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        LogUtils.d(LOG_TAG, "------------> degree: " + degree);
        return degree;
    }

    /**
     * 以 JPEG 格式进行质量压缩
     *
     * @param bitmap  需要被质量压缩的Bitmap对象
     * @param maxSize 最大图片大小,单位KB
     */
    public static byte[] compressToJpeg(Bitmap bitmap, long maxSize) {
        return compressToLimit(bitmap, maxSize, Bitmap.CompressFormat.JPEG);
    }

    /**
     * 按指定格式逐步降低质量，直到不超过最大大小
     *
     * @param bitmap  需要被质量压缩的Bitmap对象
     * @param maxSize 最大图片大小,单位KB
     */
    public static byte[] compressToLimit(Bitmap bitmap, long maxSize, Bitmap.CompressFormat format) {
        // Quality starts at 100 and drops by 6 per try (100, 94, ..., 10, 4). Sizes are whole KB
        // by integer division, so up to 1023 extra bytes still pass, and at quality 4 the loop
        // stops even if the output is still over the limit.
        Objects.requireNonNull(bitmap, "bitmap cannot be null");
        //不压缩质量
        int options = 100;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, options, stream);
        while ((stream.toByteArray().length / 1024) > maxSize) {
            if (options <= 6)
                break;
            // The stream is reset so it holds only the latest encode.
            stream.reset();
            options -= 6;
            bitmap.compress(format, options, stream);
        }
        LogUtils.d(LOG_TAG, "-------------> bitmap compress options: " + options);
        return stream.toByteArray();
    }

    /**
     * Reads in 4096-byte chunks. On an IOException the bytes read so far, possibly none, are
     * returned; closing a ByteArrayOutputStream has no effect, so toByteArray still works after
     * the finally block.
     */
    public static byte[] readFileBytes(File file) {
        ByteArrayOutputStream bos = null;
        InputStream in = null;
        try {
            byte[] buffer = new byte[4096];
            bos = new ByteArrayOutputStream();
            in = new FileInputStream(file);
            int n;
            while ((n = in.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null)
                    bos.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bos.toByteArray();
    }

    /**
     * Builds a new filtered Bitmap; for 90 or 270 degrees, width and height come out swapped.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Pairs the upright Bitmap with the target size in KB chosen by scaleImageFileToLimit; width
     * and height read 0 when the bitmap is null.
     */
    public static class ScaledImage {
        public Bitmap bitmap;
        public long maxSize;

        public ScaledImage(Bitmap bitmap, long maxSize) {
            this.bitmap = bitmap;
            this.maxSize = maxSize;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getWidth() {
            return bitmap != null ? bitmap.getWidth() : 0;
        }

        public int getHeight() {
            return bitmap != null ? bitmap.getHeight() : 0;
        }

        public long getMaxSize() {
            return maxSize;
        }
    }
}
