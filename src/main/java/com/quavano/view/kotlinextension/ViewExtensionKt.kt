/*
 * Kotlin extension helpers for Android views cover visibility setters and checks, sizing and
 * margins, inflation, text spans and colors, ViewPager selection callbacks and null-to-default
 * conversions. Many are aliases. Most numeric helpers (dp, px, py, dpToPx, lpx and similar) end in
 * Number.roundToInt, which converts to Float and hands it to DensityUtils. Every click helper from
 * singleClick down goes through setDebouncedClickListener to DebouncedClickListener, so they all
 * share one global throttle state. The span helpers build a new SpannableString and leave the
 * receiver unchanged.
 */
package com.quavano.view.kotlinextension

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ReplacementTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.device2.ViewUtils
import app.style.ShapeBuilder
import android.content.res.Resources
import valrovex.util.DensityUtils

//设置为View.Visible
fun View.setVisible() {
    visibility = View.VISIBLE
}

//设置为View.Invisible
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

//设置为View.GONE
fun View.setGone() {
    visibility = View.GONE
}

//View.Visible 或者 View.GONE
fun View.setVisibleOrGone(isVisible: Boolean) {
    if (isVisible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

//View.Visible 或者 View.INVISIBLE
fun View.setVisibleOrInvisible(isVisible: Boolean) {
    if (isVisible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.INVISIBLE
    }
}

//配置背景形状属性，配置完成后应用到View
fun View.configureShape(setShapeAttr: (ShapeBuilder) -> Unit) {
    // The builder goes to the caller's lambda first and is applied only afterwards, so attributes
    // set in the lambda take effect; apply() here is ShapeBuilder's own method, since Kotlin's
    // scope function needs a block.
    val shapeBuilder = ShapeBuilder(this)
    setShapeAttr(shapeBuilder)
    shapeBuilder.apply()
}

fun View.setWidthByRatio(width:Int,scaleRatio:Float) {
    // Height comes from ViewUtils.scaleDown(width, scaleRatio); inside run, this is the existing
    // layoutParams, which are changed in place and so must already be set.
    val height = ViewUtils.scaleDown(width,scaleRatio)
    this.layoutParams.run {
        this.width  = width
        this.height = height
    }
}

/**
 * These are property forms of the null defaults; functions with the same names appear further
 * down, and Kotlin tells them apart by the parentheses.
 */
val Boolean?.booleanOrFalse get() = this ?: false

val Int?.intOrZero get() = this ?: 0

val Long?.longOrZero get() = this ?: 0L

//View文字设置高亮，str为空时使用当前文字
fun TextView.setColoredText(str:String="",range:IntRange,color:Int = Color.parseColor("#333333")):TextView {
    // An empty str falls back to the TextView's current text through ifEmpty, so the default
    // argument recolors what is already shown; the TextView is returned for chaining.
    text = str.run {
        ifEmpty { text }.applyColorSpan(range,color)
    }
    return this
}

/**
 * 对子视图进行遍历操作
 */
fun ViewGroup.forEachChild(action: (index:Int,view: View) -> Unit) {
    // childCount is read once, when the range is built.
    for (index in 0 until childCount) {
        action(index,getChildAt(index))
    }
}

/**
 * 获取RecyclerView滑动的偏移量,按第一个可见子视图的高度计算
 */
fun RecyclerView.getScrolledOffset():Int {
    return when(layoutManager) {
        is LinearLayoutManager -> {
            // An empty list has no child 0, so 0 is returned. The formula assumes every item is as
            // tall as the first visible one: with height 200, position 3 and decorated bottom 120,
            // the result is 200*4 - 120 = 680, that is, 600 for three items above plus 80 hidden.
            val firstView = getChildAt(0) ?: return 0
            val firstPos = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            (firstView.height * (firstPos + 1)) - (layoutManager as LinearLayoutManager).getDecoratedBottom(firstView)
        }
        else -> 0
    }
}


fun View.setMarginsAndLayout(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int) {
        // The cast requires the parent to supply MarginLayoutParams, otherwise a
        // ClassCastException is thrown; margins are in pixels.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        requestLayout() // 强制触发重新布局
    }


fun View.setDebouncedClickListener(delayTime: Long = 1000, clickAction: () -> Unit) {
    // The view is captured as target, which DebouncedClickListener compares against the shared
    // last hash.
    setOnClickListener(DebouncedClickListener(this, clickAction, delayTime))
}

fun Number.floorToInt(): Int {
    // Each rounding helper converts to Float first, so large Long or Double values lose precision
    // before DensityUtils rounds them.
    return DensityUtils.floorToInt(this.toFloat())
}

fun Number.roundToInt(): Int {
    return DensityUtils.roundToInt(this.toFloat())
}

fun Number.ceilToInt(): Int {
    return DensityUtils.ceilToInt(this.toFloat())
}

fun ViewGroup.inflateLayout(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot false, this group only supplies layout params and the inflated root comes
    // back unattached; with true, inflate returns this group instead.
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}


fun View.isGone() = visibility == View.GONE

fun View.isInvisible() = visibility == View.INVISIBLE

/**
 * getLocalVisibleRect returns false when no part of the view is visible within its parents'
 * clipping; the filled Rect is discarded.
 */
fun View.isVisibleOnScreen(): Boolean {
    val rect = Rect()
    return getLocalVisibleRect(rect)
}

/**
 * Only this view's own flag is checked, so a VISIBLE child of a GONE parent still returns true.
 */
fun View.isVisible() = visibility == View.VISIBLE

@Suppress("DEPRECATION")
fun EditText.setUpperCaseTransformation() {
    // Each char in getOriginal is displayed as the char at the same index in getReplacement, so a
    // to z show as A to Z while the stored text keeps its case.
    this.transformationMethod = object : ReplacementTransformationMethod() {
        override fun getOriginal() =
            charArrayOf('a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z')

        override fun getReplacement() =
            charArrayOf('A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z')
    }
}

fun ViewPager.setOnPageSelectedListener(selectedCallback:(position:Int)->Unit) {
    // addOnPageChangeListener adds rather than replaces, so calling this twice runs both
    // callbacks; only onPageSelected is forwarded.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            selectedCallback(position)
        }

    })
}

