/*
 * Callback contract for a float window's life: creation, showing, attach, touch, drag, creation
 * result and dismissal.
 */
package app.floatwindow2

import android.view.MotionEvent
import android.view.View

interface FloatListener {
    fun onTouchEvent(view: View,event: MotionEvent)
    fun onCreated(view: View)
    fun onShow(view: View)
    fun onResult(isCreated:Boolean, msg: String?,view: View?)
    fun dismiss()
    fun onDrag(view: View, event: MotionEvent)
    fun onAttach(view: View)
}
