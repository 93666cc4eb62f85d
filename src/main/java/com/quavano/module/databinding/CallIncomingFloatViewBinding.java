/*
 * Holds nine typed references into the call_incoming_float_view layout: the avatar, the title and
 * description texts, and the accept and cancel containers with their icons. Either inflate
 * overload builds the view tree and passes its root to bind. bind resolves each required child by
 * ID in a fixed order and then calls the constructor, and it also works on a tree inflated
 * elsewhere. An instance keeps only final references, so it matches exactly one inflated tree.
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
import com.quavano.view.widgets.AvatarImageView;

/**
 * Wrap xml layout "call_incoming_float_view".
 */
public final class CallIncomingFloatViewBinding implements ViewBinding {

    /**
     * Root
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * View with ID: img_float_avatar
     */
    @NonNull
    public final com.quavano.view.widgets.AvatarImageView avatarImage;

    /**
     * The root layout itself
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * View with ID: tv_float_desc
     */
    @NonNull
    public final TextView descText;

    /**
     * View with ID: tv_float_title
     */
    @NonNull
    public final TextView titleText;

    /**
     * View with ID: video_call_accept_cl
     */
    @NonNull
    public final ConstraintLayout acceptLayout;

    /**
     * View with ID: video_call_accept_iv
     */
    @NonNull
    public final ImageView acceptImage;

    /**
     * View with ID: video_call_cancel_cl
     */
    @NonNull
    public final ConstraintLayout cancelLayout;

    /**
     * View with ID: video_call_cancel_iv
     */
    @NonNull
    public final ImageView cancelImage;

    public CallIncomingFloatViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull com.quavano.view.widgets.AvatarImageView avatarImage,
            @NonNull ConstraintLayout containerLayout,
            @NonNull TextView descText, @NonNull TextView titleText,
            @NonNull ConstraintLayout acceptLayout, @NonNull ImageView acceptImage,
            @NonNull ConstraintLayout cancelLayout, @NonNull ImageView cancelImage) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.containerLayout = containerLayout;
        this.descText = descText;
        this.titleText = titleText;
        this.acceptLayout = acceptLayout;
        this.acceptImage = acceptImage;
        this.cancelLayout = cancelLayout;
        this.cancelImage = cancelImage;
    }

    /**
     * Returns the view that bind cast from rootView, which is the same object held in
     * containerLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no container layout parameters and stays detached
     * until the caller adds it.
     */
    @NonNull
    public static CallIncomingFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallIncomingFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root rather than parent,
        // which bind's ConstraintLayout cast needs, while a non-null parent still supplies layout
        // parameters. When attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.call_incoming_float_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after every earlier one succeeded. ViewBindings.findChildViewById
     * searches the children of rootView, not rootView itself. rootView must be a ConstraintLayout,
     * or the cast throws ClassCastException.
     */
    @NonNull
    public static CallIncomingFloatViewBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so the message after the nested block names the first
        // missing view. For example, if tv_float_title is absent, the chain falls through with id
        // still equal to R.id.tv_float_title.
        int id;
        id = R.id.img_float_avatar;
        com.quavano.view.widgets.AvatarImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            // The cast happens only after the avatar is found, so a tree lacking img_float_avatar
            // fails with the missing-view error rather than a ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_float_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText != null) {
                id = R.id.tv_float_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.video_call_accept_cl;
                    ConstraintLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
                    if (acceptLayout != null) {
                        id = R.id.video_call_accept_iv;
                        ImageView acceptImage = ViewBindings.findChildViewById(rootView, id);
                        if (acceptImage != null) {
                            id = R.id.video_call_cancel_cl;
                            ConstraintLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
                            if (cancelLayout != null) {
                                id = R.id.video_call_cancel_iv;
                                ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
                                if (cancelImage != null) {
                                    return new CallIncomingFloatViewBinding(root, avatarImage, (ConstraintLayout) rootView, descText, titleText, acceptLayout, acceptImage, cancelLayout, cancelImage);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package-qualified name, such as one ending in
        // id/tv_float_title, and that name becomes the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
