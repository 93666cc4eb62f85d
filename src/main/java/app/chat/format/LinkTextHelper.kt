/*
 * Finds web-style links in a string, colors each one and makes a tap on the TextView open the link
 * through SchemeRouter. Repeat taps are held off for one second using view-hash and time state
 * shared through ClickThrottle. The span's own click handler only reports the tap to analytics.
 */
package app.chat.format

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import app.jump.SchemeRouter
import throttle.ClickThrottle
import colors.ColorResolver
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quavano.im.R
import java.util.regex.Pattern

fun String.linkifyText(textview: TextView): SpannableString {
    val spannableString = SpannableString(this)
    val pattern = Pattern.compile("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}\\.|[wW][aA][pP]\\.|[fF][tT][pP]\\.|[fF][iI][lL][eE]\\.)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
    val matcher = pattern.matcher(spannableString)
    // With no match, no listener is set and the view keeps any listener it had.
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        textview.setOnClickListener {
            // A tap on a view other than the last one recorded opens at once. A repeat tap on the
            // same view opens only if more than 1000 ms have passed since the last recorded time;
            // otherwise it is just tracked.
            if (textview.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = textview.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                var url = spannableString.subSequence(start, end).toString()
                val ptn = Pattern.compile("[hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://").matcher(url)
                if (!ptn.find() || ptn.start() != 0)
                    url = "https://$url"
                Log.e("TAG", "onClick: $url", null)
                SchemeRouter.open(textview.context, url)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            } else {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                var url = spannableString.subSequence(start, end).toString()
                val ptn = Pattern.compile("[hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://").matcher(url)
                if (!ptn.find() || ptn.start() != 0)
                    url = "https://$url"
                Log.e("TAG", "onClick: $url", null)
                SchemeRouter.open(textview.context, url)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
        }
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ColorResolver.getColor(R.color.wyg_color_primary)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableString
}

/** The function above called with the text as first argument. */
object LinkTextHelper {
    @JvmStatic
    fun linkifyText(text: String, textview: TextView): SpannableString = text.linkifyText(textview)
}
