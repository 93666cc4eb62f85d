package com.quavano.view.ued.popup;

import android.content.Context;
import android.widget.ListView;

/**
 * A ListView that takes the height of its items, at most maxHeight (0 or less: no limit), so a
 * popup list is as tall as what it shows. maxHeight is the rows' room: the list's own padding
 * (ListPopup's 8dp all round) comes on top of it, so rows that fill it are not cut.
 */
public class WygWrapContentListView extends ListView {
    private final int maxHeight;

    public WygWrapContentListView(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int limit = maxHeight > 0 ? maxHeight + getPaddingTop() + getPaddingBottom() : Integer.MAX_VALUE >> 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST));
    }
}
