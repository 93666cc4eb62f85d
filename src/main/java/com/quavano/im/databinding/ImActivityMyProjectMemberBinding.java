/*
 * Binds the im_activity_my_project_member layout: a RelativeLayout root holding an empty-state
 * stub, a frame, a paging refresh layout, a list and the shared search bar. inflate creates the
 * tree and passes its root to bind. bind resolves the five ids one after another and either
 * returns the filled holder or throws for the first id it cannot find.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;

/**
 * View binding for the im_activity_my_project_member layout.
 */
public final class ImActivityMyProjectMemberBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Only the stub is stored here. Whatever it inflates later must be reached through the view
     * that ViewStub.inflate() returns, not through this field.
     */
    @NonNull
    public final ViewStub imMyProjectMemberEmpty;

    @NonNull
    public final FrameLayout imMyProjectMemberFl;

    @NonNull
    public final PageRefreshLayout imMyProjectMemberPrl;

    @NonNull
    public final RecyclerView imMyProjectMemberRv;

    @NonNull
    public final MergeSearchBinding mergeSearch;

    /**
     * Because it is public, this lets a holder be built without any lookup; only bind checks that
     * each view exists before calling it.
     */
    public ImActivityMyProjectMemberBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewStub imMyProjectMemberEmpty, @NonNull FrameLayout imMyProjectMemberFl,
            @NonNull PageRefreshLayout imMyProjectMemberPrl,
            @NonNull RecyclerView imMyProjectMemberRv, @NonNull MergeSearchBinding mergeSearch) {
        this.rootView = rootView;
        this.imMyProjectMemberEmpty = imMyProjectMemberEmpty;
        this.imMyProjectMemberFl = imMyProjectMemberFl;
        this.imMyProjectMemberPrl = imMyProjectMemberPrl;
        this.imMyProjectMemberRv = imMyProjectMemberRv;
        this.mergeSearch = mergeSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityMyProjectMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the layout params declared on the layout's root,
        // and the result is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityMyProjectMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_activity_my_project_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImActivityMyProjectMemberBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so that a missing one can be reported.
        int id;
        // A break from any null check lands just after this block. The throw below therefore sees
        // id as the last value assigned, which is the one whose lookup failed.
        missingId: {
            id = R.id.im_my_project_member_empty;
            ViewStub imMyProjectMemberEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectMemberEmpty == null) {
                break missingId;
            }

            id = R.id.im_my_project_member_fl;
            FrameLayout imMyProjectMemberFl = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectMemberFl == null) {
                break missingId;
            }

            id = R.id.im_my_project_member_prl;
            PageRefreshLayout imMyProjectMemberPrl = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectMemberPrl == null) {
                break missingId;
            }

            id = R.id.im_my_project_member_rv;
            RecyclerView imMyProjectMemberRv = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectMemberRv == null) {
                break missingId;
            }

            // merge_search is found as a plain View and then wrapped. If MergeSearchBinding.bind
            // throws on it, that exception propagates instead of the missing-view message below.
            id = R.id.merge_search;
            View mergeSearch = ViewBindings.findChildViewById(rootView, id);
            if (mergeSearch == null) {
                break missingId;
            }
            MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

            // Reached only when all five lookups succeed. The root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new ImActivityMyProjectMemberBinding((RelativeLayout) rootView,
                    imMyProjectMemberEmpty, imMyProjectMemberFl, imMyProjectMemberPrl,
                    imMyProjectMemberRv, binding_mergeSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
