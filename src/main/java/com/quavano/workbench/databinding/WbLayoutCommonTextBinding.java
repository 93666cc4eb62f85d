package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

/**
 * The type Wb layout common text binding.
 */
public final class WbLayoutCommonTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Must be present in the layout; bind throws rather than leaving this null.
     */
    @NonNull
    public final RecyclerView rvTextLayout;

    public WbLayoutCommonTextBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvTextLayout) {
        this.rootView = rootView;
        this.rvTextLayout = rvTextLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate wb layout common text binding.
     *
     * @param inflater the inflater
     * @return the wb layout common text binding
     */
    @NonNull
    public static WbLayoutCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate wb layout common text binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the wb layout common text binding
     */
    @NonNull
    public static WbLayoutCommonTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params. Attaching happens
        // below. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.wb_layout_common_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind wb layout common text binding.
     *
     * @param rootView the root view
     * @return the wb layout common text binding
     */
    @NonNull
    public static WbLayoutCommonTextBinding bind(@NonNull View rootView) {
        int id;
        // On a miss, id still holds rv_text_layout, so the message below names it.
        missingId: {
            id = R.id.rv_text_layout;
            RecyclerView rvTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (rvTextLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new WbLayoutCommonTextBinding((FrameLayout) rootView, rvTextLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
