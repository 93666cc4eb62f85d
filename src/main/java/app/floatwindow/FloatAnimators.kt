/*
 * Binds a floating window's view, params and window manager to its config, and hands the enter and
 * exit animators to config.floatAnimator with the configured side pattern.
 */
package app.floatwindow

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import app.floatconfig.FloatConfig

/**
 * 悬浮窗进入、退出动画的创建入口
 */
class FloatAnimators(
    val view: View,
    val params: WindowManager.LayoutParams,
    val windowManager: WindowManager,
    val config: FloatConfig
) {
    /**
     * 进入动画
     */
    fun createEnterAnimator(): Animator? {
        // Returns null when no floatAnimator is configured.
        return config.floatAnimator
            ?.createShowAnimation(view, params, windowManager, config.sidePattern)
    }

    /**
     * 退出动画
     */
    fun createExitAnimator(): Animator? {
        return config.floatAnimator
            ?.createDismissAnimation(view, params, windowManager, config.sidePattern)
    }
}
