/*
 * Limits how many flex lines are laid out by truncating the list returned from
 * getFlexLinesInternal. toggleExpanded switches between a one-line limit and no limit. Each switch
 * relayouts through setMaxLine. The manager starts EXPANDED with no limit.
 */
package com.quavano.im.chat.view

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

// 自定义可折叠的 FlexboxLayoutManager
class ExpandableFlexboxLayoutManager(
    context: Context,
    flexDirection: Int = FlexDirection.ROW,
    flexWrap: Int = FlexWrap.WRAP
) : FlexboxLayoutManager(context, flexDirection, flexWrap) {

    enum class State {
        COLLAPSED,
        EXPANDED;
    }

    private var maxLines = Int.MAX_VALUE          // 限制行数
    var state = State.EXPANDED                    // 当前展开状态
        private set

    /**
     * 设置最大显示行数
     */
    override fun setMaxLine(line: Int) {
        maxLines = line
        requestLayout()
    }

    /**
     * 重写父类的核心方法
     *    - getFlexLinesInternal() 控制行数限制
     */
    override fun getFlexLinesInternal(): List<FlexLine> {
        val lines = super.getFlexLinesInternal()
        // Returns a subList view rather than a copy. For example, four computed lines with
        // maxLines 1 yield only the first.
        return if (lines.size > maxLines) lines.subList(0, maxLines) else lines
    }

    /**
     * 展开/折叠切换
     */
    fun toggleExpanded() {
        if (state == State.EXPANDED) {
            // The limit is applied before state is updated, so state changes only after the
            // relayout request.
            setMaxLine(1)
            state = State.COLLAPSED
        } else {
            setMaxLine(Int.MAX_VALUE)
            state = State.EXPANDED
        }
    }
}
