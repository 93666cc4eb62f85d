/*
 * Binds the dialog_auto_clock layout, giving typed access to its LinearLayout root, an image, two
 * content texts, a RelativeLayout content area, and the cancel and operation texts with their
 * LinearLayout row. The inflate overloads build the tree and delegate to bind. bind checks seven
 * required children in a fixed order and builds the instance only when all are present. An
 * instance stores final references only, tied to the one tree it was bound from.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

/**
 * Wrap xml layout "dialog_auto_clock".
 */
public final class DialogAutoClockBinding implements ViewBinding {

    /**
     * Root
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * View with ID: cancel_btn
     */
    @NonNull
    public final TextView cancelButton;

    /**
     * View with ID: content_iv
     */
    @NonNull
    public final ImageView contentImage;

    /**
     * View with ID: content_tv
     */
    @NonNull
    public final TextView contentText;

    /**
     * View with ID: content_tv2
     */
    @NonNull
    public final TextView contentText2;

    /**
     * View with ID: im_dialog_download_content_ll
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * View with ID: operation_btn
     */
    @NonNull
    public final TextView operationButton;

    /**
     * View with ID: operation_ll
     */
    @NonNull
    public final LinearLayout operationLayout;

    public DialogAutoClockBinding(@NonNull LinearLayout rootLayout, @NonNull TextView cancelButton,
            @NonNull ImageView contentImage, @NonNull TextView contentText,
            @NonNull TextView contentText2, @NonNull RelativeLayout contentLayout,
            @NonNull TextView operationButton, @NonNull LinearLayout operationLayout) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.contentImage = contentImage;
        this.contentText = contentText;
        this.contentText2 = contentText2;
        this.contentLayout = contentLayout;
        this.operationButton = operationButton;
        this.operationLayout = operationLayout;
    }

    /**
     * Returns the LinearLayout root that bind cast from rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with a null parent and false, so the dialog content comes back detached and
     * without container layout parameters.
     */
    @NonNull
    public static DialogAutoClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root that bind casts to
        // LinearLayout. A non-null parent is required when attachToParent is true because addView
        // is called on it.
        View root = inflater.inflate(R.layout.dialog_auto_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order cancel_btn, content_iv, content_tv, content_tv2,
     * im_dialog_download_content_ll, operation_btn, operation_ll. Each one runs only if all before
     * it succeeded, so only the first missing view is ever reported.
     */
    @NonNull
    public static DialogAutoClockBinding bind(@NonNull View rootView) {
        // id is updated before every lookup. For example, with the first four views present and
        // im_dialog_download_content_ll absent, the chain exits with id equal to
        // R.id.im_dialog_download_content_ll.
        int id;
        id = R.id.cancel_btn;
        TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.content_iv;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage != null) {
                id = R.id.content_tv;
                TextView contentText = ViewBindings.findChildViewById(rootView, id);
                if (contentText != null) {
                    id = R.id.content_tv2;
                    TextView contentText2 = ViewBindings.findChildViewById(rootView, id);
                    if (contentText2 != null) {
                        id = R.id.im_dialog_download_content_ll;
                        // The generic lookup result is assigned to a RelativeLayout, so a view
                        // with this ID of another type throws ClassCastException instead of the
                        // missing-view error.
                        RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = R.id.operation_btn;
                            TextView operationButton = ViewBindings.findChildViewById(rootView, id);
                            if (operationButton != null) {
                                id = R.id.operation_ll;
                                LinearLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
                                if (operationLayout != null) {
                                    // The root cast happens only after all seven children are
                                    // found, so a non-LinearLayout root throws ClassCastException
                                    // at this point.
                                    return new DialogAutoClockBinding((LinearLayout) rootView, cancelButton, contentImage, contentText, contentText2, contentLayout, operationButton, operationLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID into its package-qualified resource name and throws a
        // NullPointerException with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
