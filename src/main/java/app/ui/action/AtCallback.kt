/*
 * Two callbacks: one receives an imUserId and userName, the other an AtInfo.
 */
package app.ui.action

interface AtCallback {
    fun onAtUser(imUserId: String, userName: String)
    fun onAtSelected(atInfo: AtInfo)
}
