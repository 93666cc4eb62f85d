/*
 * Controls a record list panel and a date label: it shows or hides the RecyclerView together with
 * its arrow, and moves the shown date one day back or forward through DateHandler. The label text
 * is both the input and the output. It is parsed and rewritten with the same Chinese
 * year-month-day pattern, so these methods only work while the label keeps that format.
 */
package oa.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import util.DateFormatUtils
import com.quavano.model.oa.dto.OaRecordNode
import com.quavano.module.base.BaseApplication
import com.quavano.oa.R
import com.quavano.oa.adapter.RecordAdapter
import valrovex.span.EmptyViews
import java.util.Date

object RecordViewHelper {

    /**
     * Shows the list and its collapse arrow. An empty list sets the empty view and clears the
     * adapter's data, so rows from an earlier call are removed.
     */
    fun showRecords(
        content: Context,
        recordNodeList: List<OaRecordNode>,
        mAdapter: RecordAdapter,
        bodyRv: RecyclerView,
        putAwayIv: ImageView
    ) {
        bodyRv.visibility = View.VISIBLE
        putAwayIv.visibility = View.VISIBLE

        if (recordNodeList.isEmpty()) {
            mAdapter.setEmptyView(EmptyViews.createEmptyView(content))
            mAdapter.setList(recordNodeList)
        } else {
            mAdapter.setList(recordNodeList)
        }
    }

    fun hideRecords(
        bodyRv: RecyclerView,
        putAwayIv: ImageView
    ) {
        bodyRv.visibility = View.GONE
        putAwayIv.visibility = View.GONE
    }

    fun formatDateAndSetArrow(
        dateTv: TextView,
        rightIv: ImageView
    ): Date? {
        // The black arrow is set on every step back, which replaces the grey arrow that
        // formatPastDate sets when the label reaches today.
        rightIv.background =
            BaseApplication.getCurrentApplication()?.resources?.getDrawable(R.drawable.ic_right_black, null)


        val dateTime: Date? = DateHandler.parseToPreviousDayWithFormat(
            dateTv.text.toString(), "yyyy年MM月dd日"
        )


        dateTv.text = DateFormatUtils.getDateFormat("yyyy年MM月dd日").format(dateTime)
        return dateTime
    }

    fun formatPastDate(
        dateTv: TextView,
        rightIv: ImageView
    ): Date? {
        val dateTime: Date? = DateHandler.parseToNextDayWithFormat(
            dateTv.text.toString(), "yyyy年MM月dd日"
        )


        // The next day is applied only while it is earlier than the millisecond value
        // DateFormatUtils.getMillis gives for now, so the label does not move past today; a null
        // parse leaves the label unchanged but is still returned.
        if (dateTime != null && dateTime.time < DateFormatUtils.getMillis(Date())) {
            var date: String =
                DateFormatUtils.getDateFormat("yyyy年MM月dd日").format(dateTime)
            // When the new date equals today's date formatted with the same pattern, the arrow
            // switches to the grey drawable.
            if (TextUtils.equals(
                    DateFormatUtils.formatNow(
                        DateFormatUtils.getDateFormat("yyyy年MM月dd日")
                    ), date
                )
            ) {
                rightIv.background =
                    BaseApplication.getCurrentApplication()?.resources?.getDrawable(R.drawable.ic_right_grey, null)
            }

            dateTv.text = date
        }
        return dateTime
    }

}
