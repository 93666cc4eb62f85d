/*
 * Wraps the loading-screen layout, whose only bound view is its root ConstraintLayout; inflate
 * builds the tree and bind wraps it.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavano.personal.R;

import java.util.Objects;

public final class ActivityLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityLoadingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; attaching happens below and needs a
        // non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoadingBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is that rootView is non-null, otherwise a
        // NullPointerException with the message rootView is thrown. Any ConstraintLayout root is
        // accepted, while another view type fails the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityLoadingBinding((ConstraintLayout) rootView);
    }
}
