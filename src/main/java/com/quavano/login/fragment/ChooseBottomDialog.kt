/*
 * Bottom sheet that offers three tabs. The tab whose label equals text is highlighted. Tapping a
 * tab closes the sheet and reports 1, 2 or 3 to callBack. Clicks on all three tabs go through one
 * shared throttle held in ClickThrottle, so the tabs also reset each other's timing. Cancel only
 * closes the sheet and does not call back.
 */
package com.quavano.login.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.login.R
import throttle.ClickThrottle

class ChooseBottomDialog(val text: String, val callBack: TabSelectListener) :
    BottomSheetDialogFragment() {
    /**
     * No-argument constructor used when the framework recreates the fragment; it supplies empty
     * text and a listener that does nothing, and onCreate then dismisses such a rebuilt instance.
     */
    constructor() : this("", {})

    override fun getTheme() = R.style.Theme_NoWiredStrapInNavigationBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_choose_bottom,
            container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val entTv: TextView = view.findViewById(R.id.ent_tv)
        val businessTv: TextView = view.findViewById(R.id.business_tv)
        val orgTv: TextView = view.findViewById(R.id.org_tv)

        /*----------设置默认选中的tab*/
        highlightMatchingTab(view, entTv, businessTv, orgTv)


        // 同一视图在1秒内的重复点击会被忽略
        entTv.setOnClickListener {
            // A click is accepted when it comes from a different view than the last accepted one,
            // or when more than 1000 ms have passed since that click; only accepted clicks update
            // the stored time. Example on one tab: a tap at 0 ms is accepted, 600 ms is dropped
            // and 1200 ms is accepted; a tap on another tab at 100 ms is accepted at once.
            if (entTv.hashCode() != ClickThrottle.lastHashCode) {
                ClickThrottle.lastHashCode = entTv.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // The sheet is dismissed first, so the callback runs while the sheet is already
                // closing.
                dismiss()
                callBack?.onTabSelected(1)
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
                callBack?.onTabSelected(1)
            }
        }
        // Same throttle as the first tab, reporting 2.
        businessTv.setOnClickListener {
            if (businessTv.hashCode() != ClickThrottle.lastHashCode) {
                ClickThrottle.lastHashCode = businessTv.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
                callBack?.onTabSelected(2)
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
                callBack?.onTabSelected(2)
            }
        }
        // Same throttle again, reporting 3.
        orgTv.setOnClickListener {
            if (orgTv.hashCode() != ClickThrottle.lastHashCode) {
                ClickThrottle.lastHashCode = orgTv.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
                callBack?.onTabSelected(3)
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
                callBack?.onTabSelected(3)
            }
        }
        view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener { dismiss() }
    }

    /**
     * Compares text with each tab's current label by content, checking tab one, then two, then
     * three. The first match gets the selected color and the other two get the unselected one. If
     * no label matches, no color is changed and the layout's own colors stay.
     */
    fun highlightMatchingTab(
        view: View,
        oneTv: TextView,
        twoTv: TextView,
        threeTv: TextView
    ) {
        when {
            TextUtils.equals(text, oneTv.text) -> {
                // 文本匹配TV1，TV1设为选中颜色，其他TV设为未选中颜色
                oneTv.setSelectedTextColor(view)

                twoTv.setUnselectedTextColor(view)

                threeTv.setUnselectedTextColor(view)
            }

            TextUtils.equals(text, twoTv.text) -> {
                // 文本匹配TV2，TV2设为选中颜色，其他TV设为未选中颜色
                twoTv.setSelectedTextColor(view)

                oneTv.setUnselectedTextColor(view)

                threeTv.setUnselectedTextColor(view)
            }

            TextUtils.equals(text, threeTv.text) -> {
                // 文本匹配TV3，TV3设为选中颜色，其他TV设为未选中颜色
                threeTv.setSelectedTextColor(view)

                twoTv.setUnselectedTextColor(view)

                oneTv.setUnselectedTextColor(view)
            }
        }
    }


    /**
     * Resolves the color through the view's context resources without a theme.
     */
    fun TextView.setSelectedTextColor(view: View) {
        this.setTextColor(view.context.resources.getColor(R.color.wyg_color_text_primary_dark, null))
    }

    fun TextView.setUnselectedTextColor(view: View) {
        this.setTextColor(view.context.resources.getColor(R.color.wyg_color_text_primary, null))
    }

    /**
     * Receives 1, 2 or 3 for the tapped tab; because it is a fun interface, a lambda can be
     * passed, as the no-argument constructor does.
     */
    fun interface TabSelectListener {
        fun onTabSelected(position: Int)
    }
}
