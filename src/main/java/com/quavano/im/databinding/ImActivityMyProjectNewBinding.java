/*
 * Binds the im_activity_my_project_new layout, whose LinearLayout root contains an empty-state
 * view, a paging refresh layout, two lists, the shared search bar, and two tabs each made of an
 * icon and a label. Callers reach bind either directly or through inflate. bind resolves nine ids
 * in a fixed sequence, wraps merge_search in its own binding, and returns the holder only when
 * none is missing.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;

/**
 * View binding for the im_activity_my_project_new layout.
 */
public final class ImActivityMyProjectNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Unlike a ViewStub, this EmptyLayout is found directly by its id, so it is part of the tree
     * as soon as the layout is inflated.
     */
    @NonNull
    public final EmptyLayout imMyProjectEmpty;

    @NonNull
    public final RecyclerView imMyProjectEngineerRv;

    @NonNull
    public final PageRefreshLayout imMyProjectPrl;

    @NonNull
    public final RecyclerView imMyProjectScientificRv;

    @NonNull
    public final MergeSearchBinding mergeSearch;

    /**
     * The tab fields come in icon and label pairs, tabProject and tabScientific, and each view is
     * looked up on its own. A layout missing only one label therefore still fails bind.
     */
    @NonNull
    public final ImageView tabProjectIv;

    @NonNull
    public final TextView tabProjectTv;

    @NonNull
    public final ImageView tabScientificIv;

    @NonNull
    public final TextView tabScientificTv;

    /**
     * Takes every view ready-made and performs no lookups or checks; bind is the path that
     * verifies each one first.
     */
    public ImActivityMyProjectNewBinding(@NonNull LinearLayout rootView,
            @NonNull EmptyLayout imMyProjectEmpty, @NonNull RecyclerView imMyProjectEngineerRv,
            @NonNull PageRefreshLayout imMyProjectPrl,
            @NonNull RecyclerView imMyProjectScientificRv, @NonNull MergeSearchBinding mergeSearch,
            @NonNull ImageView tabProjectIv, @NonNull TextView tabProjectTv,
            @NonNull ImageView tabScientificIv, @NonNull TextView tabScientificTv) {
        this.rootView = rootView;
        this.imMyProjectEmpty = imMyProjectEmpty;
        this.imMyProjectEngineerRv = imMyProjectEngineerRv;
        this.imMyProjectPrl = imMyProjectPrl;
        this.imMyProjectScientificRv = imMyProjectScientificRv;
        this.mergeSearch = mergeSearch;
        this.tabProjectIv = tabProjectIv;
        this.tabProjectTv = tabProjectTv;
        this.tabScientificIv = tabScientificIv;
        this.tabScientificTv = tabScientificTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityMyProjectNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityMyProjectNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false. When attachToParent is true the
        // root is then added through addView, so the caller must supply a non-null parent in that
        // case.
        View root = inflater.inflate(R.layout.im_activity_my_project_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImActivityMyProjectNewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so that a missing one can be reported.
        int id;
        // The nine lookups share one exit, and id is reassigned just before each lookup. The throw
        // therefore reports exactly the view whose lookup returned null, for example
        // R.id.tab_scientific_tv if only that label is absent.
        missingId: {
            id = R.id.im_my_project_empty;
            EmptyLayout imMyProjectEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectEmpty == null) {
                break missingId;
            }

            id = R.id.im_my_project_engineer_rv;
            RecyclerView imMyProjectEngineerRv = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectEngineerRv == null) {
                break missingId;
            }

            id = R.id.im_my_project_prl;
            PageRefreshLayout imMyProjectPrl = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectPrl == null) {
                break missingId;
            }

            id = R.id.im_my_project_scientific_rv;
            RecyclerView imMyProjectScientificRv = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectScientificRv == null) {
                break missingId;
            }

            id = R.id.merge_search;
            View mergeSearch = ViewBindings.findChildViewById(rootView, id);
            if (mergeSearch == null) {
                break missingId;
            }
            // The search bar is wrapped as soon as it is found, so any failure inside
            // MergeSearchBinding.bind surfaces here, before the four tab ids are checked.
            MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

            id = R.id.tab_project_iv;
            ImageView tabProjectIv = ViewBindings.findChildViewById(rootView, id);
            if (tabProjectIv == null) {
                break missingId;
            }

            id = R.id.tab_project_tv;
            TextView tabProjectTv = ViewBindings.findChildViewById(rootView, id);
            if (tabProjectTv == null) {
                break missingId;
            }

            id = R.id.tab_scientific_iv;
            ImageView tabScientificIv = ViewBindings.findChildViewById(rootView, id);
            if (tabScientificIv == null) {
                break missingId;
            }

            id = R.id.tab_scientific_tv;
            TextView tabScientificTv = ViewBindings.findChildViewById(rootView, id);
            if (tabScientificTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, matching the type getRoot declares; any other root
            // type throws ClassCastException.
            return new ImActivityMyProjectNewBinding((LinearLayout) rootView, imMyProjectEmpty,
                    imMyProjectEngineerRv, imMyProjectPrl, imMyProjectScientificRv,
                    binding_mergeSearch, tabProjectIv, tabProjectTv, tabScientificIv,
                    tabScientificTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
