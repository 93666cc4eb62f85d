package app.floatwindow2

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.SidePattern

interface AnimationProvider {
    /**
     * @param view The view to be shown.
     * @param params The layout parameters for the view.
     * @param windowManager The WindowManager instance.
     * @param sidePattern The pattern for side snapping.
     * @return An Animator to perform the appearance animation, or null for no custom animation.
     */
    fun createShowAnimation(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? = null

    /**
     * @param view The view to be hidden.
     * @param params The layout parameters for the view.
     * @param windowManager The WindowManager instance.
     * @param sidePattern The pattern for side snapping.
     * @return An Animator to perform the disappearance animation, or null for no custom animation.
     */
    fun createDismissAnimation(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? = null
}
