/*
 * Callback usable as a lambda that hands over submitted text as a non-null String.
 */
package app.ui.action

fun interface TextCallback {
    fun onTextSubmit(text: String)
}
