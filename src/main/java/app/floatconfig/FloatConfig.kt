package app.floatconfig

import app.floatwindow.FloatAnimatorFactory
import app.floatwindow2.AnimationProvider
import com.lzf.easyfloat.enums.SidePattern

/**
 * Settings of a floating window that its enter and exit animations read: the animation maker and
 * the edge the window snaps to.
 */
class FloatConfig(
    var floatAnimator: AnimationProvider? = FloatAnimatorFactory(),
    var sidePattern: SidePattern = SidePattern.RESULT_HORIZONTAL,
)
