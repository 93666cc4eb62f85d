/*
 * Adapts a list of items into row views inflated from a single layout resource, whose root must be
 * a ListItem. getView either reuses the recycled row or inflates a new one, then copies the shared
 * Handler, the parent id and the row's position flags into it. It finally passes the item to
 * bindDataToView, which subclasses can override to change how data reaches the row. The parent id
 * is adapter-wide state: setParentId stores it, and each later getView call copies it into the row
 * being built.
 */
package com.quavano.view.listadapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quavano.view.listadapter.listitem.ListItem;

import java.util.List;

public class CommonAdapter<T> extends BasicListAdapter<T> {

    private Context mContext;
    private Handler mHandler;
    private int mLayoutId;
    private String mParentId;

    public CommonAdapter(@NonNull Context context, Handler handler, int layoutId) {
        mLayoutId = layoutId;
        mContext = context;
        mHandler = handler;
    }

    public CommonAdapter(@NonNull Context context, Handler handler, int layoutId, List<T> list) {
        super(list);
        mLayoutId = layoutId;
        mContext = context;
        mHandler = handler;
    }

    public void bindDataToView(ListItem<T> view, T data) {
        view.setData(data);
    }

    /**
     * Ignores position by default and delegates to the two-argument overload; getView always calls
     * this overload, so a subclass that needs the row position should override it.
     */
    public void bindDataToView(ListItem<T> view, T data, int position) {
        bindDataToView(view, data);
    }

    public Context getContext() {
        return mContext;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public String getParentId() {
        return mParentId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ListItem<T> view;
        // The cast requires the layout's root view to be a ListItem subclass, otherwise a
        // ClassCastException is thrown; attachToRoot is false so the list attaches the row itself.
        if (convertView == null) {
            view = (ListItem) LayoutInflater.from(mContext).inflate(mLayoutId, container, false);
        } else {
            //noinspection unchecked
            view = (ListItem) convertView;
        }
        // First and last are recomputed on every bind because a recycled row still holds the flags
        // of its previous position; with 5 items, position 0 gets first=true and position 4 gets
        // last=true.
        view.setFirst(position == 0);
        view.setLast(position == getCount() - 1);
        view.setHandler(mHandler);
        view.setPosition(position);
        // Stays null on every row until setParentId has been called on the adapter.
        view.setParentId(mParentId);
        bindDataToView(view, getItem(position), position);
        return view;
    }

    public void setParentId(String id) {
        mParentId = id;
    }
}
