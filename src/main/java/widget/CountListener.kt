/*
 * Declares a single callback for receiving a changed integer count.
 */
package widget

interface CountListener {
    fun onCountChanged(count: Int)
}
