/*
 * Shows an avatar as a square image with an optional short text label, reading its size, text
 * size, text and background from XML attributes. The constructor inflates layout_avatar into
 * itself and sizes the image. Callers then either clear it and set a short label, or fetch the
 * ImageView to load a picture into. The label setters keep at most two characters and ignore an
 * empty name or the string "null".
 */
package com.quavano.im.contacts.utils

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

/**
 * 头像控件
 */
class IMAvatarImageView(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // 布局内容
    //头像内容
    private val avatarImage: ImageView
    //文字内容
    private val nameText: TextView
    // 自定义属性
    private val textSize: Float
    /**
     * Side of the square image in pixels, 64dp unless the background_size attribute sets it.
     */
    private val backgroundSize: Int
    private val centerText: String
    private val backgroundRes: Int

    init {
        // 默认头像大小
        val backgroundSizeDefault = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 64f, resources.displayMetrics
    )
        val textSizeDefault = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 17f, resources.displayMetrics
        )

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageView)
        // A missing center_text attribute yields null, which toString turns into the text "null";
        // setNameFootText skips that value, so no label is set.
        this.centerText =
            typedArray.getString(R.styleable.AvatarImageView_center_text).toString()
        this.textSize =
            typedArray.getDimension(R.styleable.AvatarImageView_text_size, textSizeDefault)
        backgroundSize = typedArray.getDimensionPixelSize(
            R.styleable.AvatarImageView_background_size, backgroundSizeDefault.toInt()
        )
        this.backgroundRes =
            typedArray.getResourceId(R.styleable.AvatarImageView_background, 0)
        // Recycled once all attributes are read, so typedArray must not be used after this.
        typedArray.recycle()

        LayoutInflater.from(context).inflate(R.layout.layout_avatar, this, true)
        avatarImage = findViewById(R.id.custom_header_iv)
        nameText = findViewById(R.id.name_iv_tv)

        // The image becomes a square of backgroundSize on both sides.
        avatarImage.layoutParams = LayoutParams(backgroundSize, backgroundSize)
        nameText.paint.textSize = textSize

        setNameFootText(centerText)

        // Resource id 0 means the attribute was absent, so the image keeps the background from the
        // layout.
        if (backgroundRes != 0) {
            avatarImage.background = context.resources.getDrawable(backgroundRes,null)
        }
    }

    /**
     * Empties the label, background and bitmap and hides the label, so a reused view shows no
     * earlier avatar.
     */
    fun clearContent() {
        nameText.text = ""
        avatarImage.background = null
        avatarImage.setImageBitmap(null)
        nameText.setGone()
    }

    /**
     * Shows the name as given in a fixed grey, unlike the two-character setters; null, empty or
     * "null" change nothing, so any earlier label stays.
     */
    fun setName(name: String?) {
        if (name != "null" && !name.isNullOrEmpty()) {
            nameText.setVisible()
            nameText.text = name
            nameText.setTextColor(this.resources.getColor(R.color.im_999999))
        }
    }

    fun setNameFootText(name: String) {
        if (name == "null") {
            return
        }
        // Keeps the last two characters, so "abcd" shows "cd" and a name of one or two characters
        // shows whole.
        val startIndex = if (name.isNotEmpty()) {
            if (name.length > 2) name.length - 2 else 0
        } else {
            return
        }

        nameText.setVisible()
        this.nameText.text = name.substring(startIndex)
    }

    fun setNameHeadText(name: String) {
        if (name == "null") {
            return
        }

        if (name.isNotEmpty()) {
        } else {
            return
        }

        nameText.setVisible()
        // Keeps the first two characters, so "abcd" shows "ab".
        this.nameText.text = name.substring(0, minOf(name.length, 2))
    }

    fun getImageView() =
        avatarImage

    fun setImageViewBackground(id: Int) {
        this.avatarImage.background = context.resources.getDrawable(id,null)
    }
}
