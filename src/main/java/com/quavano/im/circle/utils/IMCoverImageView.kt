/*
 * Custom layout that shows an avatar image with a short name label, configured from
 * AvatarImageView attributes. The constructor inflates layout_cover into itself and sizes the
 * image square to background_size, defaulting to 64dp. It applies text_size, defaulting to 17sp,
 * and shows the last two characters of center_text. reset clears the label and image for reuse,
 * after which setName, the head or foot text setters, or setImageViewBackground fill it again.
 * getImageView exposes the image so outside loaders can draw into it.
 */
package com.quavano.im.circle.utils

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quavano.im.R
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

class IMCoverImageView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val centerText: String
    private val textSize: Float
    private val backgroundSize: Int
    private val backgroundResId: Int
    private val avatarImageView: ImageView
    private val nameTextView: TextView

    init {
        val defaultBackgroundSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 64f, resources.displayMetrics
        )
        val defaultTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 17f, resources.displayMetrics
        )
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageView)
        // getString returns null when the attribute is absent, and toString turns that into the
        // text "null"; this is why the name setters reject that exact string.
        centerText = typedArray.getString(R.styleable.AvatarImageView_center_text).toString()
        textSize = typedArray.getDimension(R.styleable.AvatarImageView_text_size, defaultTextSize)
        backgroundSize = typedArray.getDimensionPixelSize(R.styleable.AvatarImageView_background_size, defaultBackgroundSize.toInt())
        backgroundResId = typedArray.getResourceId(R.styleable.AvatarImageView_background, 0)
        typedArray.recycle()
        LayoutInflater.from(context).inflate(R.layout.layout_cover, this, true)
        avatarImageView = findViewById(R.id.custom_header_iv)
        nameTextView = findViewById(R.id.name_iv_tv)
        // Fresh ConstraintLayout params replace the view's existing ones, so any constraints the
        // view had are dropped along with its size.
        avatarImageView.layoutParams = ConstraintLayout.LayoutParams(this.backgroundSize, this.backgroundSize)
        // The size is set on the paint directly, so the value from getDimension is used as raw
        // pixels.
        nameTextView.paint.textSize = this.textSize
        this.setNameFootText(centerText)

        // 设置自定义背景图片
        if (backgroundResId != 0) {
            avatarImageView.background = context.resources.getDrawable(backgroundResId, null)
        }
    }

    fun reset() {
        nameTextView.text = ""
        avatarImageView.background = null
        avatarImageView.setImageBitmap(null)
        nameTextView.setGone()
    }

    fun setName(name: String?) {
        // Null, empty or the literal "null" leave the label as reset left it, hidden and blank.
        if (name == "null" || name.isNullOrEmpty()) {
        } else {
            nameTextView.setVisible()
            nameTextView.text = name
            nameTextView.setTextColor(resources.getColor(R.color.im_999999))
        }


    }

    //默认显示名字后2位
    fun setNameFootText(name: String) {
        if (name == "null") return
        if (name.isNotEmpty()) {
            nameTextView.setVisible()
            val len = name.length
            // Example: "abcd" shows "cd", while "ab" or "a" is shown whole.
            val text2 = if (len > 2)
                name.substring(len - 2)
            else
                name
            nameTextView.text = text2

        }
    }

    fun setNameHeadText(name: String) {
        if (name == "null") return
        if (name.isNotEmpty()) {
            nameTextView.setVisible()
            val len = name.length
            // Example: "abcd" shows "ab", and a one-character name is shown whole.
            val result = name.substring(0, Math.min(len, 2))
            nameTextView.text = result
        }
    }

    fun setImageViewBackground(id: Int) {
        avatarImageView.background = context.resources.getDrawable(id, null)
    }

    fun getImageView(): ImageView = avatarImageView

}
