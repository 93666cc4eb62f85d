/*
 * Binds the default_empty layout, giving typed access to its ConstraintLayout root, the default
 * image and the result text. Either inflate overload creates the tree and passes its root to bind.
 * bind looks up the two children in order and raises an error naming the first one absent.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

/**
 * Wrap xml layout "default_empty".
 */
public final class DefaultEmptyBinding implements ViewBinding {

    /**
     * Root
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * View with ID: default_iv
     */
    @NonNull
    public final ImageView defaultImage;

    /**
     * View with ID: search_result_tv
     */
    @NonNull
    public final TextView resultText;

    /**
     * Fields are set as passed, with no runtime null check despite the annotations.
     */
    public DefaultEmptyBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView defaultImage, @NonNull TextView resultText) {
        this.rootLayout = rootLayout;
        this.defaultImage = defaultImage;
        this.resultText = resultText;
    }

    /**
     * Returns the ConstraintLayout produced by bind's cast of rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Produces a detached tree with no parent and no container layout parameters.
     */
    @NonNull
    public static DefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefaultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root bind casts. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.default_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * search_result_tv is looked up only when default_iv was found, and the root cast runs only
     * after both lookups succeed.
     */
    @NonNull
    public static DefaultEmptyBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the failure message can name it. If default_iv is found
        // but search_result_tv is not, id ends as R.id.search_result_tv.
        id = R.id.default_iv;
        ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
        if (defaultImage != null) {

            id = R.id.search_result_tv;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here, after both
                // children were found.
                return new DefaultEmptyBinding((ConstraintLayout) rootView, defaultImage, resultText);
            }
        }
        // The message is the failing ID's package-qualified resource name, thrown as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
