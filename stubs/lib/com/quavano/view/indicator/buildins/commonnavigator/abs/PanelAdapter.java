// Stand-in for MagicIndicator: not served; written from this app's calls.
package com.quavano.view.indicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/** Gives a CommonNavigator its titles and its mark. */
public abstract class PanelAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    /** The mark; null for none. */
    public abstract PageChangeListener createPageListener(Context context);

    /** The title at index; it must be a View. */
    public abstract PanelListener createPanelView(Context context, int index);

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
