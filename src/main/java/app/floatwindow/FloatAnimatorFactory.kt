/*
 * Builds slide-in and slide-out animators for a floating window. computeSlideRange picks an axis
 * and an off-screen coordinate from the side pattern and the window's distance to each screen
 * edge. createAnimator then animates between that coordinate and the current params position. Each
 * frame writes the value into params.x or params.y and pushes it through
 * windowManager.updateViewLayout, so the same params object is changed throughout the animation.
 * The show and dismiss overrides differ only in direction.
 */
package app.floatwindow

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import app.display.DisplayUtils
import app.floatwindow2.AnimationProvider
import com.lzf.easyfloat.enums.SidePattern

/**
 * 悬浮窗出入场动画
 */
open class FloatAnimatorFactory : AnimationProvider{
    /**
     * 生成动画
     * @param view 悬浮窗视图
     * @param params 悬浮窗视图layoutParams
     * @param windowManager windowManager
     * @param sidePattern 吸边模式
     * @param isExit 动画模式 true:退出动画，false:进入动画
     */
    fun createAnimator(view: View, params: WindowManager.LayoutParams?, windowManager: WindowManager, sidePattern: SidePattern, isExit: Boolean): Animator {
        // The triple holds the off-screen coordinate first, the current coordinate second, and
        // whether the x axis moves third.
        val triple = computeSlideRange(view, params, windowManager, sidePattern)
        // Exit runs from the current coordinate to off-screen, and enter runs the reverse, so an
        // entering window ends at its current params position.
        val valueAnimator = ValueAnimator.ofInt(
            if (isExit) triple.second else triple.first,
            if (isExit) triple.first else triple.second
        )
        class FloatAnimatorUpdater : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                try {
                    val animatedValue = animation.animatedValue as Int
                    if (triple.third) params?.x = animatedValue else params?.y = animatedValue
                    windowManager.updateViewLayout(view, params)
                } catch (e: Exception) {
                    // An exception while updating the layout cancels the animator, so later frames
                    // do not keep failing.
                    valueAnimator.cancel()
                }
            }
        }
        valueAnimator.addUpdateListener(FloatAnimatorUpdater())
        return valueAnimator
    }

    /**
     * 获取屏幕底部需要额外偏移的距离，视图屏幕位置与 params.y 不一致时为 0
     */
    fun getScreenOffset(view: View, params: WindowManager.LayoutParams?): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The extra bottom offset is added only when the on-screen Y matches params.y; otherwise
        // this returns 0 and bottom exit targets use rect.bottom alone.
        return if (location[1] == params?.y) {
            DisplayUtils.getBottomOffset(view)
        } else {
            0
        }
    }

    /**
     * 计算X/Y轴的需要动画的区间值，根据吸边方式区分，及越界的情况
     */
    fun computeSlideRange(view: View, params: WindowManager.LayoutParams?, windowManager: WindowManager, sidePattern: SidePattern): Triple<Int, Int, Boolean> {
        val rect = Rect()
        windowManager.defaultDisplay.getRectSize(rect)
        val left = params?.x ?: 0
        // Gap from the window's right edge to the screen's right edge, using view.right as the
        // width. For example, a screen width of 1080, an x of 100 and a view.right of 200 give
        // 780.
        val right = rect.right - (left + view.right)
        val top = params?.y ?: 0
        val bottom = rect.bottom - (top + view.bottom)
        // The smaller gap on each axis decides the fallback branch below.
        val minX = Math.min(left, right)
        val minY = Math.min(top, bottom)
        val startLocation: Int//悬浮窗当前坐标值
        val endLocation: Int//屏幕外的坐标值
        val isXSide: Boolean//是否为X轴动画

        when (sidePattern) {
            SidePattern.TOP, SidePattern.RESULT_TOP -> {
                startLocation = params?.y ?: 0
                // Ending at -view.bottom puts the window's bottom edge at the screen top, so the
                // window is fully hidden.
                endLocation = -view.bottom
                isXSide = false
            }
            SidePattern.BOTTOM, SidePattern.RESULT_BOTTOM -> {
                startLocation = params?.y ?: 0
                endLocation = rect.bottom + getScreenOffset(view, params)
                isXSide = false
            }
            SidePattern.LEFT, SidePattern.RESULT_LEFT -> {
                startLocation = params?.x ?: 0
                endLocation = -view.right
                isXSide = true
            }
            SidePattern.RIGHT, SidePattern.RESULT_RIGHT -> {
                startLocation = params?.x ?: 0
                endLocation = rect.right
                isXSide = true
            }
            SidePattern.DEFAULT, SidePattern.AUTO_HORIZONTAL, SidePattern.RESULT_HORIZONTAL -> { // 左右
                startLocation = params?.x ?: 0
                // Ties, where left equals right, go to the right edge.
                if (left < right) { // left
                    endLocation = -view.right
                } else { // right
                    endLocation = rect.right
                }
                isXSide = true
            }
            SidePattern.AUTO_VERTICAL, SidePattern.RESULT_VERTICAL -> { // 上下
                startLocation = params?.y ?: 0
                // Ties go to the bottom edge.
                if (top < bottom) { // top
                    endLocation = -view.bottom
                } else { // bottom
                    endLocation = rect.bottom + getScreenOffset(view, params)
                }
                isXSide = false
            }
            else -> {
                // 移动最小的方向直接吸边即可
                if (minX <= minY) { // LT RT 左右
                    startLocation = params?.x ?: 0
                    if (left < right) { // left
                        endLocation = -view.right
                    } else { // right
                        endLocation = rect.right
                    }
                    isXSide = true
                } else { // TR BL 上下
                    startLocation = params?.y ?: 0
                    if (top < bottom) { // top
                        endLocation = -view.bottom
                    } else { // bottom
                        endLocation = rect.bottom + getScreenOffset(view, params)
                    }
                    isXSide = false
                }
            }
        }
        return Triple(endLocation, startLocation, isXSide)
    }

    /**
     * Params is non-null here, so the null fallbacks in computeSlideRange do not apply.
     */
    override fun createShowAnimation(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SidePattern): Animator? {
        return createAnimator(view, params, windowManager, sidePattern, false)
    }

    override fun createDismissAnimation(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SidePattern): Animator? {
        return createAnimator(view, params, windowManager, sidePattern, true)
    }

}
