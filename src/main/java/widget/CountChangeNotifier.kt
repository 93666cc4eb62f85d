/*
 * Forwards each count reported through CountListener.onCountChanged to sizeChangedCallback, which
 * setSizeChangedCallback or direct field assignment sets.
 */
package widget

import android.view.View

class CountChangeNotifier : CountListener {
    @JvmField
    var viewCallback: ((visible: Boolean, view: View, count: Int) -> Unit)? = null
    @JvmField
    var sizeChangedCallback: ((size: Int) -> Unit)? = null

    override fun onCountChanged(count: Int) {
        // With no callback set, the count is dropped.
        sizeChangedCallback?.invoke(count)
    }

    fun setSizeChangedCallback(onCheckSizeChanged: (size: Int) -> Unit) {
        sizeChangedCallback = onCheckSizeChanged
    }
}
