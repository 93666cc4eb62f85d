/*
 * Long-press callback; the boolean result tells the caller the outcome.
 */
package text.clickable;

import android.view.View;

/**
 * 点击监听器，非OnLongClickListener
 */
public interface LongClickListener {

  boolean onLongClick(View view);
}
