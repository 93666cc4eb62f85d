package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

/**
 * The type Wb item workbench filter header binding.
 */
public final class WbItemWorkbenchFilterHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView. No separate lookup is made for it, so the root must be this
     * container.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final View linTitle;

    @NonNull
    public final TextView tvTitle;

    public WbItemWorkbenchFilterHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull View linTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.linTitle = linTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate wb item workbench filter header binding.
     *
     * @param inflater the inflater
     * @return the wb item workbench filter header binding
     */
    @NonNull
    public static WbItemWorkbenchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate wb item workbench filter header binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the wb item workbench filter header binding
     */
    @NonNull
    public static WbItemWorkbenchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params. Attaching happens
        // below. Passing true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.wb_item_workbench_filter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind wb item workbench filter header binding.
     *
     * @param rootView the root view
     * @return the wb item workbench filter header binding
     */
    @NonNull
    public static WbItemWorkbenchFilterHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the exception after the block names the first view not
        // found.
        missingId: {
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.lin_title;
            View linTitle = ViewBindings.findChildViewById(rootView, id);
            if (linTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new WbItemWorkbenchFilterHeaderBinding((ConstraintLayout) rootView, clContainer,
                    linTitle, tvTitle);
        }
        // The numeric id is turned into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
