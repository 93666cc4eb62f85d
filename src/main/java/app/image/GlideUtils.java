/*
 * Static pass-through methods to the Glide singleton: reaching the instance and its cache folders,
 * setting it up or tearing it down in tests, and getting a RequestManager scoped to an Activity,
 * fragment, view or plain Context. Each method is a single Glide call with no state of its own, so
 * the behaviour and threading rules are Glide's.
 */
package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * @Desc：GLide加载图片工具类
 */
public final class GlideUtils {

    /**
     * Should only be used for testing.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetForTesting() {
        // Only turns hardware bitmaps back on; the Glide instance itself is left in place.
        com.bumptech.glide.Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static com.bumptech.glide.Glide getRetriever(@NonNull Context context) {
        // Returns the process-wide Glide instance, creating it on first use.
        return com.bumptech.glide.Glide.get(context);
    }

    /**
     * Default photo cache directory.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context);
    }

    /**
     * Directory with custom name under cache directory.
     */
    @Nullable
    public static File getPhotoCacheSubDir(@NonNull Context context, @NonNull String subDirectoryName) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context, subDirectoryName);
    }

    /**
     * Should only be used for testing.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        // Installs a Glide instance built from the given builder in place of the default one Glide
        // would create lazily.
        com.bumptech.glide.Glide.init(context, builder);
    }

    /**
     * Should only be used for testing.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlideInstance(com.bumptech.glide.Glide glideInstance) {
        com.bumptech.glide.Glide.init(glideInstance);
    }

    /**
     * Should only be used for testing.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // Releases the singleton, so the next get or with call builds a new one.
        com.bumptech.glide.Glide.tearDown();
    }

    @NonNull
    public static RequestManager getRequestManagerForActivity(@NonNull Activity activity) {
        // The returned manager pauses and clears its requests with the activity's lifecycle.
        return com.bumptech.glide.Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static RequestManager getRequestManagerForFragment(@NonNull Fragment fragment) {
        // Scopes requests to a framework android.app.Fragment, not an androidx one.
        return com.bumptech.glide.Glide.with(fragment);
    }

    @NonNull
    public static RequestManager getRequestManagerForContext(@NonNull Context context) {
        // For an Application context the manager follows the application lifecycle rather than a
        // screen's.
        return com.bumptech.glide.Glide.with(context);
    }

    @NonNull
    public static RequestManager getRequestManagerForView(@NonNull View view) {
        // Glide looks up the fragment or activity that holds the view and scopes the manager to
        // it.
        return com.bumptech.glide.Glide.with(view);
    }

    @NonNull
    public static RequestManager getRequestManagerForSupportFragment(@NonNull androidx
            .fragment.app.Fragment fragment) {
        return com.bumptech.glide.Glide.with(fragment);
    }

    @NonNull
    public static RequestManager getRequestManagerForFragmentActivity(@NonNull
                                                                                   FragmentActivity activity) {
        return com.bumptech.glide.Glide.with(activity);
    }

}
