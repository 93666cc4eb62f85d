/*
 * Reports dismissal, and in-range changes together with the BaseSwitchView involved.
 */
package app.floatwindow2

import com.lzf.easyfloat.widget.BaseSwitchView

interface SwitchRangeListener {
    fun onDismissed();

    fun onRangeChanged(inRange: Boolean, view:BaseSwitchView);
}
