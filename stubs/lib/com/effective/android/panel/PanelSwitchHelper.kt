// Stand-in for PanelSwitchHelper (com.effective.android.panel): not served; written from this app's calls.
package com.effective.android.panel

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.panel.PanelContainer
import com.effective.android.panel.view.panel.PanelView

/**
 * Watches the soft keyboard of an activity with a PanelSwitchLayout: reports it to the keyboard
 * listener, reports focus changes of the layout's inputs, and with panelAutoHide closes the open
 * panel when the keyboard comes up. This stand-in keeps the click, scroll and panel-height
 * settings without acting on them.
 */
class PanelSwitchHelper private constructor(private val builder: Builder) {
    private var keyboardVisible = false
    private val decor = builder.activity.window.decorView
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboard() }

    init {
        if (builder.contentResizable) {
            builder.activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        decor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        find(decor, PanelSwitchLayout::class.java)?.let { root ->
            forEach(root, EditText::class.java) { edit ->
                edit.setOnFocusChangeListener { v, hasFocus -> builder.focusChange.listeners.forEach { it(v, hasFocus) } }
            }
        }
    }

    private fun checkKeyboard() {
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        val height = decor.rootView.height - visible.bottom
        val shown = height > decor.rootView.height * 0.15
        if (shown == keyboardVisible) return
        keyboardVisible = shown
        builder.keyboardListener?.onKeyboardVisibilityChanged(shown, if (shown) height else 0)
        if (shown && builder.panelAutoHide) closePanel()
    }

    /** Hides the panel container and tells the panel listeners. */
    fun closePanel() {
        val container = find(decor, PanelContainer::class.java) ?: return
        if (container.visibility != View.VISIBLE) return
        container.visibility = View.GONE
        val panel = (0 until container.childCount).map { container.getChildAt(it) }.firstOrNull { it is PanelView && it.visibility == View.VISIBLE }
        builder.panelChange.closed.forEach { it(panel as PanelView?) }
    }

    fun release() {
        decor.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    class EditFocusChange {
        internal val listeners = ArrayList<(View, Boolean) -> Unit>()
        fun addOnFocusChangeListener(listener: (view: View, hasFocus: Boolean) -> Unit) {
            listeners.add(listener)
        }
    }

    class ViewClick {
        internal val listeners = ArrayList<(View) -> Unit>()
        fun addOnClickListener(listener: (view: View) -> Unit) {
            listeners.add(listener)
        }
    }

    class PanelChange {
        internal val opened = ArrayList<(PanelView?) -> Unit>()
        internal val closed = ArrayList<(PanelView?) -> Unit>()
        internal var trigger: ((View) -> Unit)? = null
        internal var layout: ((Int, Int, Int, Int, Int, Int) -> Unit)? = null
        /**
         * In this stub only the onPanelClosed listeners are ever called, from closePanel; the
         * opened, trigger and layout listeners are stored but never run, since nothing here opens
         * a panel, unlike the library, which calls its opened listeners when it shows a panel.
         */
        fun onPanelOpened(listener: (panel: PanelView?) -> Unit) { opened.add(listener) }
        fun onPanelClosed(listener: (panel: PanelView?) -> Unit) { closed.add(listener) }
        fun setTriggerListener(listener: (view: View) -> Unit) { trigger = listener }
        fun onPanelLayout(listener: (mainContentId: Int, keyboardHeight: Int, anchorViewId: Int, clickedViewId: Int, panelContainerId: Int, offset: Int) -> Unit) {
            layout = listener
        }
    }

    class ContentScrollMeasurer {
        internal var offset: ((Int) -> Int)? = null
        internal var viewId: (() -> Int)? = null
        fun setContentScrollOffset(measure: (defaultOffset: Int) -> Int) { offset = measure }
        fun setContentScrollViewId(id: () -> Int) { viewId = id }
    }

    class PanelHeightMeasurer {
        internal var height: (() -> Int)? = null
        internal var viewId: (() -> Int)? = null
        fun setPanelHeight(measure: () -> Int) { height = measure }
        fun setPanelViewId(id: () -> Int) { viewId = id }
    }

    class Builder(internal val activity: Activity) {
        internal var keyboardListener: KeyboardVisibilityListener? = null
        internal val focusChange = EditFocusChange()
        internal val viewClick = ViewClick()
        internal val panelChange = PanelChange()
        internal val scrollMeasurers = ArrayList<ContentScrollMeasurer>()
        internal val heightMeasurers = ArrayList<PanelHeightMeasurer>()
        internal var panelAutoHide = false
        internal var contentResizable = true
        internal var panelDelayed = false

        fun setKeyboardVisibilityListener(listener: KeyboardVisibilityListener) = apply { keyboardListener = listener }
        fun addEditTextFocusChangeListener(block: EditFocusChange.() -> Unit) = apply { focusChange.block() }
        fun addViewClickListener(block: ViewClick.() -> Unit) = apply { viewClick.block() }
        fun addPanelChangeListener(block: PanelChange.() -> Unit) = apply { panelChange.block() }
        fun addContentScrollMeasurer(block: ContentScrollMeasurer.() -> Unit) = apply { scrollMeasurers.add(ContentScrollMeasurer().apply(block)) }
        fun addPanelHeightMeasurer(block: PanelHeightMeasurer.() -> Unit) = apply { heightMeasurers.add(PanelHeightMeasurer().apply(block)) }
        fun setPanelAutoHide(autoHide: Boolean) = apply { panelAutoHide = autoHide }
        fun setContentResizable(resizable: Boolean) = apply { contentResizable = resizable }
        fun setPanelDelayed(delayed: Boolean) = apply { panelDelayed = delayed }
        fun build() = PanelSwitchHelper(this)
    }

    private companion object {
        fun <T : View> find(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) return type.cast(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
            return null
        }

        fun <T : View> forEach(view: View, type: Class<T>, action: (T) -> Unit) {
            if (type.isInstance(view)) action(type.cast(view)!!)
            if (view is ViewGroup) for (i in 0 until view.childCount) forEach(view.getChildAt(i), type, action)
        }
    }
}
