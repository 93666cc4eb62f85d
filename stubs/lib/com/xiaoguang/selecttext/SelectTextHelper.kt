// Stand-in for SelectTextHelper (com.xiaoguang.selecttext): not served; written from this app's calls.
package com.xiaoguang.selecttext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the user select the text of a TextView: a long press selects it (all of it with selectAll,
 * else the word pressed), marks it in selectedColor and offers to copy it. Scrolling the scroll
 * parent ends the selection. This stand-in draws no cursor handles.
 */
class SelectTextHelper private constructor(private val builder: Builder) {
    private val textView = builder.textView
    private var selection: BackgroundColorSpan? = null
    private var popup: PopupWindow? = null
    private var lastTouchOffset = 0

    init {
        textView.setOnTouchListener { v, event ->
            lastTouchOffset = (v as TextView).getOffsetForPosition(event.x, event.y)
            false
        }
        textView.setOnLongClickListener {
            select()
            true
        }
        builder.scrollParent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) reset()
            }
        })
    }

    private fun select() {
        reset()
        val text = SpannableString(textView.text)
        if (text.isEmpty()) return
        var start = 0
        var end = text.length
        if (!builder.selectAll) {
            val at = lastTouchOffset.coerceIn(0, text.length - 1)
            start = at
            end = at
            while (start > 0 && Character.isLetterOrDigit(text[start - 1])) start--
            while (end < text.length && Character.isLetterOrDigit(text[end])) end++
            if (start == end) end = minOf(text.length, start + 1)
        }
        val span = BackgroundColorSpan(builder.selectedColor)
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
        selection = span
        showCopy(text.subSequence(start, end).toString())
    }

    private fun showCopy(selected: String) {
        val context = textView.context
        val menu = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val copy = TextView(context).apply {
            text = context.getString(android.R.string.copy)
            setPadding(24, 16, 24, 16)
            setOnClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(selected, selected))
                reset()
            }
        }
        menu.addView(copy)
        popup = PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setOnDismissListener { clearSelection() }
            showAsDropDown(textView)
        }
    }

    private fun clearSelection() {
        val span = selection ?: return
        selection = null
        val text = SpannableString(textView.text)
        text.removeSpan(span)
        textView.text = text
    }

    /** Ends the selection and hides the copy menu. */
    fun reset() {
        popup?.dismiss()
        popup = null
        clearSelection()
    }

    class Builder(internal val textView: TextView) {
        /**
         * cursorHandleColor and cursorHandleSizeDp are stored but never read in this stub, whereas
         * the library colours and sizes its cursor handles with them.
         */
        internal var cursorHandleColor = 0
        internal var cursorHandleSizeDp = 0f
        internal var selectedColor = 0x663369FF
        internal var selectAll = true
        internal var scrollShow = true
        internal var popSpanCount = 1
        internal var scrollParent: RecyclerView? = null

        fun setCursorHandleColor(color: Int) = apply { cursorHandleColor = color }
        fun setCursorHandleSizeInDp(size: Float) = apply { cursorHandleSizeDp = size }
        fun setSelectedColor(color: Int) = apply { selectedColor = color }
        fun setSelectAll(selectAll: Boolean) = apply { this.selectAll = selectAll }
        fun setScrollShow(show: Boolean) = apply { scrollShow = show }
        fun setPopSpanCount(count: Int) = apply { popSpanCount = count }
        fun setScrollParent(parent: RecyclerView) = apply { scrollParent = parent }
        fun build() = SelectTextHelper(this)
    }
}
