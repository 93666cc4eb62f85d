package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.view.empty.SmallEmptyLayout;
import com.quavano.workbench.R;
import com.quavano.workbench.section.WygCommonIconLayout;

/**
 * The type Wb item work bench initiate application binding.
 */
public final class WbItemWorkBenchInitiateApplicationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WygCommonIconLayout ctlIconLayout;

    @NonNull
    public final SmallEmptyLayout emptyView;

    /**
     * Holds a nested binding for the included header rather than a raw view.
     */
    @NonNull
    public final WbLayoutCommonSectionHeaderBinding sectionTitle;

    public WbItemWorkBenchInitiateApplicationBinding(@NonNull ConstraintLayout rootView,
            @NonNull WygCommonIconLayout ctlIconLayout, @NonNull SmallEmptyLayout emptyView,
            @NonNull WbLayoutCommonSectionHeaderBinding sectionTitle) {
        this.rootView = rootView;
        this.ctlIconLayout = ctlIconLayout;
        this.emptyView = emptyView;
        this.sectionTitle = sectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate wb item work bench initiate application binding.
     *
     * @param inflater the inflater
     * @return the wb item work bench initiate application binding
     */
    @NonNull
    public static WbItemWorkBenchInitiateApplicationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate wb item work bench initiate application binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the wb item work bench initiate application binding
     */
    @NonNull
    public static WbItemWorkBenchInitiateApplicationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params. Attaching happens
        // separately below. Passing true with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.wb_item_work_bench_initiate_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind wb item work bench initiate application binding.
     *
     * @param rootView the root view
     * @return the wb item work bench initiate application binding
     */
    @NonNull
    public static WbItemWorkBenchInitiateApplicationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first missing id ends the block, and that id is the one
        // named in the exception.
        missingId: {
            id = R.id.ctl_icon_layout;
            WygCommonIconLayout ctlIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (ctlIconLayout == null) {
                break missingId;
            }

            id = R.id.empty_view;
            SmallEmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.section_title;
            View sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }
            // The found view is bound again by the header's own bind. That call throws for any id
            // missing inside the header, and it names that inner id rather than section_title.
            WbLayoutCommonSectionHeaderBinding binding_sectionTitle = WbLayoutCommonSectionHeaderBinding.bind(sectionTitle);

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new WbItemWorkBenchInitiateApplicationBinding((ConstraintLayout) rootView,
                    ctlIconLayout, emptyView, binding_sectionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
