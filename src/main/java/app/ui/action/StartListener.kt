/*
 * Callback usable as a lambda that signals a start with no arguments.
 */
package app.ui.action

fun interface StartListener {
    fun onStart()
}
