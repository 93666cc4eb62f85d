package com.quavano.module.permission;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.quavano.module.R;

import jk.a_2;
import jk.g;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Function;

/**
 * Helpers that request runtime permissions and report denials through PermissionDenyDialog.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted(a_2 permission);

        void onDenied(a_2 permission);
    }

    public static abstract class SimplePermissionCallback implements PermissionCallback {
        @Override
        public void onDenied(a_2 permission) {

        }
    }


    /**
     * If b is set only onGranted runs. Otherwise onDenied runs, then c picks which builder list
     * gets the name a. The callback may be null; the builder may not.
     */
    public static void handleResult(PermissionCallback permissionCallback, PermissionDenyDialog.Builder builder,
                                    a_2 permission) throws Exception {
        if (permission.b) {
            if (permissionCallback != null) {
                permissionCallback.onGranted(permission);
            }
        } else {
            if (permissionCallback != null) {
                permissionCallback.onDenied(permission);
            }
            if (!permission.c) {
                builder.addDenied(permission.a);
            } else {
                builder.addPermanentlyDenied(permission.a);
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
            ToastUtils.showShort(R.string.permission_tips2);
        }
    }

    /**
     * A new builder per call keeps results of separate requests apart. showDenyDialogOrTip decides
     * only from what handleResult has added to this builder by the time it runs.
     */
    public static Disposable requestWithDenyDialog(@NonNull FragmentActivity context,
                                            PermissionCallback permissionCallback,
                                            String... p) {
        PermissionDenyDialog.Builder builder = new PermissionDenyDialog.Builder(context);
        return requestResultsActivity(context, p).subscribe(permission -> handleResult(permissionCallback, builder, permission),
                                                     PermissionHelper::logError,
                                                     () -> showDenyDialogOrTip(builder, context));
    }

    public static Observable<Fragment> observeFragmentOnMain(@NonNull Fragment f) {
        return Observable.just(f).subscribeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<FragmentActivity> observeActivityOnMain(@NonNull FragmentActivity a) {
        return Observable.just(a).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Create on the UI thread, as annotated.
     */
    @UiThread
    public static g forFragment(@NonNull Fragment fragment) {
        return new g(fragment);
    }

    @UiThread
    public static g forActivity(@NonNull FragmentActivity activity) {
        return new g(activity);
    }

    /**
     * Logs only the message, which may be null; the stack trace is dropped.
     */
    public static void logError(Throwable t) throws Exception {
        com.blankj.utilcode.util.LogUtils.d(t.getMessage());
    }

    /**
     * The four request methods differ only in host type and whether q or r is called on g.
     */
    public static Observable<Boolean> requestGrantedFragment(@NonNull Fragment context, String... p) {
        return observeFragmentOnMain(context).flatMap(new Function<Fragment, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Fragment fragment) {
                return forFragment(fragment).q(p);
            }
        });
    }

    public static Observable<Boolean> requestGrantedActivity(@NonNull FragmentActivity context, String... p) {
        return observeActivityOnMain(context).flatMap(new Function<FragmentActivity, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(FragmentActivity activity) {
                return forActivity(activity).q(p);
            }
        });
    }

    public static Observable<a_2> requestResultsFragment(@NonNull Fragment context, String... p) {
        return observeFragmentOnMain(context).flatMap(new Function<Fragment, ObservableSource<a_2>>() {
            @Override
            public ObservableSource<a_2> apply(Fragment fragment) {
                return forFragment(fragment).r(p);
            }
        });
    }

    public static Observable<a_2> requestResultsActivity(@NonNull FragmentActivity context, String... p) {
        return observeActivityOnMain(context).flatMap(new Function<FragmentActivity, ObservableSource<a_2>>() {
            @Override
            public ObservableSource<a_2> apply(FragmentActivity activity) {
                return forActivity(activity).r(p);
            }
        });
    }


}
