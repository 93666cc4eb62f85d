/*
 * Builds an avatar from layout_avatar: a square image and a short name label inflated into this
 * ConstraintLayout. The constructor reads size, text size, label text and background from XML
 * attributes, with 64dp and 17sp as fallbacks, then shows the label text through setNameFootText.
 * After that, callers fill or clear the view: resetContent empties the text, image and background
 * and hides the label, and the setName variants make the label visible again.
 */
package com.quavano.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavano.view.R
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import kotlin.math.min

class AvatarImageView : ConstraintLayout {
    private val centerText: String
    private val textSize: Float
    private val backgroundSize: Int
    private val backgroundResId: Int
    private val avatarImage: ImageView
    private val nameTextView: TextView

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val defaultBackgroundSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 64f, resources.displayMetrics
        )
        val defaultTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 17f, resources.displayMetrics
        )

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageView)
        // With no center_text attribute, getString gives null, and toString turns that into the
        // string "null", which setNameFootText treats as no text.
        centerText = typedArray.getString(R.styleable.AvatarImageView_center_text).toString()
        textSize = typedArray.getDimension(R.styleable.AvatarImageView_text_size, defaultTextSize)
        // getDimensionPixelSize rounds to whole pixels, so at density 2 the default is 128 px.
        backgroundSize =
            typedArray.getDimensionPixelSize(R.styleable.AvatarImageView_background_size, defaultBackgroundSize.toInt())
        backgroundResId = typedArray.getResourceId(R.styleable.AvatarImageView_background, 0)
        typedArray.recycle()

        LayoutInflater.from(context).inflate(R.layout.layout_avatar, this, true)
        avatarImage = findViewById(R.id.custom_header_iv)
        nameTextView = findViewById(R.id.name_iv_tv)

        avatarImage.layoutParams = LayoutParams(backgroundSize, backgroundSize)
        // Set on the paint in pixels, so at font scale 1 and density 2 the default is 34 px.
        nameTextView.paint.textSize = textSize
        setNameFootText(centerText)

        // Resource id 0 means the attribute was absent, so no background is set here.
        if (backgroundResId != 0) {
            avatarImage.background = context.resources.getDrawable(backgroundResId, null)
        }
    }

    fun resetContent() {
        nameTextView.text = ""

        avatarImage.background = null
        avatarImage.setImageBitmap(null)

        nameTextView.setGone()
    }

    fun setName(name: String?) {
        // Null, empty or "null" leaves the current text and visibility unchanged.
        if (name == "null" || name.isNullOrEmpty()) {
            return
        }
        nameTextView.setVisible()
        nameTextView.text = name

        nameTextView.setTextColor(resources.getColor(R.color.wyg_color_text_secondary))
    }

    // Shows at most the last two characters of the name
    fun setNameFootText(name: String) {
        if (name == "null" || name.isEmpty()) {
            return
        }
        nameTextView.setVisible()
        // For "Alexander" this shows "er"; names of one or two characters show whole.
        nameTextView.text = name.substring(if (name.length > 2) name.length - 2 else 0)
    }

    // Shows at most the first four characters of the name, two per line
    fun setNameHeadText(name: String) {
        if (name == "null" || name.isEmpty()) {
            return
        }
        nameTextView.setVisible()
        var namehead = name.substring(0, min(name.length, 4))
        // For "abcdef" the four-character head "abcd" shows as "ab" over "cd"; "abc" shows as "ab"
        // over "c".
        nameTextView.text = if (namehead.length > 2) namehead.substring(0, 2) + '\n' + namehead.substring(2, namehead.length) else namehead
    }

    fun getImageView(): ImageView{
        return avatarImage
    }

    fun setImageViewBackground(id: Int){
        avatarImage.background = context.resources.getDrawable(id, null)
    }

    fun setNameColor(@ColorRes integer: Int?){
        // A null id leaves the current text color.
        integer?.let {
            nameTextView.setTextColor(resources.getColor(integer))
        }
    }
}
