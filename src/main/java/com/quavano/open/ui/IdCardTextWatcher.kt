package com.quavano.open.ui

import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.quavano.open.databinding.OpenActivityCertifyBinding
import validator.IdCardValidator

/**
 * 身份证号输入框的 TextWatcher 逻辑
 *
 * @param binding 用于访问视图的 ViewBinding 对象
 */
class IdCardTextWatcher(private val binding: OpenActivityCertifyBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 不需要在文本变化前执行操作
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 不需要在文本变化时执行操作
    }

    /**
     * Validation runs only at exactly 18 characters. Shorter, longer or empty text disables the
     * button.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            binding.openCertifyStartBtn.isEnabled = false
            return
        }

        // 仅在文本长度达到18位时才进行验证
        if (s.length == 18) {
            val id = s.toString()

            // 使用 IdCardValidator 进行验证
            if (IdCardValidator.isValid(id)) { // 可用
                binding.openCertifyStartBtn.isEnabled = true
            } else { // 不可用
                binding.openCertifyStartBtn.isEnabled = false
                // This toast shows on every change that lands on an invalid 18-character value.
                ToastUtils.showShort("身份证号有误！")
            }
        } else {
            binding.openCertifyStartBtn.isEnabled = false
        }
    }
}
