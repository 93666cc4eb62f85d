package app.device

import android.os.Build

object BlackBerryDetector {
    fun isBlackBerryBbf100(): Boolean {
        // A null MODEL makes the check false. The substring match ignores case.
        return Build.BRAND == "blackberry" &&
                Build.MODEL?.lowercase()?.contains("bbf100") == true
    }

    fun getDeviceHeight(): Int {
        return if (isBlackBerryBbf100()) 100 else 300
    }

    fun getHeightOrDefault(defaultHeight: Int): Int {
        return if (isBlackBerryBbf100()) 705 else defaultHeight
    }
}
