// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3): not served; written from this app's calls.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/** The result for one permission. */
class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean,
) {
    /**
     * Unlike RxPermissions' Permission, this stub overrides no equals or hashCode, so two results
     * with equal fields still compare unequal.
     */
    override fun toString() = "Permission{name=$name, granted=$granted, shouldShowRequestPermissionRationale=$shouldShowRequestPermissionRationale}"
}

/**
 * Asks for runtime permissions from an activity or fragment (create it on the main thread) and
 * hands the answers out as Observables; the asking is done by a hidden fragment.
 */
class RxPermissions private constructor(
    private val activity: () -> FragmentActivity,
    private val fragments: () -> FragmentManager,
) {
    constructor(activity: FragmentActivity) : this({ activity }, { activity.supportFragmentManager })
    constructor(fragment: Fragment) : this({ fragment.requireActivity() }, { fragment.childFragmentManager })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    /** One Boolean: whether every permission is granted. */
    fun request(vararg permissions: String): Observable<Boolean> =
        requestEach(*permissions).toList().map { list -> list.all { it.granted } }.toObservable()

    /** One Permission per permission asked for, then completes. */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) {
            permissions.forEach { emitter.onNext(Permission(it, true, false)) }
            emitter.onComplete()
        } else {
            val fragment = RequestFragment()
            // This stub requests the whole list, granted ones included, and emits every result
            // after the dialog; RxPermissions requests only those not yet granted and emits the
            // granted ones at once.
            fragment.permissions = permissions.toList()
            fragment.emitter = emitter
            fragments().beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss()
        }
    }

    class RequestFragment : Fragment() {
        internal var permissions: List<String> = emptyList()
        internal var emitter: ObservableEmitter<Permission>? = null
        private var launcher: ActivityResultLauncher<Array<String>>? = null
        private var asked = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (emitter == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val out = emitter ?: return@registerForActivityResult
                emitter = null
                for (p in permissions) {
                    val granted = result[p] ?: (ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED)
                    out.onNext(Permission(p, granted, !granted && shouldShowRequestPermissionRationale(p)))
                }
                out.onComplete()
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }

        override fun onStart() {
            super.onStart()
            if (asked || emitter == null) return
            asked = true
            launcher?.launch(permissions.toTypedArray())
        }
    }
}
