/*
 * Shows a bottom-sheet calendar for picking one report date or a date range, and hands the choice
 * back through DateFilterCallBack when the select button is pressed. onViewCreated wires the
 * calendar, the month arrows and the buttons, and seeds the calendar from the start and end
 * strings given to the constructor. The calendar's listeners write startDate and endDate as
 * "yyyy-MM-dd" text, and the select handler reads them. Every click handler shares the global
 * ClickThrottle fields, so the one-second debounce is tracked across all views in the app, not per
 * button.
 */
package com.quavano.im.chat.reportrecord

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.im.R
import com.quavano.module.view.CalendarView
import com.quavano.module.view.button.WygCommonButton
import throttle.ClickThrottle
import java.text.SimpleDateFormat
import java.util.Calendar

class ReportDateFilterDialog(
    private val callBack: DateFilterCallBack,
    startTime: String? = "",
    endTime: String?
) :
    BottomSheetDialogFragment() {

    /**
     * No-argument form so the system can rebuild the fragment; its callback does nothing, and
     * onCreate then closes the dialog.
     */
    constructor() : this({ _, _ -> }, "", "")

    /**
     * A null startTime fails here at construction. An empty string means no start is chosen, and
     * an empty or null endDate means only a single day is chosen.
     */
    private var startDate: String = startTime!!
    private var endDate: String? = endTime

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIv = view.findViewById<ImageView>(R.id.im_report_record_dialog_close_iv)
        val calendarView = view.findViewById<CalendarView>(R.id.im_report_record_dialog_calendar)
        val currentDate = view.findViewById<TextView>(R.id.im_report_record_dialog_current_date)
        val lastMonth = view.findViewById<ImageView>(R.id.im_report_record_month_left_iv)
        val nextMonth = view.findViewById<ImageView>(R.id.im_report_record_month_right_iv)
        val btnSelect = view.findViewById<WygCommonButton>(R.id.btn_select)
        val btnReset = view.findViewById<WygCommonButton>(R.id.btn_reset)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val tempCalendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, hence the +1 for the header shown before the first page
        // change.
        currentDate.text = "${tempCalendar[Calendar.YEAR]}年${tempCalendar[Calendar.MONTH] + 1}月"

        // 各按钮点击防抖：同一视图 1 秒内的重复点击被忽略
        //左右剪头,月份切换
        lastMonth.setOnClickListener {
            // A click on a different view always passes and takes over the shared hash. Only
            // repeat clicks on the same view within 1000 ms are dropped, so tapping left then
            // right quickly still moves the month twice.
            if (lastMonth.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = lastMonth.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            calendarView.previousMonth()
            currentDate.text = "${calendarView.year}年${calendarView.month}月"
        }
        nextMonth.setOnClickListener {
            if (nextMonth.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = nextMonth.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            calendarView.nextMonth()
            currentDate.text = "${calendarView.year}年${calendarView.month}月"
        }
        // Keeps the header in step when the month changes without the arrows being used, since
        // month scrolling is enabled below.
        calendarView.setOnCalendarChangeListener { _, _ ->
            currentDate.text = "${calendarView.year}年${calendarView.month}月"
        }
        //选择按钮
        btnSelect.setOnClickListener {
            if (btnSelect.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = btnSelect.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // With no end date, the start is sent twice, so a single tapped day arrives as a
            // one-day range. After a reset, or if nothing was picked, both arguments are empty
            // strings.
            if (!endDate.isNullOrEmpty()) {
                callBack.onDateSelected(
                    startDate,
                    endDate
                )
            } else {
                callBack.onDateSelected(
                    startDate,
                    startDate
                )
            }
            dismiss()
        }
        //重置按钮
        btnReset.setOnClickListener {
            if (btnReset.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = btnReset.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            calendarView.reset()
            // Clearing both fields makes the next select report empty strings until the user picks
            // again.
            startDate=""
            endDate=""
        }
        calendarView.setInterval(true)
        //是否允许日历翻页 月份切换
        calendarView.setMonthScrollable(true)
        //选择开始时间
        if (startDate.isNotEmpty()) {
            // Preselects the range passed in. The end is applied only when it is non-empty,
            // matching the single-day case.
            calendarView.setIntervalStart(startDate)
        }
        if (!endDate.isNullOrEmpty()) {
            calendarView.setIntervalEnd(endDate)
        }
        //选择事件
        calendarView.setOnItemSelectListener { _, date ->
            Log.e("TAG", "onViewCreated: $date", )
            // A single tap replaces the start and clears the end. If an interval is then
            // completed, its listener overwrites both fields.
            startDate=dateFormat.format(date)
            endDate=""
        }
        calendarView.setOnIntervalSelectListener { _, startTime, endTime ->
            Log.e("TAG", "onViewCreated: $startTime--$endTime", )
            startDate=dateFormat.format(startTime)
            // Both ends are formatted with the same pattern, so the callback always gets
            // "yyyy-MM-dd" text.
            endDate=dateFormat.format(endTime)
        }
        closeIv.setOnClickListener {
            if (closeIv.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = closeIv.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            this.dismiss()
        }
    }

    override fun getTheme() = R.style.Theme_NoWiredStrapInNavigationBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.im_dialog_report_date_bottom, container)
    }

    /**
     * Declared as a fun interface so callers, and the no-argument constructor, can pass a plain
     * lambda.
     */
    fun interface DateFilterCallBack {
        fun onDateSelected(
            startTime: String, endTime: String?
        )
    }

}
