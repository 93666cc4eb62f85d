/*
 * Runs runtime permission requests through RxPermissions, starting each request from an observable
 * subscribed on the Android main thread. requestWithDenyDialog subscribes to the per-permission
 * results. Each result goes to handleResult, which calls the optional callback and files the name
 * into a Builder shared by the subscriber lambdas. When the stream completes, showDenyDialogOrTip
 * shows the dialog if any name was filed as denied. Otherwise it shows a toast if any name was
 * filed as permanently denied. Errors are only logged.
 */
package com.quavano.module.permission;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.quavano.module.R;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Function;

public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    /**
     * Gives onDenied an empty body, so a subclass only has to write onGranted.
     */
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
            // A false rationale flag files the name as denied, which feeds the dialog title; a
            // true flag files it as permanently denied, which can only lead to the toast.
            if (!permission.shouldShowRequestPermissionRationale) {
                builder.addDenied(permission.name);
            } else {
                builder.addPermanentlyDenied(permission.name);
            }
        }
    }

    public static void showDenyDialogOrTip(PermissionDenyDialog.Builder builder, FragmentActivity ctx) throws
            Exception {
        // Denied names take priority: if both lists have entries, only the dialog shows, and if
        // both are empty nothing is shown.
        if (builder.hasDenied()) {
            // The tag names the dialog in the activity's fragment manager.
            builder.build().show(ctx.getSupportFragmentManager(), "permissionDeny_dialog");
        } else if (builder.hasPermanentlyDenied()) {
            ToastUtils.showShort(R.string.permission_tips2);
        }
    }

    public static Disposable requestWithDenyDialog(@NonNull FragmentActivity context,
                                            PermissionCallback permissionCallback,
                                            String... p) {
        PermissionDenyDialog.Builder builder = new PermissionDenyDialog.Builder(context);
        // The builder is read only in onComplete, so the dialog reflects every result; if the
        // stream errors, onComplete never runs and nothing is shown. The caller owns the returned
        // Disposable.
        return requestResultsActivity(context, p).subscribe(permission -> handleResult(permissionCallback, builder, permission),
                                                     PermissionHelper::logError,
                                                     () -> showDenyDialogOrTip(builder, context));
    }

    public static Observable<Fragment> observeFragmentOnMain(@NonNull Fragment f) {
        // subscribeOn makes just() emit on the main thread, so the flatMap that creates
        // RxPermissions also runs there, as its UI-thread annotation requires.
        return Observable.just(f).subscribeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<FragmentActivity> observeActivityOnMain(@NonNull FragmentActivity a) {
        return Observable.just(a).subscribeOn(AndroidSchedulers.mainThread());
    }

    @UiThread
    public static RxPermissions forFragment(@NonNull Fragment fragment) {
        return new RxPermissions(fragment);
    }

    @UiThread
    public static RxPermissions forActivity(@NonNull FragmentActivity activity) {
        return new RxPermissions(activity);
    }

    public static void logError(Throwable t) throws Exception {
        // Only the message is logged, at debug level; the stack trace is dropped.
        com.blankj.utilcode.util.LogUtils.d(t.getMessage());
    }

    /**
     * The four request methods differ only in host type and whether request or requestEach is called on RxPermissions.
     */
    public static Observable<Boolean> requestGrantedFragment(@NonNull Fragment context, String... p) {
        return observeFragmentOnMain(context).flatMap(new Function<Fragment, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Fragment fragment) {
                // request emits a single Boolean for the whole set, true only when every
                // permission is granted.
                return forFragment(fragment).request(p);
            }
        });
    }

    public static Observable<Boolean> requestGrantedActivity(@NonNull FragmentActivity context, String... p) {
        return observeActivityOnMain(context).flatMap(new Function<FragmentActivity, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(FragmentActivity activity) {
                return forActivity(activity).request(p);
            }
        });
    }

    public static Observable<Permission> requestResultsFragment(@NonNull Fragment context, String... p) {
        return observeFragmentOnMain(context).flatMap(new Function<Fragment, ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> apply(Fragment fragment) {
                // requestEach emits one Permission per requested name, which is what handleResult
                // consumes.
                return forFragment(fragment).requestEach(p);
            }
        });
    }

    public static Observable<Permission> requestResultsActivity(@NonNull FragmentActivity context, String... p) {
        return observeActivityOnMain(context).flatMap(new Function<FragmentActivity, ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> apply(FragmentActivity activity) {
                return forActivity(activity).requestEach(p);
            }
        });
    }


}
