package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.quavano.module.dialog.CommonDialog;

/**
 * The window of a CommonDialog. While the fragment disables touches outside it, such a touch is
 * taken here and does not cancel the dialog.
 */
public class FragmentDialog extends Dialog {
    private final CommonDialog<?> fragment;

    public FragmentDialog(@NonNull Context context, int themeResId, CommonDialog<?> fragment) {
        super(context, themeResId);
        this.fragment = fragment;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (fragment.touchOutsideDisabled) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
