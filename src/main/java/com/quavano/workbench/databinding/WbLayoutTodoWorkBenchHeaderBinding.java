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
 * The type Wb layout todo work bench header binding.
 */
public final class WbLayoutTodoWorkBenchHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Required; every view listed here must exist, or bind throws.
     */
    @NonNull
    public final ImageView imvFilter;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvFilter;

    public WbLayoutTodoWorkBenchHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imvFilter, @NonNull LinearLayout llContainer,
            @NonNull TextView tvFilter) {
        this.rootView = rootView;
        this.imvFilter = imvFilter;
        this.llContainer = llContainer;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate wb layout todo work bench header binding.
     *
     * @param inflater the inflater
     * @return the wb layout todo work bench header binding
     */
    @NonNull
    public static WbLayoutTodoWorkBenchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate wb layout todo work bench header binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the wb layout todo work bench header binding
     */
    @NonNull
    public static WbLayoutTodoWorkBenchHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params. Attaching happens
        // separately. Passing true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.wb_layout_todo_work_bench_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind wb layout todo work bench header binding.
     *
     * @param rootView the root view
     * @return the wb layout todo work bench header binding
     */
    @NonNull
    public static WbLayoutTodoWorkBenchHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the current lookup, so the exception names the first missing view. Any
        // views missing after it go unreported.
        missingId: {
            id = R.id.imv_filter;
            ImageView imvFilter = ViewBindings.findChildViewById(rootView, id);
            if (imvFilter == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new WbLayoutTodoWorkBenchHeaderBinding((ConstraintLayout) rootView, imvFilter,
                    llContainer, tvFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
