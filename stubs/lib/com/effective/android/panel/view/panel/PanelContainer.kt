// Stand-in for PanelSwitchHelper (com.effective.android.panel): not served; written from this app's calls.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds the panels shown in place of the keyboard; hidden while none is open. */
class PanelContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
