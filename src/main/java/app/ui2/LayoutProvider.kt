/*
 * Declares one method through which an implementer supplies its layout resource ID.
 */
package app.ui2

import androidx.annotation.LayoutRes

/**
 * 布局提供者接口
 */
interface LayoutProvider {
    @LayoutRes
    fun getLayoutId(): Int
}
