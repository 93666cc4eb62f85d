/*
 * Wraps the im_item_industry layout, exposing four TextViews, an IMAvatarImageView logo, a plain
 * divider View and the ConstraintLayout root. The inflate overloads create the tree and delegate
 * to bind. bind looks up six children in a fixed order and builds the binding only when all of
 * them are present. Unlike a cast-first bind, this one checks the root's type only after every
 * lookup succeeds, so a missing child is reported before a wrong root type.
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
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemIndustryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView addButton;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView introView;
    /**
     * Typed as IMAvatarImageView, so the view carrying find_item_industry_logo must be that class
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final IMAvatarImageView logoView;
    @NonNull
    public final TextView titleView;
    /**
     * Declared as a plain View, so find_item_industry_line may be any view type.
     */
    @NonNull
    public final View divider;
    /**
     * Refers to the same object as rootView; both come from the one cast in bind.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    public ImItemIndustryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addButton, @NonNull TextView countView,
            @NonNull TextView introView, @NonNull IMAvatarImageView logoView, @NonNull TextView titleView,
            @NonNull View divider, @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.countView = countView;
        this.introView = introView;
        this.logoView = logoView;
        this.titleView = titleView;
        this.divider = divider;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemIndustryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only contributes layout params. The addView below does
        // the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.im_item_industry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemIndustryBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            // The lookups run in the order add, count, intro, logo, title, line. The first one
            // that returns null breaks out with id still set to it, so that id is the one named in
            // the error.
            id = R.id.find_item_industry_add;
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.find_item_industry_count;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.find_item_industry_intro;
            TextView introView = ViewBindings.findChildViewById(rootView, id);
            if (introView == null) {
                break missingId;
            }

            id = R.id.find_item_industry_logo;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment, and a view of another class throws ClassCastException rather than
            // reaching the null check.
            IMAvatarImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.find_item_industry_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.find_item_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast comes after all six lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException only when every child was found.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            return new ImItemIndustryBinding((ConstraintLayout) rootView, addButton, countView, introView, logoView,
                    titleView, divider, containerLayout);
        }
        // Reached only via break, so id is the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
