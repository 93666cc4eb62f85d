/*
 * Inflates the shared link layout and shows an article preview: a logo image or a fallback
 * drawable, an optional title and a description line. Callers fill it through setData, which can
 * be called again to rebind. The source label and divider from the layout are always hidden here.
 */
package com.quavano.im.contacts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavano.im.R
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ArticleLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val logoView:ImageView
    private val titleView:TextView
    private val contentView:TextView
    private val dividerView:View
    private val sourceView:TextView
    /**
     * Exposed so callers can attach listeners to, or adjust, the whole inflated card.
     */
    val rootLayout: ConstraintLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_link, this, true)
        logoView = findViewById(R.id.item_link_logo)
        titleView = findViewById(R.id.item_link_title)
        contentView = findViewById(R.id.item_link_url)
        dividerView = findViewById(R.id.item_link_line)
        sourceView = findViewById(R.id.item_link_source)
        rootLayout = findViewById(R.id.link_root)
    }

    fun setData(logo: String?, title:String?, content:String?){
        // A null or empty logo falls back to a bundled drawable, so the logo slot is shown in both
        // branches.
        if (logo.isNullOrEmpty()){
            logoView.setVisible()
            logoView.setImageDrawable(resources.getDrawable(R.mipmap.im_circle_art_bg))
        }else{
            logoView.setVisible()
            // Loaded through the image loader with circle options plus a rounded-corner
            // transformation whose radius is 2 converted by roundToInt.
            logoView.load(logo.orEmpty()){
                applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                applyTransformation(RoundedCornersTransformation(2.roundToInt(), 0))
            }
        }

        if (title.isNullOrEmpty()){
            titleView.setGone()
        }else{
            titleView.setVisible()
            titleView.text = title
        }

        // Null or empty content falls back to a fixed placeholder text, so the description line is
        // never blank, and its colour is set again on each bind.
        contentView.text = if(content.isNullOrEmpty())"暂无简介" else content
        contentView.setTextColor(resources.getColor(R.color.im_86909C))

        sourceView.setGone()
        dividerView.setGone()
    }
}
