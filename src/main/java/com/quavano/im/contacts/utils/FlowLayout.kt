/*
 * Arranges child views in left-to-right rows that wrap when the next child would pass the inner
 * width, and can fill itself from a list by inflating one layout per item. onMeasure rebuilds the
 * rows list on every pass, measuring each visible child and packing it into a FlowRow. onLayout
 * then walks those same rows top-down so each row places its own children. The two passes share
 * rows, currentRow and currentRowWidth, so layout depends on the measure that ran before it.
 * Spacing and alignment setters post a layout request to the main thread, and setItems binds each
 * inflated view through an ItemBinder and a ViewHolder.
 */
package com.quavano.im.contacts.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class FlowLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Default gap in pixels between children in a row and between rows, used until a setter or
         * setItems changes it.
         */
        const val DEFAULT_SPACING = 20

        /**
         * Converts density-independent pixels to pixels and truncates toward zero, so 8dp at
         * density 1.5 gives 12 and at density 2.625 gives 21.
         */
        fun dpToPx(ctx: Context, dip: Float): Int {
            val value = TypedValue.COMPLEX_UNIT_DIP
            val metrics: DisplayMetrics = ctx.getResources().getDisplayMetrics()
            var valueInDp = TypedValue.applyDimension(value, dip, metrics)
            return valueInDp.toInt()
        }
    }
    /***************  布局属性 ************************/
    var mNeedLayout = true
    private var horizontalSpacing = DEFAULT_SPACING
    private var verticalSpacing = DEFAULT_SPACING
    /**
     * Rows built by the last measure pass; onLayout reads them exactly as onMeasure left them.
     */
    private val rows = mutableListOf<FlowRow?>()
    /**
     * Cap on the number of rows; once it is reached, moveToNextRow refuses a new row and measuring
     * stops placing children.
     */
    private val maxRows = Integer.MAX_VALUE
    /**
     * Row being filled and its running width, which counts each added child plus one horizontal
     * gap after it.
     */
    private var currentRow: FlowRow? = null
    private var currentRowWidth: Int = 0
    /**
     * One of the AlignMode values; any value other than END or CENTER lays rows out from the
     * start.
     */
    private var alignMode = AlignMode.ALIGN_START

    // 行内单元规则：可设置对齐方式：居中、居后、居前（相关值见AlignMode）
    inner class FlowRow {
        /**
         * Children of this row in the order they were added, which is also their left-to-right
         * order.
         */
        var views = mutableListOf<View>()

        // 目前行的总宽度
        var usedWidth = 0

        // 目前行的Max高度
        var maxHeight = 0

        fun getChildCount2() = views.size

        /**
         * 布局一行View
         */
        fun layoutRow(left: Int, top: Int) {
            var l = left
            // With inner width 400, usedWidth 250 and two children at spacing 20, free space is
            // 400 - 250 - 20 = 130, so center alignment starts the row at 65.
            val count = getChildCount2()
            // 总的可用空间
            var totalUsableSpace = measuredWidth - paddingLeft - paddingRight - usedWidth - horizontalSpacing * (count - 1)

            // A row whose children and gaps are wider than the inner width has no free space to share.
            if (totalUsableSpace < 0) {
                totalUsableSpace = 0
            }
            // 子view布局的起点位置
            var startPoint = 0

            for (i in 0 until count) {
                val child = views[i]
                val width = child.measuredWidth
                val height = child.measuredHeight

                // 计算子view需要垂直偏移的距离
                var topOffset = ((maxHeight - height) / 2.0 + 0.5).toInt()
                // Rounds half up: maxHeight 60 and height 41 give 19 / 2.0 + 0.5 = 10. The clamp
                // keeps a child taller than maxHeight at the row top.
                if (topOffset < 0) {
                    topOffset = 0
                }
                // 第一个view的布局的起点位置
                if (i == 0) {
                    // End alignment shifts the first child by all free space and center by half of
                    // it, so 100 free gives 100 or 50. Start alignment keeps the row's left start.
                    when (alignMode) {
                        AlignMode.ALIGN_END -> startPoint = totalUsableSpace
                        AlignMode.ALIGN_CENTER -> startPoint = totalUsableSpace / 2
                        else -> startPoint = 0
                    }
                }
                // startPoint is non-zero only on the first pass, and later children start from the
                // shifted l, so the shift moves the whole row.
                l += startPoint
                val t = top + topOffset
                // 子view进行布局
                child.layout(l, t, l + width, t + height)
                // 左边坐标点向前推进
                l += width + horizontalSpacing

                // 只有第一个子view需要偏移
                startPoint = 0
            }
        }

        /**
         * Grows usedWidth by the child's width only, without gaps, and raises maxHeight to the
         * tallest child; layoutRow subtracts the gaps separately.
         */
        fun addChildView(child: View) {
            views.add(child)
            usedWidth += child.measuredWidth
            val measuredHeight = child.measuredHeight
            maxHeight = if (maxHeight >= measuredHeight) maxHeight else measuredHeight
        }
    }

    /**
     * 换行操作
     */
    private fun moveToNextRow(): Boolean {
        // The finished row is appended even when the cap is hit, so it is still laid out.
        rows.add(currentRow)

        if (rows.size < maxRows) {
            currentRow = FlowRow()
            currentRowWidth = 0
        } else {
            return false
        }
        return true
    }

    /**
     * Called at the start of every measure, so rows are rebuilt from scratch with a fresh empty
     * current row.
     */
    private fun reset() {
        rows.clear()
        currentRow = FlowRow()
        currentRowWidth = 0
    }

    /**
     * Stacks rows from the top padding, advancing by each row's tallest child plus
     * verticalSpacing.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        Log.e("TAG", "setAdapter1: onLayout" + changed, null)
        val parentLeft = paddingLeft
        var parentTop = paddingTop
        val len = rows.size

        for (i in 0 until len) {
            val row = rows[i]!!
            row.layoutRow(parentLeft, parentTop)
            parentTop += row.maxHeight + verticalSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Inner width and height are the spec sizes minus padding; they bound each child and
        // decide when a row wraps.
        val deviceMaxWidth =  MeasureSpec.getSize(widthMeasureSpec) - paddingRight - paddingLeft
        val deviceMaxHeight =  MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 一些必要的初始化

        reset()

        val count = childCount

        for (i in 0 until count) {
            // Each child is measured against the inner size. An EXACTLY spec becomes AT_MOST so a
            // child can stay smaller than the full inner width, while other modes pass through
            // unchanged.
            val child = getChildAt(i)

            // Gone children are not measured and take no row space.
            if (child.visibility == View.GONE) {
                continue
            }
            // 让子view自测量
            child.measure(MeasureSpec.makeMeasureSpec(
                deviceMaxWidth,
                if (widthMode == MeasureSpec.EXACTLY) {
                    MeasureSpec.AT_MOST
                } else {
                    widthMode
                }
            ),
                MeasureSpec.makeMeasureSpec(
                    deviceMaxHeight,
                    if (heightMode == MeasureSpec.EXACTLY) {
                        MeasureSpec.AT_MOST
                    } else {
                        heightMode
                    }
                ))
            if (currentRow == null) {
                currentRow = FlowRow()
            }
            // 当前行的总宽度 = 添加了child之后的行的总宽度；
            val childWidth = child.measuredWidth
            // The width is added before the check. With inner width 300, spacing 20 and three
            // 100px children, the running width goes 100, 120, 220, 240, then 340 exceeds 300, so
            // the third child opens a new row whose width becomes 120.
            currentRowWidth += childWidth

                // 如果当前行的总宽度 <= 可用宽度：那么直接添加到当前行即可
                if (currentRowWidth <= deviceMaxWidth) {
                    currentRow!!.addChildView(child)
                    // 更新当前行的总宽度，需叠加一个item之间的间距
                    currentRowWidth += this.horizontalSpacing
                    // 更新后的当前行总宽度 >= 可用宽度，则移动到下一行
                    if (currentRowWidth >= deviceMaxWidth) {
                        // Breaking stops placing later children once the row cap is reached; those
                        // children are measured but sit in no row and are not laid out.
                        if (!moveToNextRow()) {
                            break
                        }
                    }
                    // 更新后的当前行总宽度 < 可用宽度，则继续向当前行添加子View
                } else {
                    // 如果当前行没有子View，则将超出长度的子View直接添加到当前行
                    if (currentRow!!.getChildCount2() == 0) {
                        // A child wider than the whole inner width gets a row to itself, which is
                        // closed right away so nothing follows it.
                        currentRow!!.addChildView(child)
                        if (!moveToNextRow()) {
                            break
                        }
                        // 否则：一旦添加新View超过可用宽度，则移动到下一行
                    } else {
                        if (!moveToNextRow()) {
                            break
                        }
                        // moveToNextRow has reset the width to 0, so the running width restarts
                        // from this child plus one gap.
                        currentRow!!.addChildView(child)
                        // 不要忘了叠加新的View宽度
                        currentRowWidth += childWidth + horizontalSpacing
                    }
                }
        }

        // 控制多余的矫正
        if (currentRow != null) {
            // The last row is kept only when it has children, so an empty row left by a wrap is
            // dropped; contains skips a row that moveToNextRow already stored.
            if (currentRow!!.getChildCount2() > 0) {
                if (!rows.contains(currentRow!!)) {
                    rows.add(currentRow!!)
                }
            }
        }

        ///////// 父View自己的测量比较简单
        // 1）宽度为定值
        val selfWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        // 2）高度为累计的行高+行间距
        var selfHeightSize = 0
        // Height sums each row's tallest child plus one vertical gap between each pair of rows, so
        // two rows of 40 and 50 with gap 20 give 110 before padding.
        for (row in rows) {
            selfHeightSize += row!!.maxHeight
        }
        selfHeightSize += verticalSpacing * (rows.size - 1).coerceAtLeast(0)
        // 3）包裹内容
        selfHeightSize += paddingTop + paddingBottom
        // resolveSize keeps this wrapped height unless the spec is EXACTLY or is AT_MOST with a
        // smaller limit.
        selfHeightSize = resolveSize(selfHeightSize, heightMeasureSpec)
        // Width is the spec size whatever the mode or the row widths.
        setMeasuredDimension(selfWidthSize, selfHeightSize)
    }

    /**
     * 对齐模式：居前，居中，居后
     */
    interface AlignMode {
        /**
         * Marks Int parameters meant to hold one of the constants below.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class AlignModeDef

        companion object {
            /**
             * Only END and CENTER change layoutRow; START and any other value keep rows at the
             * left padding.
             */
            const val ALIGN_END = 0
            const val ALIGN_START = 1
            const val ALIGN_CENTER = 2
        }
    }

    /**
     * 设置对齐方式
     */
    fun setAlignByCenter(@AlignMode.AlignModeDef isAlignByCenter: Int) {
        // Stores any Int as given; the new value takes effect at the next layout pass.
        this.alignMode = isAlignByCenter
        requestLayoutDeferred()
    }

    /**
     * 横竖间距设置
     */
    fun setHorizontalSpacing(spacing: Int) {
        // Only a changed value schedules a new layout.
        if (horizontalSpacing != spacing) {
            horizontalSpacing = spacing
            requestLayoutDeferred()
        }
    }

    fun setVerticalSpacing(spacing: Int) {
        if (verticalSpacing != spacing) {
            verticalSpacing = spacing
            requestLayoutDeferred()
        }
    }

    private fun requestLayoutDeferred() {
        val self = this
        // Posting to the main looper lets these setters run from any thread and delays the request
        // until after the current message; each call creates a new Handler.
        Handler(Looper.getMainLooper()).post { self.requestLayout() }
    }


    fun setItems(
        list: List<*>?,
        res: Int,
        mItemView: ItemBinder<*>
    ) {
        // A null list leaves the current children in place, while an empty list removes all of
        // them.
        if (list == null) {
            return
        }
        removeAllViews()
        // Both gaps become 8dp, overriding any earlier spacing setter.
        val space = dpToPx(context, 8f)
        setHorizontalSpacing(space)
        setVerticalSpacing(space)
        val count = list.size
        for (i in 0 until count) {
            Log.e("TAG", "setAdapter: " + list[i], null)
            // A null item throws here.
            val item = list[i]!!
            // Inflating with no parent means the root's layout_ attributes are not applied, and
            // addView then gives the view this ViewGroup's default params.
            val view: View = LayoutInflater.from(context).inflate(res, null)
            (mItemView as ItemBinder<Any>).bind(item, ViewHolder(view),view, i)
            Log.e("TAG", "setAdapter1: $view", null)
            // Each addView requests a new layout, so the rows are rebuilt on the next measure.
            this.addView(view)
        }

    }

    inner class ViewHolder(var itemView: View) {
        /**
         * Caches views by id so repeated lookups skip findViewById; a missing id stores null and
         * is searched again next time.
         */
        private val holderCache = SparseArray<View>()


        fun <T : View?> findViewById(viewId: Int): T? {
            var view = holderCache[viewId]
            if (view == null) {
                view = itemView.findViewById<View>(viewId)
                holderCache.put(viewId, view)
            }
            return view as T?
        }

        fun setText(viewId: Int, text: String?) {
            // Fails with an exception when the id is absent or is not a TextView.
            var tv = findViewById<View>(viewId) as TextView
            tv.setText(text)
        }
    }


    /**
     * Callback that fills one inflated item; bind gets the list item, a ViewHolder over the view,
     * the view itself and the item's index.
     */
    abstract class ItemBinder<T> {
        abstract fun bind(item: T, holder: ViewHolder?,inflate: View?, position: Int)
    }
}
