/*
 * Binds the item_enterprise_certified layout by resolving seven child views by ID under a
 * ConstraintLayout root. inflate always inflates detached, adds the root to the parent by hand
 * when asked, and hands it to bind. bind looks the children up in a fixed order and returns a
 * holder of final references. The first missing child stops the lookups and raises a
 * NullPointerException naming its ID. The root is cast to ConstraintLayout only after every lookup
 * has succeeded.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.AvatarImageView;
import com.quavano.view.widgets.DrawableTextView;

/**
 * 企业信息认证item
 */
public final class ItemEnterpriseCertifiedBinding implements ViewBinding {
    /**
     * getRoot returns this; bind sets it by casting the inflated root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DrawableTextView certifiedText;

    @NonNull
    public final TextView codeTv;

    @NonNull
    public final TextView deptLinkLeftTv;

    @NonNull
    public final TextView deptLinkTv;

    @NonNull
    public final AvatarImageView entLogo;

    @NonNull
    public final TextView enterTv;

    /**
     * 公司名称
     */
    @NonNull
    public final TextView nameTv;

    /**
     * Assigns references as given; verifying that each view exists happens only in bind.
     */
    public ItemEnterpriseCertifiedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DrawableTextView certifiedText,
            @NonNull TextView codeTv,
            @NonNull TextView deptLinkLeftTv,
            @NonNull TextView deptLinkTv,
            @NonNull AvatarImageView entLogo,
            @NonNull TextView enterTv,
            @NonNull TextView nameTv
    ) {
        this.rootView = rootView;
        this.certifiedText = certifiedText;
        this.codeTv=codeTv;
        this.deptLinkLeftTv=deptLinkLeftTv;
        this.deptLinkTv=deptLinkTv;
        this.entLogo = entLogo;
        this.enterTv = enterTv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEnterpriseCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
        // The short form with no parent and no attachment; the root's layout params are then not
        // derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEnterpriseCertifiedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the inflated root itself, which
        // bind requires; parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.item_enterprise_certified, parent, false);
        // Attaching happens after inflation; a null parent with attachToParent true throws at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEnterpriseCertifiedBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported.
        int id;
        // Lookups run in the order below. A break leaves id at the failed lookup. For example,
        // with certified_tv present and code_tv absent, the exception names code_tv and the
        // remaining five lookups are skipped.
        missingId: {
            id = R.id.certified_tv;
            DrawableTextView certifiedText = ViewBindings.findChildViewById(rootView, id);
            if (certifiedText == null) {
                break missingId;
            }

            id = R.id.code_tv;
            TextView codeTv = ViewBindings.findChildViewById(rootView, id);
            if (codeTv==null){
                break missingId;
            }

            id = R.id.deptLink_left_tv;
            TextView deptLinkLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (deptLinkLeftTv==null){
                break missingId;
            }

            id = R.id.deptLink_tv;
            TextView deptLinkTv=ViewBindings.findChildViewById(rootView, id);
            if (deptLinkTv==null){
                break missingId;
            }

            // The logo is looked up by ent_logo_iv, the same ID the item_enterprise binding uses
            // for its logo.
            id = R.id.ent_logo_iv;
            AvatarImageView entLogo = ViewBindings.findChildViewById(rootView, id);
            if (entLogo == null) {
                break missingId;
            }

            id = R.id.enter_tv;
            TextView enterTv = ViewBindings.findChildViewById(rootView, id);
            if (enterTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // The cast runs only after all seven views are found, so a root that is not a
            // ConstraintLayout fails with ClassCastException here rather than earlier.
            return new ItemEnterpriseCertifiedBinding((ConstraintLayout) rootView, certifiedText,
                    codeTv,
                    deptLinkLeftTv,
                    deptLinkTv,
                    entLogo,
                    enterTv,
                    nameTv);
        }
        // Reached only through a break; the message appends the full resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
