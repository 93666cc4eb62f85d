/*
 * Wraps an inflated enterprise-manager layout and holds typed references to the root
 * ConstraintLayout plus fifteen of its child views. Both inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind looks up each required child by ID, casts it
 * to its widget type and hands all of them to the constructor. Callers then read the public final
 * fields to reach views without repeated lookups, and getRoot supplies the top of the tree. A
 * layout missing any required child makes bind throw rather than return a partly filled binding.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.AvatarImageView;
import com.quavano.view.widgets.DrawableTextView;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityEnterpriseManagerBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView addressIv;
    @NonNull
    public final ImageView billIv;
    @NonNull
    public final ImageView certifiedIv;
    @NonNull
    public final DrawableTextView certifiedTv;
    @NonNull
    public final AvatarImageView entLogoIv;
    @NonNull
    public final TextView entNameTv;
    @NonNull
    public final ConstraintLayout layout1;
    @NonNull
    public final ConstraintLayout layout2;
    @NonNull
    public final ConstraintLayout layout3;
    @NonNull
    public final TextView pTv;
    @NonNull
    public final ImageView qualifyIv;
    /**
     * Bound from the view with ID tb_toolbar, so the field name does not match the ID that bind
     * looks up.
     */
    @NonNull
    public final ExToolbar toolbar;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final ImageView walletIv;

    /**
     * Stores the given views as they are, without checking them; bind is the path that verifies
     * each one exists before calling here.
     */
    public ActivityEnterpriseManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addressIv, @NonNull ImageView billIv, @NonNull ImageView certifiedIv, @NonNull DrawableTextView certifiedTv, @NonNull AvatarImageView entLogoIv, @NonNull TextView entNameTv, @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3, @NonNull TextView pTv, @NonNull ImageView qualifyIv, @NonNull ExToolbar toolbar, @NonNull TextView text1, @NonNull TextView text2, @NonNull ImageView walletIv) {
        this.rootView = rootView;
        this.addressIv = addressIv;
        this.billIv = billIv;
        this.certifiedIv = certifiedIv;
        this.certifiedTv = certifiedTv;
        this.entLogoIv = entLogoIv;
        this.entNameTv = entNameTv;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.pTv = pTv;
        this.qualifyIv = qualifyIv;
        this.toolbar = toolbar;
        this.text1 = text1;
        this.text2 = text2;
        this.walletIv = walletIv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEnterpriseManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the inflated root gets no layout params from a parent
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterpriseManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params;
        // attaching, if requested, happens by hand on the next line. When attachToParent is true,
        // parent must be non-null or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_enterprise_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so both inflate paths fail in the
        // same way if a child is missing.
        return bind(root);
    }

    @NonNull
    public static ActivityEnterpriseManagerBinding bind(@NonNull View rootView) {
        // i always holds the ID of the lookup in progress, and each nested check advances it only
        // after the previous view was found. When a lookup returns null, the chain falls through
        // with i still naming that view. Lookups run in this fixed order, and only the first
        // missing ID is reported.
        int i = R.id.address_iv;
        // findChildViewById searches the views beneath rootView; the cast throws
        // ClassCastException if the view with that ID is not an ImageView.
        ImageView addressIv = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (addressIv != null) {
            i = R.id.bill_iv;
            ImageView billIv = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (billIv != null) {
                i = R.id.certified_iv;
                ImageView certifiedIv = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (certifiedIv != null) {
                    i = R.id.certified_tv;
                    DrawableTextView certifiedTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, i);
                    if (certifiedTv != null) {
                        i = R.id.ent_logo_iv;
                        AvatarImageView entLogoIv = (AvatarImageView) ViewBindings.findChildViewById(rootView, i);
                        if (entLogoIv != null) {
                            i = R.id.ent_name_tv;
                            TextView entNameTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (entNameTv != null) {
                                i = R.id.layout_1;
                                ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                if (layout1 != null) {
                                    i = R.id.layout_2;
                                    ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (layout2 != null) {
                                        i = R.id.layout_3;
                                        ConstraintLayout layout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (layout3 != null) {
                                            i = R.id.p_tv;
                                            TextView pTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (pTv != null) {
                                                i = R.id.qualify_iv;
                                                ImageView qualifyIv = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (qualifyIv != null) {
                                                    // The toolbar is found under the tb_toolbar ID and
                                                    // cast to ExToolbar.
                                                    i = R.id.tb_toolbar;
                                                    ExToolbar toolbar = (ExToolbar) ViewBindings.findChildViewById(rootView, i);
                                                    if (toolbar != null) {
                                                        i = R.id.text_1;
                                                        TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (text1 != null) {
                                                            i = R.id.text_2;
                                                            TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (text2 != null) {
                                                                i = R.id.wallet_iv;
                                                                ImageView walletIv = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                if (walletIv != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // rootView itself must be a ConstraintLayout or this
                                                                    // cast throws ClassCastException.
                                                                    return new ActivityEnterpriseManagerBinding((ConstraintLayout) rootView, addressIv, billIv, certifiedIv, certifiedTv, entLogoIv, entNameTv, layout1, layout2, layout3, pTv, qualifyIv, toolbar, text1, text2, walletIv);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if address_iv and bill_iv exist but certified_iv does not, i equals
        // R.id.certified_iv here. getResourceName gives its full name in package:id/certified_iv
        // form, which becomes the end of the exception message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
