/*
 * Serves as the base for one item type in a multi-type list adapter. Subclasses give the layout id
 * through k(), and p() inflates that layout into a BaseViewHolder. The class records the view ids
 * for click and long-click through a() and b(), and f() and g() read them back. The owning adapter
 * is kept only weakly: u() sets it and e() returns it.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.view.kotlinextension.inflate
import java.lang.ref.WeakReference

/**
 * Subclasses must implement c(), k() and j(). Every other hook has a default that does nothing or
 * returns false.
 */
abstract class BaseItemProvider<T> {

    // 点击事件id
    private val clickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    // 长按事件id
    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * Returns the stored list itself, not a copy, so later a() calls show up in it and callers can
     * change it.
     */
    fun f(): ArrayList<Int> = clickViewIds
    fun g(): ArrayList<Int> = longClickViewIds

    /**
     * Appends each id in the order given and keeps duplicates, so a(5, 5) leaves 5 twice in f().
     */
    fun a(@IdRes vararg ids: Int) {
        for (viewId in ids) { clickViewIds.add(viewId) }
    }

    fun b(@IdRes vararg ids: Int) {
        for (viewId in ids) {
            longClickViewIds.add(viewId)
        }
    }

    // 用 k() 的布局创建ViewHolder
    open fun p(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(parent.inflate(k()))

    // ViewHolder创建后的回调
    open fun t(viewHolder: BaseViewHolder, viewType: Int) = Unit

    // ViewHolder生命周期回调
    open fun r(holder: BaseViewHolder) = Unit

    open fun s(holder: BaseViewHolder) = Unit

    // 绑定数据
    abstract fun c(helper: BaseViewHolder, item: T)

    // 带payloads的局部绑定
    open fun d(helper: BaseViewHolder, item: T, payloads: List<Any>) = Unit

    // 点击回调
    open fun m(helper: BaseViewHolder, view: View, data: T, position: Int) = Unit

    // 长按回调
    open fun n(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    // 点击回调
    open fun o(helper: BaseViewHolder, view: View, data: T, position: Int) = Unit

    // 长按回调
    open fun q(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    /**
     * 不同的条目定义自己的布局id
     */
    @LayoutRes
    abstract fun k(): Int

    // 条目类型
    abstract fun j(): Int

    /**
     * Held weakly, so this field alone does not stop the adapter from being garbage-collected. It
     * is null until u() runs. This property is a different member from the method b().
     */
    private var b: WeakReference<BaseProviderMultiAdapter<T>>? = null

    // 所属的adapter，未设置或已回收时为null
    open fun e(): BaseProviderMultiAdapter<T>? = b?.get()

    // 设置所属的adapter
    fun u(adapter: BaseProviderMultiAdapter<T>) {
        // Each call replaces the earlier reference, so e() then returns only the newest adapter.
        this.b = WeakReference(adapter)
    }

    /**
     * This class never assigns it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

}
