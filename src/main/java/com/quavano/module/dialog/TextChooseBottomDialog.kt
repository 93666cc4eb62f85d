/*
 * Shows a bottom sheet listing text options. A tap on an option passes that string to callBack and
 * closes the sheet. A throttled cancel button only closes it. The window is full width, sized to
 * its content, pinned to the bottom and laid out into the system bar area. An instance rebuilt
 * from saved state closes in onCreate, because its list and callback are lost.
 */
package com.quavano.module.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavano.module.R
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.view.TextBottomAdapter
import throttle.ClickThrottle

/**
 * 文字选择的Bottom Sheet对话框
 * 支持列表显示文字选项，点击后关闭对话框，点击取消按钮关闭对话框
 */
class TextChooseBottomDialog(
  private val textList: List<String>,
  private val color: Int?,
  private val callBack: TextChooseCallback
) : BaseDialogFragment() {

    /**
     * Provides an empty list, no color and a no-op callback for instances created without
     * arguments.
     */
    constructor() : this(emptyList(), null, {})

    fun interface TextChooseCallback {
        fun onTextSelected(content: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框样式，使用自定义Bottom Sheet样式
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            // 布局延伸到系统栏区域
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )

            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            setGravity(Gravity.BOTTOM)

            dialog?.setCanceledOnTouchOutside(true)
            isCancelable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cancelTv: TextView = view.findViewById(R.id.cancel_tv)
        val textRv: RecyclerView = view.findViewById(R.id.text_rv)

        // 设置RecyclerView
        textRv.layoutManager = LinearLayoutManager(context)
        val adapter = TextBottomAdapter<String>(color)
        // The adapter is given the same textList, so pos indexes straight into it. The chosen
        // string is delivered before dismiss runs.
        adapter.setOnItemClickListener { _, view, pos ->

            callBack.onTextSelected(textList[pos])
            dismiss()
        }
        // An empty textList leaves only the cancel button usable.
        adapter.setList(textList)
        textRv.adapter = adapter


        // 取消按钮点击事件
        cancelTv.setOnClickListener(
            TextCancelClickListener(
                cancelTv,
                1000,
                this@TextChooseBottomDialog
            )
        )
    }

    /**
     * Uses the same shared ClickThrottle state as the share dialog's listeners. A first tap after
     * a tap on another view closes the sheet at once. A repeat on this view needs more than
     * delayMillis since the last recorded tap.
     */
    class TextCancelClickListener(
        private val target: View,
        private val delayMillis: Long,
        private val dialog: TextChooseBottomDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (target.hashCode() != ClickThrottle.getLastViewHash()) { // 不是同一个控件
                ClickThrottle.setLastViewHash(target.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                dialog.dismiss()
            } else { // 是同一个控件
                if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > delayMillis) {
                    ClickThrottle.setLastClickTime(System.currentTimeMillis())
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_text_choose_bottom, container)
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }
}
