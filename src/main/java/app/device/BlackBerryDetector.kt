package app.device

import m6.e

object BlackBerryDetector {
    fun isBlackBerryBbf100(): Boolean {
        val device = e.F.b()
        // A null c() value makes the check false. The substring match ignores case.
        return device.d() == "blackberry" &&
                device.c()?.lowercase()?.contains("bbf100") == true
    }

    fun getDeviceHeight(): Int {
        return if (isBlackBerryBbf100()) 100 else 300
    }

    fun getHeightOrDefault(defaultHeight: Int): Int {
        return if (isBlackBerryBbf100()) 705 else defaultHeight
    }
}
