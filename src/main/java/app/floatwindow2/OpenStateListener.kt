/*
 * Functional interface for open or closed changes, so a Kotlin lambda can implement it.
 */
package app.floatwindow2

fun interface OpenStateListener{
    fun  onOpenChanged(isOpen:Boolean)
}
