/*
 * Wraps the im_item_input_tab layout, exposing its ConstraintLayout root and the TextView with id
 * input_tab_title. inflate creates the tree and passes it to bind. bind resolves the text view
 * once, and if the text view is absent it throws a NullPointerException naming the id.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImItemInputTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tabText;
    /**
     * Refers to the same object as rootView; bind casts the root once for both.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    public ImItemInputTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabText,
            @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.tabText = tabText;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemInputTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemInputTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so parent only provides layout params. The addView below attaches,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.im_item_input_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemInputTabBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.input_tab_title;
            TextView tabText = ViewBindings.findChildViewById(rootView, id);
            if (tabText == null) {
                break missingId;
            }

            // The cast follows the child lookup, so a missing input_tab_title is reported before a
            // wrong root type would raise ClassCastException.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            return new ImItemInputTabBinding((ConstraintLayout) rootView, tabText, containerLayout);
        }
        // Reached only when input_tab_title was not found under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
