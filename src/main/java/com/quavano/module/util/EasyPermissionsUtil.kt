/*
 * Asks for runtime permissions through EasyPermissions on behalf of an AppCompatActivity or
 * Fragment host, and keeps one caller callback to relay the outcome. When all permissions are
 * already held, the callback is answered at once; otherwise the host makes the request.
 * onPermissionsGranted and onPermissionsDenied on this object forward to the stored callback and
 * then clear it, so a stored callback is relayed to at most once.
 */
package com.quavano.module.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.EasyPermissions

class EasyPermissionsUtil(private val host: Any) : EasyPermissions.PermissionCallbacks {
    private var callbacks: EasyPermissions.PermissionCallbacks? = null

    fun requestPermissions(
        context: Context,
        rationale: String,
        requestCode: Int,
        callback: EasyPermissions.PermissionCallbacks,
        vararg perms: String
    ) {
        // Stored before the check; a new request replaces any callback still pending from an
        // earlier one.
        callbacks = callback
        // When this check passes, the callback's onPermissionsGranted gets every requested permission at once and
        // the host is never asked.
        if (EasyPermissions.hasPermissions(context, *perms)) {
            callback.onPermissionsGranted(requestCode, perms.toList())
        } else {
            // The host type is checked only when a permission is missing, so a wrong host throws
            // IllegalArgumentException only on that path.
            when (host) {
                is AppCompatActivity -> EasyPermissions.requestPermissions(host, rationale, requestCode, *perms)
                is Fragment -> EasyPermissions.requestPermissions(host, rationale, requestCode, *perms)
                else -> throw IllegalArgumentException("Host must be Activity or Fragment")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        callbacks?.onPermissionsGranted(requestCode, perms)
        callbacks = null
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        callbacks?.onPermissionsDenied(requestCode, perms)
        callbacks = null
    }
}
