/*
 * Wraps the im_item_my_alumni layout, exposing its ConstraintLayout root, a subtitle and a title
 * TextView, and an ImageView found by iv_avater. inflate creates the tree and passes it to bind.
 * bind looks up the three children in a fixed order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.quavano.im.databinding;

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

import com.quavano.im.R;

public final class ImItemMyAlumniBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Refers to the same object as rootView; bind casts the root once for both fields.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView avatarImage;

    public ImItemMyAlumniBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout,
            @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull ImageView avatarImage) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemMyAlumniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemMyAlumniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. The addView below
        // attaches, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.im_item_my_alumni, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemMyAlumniBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child exists.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            // Lookups run in the order subtitle, title, iv_avater. For example, if both the title
            // and iv_avater are missing, only item_my_alumni_title is reported.
            id = R.id.item_my_alumni_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.item_my_alumni_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iv_avater;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            return new ImItemMyAlumniBinding((ConstraintLayout) rootView, containerLayout, subtitleText, titleText,
                    avatarImage);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
