/*
 * Bottom sheet that lets the user pick 男 or 女 on a wheel and reports the choice to a listener. The
 * wheel's selection listener keeps the current value in sex, which starts as 男 and can be preset
 * through updateSex. Confirm reports sex but leaves the sheet open, and cancel only dismisses.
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
 * 选择性别 dialog
 */
class ChooseSexDialog(private val callback: SexSelectListener) : BottomSheetDialogFragment() {

    /**
     * Used when the system re-creates the fragment; its listener does nothing.
     */
    constructor() : this({})

    fun interface SexSelectListener {
        fun onSelected(sex: String)
    }

    private var sex: String = "男"

    /**
     * Only the stored value changes, not the wheel's position, so confirming without moving the
     * wheel reports this preset. The argument is returned unchanged.
     */
    fun updateSex(getinSex: String): String {
        sex = getinSex
        return getinSex
    }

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
        return inflater.inflate(R.layout.dialog_choose_sex, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val confirmTv = view.findViewById<TextView>(R.id.confirm)
        val cancelTv = view.findViewById<TextView>(R.id.cancel)
        val wheelLayout = view.findViewById<OptionWheelLayout>(R.id.sex)
        val strList = listOf("男", "女")
        wheelLayout.setData(strList)
        wheelLayout.setOnOptionSelectedListener { position, _ ->
            Log.e("onViewCreated: ", strList[position])
            // Any other entry maps to 男, so sex only ever holds one of the two listed values.
            sex = if (strList[position] == "女") "女" else "男"
        }
        cancelTv.setOnClickListener {
            dismiss()
        }
        confirmTv.setOnClickListener {
            callback?.onSelected(sex)
        }
    }
}
