/*
 * Bottom sheet that shows a list of strings on a wheel and reports the chosen one to a listener on
 * confirm. selectedValue is filled by the wheel's selection listener. If the wheel is never moved
 * it stays blank, and confirm falls back to the first option. Cancel dismisses, while confirm
 * leaves the sheet open.
 */
package com.quavano.personal.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.personal.R

/**
 * 选择 dialog
 */
class ChooseWheelDialog(private val options: List<String>, callBack: WheelSelectListener) :
    BottomSheetDialogFragment() {

    /**
     * Used when the system re-creates the fragment: the options list is empty and the listener
     * does nothing.
     */
    constructor() : this(emptyList(), {})

    fun interface WheelSelectListener {
        fun onSelected(value: String)
    }

    private var listener: WheelSelectListener? = callBack;

    private var selectedValue: String = ""

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Uses the sex dialog's layout, so the wheel is looked up under the sex id.
        return inflater.inflate(R.layout.dialog_choose_sex, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val confirmTv = view.findViewById<TextView>(R.id.confirm)
        val cancelTv = view.findViewById<TextView>(R.id.cancel)
        val wheelLayout = view.findViewById<OptionWheelLayout>(R.id.sex)
        // 设置数据
        wheelLayout.setData(options)
        wheelLayout.setOnOptionSelectedListener { position, item ->
            Log.e("onViewCreated: ", "???????????${item}")
            // The item is stored as its string form, which is what the listener receives.
            selectedValue = item.toString()
        }
        // 取消
        cancelTv.setOnClickListener {
            dismiss()
        }
        // 确定
        confirmTv.setOnClickListener {
            // A blank or whitespace-only option is also replaced here. options[0] requires a
            // non-empty list, e.g. options ["A","B"] with no wheel movement reports "A".
            if (selectedValue.isBlank()) {
                selectedValue = options[0]
            }
            listener!!.onSelected(selectedValue)
        }
    }
}
