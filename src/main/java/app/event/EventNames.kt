/*
 * Holds the string keys used as names for two app events.
 */
package app.event

object EventNames {
    const val findRefreshEvent = "find_event_find_refresh"
    const val circleFinishEvent = "find_event_circle_finish"
}
