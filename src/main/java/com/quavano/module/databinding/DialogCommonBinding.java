/*
 * Binds the dialog_common layout, giving typed access to its LinearLayout root, a divider, two
 * nested LinearLayout containers and four text views for title, content, close and define. The
 * inflate overloads create the tree and pass its root to bind. bind looks up seven required
 * children in a fixed order and fails on the first one missing. Each instance keeps only final
 * references into a single inflated tree.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

/**
 * Wrap xml layout "dialog_common".
 */
public final class DialogCommonBinding implements ViewBinding {

    /**
     * Root
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * View with ID: line
     */
    @NonNull
    public final View divider;

    /**
     * View with ID: llContainer
     */
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * View with ID: llMainContainer
     */
    @NonNull
    public final LinearLayout mainContainer;

    /**
     * View with ID: tv_common_close
     */
    @NonNull
    public final TextView closeText;

    /**
     * View with ID: tv_common_define
     */
    @NonNull
    public final TextView defineText;

    /**
     * View with ID: tvContent
     */
    @NonNull
    public final TextView contentText;

    /**
     * View with ID: tv_title
     */
    @NonNull
    public final TextView titleText;

    /**
     * Stores the references unchecked; bind is the path that ensures they were all found under one
     * root.
     */
    public DialogCommonBinding(@NonNull LinearLayout rootLayout, @NonNull View divider,
            @NonNull LinearLayout containerLayout, @NonNull LinearLayout mainContainer,
            @NonNull TextView closeText, @NonNull TextView defineText,
            @NonNull TextView contentText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.containerLayout = containerLayout;
        this.mainContainer = mainContainer;
        this.closeText = closeText;
        this.defineText = defineText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    /**
     * Returns the LinearLayout that bind cast from rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes no parent and no attachment, so the caller decides where the root is placed.
     */
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view stays the dialog's own LinearLayout root for
        // bind's cast. attachToParent true needs a non-null parent, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in this order: line, llContainer, llMainContainer, tv_common_close,
     * tv_common_define, tvContent, tv_title. A later view is never searched while an earlier one
     * is missing.
     */
    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        // id ends as the ID whose lookup returned null. If only tv_title is absent, all six
        // earlier lookups succeed and id is R.id.tv_title when the chain falls through.
        int id;
        id = R.id.line;
        // The divider is typed as a plain View, so a view of any class with the ID line satisfies
        // this check.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.llContainer;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout != null) {
                id = R.id.llMainContainer;
                LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
                if (mainContainer != null) {
                    id = R.id.tv_common_close;
                    TextView closeText = ViewBindings.findChildViewById(rootView, id);
                    if (closeText != null) {
                        id = R.id.tv_common_define;
                        TextView defineText = ViewBindings.findChildViewById(rootView, id);
                        if (defineText != null) {
                            id = R.id.tvContent;
                            TextView contentText = ViewBindings.findChildViewById(rootView, id);
                            if (contentText != null) {
                                id = R.id.tv_title;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    // A root that is not a LinearLayout throws ClassCastException
                                    // here, and only after all seven lookups have succeeded.
                                    return new DialogCommonBinding((LinearLayout) rootView, divider, containerLayout, mainContainer, closeText, defineText, contentText, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The NullPointerException message ends with the package-qualified name of the first
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