@SuppressLint("UseCompatLoadingForDrawables")
fun View.setBackgroundRes(source: Int) {
    // The drawable is loaded with a null theme, so theme attributes inside it are not resolved
    // against any theme.
    background = context.resources.getDrawable(source, null)
}

@Suppress("DEPRECATION")
fun TextView.setTextColorRes(source: Int) {
    // The two-argument getColor exists only from API 23 (M); older versions take the deprecated
    // one-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextColor(context.resources.getColor(source, null))
    } else {
        setTextColor(context.resources.getColor(source))
    }
}

fun CharSequence.applySizeAndColorSpans(
    range:IntRange,
    color:Int = Color.parseColor("#333333"),
    size:Int): CharSequence {
    return SpannableString(this).apply {
       // The second AbsoluteSizeSpan argument is true, so size is read as dp; both spans share the
       // same start and end from range.
       setSpan(AbsoluteSizeSpan(size,true), range.first, range.last,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
       setSpan(ForegroundColorSpan(color), range.first, range.last,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun CharSequence.applyColorSpan(range:IntRange,color:Int = Color.parseColor("#333333")):CharSequence {
    return SpannableString(this).apply {
        setSpan(ForegroundColorSpan(color), range.first, range.last,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * These are function forms of the property defaults above; both return the same values.
 */
fun Boolean?.booleanOrFalse(): Boolean = this ?: false

fun Int?.intOrZero(): Int = this ?: 0

fun Long?.longOrZero(): Long = this ?: 0L

val Boolean?.orFalse get() = this ?: false

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * True only for a non-null true; null and false both give false.
 */
fun Boolean?.isTure(): Boolean = this == true

fun Boolean?.toBooleanOrFalse(): Boolean = this ?: false

val Int?.orZero get() = this ?: 0

fun Long?.ifLong(): Long = this ?: 0L

/**
 * The call has parentheses, so it resolves to the Number.roundToInt() function rather than to
 * itself; every helper from here to roundDoubleToInt reduces to that same DensityUtils call.
 */
val Number.roundToInt: Int get() = roundToInt()

//dp转px，四舍五入为整数像素
val Number.dp: Int get() = roundToInt()

fun Number.dp(): Int = roundToInt()

val Number.px: Int get() = roundToInt()

val Number.py: Int get() = roundToInt()

fun Number.dpToPx(): Int = roundToInt()

fun Number.toPxRound(): Int = roundToInt()

fun dpToPx(dp: Int): Int = dp.roundToInt()

fun lpx(dp: Int): Int = dp.roundToInt()

fun roundIntToInt(dp: Int): Int = dp.roundToInt()

/**
 * The Double is narrowed to Float inside Number.roundToInt before rounding.
 */
fun roundDoubleToInt(dp: Double): Int = dp.roundToInt()

fun sp(sp: Float): Int = DensityUtils.sp2px(sp).toInt()

//dp转px，不取整
val Number.dpF: Float get() = this.toFloat() * Resources.getSystem().displayMetrics.density

/**
 * Same as dpF: it uses the display density from Resources.getSystem(), not a context's, so 10 at
 * density 2.75 gives 27.5f.
 */
val Number.dpToFloat: Float get() = this.toFloat() * Resources.getSystem().displayMetrics.density

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * The getter is true only for VISIBLE, so INVISIBLE also reads as false; the setter gets a JvmName
 * so Java sees a distinct method name.
 */
var View.visibleOrGone: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("assignVisibleOrGone")
    set(value) = setVisibleOrGone(value)

/**
 * Always inflates unattached through inflateLayout's default.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View = inflateLayout(layoutId)

//防重复点击，同一个View在delayTime内只响应一次（状态与ClickThrottle共用）
fun View.singleClick(delayTime: Long = 1000, clickAction: (View) -> Unit) =
    setDebouncedClickListener(delayTime) { clickAction(this) }

/**
 * Every alias below forwards to singleClick, so all of them share the default of 1000 ms and the
 * one throttle state; clickAction receives the receiver view captured at setup.
 */
fun View.click(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.onClick(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.throttleClick(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.noDoubleClick(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.noDoubleClickListener(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.clickWithTrigger(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.clickNoRepeat(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.setClickNoRepeat(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

/**
 * debounceTime is just delayTime under another name.
 */
fun View.debouncedClick(debounceTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(debounceTime, clickAction)

fun View.debouncingOnClick(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.onPreventDoubleClick(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.onOptimizedClick(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.setSingleClick(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.setOnSingleClickListener(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.setNoMultipleClickListener(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.setDebouncedOnClickListener(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.setThrottleFirstClickListener(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.setOnThrottledClickListener(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

fun View.setOnClickClear(delayTime: Long = 1000, clickAction: (View) -> Unit) = singleClick(delayTime, clickAction)

//不防抖，每次点击都响应
fun View.multiOnClickNodebounce(clickAction: (View) -> Unit) = setOnClickListener { clickAction(it) }

//设置为View.Visible（以参数传入View的写法）
@JvmName("setVisibleOf") fun setVisible(view: View) = view.setVisible()

//设置为View.GONE（以参数传入View的写法）
@JvmName("setGoneOf") fun setGone(view: View) = view.setGone()
