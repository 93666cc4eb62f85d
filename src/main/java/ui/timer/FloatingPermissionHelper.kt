/*
 * Checks and requests the draw-over-other-apps permission through PermissionUtils, with no result
 * callback.
 */
package ui.timer

import com.blankj.utilcode.util.PermissionUtils

/**
 * 悬浮窗权限：来电横幅和通话小窗显示在其他应用之上，需要它
 */
object FloatingPermissionHelper {

    fun hasPermission(): Boolean = PermissionUtils.isGrantedDrawOverlays()

    /** 打开系统的悬浮窗授权页，返回后由调用方再次检查 */
    fun requestPermission() = PermissionUtils.requestDrawOverlays(null)
}
