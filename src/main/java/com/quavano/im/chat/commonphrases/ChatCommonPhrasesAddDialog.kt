/*
 * A bottom-sheet dialog where the user types or edits one common phrase of at most 200 characters.
 * The caller opens it with showWithCallbacks, which stores the save callback, the dismiss callback
 * and any initial text before showing it. onCreateView then inflates the binding and initViews
 * wires everything up: the character-count watcher, the rounded background, the throttled close
 * and save listeners, and the prefill. Saving passes the field's text to the action and dismisses,
 * and onDismiss then runs dismissAction. Both click listeners share ClickThrottle's last view hash
 * and time, so a click on another view always passes at once.
 */
package com.quavano.im.chat.commonphrases

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.quavano.im.R
import com.quavano.im.databinding.ImDialogCommonPhrasesAddBinding
import com.quavano.module.base.BaseDialogFragment
import com.quavano.view.kotlinextension.applyColorSpan
import com.quavano.view.kotlinextension.roundToInt
import app.prefs.AppPrefs
import throttle.ClickThrottle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import input.InputHelper

class ChatCommonPhrasesAddDialog: BaseDialogFragment() {

    companion object {
        /**
         * The watcher uses this value both to cut the field's text and to build the count label.
         */
        const val MAX_PHRASE_LENGTH = 200
    }

    private lateinit var viewBinding: ImDialogCommonPhrasesAddBinding
    /**
     * This is set only by showWithCallbacks. The isInitialized checks mean a dialog shown any
     * other way saves nothing.
     */
    private lateinit var action: (phrase: String) -> Unit
    private lateinit var dismissAction: () -> Unit
    /**
     * Null or empty leaves the field blank and the title unchanged.
     */
    private var initialContent: String? = null

