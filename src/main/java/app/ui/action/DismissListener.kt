/*
 * Callback usable as a lambda that signals a dismiss with no arguments.
 */
package app.ui.action

fun interface DismissListener {
    fun onDismiss()
}
