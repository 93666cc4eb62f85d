/*
 * A UiComponent exposing its trigger view id, showing state and enabled state.
 */
package app.ui.trigger

import androidx.annotation.IdRes
import component.UiComponent

interface TriggerView : UiComponent {
    @get:IdRes
    val bindingTriggerViewId: Int
    fun isShowing(): Boolean
    fun isTriggerEnabled(): Boolean

}
