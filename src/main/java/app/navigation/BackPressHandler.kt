/*
 * Contract for a component that answers a back press with a Boolean result.
 */
package app.navigation

interface BackPressHandler {
    fun onBackPressed(): Boolean
}
