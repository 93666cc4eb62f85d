// Stand-in for XXPermissions (com.hjq.permissions): not served; written from this app's calls.
package com.hjq.permissions;

import java.util.List;

/** The outcome of a permission request. */
public interface OnPermissionCallback {
    /** permissions were granted; all tells whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions were refused; never tells whether one of them may no longer be asked for. */
    void onDenied(List<String> permissions, boolean never);
}
