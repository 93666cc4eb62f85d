/*
 * Looks up Hilt entry-point interfaces from an Activity, Fragment, View or any Context. The inline
 * reified helpers take the interface class from T and call the matching class-taking wrapper,
 * which then calls EntryPointAccessors.
 */
package app.entrypoint

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.Contexts

/**
 * JvmStatic wrappers let Java callers resolve entry points. Each wrapper passes its owner object
 * straight to EntryPointAccessors.
 */
object EntryPointAccessor {
    @JvmStatic
    fun <T> resolveFromActivity(activity: Activity, entryPoint: Class<T>): T {
        return EntryPointAccessors.fromActivity(activity, entryPoint)
    }

    @JvmStatic
    fun <T> resolveFromFragment(fragment: Fragment, entryPoint: Class<T>): T {
        return EntryPointAccessors.fromFragment(fragment, entryPoint)
    }

    @JvmStatic
    fun <T> resolveFromView(view: View, entryPoint: Class<T>): T {
        return EntryPointAccessors.fromView(view, entryPoint)
    }

    @JvmStatic
    fun <T> resolveFromContext(context: Context, entryPoint: Class<T>): T {
        // Any Context, even an Activity, is first reduced to its application context, so this
        // lookup always goes to the application-level component and never to an activity or
        // fragment one.
        return EntryPointAccessors.fromApplication(Contexts.getApplication(context.applicationContext), entryPoint)
    }

    // reified 版本，支持更简洁的调用
    inline fun <reified T> activityEntryPoint(activity: Activity): T =
        resolveFromActivity(activity, T::class.java)

    inline fun <reified T> fragmentEntryPoint(fragment: Fragment): T =
        resolveFromFragment(fragment, T::class.java)

    inline fun <reified T> viewEntryPoint(view: View): T =
        resolveFromView(view, T::class.java)

    inline fun <reified T> contextEntryPoint(context: Context): T =
        resolveFromContext(context, T::class.java)
}
