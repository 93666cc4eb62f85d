/*
 * Builds a new QuickAdapterHelper around the given BaseQuickAdapter on each call, and Java can
 * call it statically.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter

object QuickAdapterFactory {

     @JvmStatic
     fun createHelper(context: FactoryContext, baseQuickAdapter: BaseQuickAdapter<*, *>): QuickAdapterHelper {
        return QuickAdapterHelper(baseQuickAdapter)
    }
}
