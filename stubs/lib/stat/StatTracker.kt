// Stand-in for the analytics event tracker, written from its callers in this app: analytics is not
// reported here, so an event is only counted.
package stat

object StatTracker {
    var events = 0
        private set

    fun track() {
        events++
    }
}
