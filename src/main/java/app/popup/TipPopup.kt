/*
 * Shows a list of message strings as a popup next to an anchor view, with placement direction and
 * style passed to the AnchorPopup base.
 */
package app.popup

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.popup2.AnchorPopup
import com.drake.brv.utils.models
import com.quavano.oa.view.createContentView
import com.quavano.view.kotlinextension.roundToInt

class TipPopup(
    context: Context,
    preferredDirection: Int,
    popupStyle: Int
) : AnchorPopup(context, preferredDirection, popupStyle) {

    /**
     * Builds a content view sized for the message count, gives it a fixed height and side margins,
     * and binds the strings as list models. setContentView runs before show, so the popup displays
     * this list.
     */
    fun showTips(context: Context, anchorView: View, messages: List<String>) {
        val contentView = createContentView(context, messages.size)
        val marginHorizontal = 10
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            60.roundToInt()
        ).apply {
            leftMargin = marginHorizontal.roundToInt()
            rightMargin = marginHorizontal.roundToInt()
        }
        contentView.layoutParams = layoutParams
        contentView.models = messages
        setContentView(contentView)
        show(anchorView)
    }
}
