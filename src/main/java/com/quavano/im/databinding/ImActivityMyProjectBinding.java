/*
 * Holds typed references into the inflated im_activity_my_project view tree: a RelativeLayout
 * root, an empty-state stub, a frame, a paging refresh layout, a list and a nested search-bar
 * binding. Both inflate overloads end in bind. bind looks up every required id in a fixed order
 * and builds the immutable holder only if all of them are present; otherwise it throws, naming the
 * first id that is absent.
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
 * View binding for the im_activity_my_project layout.
 */
public final class ImActivityMyProjectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The field keeps the stub itself. ViewStub.inflate() replaces the stub in its parent, so
     * after that call this reference no longer sits in the visible tree.
     */
    @NonNull
    public final ViewStub imMyProjectEmpty;

    @NonNull
    public final FrameLayout imMyProjectFl;

    @NonNull
    public final PageRefreshLayout imMyProjectPrl;

    @NonNull
    public final RecyclerView imMyProjectRv;

    /**
     * MergeSearchBinding.bind builds this nested binding from the view found under merge_search,
     * rather than storing that view as a plain View.
     */
    @NonNull
    public final MergeSearchBinding mergeSearch;

    public ImActivityMyProjectBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewStub imMyProjectEmpty, @NonNull FrameLayout imMyProjectFl,
            @NonNull PageRefreshLayout imMyProjectPrl, @NonNull RecyclerView imMyProjectRv,
            @NonNull MergeSearchBinding mergeSearch) {
        this.rootView = rootView;
        this.imMyProjectEmpty = imMyProjectEmpty;
        this.imMyProjectFl = imMyProjectFl;
        this.imMyProjectPrl = imMyProjectPrl;
        this.imMyProjectRv = imMyProjectRv;
        this.mergeSearch = mergeSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is this layout's own root and not the
        // parent; the parent, if given, only supplies layout params. Passing attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.im_activity_my_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImActivityMyProjectBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so that a missing one can be reported.
        int id;
        // Any failed lookup breaks out of this labelled block past the return and reaches the
        // throw with id left on the missing view. Because the lookups run in the order below, only
        // the first absent id is reported.
        missingId: {
            id = R.id.im_my_project_empty;
            ViewStub imMyProjectEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectEmpty == null) {
                break missingId;
            }

            id = R.id.im_my_project_fl;
            FrameLayout imMyProjectFl = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectFl == null) {
                break missingId;
            }

            id = R.id.im_my_project_prl;
            PageRefreshLayout imMyProjectPrl = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectPrl == null) {
                break missingId;
            }

            id = R.id.im_my_project_rv;
            RecyclerView imMyProjectRv = ViewBindings.findChildViewById(rootView, id);
            if (imMyProjectRv == null) {
                break missingId;
            }

            id = R.id.merge_search;
            View mergeSearch = ViewBindings.findChildViewById(rootView, id);
            if (mergeSearch == null) {
                break missingId;
            }
            MergeSearchBinding binding_mergeSearch = MergeSearchBinding.bind(mergeSearch);

            return new ImActivityMyProjectBinding((RelativeLayout) rootView, imMyProjectEmpty,
                    imMyProjectFl, imMyProjectPrl, imMyProjectRv, binding_mergeSearch);
        }
        // Example: with im_my_project_fl absent, id is R.id.im_my_project_fl here, and the message
        // ends with its full resource name in package:id/im_my_project_fl form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
