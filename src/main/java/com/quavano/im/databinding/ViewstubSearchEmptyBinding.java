/*
 * Holds the LinearLayout root of viewstub_search_empty, the layout's only bound view. Both inflate
 * overloads inflate that layout and pass it to bind, which rejects null and casts the root without
 * looking for any children.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavano.im.R;

public final class ViewstubSearchEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ViewstubSearchEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewstubSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewstubSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterward means root is always the
        // layout's own top view, which bind then casts.
        View root = inflater.inflate(R.layout.viewstub_search_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewstubSearchEmptyBinding bind(@NonNull View rootView) {
        // A null rootView ends here with a NullPointerException whose message is the text
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewstubSearchEmptyBinding((LinearLayout) rootView);
    }
}
