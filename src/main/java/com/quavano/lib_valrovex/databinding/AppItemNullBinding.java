/*
 * Base binding for the app_item_null layout, which carries three bindable variables: an arbitrary
 * data object, a position and the BaseAdapter. The getters read the fields directly, while the
 * abstract setters are left to a generated subclass. The static methods inflate or bind the layout
 * through the data-binding runtime.
 */
package com.quavano.lib_valrovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavano.lib_valrovex.R;
import com.quavano.lib_valrovex.adapter.BaseAdapter;

public abstract class AppItemNullBinding extends ViewDataBinding {

    @Bindable
    public Object mData;
    /**
     * Defaults to 0 until setPosition is called; unlike the other two variables, it can never be
     * null.
     */
    @Bindable
    public int mPosition;
    @Bindable
    public BaseAdapter mAdapter;

    /**
     * Takes no view arguments, since this binding references no child views beyond the root.
     */
    public AppItemNullBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * The subclass stores the value and schedules a rebind; getData then returns what was stored.
     */
    public abstract void setData(@Nullable Object data);

    @Nullable
    public Object getData() {
        return mData;
    }
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }
    public abstract void setAdapter(@Nullable BaseAdapter adapter);

    @Nullable
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static AppItemNullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppItemNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root to a
        // container itself.
        return (AppItemNullBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_item_null, null, false, component);
    }

    @NonNull
    public static AppItemNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppItemNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to app_item_null; the runtime inflates that layout and
        // the result is cast to this type.
        return (AppItemNullBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_item_null, root, attachToRoot, component);
    }

    public static AppItemNullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppItemNullBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from app_item_null instead of creating a new one.
        return (AppItemNullBinding)bind(component, view, R.layout.app_item_null);
    }
}
