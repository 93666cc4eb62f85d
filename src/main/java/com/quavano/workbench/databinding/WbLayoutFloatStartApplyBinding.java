package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

/**
 * The type Wb layout float start apply binding.
 */
public final class WbLayoutFloatStartApplyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Required; bind throws instead of producing a binding with this unset.
     */
    @NonNull
    public final ImageView imvStartApply;

    public WbLayoutFloatStartApplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imvStartApply) {
        this.rootView = rootView;
        this.imvStartApply = imvStartApply;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate wb layout float start apply binding.
     *
     * @param inflater the inflater
     * @return the wb layout float start apply binding
     */
    @NonNull
    public static WbLayoutFloatStartApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate wb layout float start apply binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the wb layout float start apply binding
     */
    @NonNull
    public static WbLayoutFloatStartApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params. Attaching happens
        // below. Passing true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.wb_layout_float_start_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind wb layout float start apply binding.
     *
     * @param rootView the root view
     * @return the wb layout float start apply binding
     */
    @NonNull
    public static WbLayoutFloatStartApplyBinding bind(@NonNull View rootView) {
        int id;
        // On a miss, id still holds imv_start_apply, so the message below names it.
        missingId: {
            id = R.id.imv_start_apply;
            ImageView imvStartApply = ViewBindings.findChildViewById(rootView, id);
            if (imvStartApply == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new WbLayoutFloatStartApplyBinding((ConstraintLayout) rootView, imvStartApply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
