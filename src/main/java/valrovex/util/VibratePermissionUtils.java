/*
 * Static check of whether the calling process or this app holds VIBRATE; instantiation is blocked
 * because the constructor always throws InstantiationException.
 */
package valrovex.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class VibratePermissionUtils {

    /**
     * 构造器
     */
    public VibratePermissionUtils() throws InstantiationException {
        throw new InstantiationException("This class is not for instantiation");
    }

    public static boolean hasVibratePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
