package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

/**
 * The type Wb item work bench filtrate binding.
 */
public final class WbItemWorkBenchFiltrateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself. The layout's root must
     * therefore be this container.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvFilter;

    public WbItemWorkBenchFiltrateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull TextView tvFilter) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate wb item work bench filtrate binding.
     *
     * @param inflater the inflater
     * @return the wb item work bench filtrate binding
     */
    @NonNull
    public static WbItemWorkBenchFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate wb item work bench filtrate binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the wb item work bench filtrate binding
     */
    @NonNull
    public static WbItemWorkBenchFiltrateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params.
        // Attaching is done separately below. Passing true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.wb_item_work_bench_filtrate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind wb item work bench filtrate binding.
     *
     * @param rootView the root view
     * @return the wb item work bench filtrate binding
     */
    @NonNull
    public static WbItemWorkBenchFiltrateBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so breaking out names the first view not found.
        missingId: {
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            return new WbItemWorkBenchFiltrateBinding((LinearLayout) rootView, llContainer,
                    tvFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
