package quasarix.util;

import android.view.View;

/**
 * The listener while a QuasaRixLyout add or removed item view
 */
public interface ChildChangeListener {
    /**
     * Called while a QuasaRixLyout add item view
     * @param view view to be added
     * @param index index of the view be added, default leaf position
     */
    void onChildAdded(View view, int index);

    /**
     * Called while a QuasaRixLyout remove item view
     * @param view view to be removed
     * @param index index of the view be removed, default leaf position
     */
    void onChildRemoved(View view, int index);
}
