package utils;

import android.os.Environment;

/**
 * The shared external storage: whether it is mounted and where its root is.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardAvailable() {
        return isStorageAvailable();
    }

    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
