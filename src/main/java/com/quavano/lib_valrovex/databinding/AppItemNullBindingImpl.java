/*
 * Binds a row layout whose only bound view is its RelativeLayout root, and holds an adapter, a
 * data object and a position passed in through setVariable. Construction maps the root into
 * bindings[0], records this binding on it and calls invalidateAll, which sets the dirty flags and
 * requests a rebind. executeBindings later only clears those flags and writes nothing to the view.
 */
package com.quavano.lib_valrovex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BR;

public class AppItemNullBindingImpl extends AppItemNullBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public AppItemNullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 1 bound view, and with no includes and no extra view ids the
        // array holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AppItemNullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has a tracked field to report.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and hasPendingBindings stays true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is compared against the BR constants in turn, and an unknown id leaves all three
        // fields untouched and returns false.
        if (BR.adapter == variableId) {
            setAdapter((com.quavano.lib_valrovex.adapter.BaseAdapter) variable);
        }
        else
        if (BR.data == variableId) {
            setData((java.lang.Object) variable);
        }
        else
        if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable java.lang.Object Data) {
        this.mData = Data;
    }
    @Override
    public void setPosition( int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setAdapter(@Nullable com.quavano.lib_valrovex.adapter.BaseAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
