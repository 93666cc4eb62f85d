/*
 * Renders HTML message content into a TextView with RichText, resizing each loaded image against
 * an available width. After rendering, it estimates the content height and, above 620dp, caps the
 * root at 620dp and shows a bottom bar with an expand button. Tapping that button restores
 * wrap-content height and sets htmlExpanded, so a later render callback does not cap again.
 * bindContent clears the flag, so each bind starts collapsed.
 */
package com.quavano.im.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import valrovex.richtext.ImageStateListener
import throttle.ClickThrottle
import com.quavano.im.R
import com.quavano.im.databinding.CustomViewBinding
import com.quavano.view.kotlinextension.dp
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.visible
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import app.chat.format.RichTextUtils
import util.ScreenMetrics

class CustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CustomViewBinding

    /**
     * These getters expose the inner views so callers can reach them without the binding.
     */
    val tvMsgContent: TextView get() = binding.tvMsgContent
    val viewHtmlMask: View get() = binding.viewHtmlMask

    /**
     * Set to true when expanded and reset on each bind. Once set, later render callbacks skip the 620dp height cap.
     */
    private var htmlExpanded = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view, this, true)
        binding = CustomViewBinding.bind(view)
        val bottomButton = binding.btHtmlBottom
        // Throttled through the shared ClickThrottle fields. A repeat tap within 1000 ms returns
        // early and leaves lastClickTime unchanged.
        bottomButton.setOnClickListener {
            // 防重复点击：同一个控件 1000ms 内只响应一次
            if (bottomButton.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = bottomButton.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                    return@setOnClickListener
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            //取消遮罩
            val layoutParams = binding.rootView.layoutParams as LayoutParams
            layoutParams.height = LayoutParams.WRAP_CONTENT
            binding.rootView.layoutParams = layoutParams
            //隐藏
            binding.clHtmlBottom.gone()
            binding.viewHtmlMask.gone()
            // Set after the layout change so a render callback that arrives later sees it and
            // skips the 620dp cap.
            htmlExpanded = true
        }
    }


    fun bindContent(
        content: String,
        textWidth: Int?,
        isMySelf: Boolean,
        imgAction: (String, Int) -> Unit,
        linkAction: (String) -> Unit
    ) {
        // Cleared first so an expansion left from a previous bind of this view does not suppress
        // the cap for new content.
        htmlExpanded = false
        binding.clHtmlBottom.setBackgroundResource(if (isMySelf) R.drawable.bg_radius_gradient_blue else R.drawable.bg_radius_gradient_white)
        binding.btHtmlBottom.setBackgroundResource(if (isMySelf) R.drawable.im_bg_radius_stroke_gray4_6 else R.drawable.im_bg_radius_stroke_gray3_6)
        // Without a given width, it uses the screen width minus 110dp in total of the listed
        // offsets.
        val originWidth = textWidth
            ?: (ScreenMetrics.getScreenWidth() - 40.dp - 8.dp - 8.dp - 30.dp - 12.dp - 12.dp)
        // 渲染
        RichText.initCacheDir(context)
        // Only the parsed HTML has its images wrapped in div. The image sizing, counting and
        // height helpers all receive the unwrapped content.
        RichText.fromHtml(RichTextUtils.wrapImagesInDiv(content))
            .fixCallback(object : ImageStateListener {
                override fun onResourceReady(
                    imageHolder: ImageHolder?,
                    width: Int,
                    height: Int,
                    sizeHolder: ImageHolder.SizeHolder?
                ) {
                    // Each ready image is resized against originWidth and the raw content. Null
                    // holders are skipped.
                    imageHolder?.let {
                        RichTextUtils.applyImageSize(
                            it,
                            originWidth,
                            content,
                            width,
                            height
                        )
                    }
                }

                override fun onSizeReady(imageHolder: ImageHolder?, width: Int, height: Int) {
                }

                override fun onFailed(imageHolder: ImageHolder?, e: Exception?) {
                }

                override fun onStart(imageHolder: ImageHolder?) {
                }

                override fun onCleared(imageHolder: ImageHolder?) {
                }
            })
            .autoFix(true)
            .imageClick { imageUrls, position ->
                imgAction.invoke(imageUrls[position], position)
            }
            .imageLongClick { _, _ -> true }
            .urlClick { url ->
                if (!url.isNullOrEmpty()) {
                    // Null or empty URLs are not forwarded, but the click is still reported as
                    // handled.
                    linkAction.invoke(url)
                }
                true
            }
            .done { _ ->
                //1.渲染结束
                //2.计算html渲染的总高度,如果高度超出了620dp,就设置一个高度为620dp
                // 只在未展开时执行
                if (!htmlExpanded) {
                    // 1. 文本的总行数
                    val lineCount = binding.tvMsgContent.lineCount

                    // 2. 计算图片的总高度
                    val imageTotalHeight = RichTextUtils.sumImageHeights(content).dp


                    // 3. 估算方法：考虑图片和文本的排列
                    // 计算图片数量
                    val imageCount = RichTextUtils.countImages(content)

                    // 估算文本占用的行数（总行数减去图片数）
                    val estimatedTextLines = if (lineCount < imageCount) {
                        // 文本行数少于图片数，可能是图片占比大
                        0 // 文字行数设为0，只考虑图片高度
                    } else {
                        // 文本行数大于等于图片数
                        lineCount - imageCount // 文字行数减去图片数
                    }

                    // 4. 计算总高度
                    val totalHeight = imageTotalHeight + (estimatedTextLines * 20.dp)

                    // 5. 与目标高度比较并相应地设置
                    if (totalHeight > 620.dp) {
                        // Example: with 30 laid-out lines, 2 images and a summed image height of
                        // 300, the text estimate is 28 lines. That gives 300dp + 28 × 20dp =
                        // 860dp, which exceeds 620dp and takes this branch. With 40 lines and 3
                        // images, the estimate drops to 37 lines of text.
                        val targetLayoutParams =
                            binding.rootView.layoutParams as LayoutParams
                        targetLayoutParams.height = 620.dp
                        binding.rootView.layoutParams = targetLayoutParams
                        // The bottom bar with the expand button appears only when capped. The mask
                        // is hidden in both branches.
                        binding.clHtmlBottom.visible()
                        binding.viewHtmlMask.gone()
                    } else {
                        // Restoring wrap-content here undoes any cap left on the root from an
                        // earlier bind.
                        val layoutParams = binding.rootView.layoutParams as LayoutParams
                        layoutParams.height = LayoutParams.WRAP_CONTENT
                        binding.rootView.layoutParams = layoutParams
                        binding.clHtmlBottom.gone()
                        binding.viewHtmlMask.gone()
                    }
                }
            }
            .into(binding.tvMsgContent)
    }


}