    private fun initViews() {
        viewBinding.apply {
            // 文本监听
            viewBinding.edtPhrases.addTextChangedListener(CharCountTextWatcher(viewBinding, this@ChatCommonPhrasesAddDialog))
            // 延迟弹出软键盘
            MainScope().launch {
                delay(100)
                InputHelper.showSoftInput(edtPhrases)
            }

            //设置窗口圆角
            ShapeAppearanceModel.builder().run {
                setTopLeftCorner(RoundedCornerTreatment())
                // Only the two top corners are rounded, each to the size 16.roundToInt() gives.
                // The bottom corners stay square.
                setTopLeftCornerSize(16.roundToInt().toFloat())
                setTopRightCorner(RoundedCornerTreatment())
                setTopRightCornerSize(16.roundToInt().toFloat())
                build()
            }.let {
                root.background = MaterialShapeDrawable(it).apply {
                    // 说明弹窗的背景
                    val fillColor = context?.let { mContext ->
                        ContextCompat.getColor(mContext, R.color.white)
                    }
                    // 弹窗背景色
                    fillColor?.let { color -> this.setTint(color) }
                    // 填充颜色
                    this.paintStyle = Paint.Style.FILL
                }
            }

            // Repeat clicks on the close icon within 1000 ms of the last accepted click are
            // dropped.
            imvClose.setOnClickListener(ThrottledCloseClickListener(imvClose, 1000, this@ChatCommonPhrasesAddDialog))

            tvSaveCommonPhrases.setOnClickListener(SavePhraseClickListener(tvSaveCommonPhrases, 1000, this@ChatCommonPhrasesAddDialog, viewBinding))

            var content = initialContent
            if(!content.isNullOrEmpty()) {
                // setText fires CharCountTextWatcher, so the count label shows the prefilled
                // length right away.
                viewBinding.edtPhrases.setText(initialContent)
                viewBinding.tvTitle.text = "编辑"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // If the dialog was not opened through showWithCallbacks, this check skips the callback.
        if (::dismissAction.isInitialized) dismissAction()
    }

    private class ThrottledCloseClickListener(
        private val anchor: View,
        private val debounceMillis: Long,
        private val dialog: ChatCommonPhrasesAddDialog
    ) : View.OnClickListener {
        override fun onClick(p0: View?) {
            // Example: the first tap at t=0 dismisses. A second tap on the same view at t=500 is
            // ignored because 500 is not more than 1000. A tap at t=1200 passes and resets the
            // time.
            if (anchor.hashCode() != ClickThrottle.lastViewId) {
                ClickThrottle.lastViewId = anchor.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dialog.dismissAllowingStateLoss()
            } else {
                val now = System.currentTimeMillis()
                if (now - ClickThrottle.lastClickTime > debounceMillis) {
                    ClickThrottle.lastClickTime = now
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    private class SavePhraseClickListener(
        private val anchor: View,
        private val debounceMillis: Long,
        private val dialog: ChatCommonPhrasesAddDialog,
        private val binding: ImDialogCommonPhrasesAddBinding
    ) : View.OnClickListener {
        override fun onClick(p0: View?) {
            if (anchor.hashCode() != ClickThrottle.lastViewId) {
                ClickThrottle.lastViewId = anchor.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // The whole field text is passed, even when empty, and the dialog is closed right
                // after.
                if (dialog::action.isInitialized) dialog.action(binding.edtPhrases.text.toString())
                dialog.dismissAllowingStateLoss()
            } else {
                val now = System.currentTimeMillis()
                if (now - ClickThrottle.lastClickTime > debounceMillis) {
                    ClickThrottle.lastClickTime = now
                    if (dialog::action.isInitialized) dialog.action(binding.edtPhrases.text.toString())
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    private class CharCountTextWatcher(private val binding: ImDialogCommonPhrasesAddBinding, private val dialog: ChatCommonPhrasesAddDialog) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val str = s.toString()
            val charCount = str.length
            val limit = MAX_PHRASE_LENGTH
            // Example: a paste brings the text to 205 characters. setText keeps the first 200,
            // which runs this method again with exactly 200, so the branch below moves the cursor
            // to the end. The toast reports the limit.
            if (charCount > limit) {
                //截取到最多时的文案
                binding.edtPhrases.setText(s.subSequence(0, limit))
                ToastUtils.showShort(R.string.im_edt_search_key_word_max_length, limit)
            } else if (charCount == limit) {
                //限制字符输入，末尾处光标
                binding.edtPhrases.setSelection(s.length)
            }
        }
        override fun afterTextChanged(s: Editable) {
            // 计算输入的内容
            val str: StringBuilder
            if (s.isEmpty()) {
                // 空文案
                val empty = dialog.getString(R.string.im_text_common_phrases_count_default)
                binding.tvCount.text = empty
            } else {
                // The length is capped at MAX_PHRASE_LENGTH so the label never shows more than the
                // limit. Example: 37 characters give "37/200".
                val charCount = if (s.length <= MAX_PHRASE_LENGTH) {
                    s.length
                } else {
                    MAX_PHRASE_LENGTH
                }
                // 已输入的内容
                str = StringBuilder(charCount.toString())
                str.append("/").append(MAX_PHRASE_LENGTH)
                val ccount = str.toString()
                // 更改字数文案颜色
                binding.tvCount.text = ccount.applyColorSpan(
                    0..str.indexOf("/")
                    , Color.parseColor("#2A59F2")
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ImDialogCommonPhrasesAddBinding.inflate(inflater,container,false)
        initViews()
        return viewBinding.root
    }

    override fun isImmersionEnabled(): Boolean = false

    override fun onStart() {
        super.onStart()
        // If there is no dialog or window yet, the layout changes are skipped.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With bottom gravity, y raises the window by the stored keyboard height.
        attributes.y = AppPrefs.ChatPrefs.keyboardHeight
        window.attributes = attributes
        // A touch outside the window or a back press cancels the dialog, which still goes through
        // onDismiss.
        dialog.setCanceledOnTouchOutside(true)
        isCancelable = true
    }

    fun showWithCallbacks(manager: FragmentManager, tag: String?, content: String,
                          action: (phrase: String) -> Unit, dismissAction: () -> Unit) {
        // All three values must be set before super.show, because onCreateView and onDismiss read
        // them.
        this.action = action
        this.dismissAction = dismissAction
        initialContent = content
        super.show(manager, tag)
    }

}
