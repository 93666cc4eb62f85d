/*
 * Limits the post text to 500 code points and keeps the send button and the activity's
 * isSendEnabled flag in step with the text and the picked media. beforeTextChanged stores the old
 * text in the shared Ref, which afterTextChanged compares against and restores on failure; the
 * watcher's own setText calls re-enter it.
 */
package com.quavano.im.circle.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.databinding.ImActivityServiceAddTrendBinding
import com.quavano.model.circle.entity.enum_.ImageType
import kotlin.jvm.internal.Ref

class TrendTextWatcher(
    private val previousText: Ref.ObjectRef<String>,
    private val activity: ServiceAddTrendActivity,
    private val binding: ImActivityServiceAddTrendBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousText.element = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Log.e(activity.className,"onTextChanged: start-"+start+"-------before-"+before+"-------count-"+count)
    }

    override fun afterTextChanged(s: Editable?) {
        val input = s.toString()
        if (previousText.element != input) {
            // Counts code points, not chars, so an emoji made of a surrogate pair counts once.
            val textLength = input.codePointCount(0, input.length)
            if (textLength > 500) {
                try {
                    // Example: 501 two-char emoji give length 1002 and 501 code points; the offset
                    // of code point 500 is 1000, so the first 500 emoji stay and no pair is split.
                    val end = input.offsetByCodePoints(0, 500)
                    val truncated = if (end < input.length) {
                        input.subSequence(0, end).toString()
                    } else {
                        input
                    }
                    // setText re-enters the watcher with the 500-code-point text; that pass finds
                    // no excess, so it only refreshes the button state.
                    binding.editText.setText(truncated)
                    binding.editText.setSelection(truncated.length)
                } catch (e: Exception) {
                    binding.editText.setText(previousText.element)
                    binding.editText.setSelection(previousText.element.length)
                }
                // The toast shows whenever the limit was exceeded, whether truncation or the
                // fallback ran.
                ToastUtils.showShort("最多可输入\"500个字\"")
            }
        }
        // 输入内容为空时，按是否已选图片或视频设置按钮状态
        if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
            // 检查是否有图片或视频
            val hasImage = activity.trendList.filter { it.type != ImageType.ADD }
                .mapNotNull { it.url }.toMutableList()
            // With blank or whitespace-only text, send is enabled only if a picture or video item
            // has a non-null url.
            if (hasImage.size == 0) {
                binding.sendTextView.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                binding.sendTextView.setTextColor(activity.resources.getColor(R.color.im_666666))
                binding.sendTextView.isEnabled = false
                // This flag is what TrendSubmitClickListener checks before sending.
                activity.isSendEnabled = false
            } else {
                binding.sendTextView.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
                binding.sendTextView.setTextColor(activity.resources.getColor(R.color.white))
                binding.sendTextView.isEnabled = true
                activity.isSendEnabled = true
            }
        } else {
            // 内容不为空，启用按钮
            binding.sendTextView.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
            binding.sendTextView.setTextColor(activity.resources.getColor(R.color.white))
            binding.sendTextView.isEnabled = true
            activity.isSendEnabled = true
        }
    }
}
