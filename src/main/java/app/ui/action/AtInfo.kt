/*
 * Mutable record of start and end, both defaulting to zero, plus a userId and atName that are null
 * by default.
 */
package app.ui.action

data class AtInfo(
    var start: Int?=0,
    var end: Int?=0,
    var userId: String? = null,
    var atName: String? = null
)
