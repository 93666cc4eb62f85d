/*
 * Decides which ancestor may intercept touches so the list can scroll inside paging and
 * pull-to-refresh containers. On each down event it asks an ancestor to stop intercepting. During
 * moves it hands interception back when the gesture is mostly horizontal.
 */
package com.quavano.im.contacts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.quavano.im.circle.ui.view.ViewPager2Container
import kotlin.math.abs

class CustomRecyclerView : RecyclerView {
    /**
     * lastX and lastY are updated after every event, so the deltas are measured between
     * consecutive events, not from the down point.
     */
    private var lastX = 0
    private var lastY = 0

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x : Int = event.x.toInt()
        val y : Int = event.y.toInt()
        when(event.action){
            MotionEvent.ACTION_DOWN->{
                // When the list is wrapped in a PageRefreshLayout, the grandparent is addressed
                // instead of the direct parent. A ViewPager2Container grandparent is also set
                // through its own flag.
                if (parent is PageRefreshLayout){
                    if (parent.parent is ViewPager2Container){
                        (parent.parent as ViewPager2Container).setDisallowParentIntercept(true)
                    }
                    parent.parent.requestDisallowInterceptTouchEvent(true)
                }else{
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_MOVE->{
                val deltaX = x - lastX
                val deltaY = y - lastY
                // Horizontal movement must beat vertical by more than 30 pixels. With deltaX 50
                // and deltaY 10, 50 > 40, so the parent is released. With deltaX 35 and deltaY 10,
                // 35 > 40 is false, so it stays blocked.
                if (abs(deltaX) > abs(deltaY) + 30) {
                    //左右滑动
                    if (parent is PageRefreshLayout){
                        if (parent.parent is ViewPager2Container){
                            (parent.parent as ViewPager2Container).setDisallowParentIntercept(true)
                        }
                        parent.parent.requestDisallowInterceptTouchEvent(false)

                    }else{
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        lastX = x
        lastY = y
        return super.dispatchTouchEvent(event)
    }
}
