/*
 * Inflates the link layout and shows a shared link: logo, title, one line holding either the
 * description or the URL, and an optional source and time with a divider. setData binds every
 * field and may be called again to rebind. setOnThrottledClickListener wires the root layout so
 * that rapid repeat taps run the action only once.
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
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LinkLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val logoView:ImageView
    private val titleView:TextView
    private val urlView:TextView
    private val lineView:View
    private val sourceView:TextView
    private val timeView:TextView
    val rootLayout: ConstraintLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_link, this, true)
        logoView = findViewById(R.id.item_link_logo)
        titleView = findViewById(R.id.item_link_title)
        urlView = findViewById(R.id.item_link_url)
        lineView = findViewById(R.id.item_link_line)
        sourceView = findViewById(R.id.item_link_source)
        timeView = findViewById(R.id.item_link_time)
        rootLayout = findViewById(R.id.link_root)
    }

    /**
     * time defaults to null, which hides the time label.
     */
    fun setData(logo: String?, title:String?, content:String?, url: String?, source: String?, time:String? =null){
        // Unlike the article view, an empty logo hides the image entirely instead of showing a
        // fallback.
        if (logo.isNullOrEmpty()){
            logoView.setGone()
        }else{
            logoView.setVisible()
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

        // The description takes precedence, so the URL shows only when content is null or empty.
        if (content.isNullOrEmpty()){
            urlView.text = url
        }else{
            urlView.text = content
        }

        // The divider follows the source, not the time, so it appears whenever a source is
        // present.
        sourceView.setVisibleOrGone(!source.isNullOrEmpty())
        timeView.setVisibleOrGone(!time.isNullOrEmpty())
        lineView.setVisibleOrGone(!source.isNullOrEmpty())
        // The text is set even when the label is hidden, with an empty suffix for a null source.
        sourceView.text = "来源："+(source ?: "")
        timeView.text = time
    }

    fun setOnThrottledClickListener(action: () -> Unit) {
        // The root layout is the key the throttle compares, and the interval is 1000 ms.
        rootLayout.setOnClickListener(ThrottledClickListener(rootLayout, 1000, action))
    }

    // Ignores repeated clicks on the same view within the interval; state is shared app-wide.
    private class ThrottledClickListener (
        private val target: View,
        private val interval: Long,
        private val action: () -> Unit
    ) : View.OnClickListener {
        /**
         * A click on a different view than the last recorded one runs at once and restarts the
         * clock. A repeat on the same view runs only after the interval: for clicks at 0, 600 and
         * 1200 ms, the first runs, 600 is skipped, and 1200 runs because 1200 - 0 > 1000.
         */
        override fun onClick(v: View) {
            val hashCode = target.hashCode()
            if (hashCode != ClickThrottle.lastHashCode) {
                ClickThrottle.lastHashCode = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action.invoke()
                return
            }

            // A skipped click leaves lastClickTime unchanged, so the interval counts from the last
            // click that ran.
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = currentClickTime
                action.invoke()
            }
        }
    }
}
