/*
 * Records failed OkHttp routes in insertion order so callers can mark, test and clear them; each
 * method locks on this instance.
 */
package app.route.blacklist

import okhttp3.Route

class RouteBlacklist {

    val failedRoutes: MutableSet<Route> = LinkedHashSet()

    @Synchronized
    fun removeRoute(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun markFailed(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailed(route: Route): Boolean {
        return failedRoutes.contains(route)
    }

}
