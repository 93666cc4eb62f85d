package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

/**
 * The type Wb layout common section header binding.
 */
public final class WbLayoutCommonSectionHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so any widget type with this id satisfies bind.
     */
    @NonNull
    public final View lineSubTitle;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvSectionSubTitle;

    @NonNull
    public final TextView tvSectionTitle;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vBottomLine;

    @NonNull
    public final ImageView imvArrow;

    public WbLayoutCommonSectionHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull View lineSubTitle, @NonNull LinearLayout llDetail, @NonNull TextView tvDetail,
            @NonNull TextView tvSectionSubTitle, @NonNull TextView tvSectionTitle,
            @NonNull View vLine, @NonNull View vBottomLine, @NonNull ImageView imvArrow) {
        this.rootView = rootView;
        this.lineSubTitle = lineSubTitle;
        this.llDetail = llDetail;
        this.tvDetail = tvDetail;
        this.tvSectionSubTitle = tvSectionSubTitle;
        this.tvSectionTitle = tvSectionTitle;
        this.vLine = vLine;
        this.vBottomLine = vBottomLine;
        this.imvArrow = imvArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate wb layout common section header binding.
     *
     * @param inflater the inflater
     * @return the wb layout common section header binding
     */
    @NonNull
    public static WbLayoutCommonSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate wb layout common section header binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the wb layout common section header binding
     */
    @NonNull
    public static WbLayoutCommonSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params. Attaching happens
        // separately. Passing true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.wb_layout_common_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind wb layout common section header binding.
     *
     * @param rootView the root view
     * @return the wb layout common section header binding
     */
    @NonNull
    public static WbLayoutCommonSectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        // All eight lookups are required and run in field order. The first missing id stops the
        // block, and that id is reported even if later ones are also missing.
        missingId: {
            id = R.id.line_sub_title;
            View lineSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (lineSubTitle == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_section_sub_title;
            TextView tvSectionSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_section_title;
            TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            id = R.id.imv_arrow;
            ImageView imvArrow = ViewBindings.findChildViewById(rootView, id);
            if (imvArrow == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new WbLayoutCommonSectionHeaderBinding((ConstraintLayout) rootView, lineSubTitle,
                    llDetail, tvDetail, tvSectionSubTitle, tvSectionTitle, vLine, vBottomLine, imvArrow);
        }
        // The numeric id is converted to its resource name so the exception shows which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
