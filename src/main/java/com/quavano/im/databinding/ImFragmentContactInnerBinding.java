/*
 * Binds the inner contact layout, whose root is a LinearLayout holding a refresh layout and a
 * custom recycler view. bind looks up both by id, refresh layout first. It then returns a complete
 * holder or throws a NullPointerException naming the first absent id.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.im.contacts.ui.view.CustomRecyclerView;

public final class ImFragmentContactInnerBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns that type rather than a plain View.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PageRefreshLayout imContactInnerPrl;

    @NonNull
    public final CustomRecyclerView imFrequentContactsInner;

    public ImFragmentContactInnerBinding(@NonNull LinearLayout rootView,
            @NonNull PageRefreshLayout imContactInnerPrl,
            @NonNull CustomRecyclerView imFrequentContactsInner) {
        this.rootView = rootView;
        this.imContactInnerPrl = imContactInnerPrl;
        this.imFrequentContactsInner = imFrequentContactsInner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImFragmentContactInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout attributes unresolved until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImFragmentContactInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives parent-based layout params;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.im_fragment_contact_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImFragmentContactInnerBinding bind(@NonNull View rootView) {
        // When a lookup fails, id still holds the id of the missing view.
        int id;
        // If im_contact_inner_prl is absent, the second lookup never runs, id keeps that id, and
        // the message names it.
        missingId: {
            id = R.id.im_contact_inner_prl;
            PageRefreshLayout imContactInnerPrl = ViewBindings.findChildViewById(rootView, id);
            if (imContactInnerPrl == null) {
                break missingId;
            }

            id = R.id.im_frequent_contacts_inner;
            CustomRecyclerView imFrequentContactsInner = ViewBindings.findChildViewById(rootView, id);
            if (imFrequentContactsInner == null) {
                break missingId;
            }

            // The root is cast, not looked up, since lookups see only descendants; a root that is
            // not a LinearLayout throws ClassCastException here.
            return new ImFragmentContactInnerBinding((LinearLayout) rootView, imContactInnerPrl,
                    imFrequentContactsInner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
