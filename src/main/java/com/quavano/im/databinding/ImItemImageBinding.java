/*
 * Wraps the im_item_image layout, exposing its root plus three ImageViews: the image, a delete
 * button and a video icon. inflate creates the tree with this class's fixed layout resource, and
 * bind resolves the children once into final fields. Lookups run in a fixed order (item_image,
 * item_image_delete, item_video_icon), and the first absent one ends binding with a
 * NullPointerException naming that id.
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

public final class ImItemImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Refers to the same object as rootView, since both come from casting the root passed to bind.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final ImageView videoIcon;

    public ImItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView itemImage, @NonNull ImageView deleteButton, @NonNull ImageView videoIcon) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.itemImage = itemImage;
        this.deleteButton = deleteButton;
        this.videoIcon = videoIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so parent only supplies layout params. Attaching happens in
        // the addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.im_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemImageBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout fails here with ClassCastException, before any
            // child is searched.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            // Reached only when item_image was found. Reordering these blocks changes which id is
            // reported when several are missing.
            id = R.id.item_image_delete;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.item_video_icon;
            ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            return new ImItemImageBinding((ConstraintLayout) rootView, containerLayout, itemImage, deleteButton,
                    videoIcon);
        }
        // id holds whichever lookup broke out. For example, if only item_video_icon is absent, the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
