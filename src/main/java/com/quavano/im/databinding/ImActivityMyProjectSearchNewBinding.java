/*
 * Binds the im_activity_my_project_search_new layout: a LinearLayout root with a contact list and
 * its title, a ConstraintLayout, a second list, and the shared search bar. inflate builds the tree
 * and hands it to bind. bind looks up the five ids in order and either returns the holder or
 * throws for the first one missing.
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

import com.quavano.im.R;

/**
 * View binding for the im_activity_my_project_search_new layout.
 */
public final class ImActivityMyProjectSearchNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView imMyProjectContactRv;

    @NonNull
    public final TextView imMyProjectContactTitle;

    @NonNull
    public final ConstraintLayout imMyProjectGroupCl;

    @NonNull
    public final RecyclerView imMyProjectGroupRv;

    @NonNull
    public final MergeSearchBinding mergeSearch;

    public ImActivityMyProjectSearchNewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView imMyProjectContactRv, @NonNull TextView imMyProjectContactTitle,
            @NonNull ConstraintLayout imMyProjectGroupCl,
            @NonNull RecyclerView imMyProjectGroupRv, @NonNull MergeSearchBinding mergeSearch) {
        this.rootView = rootView;
        this.imMyProjectContactRv = imMyProjectContactRv;
        this.imMyProjectContactTitle = imMyProjectContactTitle;
        this.imMyProjectGroupCl = imMyProjectGroupCl;
        this.imMyProjectGroupRv = imMyProjectGroupRv;
        this.mergeSearch = mergeSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that bind received, cast to LinearLayout, and never the parent
        // passed to inflate.
        return rootView;
    }

    @NonNull
    public static ImActivityMyProjectSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityMyProjectSearchNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so that inflation can build layout params
        // for the root; attachment happens only through addView afterwards.
        View root = inflater.inflate(R.layout.im_activity_my_project_search_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImActivityMyProjectSearchNewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so that a missing one can be reported.
        int id;
        // A labelled block gives every lookup one shared exit. A null result breaks straight to
        // the throw, skipping the later lookups and the return.
        missingId: {
            id = R.id.im_my_project_contact_rv;
            RecyclerView imMyProjectContactRv = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectContactRv == null) {
                break missingId;
            }

            id = R.id.im_my_project_contact_title;
            TextView imMyProjectContactTitle = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectContactTitle == null) {
                break missingId;
            }

            id = R.id.im_my_project_group_cl;
            ConstraintLayout imMyProjectGroupCl = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectGroupCl == null) {
                break missingId;
            }

            id = R.id.im_my_project_group_rv;
            RecyclerView imMyProjectGroupRv = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectGroupRv == null) {
                break missingId;
            }

            // Looked up as a generic View because MergeSearchBinding.bind, not this class, takes
            // it from here.
            id = R.id.merge_search;
            View mergeSearch = ViewBindings.findChildViewById(rootView, id);
            if (mergeSearch == null) {
                break missingId;
            }
            MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

            return new ImActivityMyProjectSearchNewBinding((LinearLayout) rootView,
                    imMyProjectContactRv, imMyProjectContactTitle, imMyProjectGroupCl,
                    imMyProjectGroupRv, binding_mergeSearch);
        }
        // getResourceName turns the numeric id back into its package:type/entry name. For example,
        // the name ends in id/im_my_project_group_cl when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
