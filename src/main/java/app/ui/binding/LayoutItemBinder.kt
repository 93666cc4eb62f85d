/*
 * Lets list item binders supply only a layout resource: onCreateViewHolder inflates the layout
 * from getLayoutRes against parent and wraps it in a BaseViewHolder.
 */
package app.ui.binding

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.view.kotlinextension.inflate

abstract class LayoutItemBinder<T> : BaseItemBinder<T, BaseViewHolder>() {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate(getLayoutRes()))
    }
}
