package quasarix.util;

import android.view.View;

/**
 * simulates button click for root item view
 */
public
interface ViewClickListener {
    /**
     * Receives the view whose click is being simulated.
     */
    void onViewClick(View v);
}
