/*
 * Section header that inflates title_find into itself and looks up its child views once in init.
 * It keeps them as public fields so callers can change them directly, with setVisible and
 * setTitleName covering the common changes.
 */
package com.quavano.find.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavano.find.R
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

/**
 * 组件title
 */
class FindTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val titleImage: ImageView
    val titleName: TextView
    val titleMore: TextView
    val titleNext: ImageView
    val goTrend: TextView

    init {
        // Passing this as root attaches the inflated children, so the lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.title_find, this)
        titleImage = findViewById(R.id.img)
        titleName = findViewById(R.id.icon_text)
        titleMore = findViewById(R.id.text_more)
        titleNext = findViewById(R.id.go_next)
        goTrend = findViewById(R.id.text_go_trend)
    }

    /**
     * Toggles the more text and arrow together, while the name, image and trend views are left as
     * they are.
     */
    fun setVisible(visible: Boolean) {
        if (visible) {
            titleMore.setVisible()
            titleNext.setVisible()
        } else {
            titleMore.setGone()
            titleNext.setGone()
        }
    }

    fun setTitleName(name: String) {
        titleName.text = name
    }
}
