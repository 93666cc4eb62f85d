package contextcheck;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

/**
 * Tells whether a context can still be used to load into its views: an activity that is finishing
 * or destroyed cannot.
 */
public final class ContextChecker {

    private ContextChecker() {
    }

    public static boolean isAlive(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isValid(Context context) {
        return isAlive(context);
    }

    /** Whether the activity already holds a fragment added under tag. */
    public static boolean isFragmentAdded(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }
}
