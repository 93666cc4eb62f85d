/*
 * Wraps a ViewPager2 nested inside another scrolling parent and decides, gesture by gesture,
 * whether that parent may take over the touch stream. onFinishInflate finds the first direct
 * ViewPager2 child. onInterceptTouchEvent records the down point, then on each move compares
 * horizontal and vertical distance from it and hands off to the handler for the pager's
 * orientation. Those handlers block the parent while the drag runs along the pager's axis with
 * pages left to scroll, and release it at the first or last page or for cross-axis drags; up and
 * cancel always release it. The method always returns the superclass result, so it only steers the
 * parent through requestDisallowInterceptTouchEvent.
 */
package com.quavano.im.circle.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

/**
 * ViewPager2 嵌套竖向的viewPager2,解决滑动冲突
 */
class ViewPager2Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    var vp2: ViewPager2? = null                      //定义内层的ViewPager
    var startX = 0                            //按下时刻的X坐标
    var startY = 0                            // 按下时刻的Y坐标处理
    /**
     * Value sent to the parent on ACTION_DOWN: true makes the parent wait until a move decides who
     * scrolls, false lets the parent intercept from the start.
     */
    var disallowParentInterceptDownEvent: Boolean = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        //获取Container里的ViewPager，并存到成员变量里面去
        for (i in 0 until this.childCount) {
            if (getChildAt(i) is ViewPager2) {
                vp2 = getChildAt(i) as ViewPager2
                break
            }
        }
        // Only direct children are searched, so a pager nested deeper leaves vp2 null; failing
        // here stops inflation, since the touch methods dereference vp2 with !!.
        if (vp2 == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A pager that ignores user input, or whose adapter has at most one item, has nothing to
        // scroll, so the parent keeps its default handling. A null adapter still reaches the
        // switch, where both move handlers return early.
        if (!vp2!!.isUserInputEnabled || (vp2!!.adapter != null && vp2!!.adapter!!.itemCount <= 1)) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录手指按下的位置
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(this.disallowParentInterceptDownEvent)
            }
            MotionEvent.ACTION_MOVE -> {
                // 在此处进行外层ViewPager2拦截处理
                //记录手指移动的时候，计算偏移量来判断是X轴滑动还是Y轴
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                // Distances are absolute, so the axis test only needs to know which one is larger;
                // direction comes later from the signed end-minus-start difference. Equal
                // distances, for example 5 and 5, match neither branch in the handlers and leave
                // the earlier request in place.
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)
                vp2?.let {
                    if (it.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                        handleVerticalMove(endY, disX, disY)
                    } else if (it.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        handleHorizontalMove(endX, disX, disY)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * 纵向滑动事件拦截处理
     */
    fun handleVerticalMove(endY: Int, disX: Int, disY: Int) {
        if (vp2!!.adapter == null) {
            return
        }
        val currentItem = vp2!!.currentItem
        val pageCount: Int = vp2!!.adapter!!.itemCount
        // 到达首页
        if (disY > disX) {
            when {
                // Example: on page 0, a downward drag from startY 200 to endY 300 gives +100,
                // pointing before the first page, so the parent is allowed to scroll instead.
                currentItem == 0 && endY - startY > 0 -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                // On the last page, an upward drag (negative difference) points past the end, so
                // the gesture is released to the parent as well.
                currentItem == pageCount - 1 && endY - startY < 0 -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                else -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        } else if (disX > disY) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * 横向滑动事件拦截处理
     */
    fun handleHorizontalMove(endX: Int, disX: Int, disY: Int) {
        if (vp2!!.adapter == null) {
            return
        }
        val currentItem = vp2!!.currentItem
        val pageCount: Int = vp2!!.adapter!!.itemCount
        if (disX > disY) {
            when {
                // Same edge rule on the X axis: a rightward drag on page 0 or a leftward drag on
                // the last page goes to the parent.
                currentItem == 0 && endX - startX > 0 -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                currentItem == pageCount - 1 && endX - startX < 0 -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                else -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        } else if (disY > disX) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * 是否对父类拦截touch事件
     */
    fun setDisallowParentIntercept(disallowParentInterceptDownEvent: Boolean) {
        // The new value only affects the next ACTION_DOWN; a gesture already in progress keeps
        // whatever was requested.
        this.disallowParentInterceptDownEvent = disallowParentInterceptDownEvent
    }
}
