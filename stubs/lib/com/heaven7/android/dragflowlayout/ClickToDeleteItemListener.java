// Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout): not served; written from this app's calls.
package com.heaven7.android.dragflowlayout;

import android.view.View;

/**
 * In drag mode, a click on the view with clickViewId inside an item removes that item from the
 * layout; onDeleteSuccess then tells which item went.
 */
public abstract class ClickToDeleteItemListener {
    final int clickViewId;

    public ClickToDeleteItemListener(int clickViewId) {
        this.clickViewId = clickViewId;
    }

    public abstract void onDeleteSuccess(QuasaRixLayout dfl, View child, Object data);
}
