/*
 * A link movement method that consumes every ACTION_MOVE while the static dragEnabled flag is
 * false, its default, so LinkMovementMethod never sees those events; all other events pass
 * through. getInstance lazily makes one shared instance, and the flag is shared by all users of
 * the class.
 */
package app.text;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class NoDragLinkMovementMethod extends LinkMovementMethod {

    public static NoDragLinkMovementMethod instance;

    public static boolean dragEnabled;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new NoDragLinkMovementMethod();
        }
        return instance;
    }

    public static Object noCopyMarker = new NoCopySpan.Concrete();

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Swallow move events while dragging is disabled
        if (event.getAction() == MotionEvent.ACTION_MOVE
                && !dragEnabled) {
            return true;
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
