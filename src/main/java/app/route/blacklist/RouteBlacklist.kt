package app.route.blacklist

import http.Route2

/**
 * All three methods lock on this instance. The set keeps insertion order, and marking a route that
 * is already failed leaves it unchanged.
 */
class RouteBlacklist {

    val failedRoutes: MutableSet<Route2> = LinkedHashSet()

    @Synchronized
    fun removeRoute(route: Route2) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun markFailed(failedRoute: Route2) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailed(route: Route2): Boolean {
        return failedRoutes.contains(route)
    }

}
