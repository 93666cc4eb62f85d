/*
 * Binds the im_activity_my_trend layout, a LinearLayout root with an empty-state stub, a paging
 * refresh layout and a CustomRecyclerView list. bind resolves these three ids in order and returns
 * the holder, or throws naming the first one that is absent. Both inflate overloads end in bind.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.CustomRecyclerView;

/**
 * View binding for the im_activity_my_trend layout.
 */
public final class ImActivityMyTrendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Stored as the ViewStub, not its content. Once the stub is inflated it leaves the tree, and
     * this field still refers to the stub.
     */
    @NonNull
    public final ViewStub imMyTrendEmpty;

    @NonNull
    public final PageRefreshLayout imMyTrendPrl;

    /**
     * Typed as CustomRecyclerView, so the result of bind's generic lookup is cast to that class on
     * assignment. A plain RecyclerView under this id would throw ClassCastException.
     */
    @NonNull
    public final CustomRecyclerView imMyTrendRv;

    public ImActivityMyTrendBinding(@NonNull LinearLayout rootView,
            @NonNull ViewStub imMyTrendEmpty, @NonNull PageRefreshLayout imMyTrendPrl,
            @NonNull CustomRecyclerView imMyTrendRv) {
        this.rootView = rootView;
        this.imMyTrendEmpty = imMyTrendEmpty;
        this.imMyTrendPrl = imMyTrendPrl;
        this.imMyTrendRv = imMyTrendRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityMyTrendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityMyTrendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns this layout's own root. When attachToParent is
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.im_activity_my_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImActivityMyTrendBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so that a missing one can be reported.
        int id;
        // With three lookups, a missing im_my_trend_prl ends the search before im_my_trend_rv is
        // checked, and the message names im_my_trend_prl.
        missingId: {
            id = R.id.im_my_trend_empty;
            ViewStub imMyTrendEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imMyTrendEmpty == null) {
                break missingId;
            }

            id = R.id.im_my_trend_prl;
            PageRefreshLayout imMyTrendPrl = ViewBindings.findChildViewById(rootView, id);
            if (imMyTrendPrl == null) {
                break missingId;
            }

            id = R.id.im_my_trend_rv;
            CustomRecyclerView imMyTrendRv = ViewBindings.findChildViewById(rootView, id);
            if (imMyTrendRv == null) {
                break missingId;
            }

            // All three views were found here; the root cast still requires a LinearLayout.
            return new ImActivityMyTrendBinding((LinearLayout) rootView, imMyTrendEmpty,
                    imMyTrendPrl, imMyTrendRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
