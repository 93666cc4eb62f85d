/*
 * Wraps the im_item_image2 layout so callers reach its root and its item_image ImageView through
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind can also wrap a view inflated elsewhere, and it stops with the missing id's
 * resource name if the child is absent.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImItemImage2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Refers to the same object as rootView, because bind casts the one root view for both fields.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView itemImage;

    public ImItemImage2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull ImageView itemImage) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.itemImage = itemImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemImage2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemImage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params here
        // and the explicit addView attaches the view. A null parent is therefore usable only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.im_item_image2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemImage2Binding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            // The root must itself be a ConstraintLayout; any other root type throws
            // ClassCastException before the child lookup runs.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            return new ImItemImage2Binding((ConstraintLayout) rootView, containerLayout, itemImage);
        }
        // Reached only through the break, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
