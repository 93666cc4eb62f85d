/*
 * Adapter base that answers count, item and id from one backing list, leaving view creation to
 * subclasses.
 */
package com.quavano.view.listadapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; subclasses make the views.
 */
public abstract class BasicListAdapter<T> extends BaseAdapter {

    private final List<T> mList;

    public BasicListAdapter() {
        this(new ArrayList<>());
    }

    public BasicListAdapter(List<T> list) {
        // The given list is kept, not copied, so later changes to it show after
        // notifyDataSetChanged; null becomes an empty list.
        mList = list != null ? list : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
