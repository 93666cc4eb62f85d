/*
 * Contract for a page: it supplies a layout, sets up its views from the root view, and provides
 * refresh and release hooks.
 */
package app.ui2

import android.view.View
import androidx.annotation.LayoutRes

/** 
 * 页面视图基础接口
 */
interface PageView {
    /** 页面布局资源ID */
    @LayoutRes
    fun getLayoutId(): Int
    
    /** 视图初始化 */
    fun initView(rootView: View)
    
    fun refresh()
    
    fun release()
}
