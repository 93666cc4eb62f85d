package com.quavano.module.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.GridLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Month grid for picking a day or, in interval mode, a range of days: the first tap picks the
 * start, a later day the end, the next tap starts again.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridLayout(context, attrs) {

    fun interface OnItemSelectListener {
        fun onItemSelect(view: CalendarView, date: Date)
    }

    fun interface OnIntervalSelectListener {
        fun onIntervalSelect(view: CalendarView, start: Date, end: Date)
    }

    fun interface OnCalendarChangeListener {
        fun onCalendarChange(year: Int, month: Int)
    }

    private val shown = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
    private var interval = false
    private var monthScrollable = false
    private var intervalStart: Date? = null
    private var intervalEnd: Date? = null
    private var itemSelectListener: OnItemSelectListener? = null
    private var intervalSelectListener: OnIntervalSelectListener? = null
    private var calendarChangeListener: OnCalendarChangeListener? = null
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private val flingDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (!monthScrollable || e1 == null || abs(e2.x - e1.x) < abs(e2.y - e1.y)) return false
            if (e2.x < e1.x) nextMonth() else previousMonth()
            return true
        }
    })

    /** The shown year. */
    val year: Int get() = shown[Calendar.YEAR]

    /** The shown month, 1 to 12. */
    val month: Int get() = shown[Calendar.MONTH] + 1

    init {
        columnCount = 7
        render()
    }

    fun setInterval(interval: Boolean) {
        this.interval = interval
    }

    fun setMonthScrollable(scrollable: Boolean) {
        monthScrollable = scrollable
    }

    /** [day] as yyyy-MM-dd; the month of the day is shown. */
    fun setIntervalStart(day: String?) {
        intervalStart = parse(day)
        intervalStart?.let { showMonthOf(it) } ?: render()
    }

    fun setIntervalEnd(day: String?) {
        intervalEnd = parse(day)
        render()
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        itemSelectListener = listener
    }

    fun setOnIntervalSelectListener(listener: OnIntervalSelectListener) {
        intervalSelectListener = listener
    }

    fun setOnCalendarChangeListener(listener: OnCalendarChangeListener) {
        calendarChangeListener = listener
    }

    fun previousMonth() = moveMonth(-1)

    fun nextMonth() = moveMonth(1)

    /** Clears the picked days and goes back to the current month. */
    fun reset() {
        intervalStart = null
        intervalEnd = null
        val today = Calendar.getInstance()
        shown.set(today[Calendar.YEAR], today[Calendar.MONTH], 1)
        render()
        calendarChangeListener?.onCalendarChange(year, month)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        flingDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev)

    private fun moveMonth(step: Int) {
        shown.add(Calendar.MONTH, step)
        render()
        calendarChangeListener?.onCalendarChange(year, month)
    }

    private fun showMonthOf(date: Date) {
        val c = Calendar.getInstance().apply { time = date }
        shown.set(c[Calendar.YEAR], c[Calendar.MONTH], 1)
        render()
    }

    private fun parse(day: String?): Date? =
        if (day.isNullOrEmpty()) null else try { dayFormat.parse(day) } catch (e: Exception) { null }

    private fun onDayClick(date: Date) {
        val start = intervalStart
        if (interval && start != null && intervalEnd == null && !date.before(start)) {
            intervalEnd = date
            render()
            intervalSelectListener?.onIntervalSelect(this, start, date)
        } else {
            intervalStart = date
            intervalEnd = null
            render()
            itemSelectListener?.onItemSelect(this, date)
        }
    }

    private fun render() {
        removeAllViews()
        val cellWidth = resources.displayMetrics.widthPixels / 7
        val cellHeight = (40 * resources.displayMetrics.density).toInt()
        listOf("日", "一", "二", "三", "四", "五", "六").forEach { addView(cell(it, cellWidth, cellHeight)) }
        val day = shown.clone() as Calendar
        repeat(day[Calendar.DAY_OF_WEEK] - Calendar.SUNDAY) { addView(cell("", cellWidth, cellHeight)) }
        val days = day.getActualMaximum(Calendar.DAY_OF_MONTH)
        val start = intervalStart?.let { dayFormat.format(it) }
        val end = intervalEnd?.let { dayFormat.format(it) }
        for (d in 1..days) {
            day.set(Calendar.DAY_OF_MONTH, d)
            val date = day.time
            val key = dayFormat.format(date)
            val view = cell(d.toString(), cellWidth, cellHeight)
            val picked = key == start || key == end
            val inside = start != null && end != null && key > start && key < end
            when {
                picked -> { view.setBackgroundColor(Color.parseColor("#2A59F2")); view.setTextColor(Color.WHITE) }
                inside -> view.setBackgroundColor(Color.parseColor("#E6ECFE"))
            }
            view.setOnClickListener { onDayClick(date) }
            addView(view)
        }
    }

    private fun cell(text: String, width: Int, height: Int) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#333333"))
        layoutParams = LayoutParams().apply {
            this.width = width
            this.height = height
        }
    }
}
