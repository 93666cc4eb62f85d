/*
 * Binds the item_my_personal layout: two TextView children found by ID under a ConstraintLayout
 * root, wrapped in a holder with final fields. inflate inflates detached, attaches by hand on
 * request and delegates to bind. bind throws a NullPointerException naming the first missing ID.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;

public final class ItemMyPersonalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView personalSchool;

    @NonNull
    public final TextView personalTime;

    public ItemMyPersonalBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView personalSchool, @NonNull TextView personalTime) {
        this.rootView = rootView;
        this.personalSchool = personalSchool;
        this.personalTime = personalTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always detached, so the returned view is this layout's root, not the parent.
        View root = inflater.inflate(R.layout.item_my_personal, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyPersonalBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported.
        int id;
        // If personal_school is missing, id still holds that ID at the break and personal_time is
        // never looked up.
        missingId: {
            id = R.id.personal_school;
            TextView personalSchool = ViewBindings.findChildViewById(rootView, id);
            if (personalSchool == null) {
                break missingId;
            }

            id = R.id.personal_time;
            TextView personalTime = ViewBindings.findChildViewById(rootView, id);
            if (personalTime == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemMyPersonalBinding((ConstraintLayout) rootView, personalSchool,
                    personalTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
