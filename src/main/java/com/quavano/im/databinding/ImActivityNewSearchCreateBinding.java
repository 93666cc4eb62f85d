/*
 * Binds the im_activity_new_search_create layout. Its LinearLayout root holds two groups of views:
 * one under the im_new_search_create prefix, with an add label, an empty view, a label list, a
 * paging refresh layout, an org list and a select area; and one under im_search_new_all, with its
 * own empty view, refresh layout and list. It also holds rv_new_search_create and the shared
 * search bar. bind checks all twelve ids in sequence and returns the holder only if none is
 * missing; inflate creates the tree and delegates to bind.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;

/**
 * View binding for the im_activity_new_search_create layout.
 */
public final class ImActivityNewSearchCreateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView imNewSearchCreateAddTv;

    /**
     * One of two EmptyLayout fields. This one and imSearchNewAllEmpty are looked up under
     * different ids, so each group's empty state is reached through its own field.
     */
    @NonNull
    public final EmptyLayout imNewSearchCreateEmpty;

    @NonNull
    public final RecyclerView imNewSearchCreateLabelRv;

    /**
     * One of two PageRefreshLayout fields, alongside imSearchNewAllPrl. Each is found under its
     * own id and stored separately.
     */
    @NonNull
    public final PageRefreshLayout imNewSearchCreateOrgPrl;

    @NonNull
    public final RecyclerView imNewSearchCreateOrgRv;

    @NonNull
    public final ConstraintLayout imNewSearchCreateSelectCl;

    @NonNull
    public final TextView imNewSearchCreateSelectTv;

    @NonNull
    public final EmptyLayout imSearchNewAllEmpty;

    @NonNull
    public final PageRefreshLayout imSearchNewAllPrl;

    @NonNull
    public final RecyclerView imSearchNewAllRv;

    @NonNull
    public final MergeSearchBinding mergeSearch;

    /**
     * Named without the im_ prefix, yet required exactly like the other views; it is the last id
     * checked in bind.
     */
    @NonNull
    public final RecyclerView rvNewSearchCreate;

    /**
     * Takes thirteen arguments in field order. Several share a type, such as the four
     * RecyclerViews, so swapping two still compiles; keep this order in step with the call at the
     * end of bind.
     */
    public ImActivityNewSearchCreateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView imNewSearchCreateAddTv, @NonNull EmptyLayout imNewSearchCreateEmpty,
            @NonNull RecyclerView imNewSearchCreateLabelRv,
            @NonNull PageRefreshLayout imNewSearchCreateOrgPrl,
            @NonNull RecyclerView imNewSearchCreateOrgRv,
            @NonNull ConstraintLayout imNewSearchCreateSelectCl,
            @NonNull TextView imNewSearchCreateSelectTv,
            @NonNull EmptyLayout imSearchNewAllEmpty,
            @NonNull PageRefreshLayout imSearchNewAllPrl, @NonNull RecyclerView imSearchNewAllRv,
            @NonNull MergeSearchBinding mergeSearch, @NonNull RecyclerView rvNewSearchCreate) {
        this.rootView = rootView;
        this.imNewSearchCreateAddTv = imNewSearchCreateAddTv;
        this.imNewSearchCreateEmpty = imNewSearchCreateEmpty;
        this.imNewSearchCreateLabelRv = imNewSearchCreateLabelRv;
        this.imNewSearchCreateOrgPrl = imNewSearchCreateOrgPrl;
        this.imNewSearchCreateOrgRv = imNewSearchCreateOrgRv;
        this.imNewSearchCreateSelectCl = imNewSearchCreateSelectCl;
        this.imNewSearchCreateSelectTv = imNewSearchCreateSelectTv;
        this.imSearchNewAllEmpty = imSearchNewAllEmpty;
        this.imSearchNewAllPrl = imSearchNewAllPrl;
        this.imSearchNewAllRv = imSearchNewAllRv;
        this.mergeSearch = mergeSearch;
        this.rvNewSearchCreate = rvNewSearchCreate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityNewSearchCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityNewSearchCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only informs the root's layout params. The new tree is attached below
        // only if asked, and in that case the parent must be non-null.
        View root = inflater.inflate(R.layout.im_activity_new_search_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImActivityNewSearchCreateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so that a missing one can be reported.
        int id;
        // Twelve lookups share this exit, and each one sets id first, so breaking out leaves id on
        // the failed view. For example, a layout lacking im_search_new_all_rv fails after nine
        // successful lookups, and merge_search and rv_new_search_create are never checked.
        missingId: {
            id = R.id.im_new_search_create_add_tv;
            TextView imNewSearchCreateAddTv = ViewBindings.findChildViewById(rootView, id);
            if (imNewSearchCreateAddTv == null) {
                break missingId;
            }

            id = R.id.im_new_search_create_empty;
            EmptyLayout imNewSearchCreateEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imNewSearchCreateEmpty == null) {
                break missingId;
            }

            id = R.id.im_new_search_create_label_rv;
            RecyclerView imNewSearchCreateLabelRv = ViewBindings.findChildViewById(rootView, id);
            if (imNewSearchCreateLabelRv == null) {
                break missingId;
            }

            id = R.id.im_new_search_create_org_prl;
            PageRefreshLayout imNewSearchCreateOrgPrl = ViewBindings.findChildViewById(rootView, id);
            if (imNewSearchCreateOrgPrl == null) {
                break missingId;
            }

            id = R.id.im_new_search_create_org_rv;
            RecyclerView imNewSearchCreateOrgRv = ViewBindings.findChildViewById(rootView, id);
            if (imNewSearchCreateOrgRv == null) {
                break missingId;
            }

            id = R.id.im_new_search_create_select_cl;
            ConstraintLayout imNewSearchCreateSelectCl = ViewBindings.findChildViewById(rootView, id);
            if (imNewSearchCreateSelectCl == null) {
                break missingId;
            }

            id = R.id.im_new_search_create_select_tv;
            TextView imNewSearchCreateSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (imNewSearchCreateSelectTv == null) {
                break missingId;
            }

            id = R.id.im_search_new_all_empty;
            EmptyLayout imSearchNewAllEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imSearchNewAllEmpty == null) {
                break missingId;
            }

            id = R.id.im_search_new_all_prl;
            PageRefreshLayout imSearchNewAllPrl = ViewBindings.findChildViewById(rootView, id);
            if (imSearchNewAllPrl == null) {
                break missingId;
            }

            id = R.id.im_search_new_all_rv;
            RecyclerView imSearchNewAllRv = ViewBindings.findChildViewById(rootView, id);
            if (imSearchNewAllRv == null) {
                break missingId;
            }

            id = R.id.merge_search;
            View mergeSearch = ViewBindings.findChildViewById(rootView, id);
            if (mergeSearch == null) {
                break missingId;
            }
            // Bound as soon as it is found, before the last lookup. If rv_new_search_create is
            // then missing, this nested binding is discarded along with everything else.
            MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

            id = R.id.rv_new_search_create;
            RecyclerView rvNewSearchCreate = ViewBindings.findChildViewById(rootView, id);
            if (rvNewSearchCreate == null) {
                break missingId;
            }

            // The argument order must match the constructor's, and the root cast requires a
            // LinearLayout.
            return new ImActivityNewSearchCreateBinding((LinearLayout) rootView,
                    imNewSearchCreateAddTv, imNewSearchCreateEmpty, imNewSearchCreateLabelRv,
                    imNewSearchCreateOrgPrl, imNewSearchCreateOrgRv, imNewSearchCreateSelectCl,
                    imNewSearchCreateSelectTv, imSearchNewAllEmpty, imSearchNewAllPrl,
                    imSearchNewAllRv, binding_mergeSearch, rvNewSearchCreate);
        }
        // getResourceName maps the failing id back to its name so the message identifies the view.
        // The exception type is NullPointerException whichever view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
