/*
 * Callback for taps on an item, separate from `View.OnClickListener`.
 */
package text.clickable;

import android.view.View;

/**
 * 点击监听器，非OnClickListener
 */
public interface ClickListener {

  void onClick(View view);
}
