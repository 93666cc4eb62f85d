// Stand-in for PanelSwitchHelper (com.effective.android.panel): not served; written from this app's calls.
package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The root of a chat-like screen: the content (with its input) above the panel container. */
class PanelSwitchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
