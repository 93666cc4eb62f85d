/*
 * Receives raw MotionEvents, without the view they came from.
 */
package app.floatwindow2

import android.view.MotionEvent

interface TouchListener{
    fun  onTouch(event: MotionEvent)
}
