// Stand-in for PanelSwitchHelper (com.effective.android.panel): not served; written from this app's calls.
package com.effective.android.panel.view.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The content part of a PanelSwitchLayout: the list and the input row. */
class LinearContentContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
