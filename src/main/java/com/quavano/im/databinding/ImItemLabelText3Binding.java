/*
 * Wraps the im_item_label_text3 layout, exposing its ConstraintLayout root and a TextView found by
 * tab_tv. inflate creates the tree and delegates to bind, which can also wrap a root inflated
 * elsewhere. A missing tab_tv ends binding with a NullPointerException naming that id.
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

public final class ImItemLabelText3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Refers to the same object as rootView, since bind derives both from one cast.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView labelText;

    public ImItemLabelText3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemLabelText3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemLabelText3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so parent contributes only layout params. The addView below
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.im_item_label_text3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemLabelText3Binding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            // A root of any type other than ConstraintLayout throws ClassCastException here,
            // before the child lookup.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.tab_tv;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new ImItemLabelText3Binding((ConstraintLayout) rootView, containerLayout, labelText);
        }
        // Only reached through the break, with id still set to tab_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
