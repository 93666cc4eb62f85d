/*
 * Supplies a View on request, and the result may be null.
 */
package app.view.inject

import android.view.View

/**
 * 控件提供接口
 */
interface ViewProvider {

    fun getView(): View?
}
