/*
 * Binds the item_my_person_info layout by resolving five TextView children under a
 * ConstraintLayout root. inflate inflates detached, optionally adds the root to the parent, and
 * passes it to bind. bind either returns a holder with all five references or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ItemMyPersonInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView schoolBg;

    @NonNull
    public final TextView schoolForm;

    @NonNull
    public final TextView schoolMajor;

    @NonNull
    public final TextView schoolName;

    @NonNull
    public final TextView schoolTime;

    /**
     * No checks happen here; bind is the step that ensures each argument was actually found.
     */
    public ItemMyPersonInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView schoolBg,
            @NonNull TextView schoolForm, @NonNull TextView schoolMajor,
            @NonNull TextView schoolName, @NonNull TextView schoolTime) {
        this.rootView = rootView;
        this.schoolBg = schoolBg;
        this.schoolForm = schoolForm;
        this.schoolMajor = schoolMajor;
        this.schoolName = schoolName;
        this.schoolTime = schoolTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, which
        // bind requires; true would return the parent instead.
        View root = inflater.inflate(R.layout.item_my_person_info, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyPersonInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported.
        int id;
        // The IDs are tried in the order school_bg, school_form, school_major, school_name,
        // school_time. The first null result exits the block with id unchanged, so the later
        // lookups never run.
        missingId: {
            id = R.id.school_bg;
            TextView schoolBg = ViewBindings.findChildViewById(rootView, id);
            if (schoolBg == null) {
                break missingId;
            }

            id = R.id.school_form;
            TextView schoolForm = ViewBindings.findChildViewById(rootView, id);
            if (schoolForm == null) {
                break missingId;
            }

            id = R.id.school_major;
            TextView schoolMajor = ViewBindings.findChildViewById(rootView, id);
            if (schoolMajor == null) {
                break missingId;
            }

            id = R.id.school_name;
            TextView schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            id = R.id.school_time;
            TextView schoolTime = ViewBindings.findChildViewById(rootView, id);
            if (schoolTime == null) {
                break missingId;
            }

            // The cast is the last step, so an unexpected root type shows up as ClassCastException
            // only after all five children were found.
            return new ItemMyPersonInfoBinding((ConstraintLayout) rootView, schoolBg, schoolForm,
                    schoolMajor, schoolName, schoolTime);
        }
        // Only the first missing view is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
