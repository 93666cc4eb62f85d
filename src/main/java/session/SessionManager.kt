/*
 * Tracks the activity resumed most recently through lifecycle callbacks, so code outside any
 * screen can restart it.
 */
package session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The session is the screen in front. Refreshing it starts that screen again, as if it had just
 * been opened.
 */
object SessionManager : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so holding the front screen here does not keep a destroyed activity alive; null before
     * register and after that screen is destroyed.
     */
    private var front: WeakReference<Activity>? = null

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun current(): Session? = front?.get()?.let { Session(it) }

    class Session(private val activity: Activity) {
        fun refresh() = activity.recreate()
    }

    override fun onActivityResumed(activity: Activity) {
        front = WeakReference(activity)
    }

    /**
     * Clears only when the destroyed activity is the front one: if B resumed after A, destroying A
     * keeps B.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (front?.get() === activity) front = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
