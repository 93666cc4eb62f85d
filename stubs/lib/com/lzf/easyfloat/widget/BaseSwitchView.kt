// Stand-in for EasyFloat (com.lzf.easyfloat): not served; written from this app's calls.
package com.lzf.easyfloat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The area a float window is dragged onto (e.g. to close it). */
abstract class BaseSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
