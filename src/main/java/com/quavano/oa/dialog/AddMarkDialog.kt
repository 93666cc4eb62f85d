/*
 * Dialog fragment for entering a text mark. It shows the current time, the position string passed
 * in through arguments and a live character count, and it reports the typed text through a
 * MarkCallBack set by setCallBack. The callback is a plain field and is not stored in the
 * arguments, so a dialog recreated by the system has none, and its confirm button only dismisses.
 */
package com.quavano.oa.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import util.DateFormatUtils
import com.quavano.oa.R

/**
 * oa添加标记Dialog
 */

class AddMarkDialog : AppCompatDialogFragment(){

    /**回调*/
    private var callBack:MarkCallBack? = null

    /**
     * This class is nested rather than inner, so it is handed the dialog to reach its resources;
     * after each edit it counts markEt.length(), the whole field.
     */
    class RecordCountWatcher(private val countView :TextView,private val dialog:AddMarkDialog,private val markEt:EditText):TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            countView.text = dialog.resources.getString(R.string.oa_num_mark_record,markEt.length().toString())
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

    }

    /**
     * Called on an existing instance but returns a new dialog, and only that new dialog carries
     * POSITION_INFO.
     */
    fun newInstance(positionInfo: String):AddMarkDialog {
        return AddMarkDialog().apply {
             arguments = Bundle().apply {
                 putString("POSITION_INFO",positionInfo)
             }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.dialog_add_mark,container)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //当前时间的title
        val timeTitle = view.findViewById<TextView>(R.id.record_time_tv)
        timeTitle.text = resources.getString(R.string.oa_record_time,"记录",DateFormatUtils.currentTimeString())
        //位置信息
        val positionInfo = view.findViewById<TextView>(R.id.record_position_tv)
        // Falls back to an empty string when the POSITION_INFO key is missing.
        positionInfo.text = resources.getString(R.string.oa_position,arguments?.getString("POSITION_INFO",""))
        //记录文字数量
        val countView = view.findViewById<TextView>(R.id.number_record_tv)
        countView.text = resources.getString(R.string.oa_num_mark_record,"0")
        //编辑框
        val markEt: EditText = view.findViewById(R.id.mark_content_et)
        markEt.addTextChangedListener(RecordCountWatcher(countView,this,markEt))
        //确定按钮
        view.findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
            // Empty text or no callback closes the dialog; otherwise onConfirm receives the text
            // and the dialog stays open.
            if (callBack == null || markEt.length() <= 0) dismiss() else callBack?.onConfirm(markEt.text.toString())
        }
        //取消
        view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener { dismiss() }
    }

    fun setCallBack(callBack: MarkCallBack) {
        this.callBack = callBack
    }

    interface MarkCallBack{
        fun onConfirm(mark:String)
    }

}
