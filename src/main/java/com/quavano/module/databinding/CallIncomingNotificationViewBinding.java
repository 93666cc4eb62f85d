/*
 * Holds eight typed references into the call_incoming_notification_view layout: a LinearLayout
 * root, the avatar, the title and description texts, and the accept and cancel FrameLayouts with
 * their icons. The inflate overloads create the tree and pass its root to bind, which looks up
 * each required child in a fixed order before constructing the instance. The text and
 * accept/cancel IDs match those of the floating call view, but here the containers must be
 * FrameLayouts.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

/**
 * Wrap xml layout "call_incoming_notification_view".
 */
public final class CallIncomingNotificationViewBinding implements ViewBinding {

    /**
     * Root
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * View with ID: img_incoming_avatar
     */
    @NonNull
    public final ImageView avatarImage;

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
    public final FrameLayout acceptLayout;

    /**
     * View with ID: video_call_accept_iv
     */
    @NonNull
    public final ImageView acceptImage;

    /**
     * View with ID: video_call_cancel_cl
     */
    @NonNull
    public final FrameLayout cancelLayout;

    /**
     * View with ID: video_call_cancel_iv
     */
    @NonNull
    public final ImageView cancelImage;

    /**
     * Keeps the given references as they are; nothing is checked here, so only bind guarantees
     * that all of them come from one tree.
     */
    public CallIncomingNotificationViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView avatarImage, @NonNull TextView descText,
            @NonNull TextView titleText, @NonNull FrameLayout acceptLayout,
            @NonNull ImageView acceptImage, @NonNull FrameLayout cancelLayout,
            @NonNull ImageView cancelImage) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.descText = descText;
        this.titleText = titleText;
        this.acceptLayout = acceptLayout;
        this.acceptImage = acceptImage;
        this.cancelLayout = cancelLayout;
        this.cancelImage = cancelImage;
    }

    /**
     * Returns the root as a LinearLayout, the type bind casts rootView to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent and false, producing a detached root with no container layout
     * parameters.
     */
    @NonNull
    public static CallIncomingNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallIncomingNotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root that bind
        // expects. When attachToParent is true, parent must be non-null, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.call_incoming_notification_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the floating binding, the root cast happens only in the final constructor call. A
     * non-LinearLayout root therefore throws ClassCastException only after all seven child lookups
     * succeed. The result of findChildViewById is generic, so a view with the right ID but another
     * type, for example a ConstraintLayout at video_call_accept_cl, fails with ClassCastException
     * on assignment.
     */
    @NonNull
    public static CallIncomingNotificationViewBinding bind(@NonNull View rootView) {
        // Because id is reassigned before each lookup, it names the view whose lookup returned
        // null when the nesting falls through. If img_incoming_avatar is missing, id stays
        // R.id.img_incoming_avatar.
        int id;
        id = R.id.img_incoming_avatar;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {

            id = R.id.tv_float_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText != null) {
                id = R.id.tv_float_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.video_call_accept_cl;
                    FrameLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
                    if (acceptLayout != null) {
                        id = R.id.video_call_accept_iv;
                        ImageView acceptImage = ViewBindings.findChildViewById(rootView, id);
                        if (acceptImage != null) {
                            id = R.id.video_call_cancel_cl;
                            FrameLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
                            if (cancelLayout != null) {
                                id = R.id.video_call_cancel_iv;
                                ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
                                if (cancelImage != null) {
                                    return new CallIncomingNotificationViewBinding((LinearLayout) rootView, avatarImage, descText, titleText, acceptLayout, acceptImage, cancelLayout, cancelImage);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name from rootView's resources, such as one ending in
        // id/video_call_cancel_iv, becomes the text of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
