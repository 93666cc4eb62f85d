/*
 * Callback usable as a lambda that signals a stop with no arguments.
 */
package app.ui.action

fun interface StopListener {
    fun onStop()
}
