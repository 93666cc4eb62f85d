/*
 * Binds the custom_progress_dialog layout, giving typed access to its RelativeLayout root and its
 * single loading image. The inflate overloads build the tree and delegate to bind, which requires
 * loadingImageView to be present.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

/**
 * Wrap xml layout "custom_progress_dialog".
 */
public final class CustomProgressDialogBinding implements ViewBinding {

    /**
     * Root
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * View with ID: loadingImageView
     */
    @NonNull
    public final ImageView loadingImage;

    /**
     * Assigns both references without checks; bind is what ensures the image comes from inside the
     * root.
     */
    public CustomProgressDialogBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView loadingImage) {
        this.rootLayout = rootLayout;
        this.loadingImage = loadingImage;
    }

    /**
     * Returns the RelativeLayout that bind cast from rootView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Uses no parent and no attachment, so the root is returned detached.
     */
    @NonNull
    public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view stays the RelativeLayout root. A non-null
        // parent must be given whenever attachToParent is true.
        View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With one required child, the only failure paths are a missing loadingImageView, which throws
     * NullPointerException, and a non-RelativeLayout root, which throws ClassCastException.
     */
    @NonNull
    public static CustomProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.loadingImageView;
        ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
        if (loadingImage != null) {
            return new CustomProgressDialogBinding((RelativeLayout) rootView, loadingImage);
        }
        // The thrown message carries the full resource name of loadingImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
