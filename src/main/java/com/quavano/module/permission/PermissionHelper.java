package com.quavano.module.permission;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.quavano.module.R;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import qq.e0;
import qq.z;

import vq.b_2;

import yq.o;

/**
 * Helpers that request runtime permissions and report denials through PermissionDenyDialog.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    public static abstract class SimplePermissionCallback implements PermissionCallback {
        @Override
        public void onDenied(Permission permission) {

        }
    }


    /**
     * If granted is set only onGranted runs. Otherwise onDenied runs, then
     * shouldShowRequestPermissionRationale picks which builder list gets the name. The callback may be null; the builder may not.
     */
    public static void handleResult(PermissionCallback permissionCallback, PermissionDenyDialog.Builder builder,
                                    Permission permission) throws Exception {
        if (permission.granted) {
            if (permissionCallback != null) {
                permissionCallback.onGranted(permission);
            }
        } else {
            if (permissionCallback != null) {
                permissionCallback.onDenied(permission);
            }
            if (!permission.shouldShowRequestPermissionRationale) {
                builder.addDenied(permission.name);
            } else {
                builder.addPermanentlyDenied(permission.name);
            }
        }
    }

    /**
     * Ordinary denials win: if any exist the dialog is shown even when some are also permanent.
     * The toast appears only when every denial is permanent. With no denials nothing is shown.
     */
    public static void showDenyDialogOrTip(PermissionDenyDialog.Builder builder, FragmentActivity ctx) throws
            Exception {
        if (builder.hasDenied()) {
            builder.build().show(ctx.getSupportFragmentManager(), "permissionDeny_dialog");
        } else if (builder.hasPermanentlyDenied()) {
            ToastUtils.T(R.string.permission_tips2);
        }
    }

    /**
     * A new builder per call keeps results of separate requests apart. showDenyDialogOrTip decides
     * only from what handleResult has added to this builder by the time it runs.
     */
    public static b_2 requestWithDenyDialog(@NonNull FragmentActivity context,
                                            PermissionCallback permissionCallback,
                                            String... p) {
        PermissionDenyDialog.Builder builder = new PermissionDenyDialog.Builder(context);
        return requestResultsActivity(context, p).E5(permission -> handleResult(permissionCallback, builder, permission),
                                                     PermissionHelper::logError,
                                                     () -> showDenyDialogOrTip(builder, context));
    }

    public static z<Fragment> observeFragmentOnMain(@NonNull Fragment f) {
        return z.k3(f).H5(tq.a_2.c());
    }

    public static z<FragmentActivity> observeActivityOnMain(@NonNull FragmentActivity a) {
        return z.k3(a).H5(tq.a_2.c());
    }

    /**
     * Create on the UI thread, as annotated.
     */
    @UiThread
    public static RxPermissions forFragment(@NonNull Fragment fragment) {
        return new RxPermissions(fragment);
    }

    @UiThread
    public static RxPermissions forActivity(@NonNull FragmentActivity activity) {
        return new RxPermissions(activity);
    }

    /**
     * Logs only the message, which may be null; the stack trace is dropped.
     */
    public static void logError(Throwable t) throws Exception {
        com.blankj.utilcode.util.f.l(t.getMessage());
    }

    /**
     * The four request methods differ only in host type and whether request or requestEach is called on RxPermissions.
     */
    public static z<Boolean> requestGrantedFragment(@NonNull Fragment context, String... p) {
        return observeFragmentOnMain(context).j2(new o<Fragment, e0<Boolean>>() {
            @Override
            public e0<Boolean> apply(Fragment fragment) {
                return forFragment(fragment).request(p);
            }
        });
    }

    public static z<Boolean> requestGrantedActivity(@NonNull FragmentActivity context, String... p) {
        return observeActivityOnMain(context).j2(new o<FragmentActivity, e0<Boolean>>() {
            @Override
            public e0<Boolean> apply(FragmentActivity activity) {
                return forActivity(activity).request(p);
            }
        });
    }

    public static z<Permission> requestResultsFragment(@NonNull Fragment context, String... p) {
        return observeFragmentOnMain(context).j2(new o<Fragment, e0<Permission>>() {
            @Override
            public e0<Permission> apply(Fragment fragment) {
                return forFragment(fragment).requestEach(p);
            }
        });
    }

    public static z<Permission> requestResultsActivity(@NonNull FragmentActivity context, String... p) {
        return observeActivityOnMain(context).j2(new o<FragmentActivity, e0<Permission>>() {
            @Override
            public e0<Permission> apply(FragmentActivity activity) {
                return forActivity(activity).requestEach(p);
            }
        });
    }


}
