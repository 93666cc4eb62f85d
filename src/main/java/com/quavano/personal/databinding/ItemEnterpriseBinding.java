/*
 * Binds the item_enterprise layout: inflate builds the view tree, and bind finds each required
 * child by ID and wraps the found views in a holder of final fields that callers read directly.
 * Both inflate overloads end in bind. As a result, a holder is only returned when every child was
 * found. The first absent child in lookup order stops construction with a NullPointerException
 * naming its ID. The root ConstraintLayout is stored twice, as rootView and containerLayout, and
 * both fields point at one object.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.AvatarImageView;

/**
 * 布局 item_enterprise 的视图绑定类
 */
public final class ItemEnterpriseBinding implements ViewBinding {
    /**
     * Returned by getRoot; when built through bind it is the same object as containerLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AvatarImageView entLogo;

    /**
     * 证书
     */
    @NonNull
    public final RecyclerView certiList;

    /**
     * 公司法人
     */
    @NonNull
    public final TextView legalPersonTv;

    @NonNull
    public final TextView manageTv;

    /**
     * 公司名称
     */
    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView textTag;

    @NonNull
    public final TextView versionTv;

    /**
     * Stores the given references without checking them; bind is the path that confirms each view
     * exists before calling this.
     */
    public ItemEnterpriseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout,
            @NonNull AvatarImageView entLogo,
            @NonNull RecyclerView certiList,
            @NonNull TextView legalPersonTv,
            @NonNull TextView manageTv,
            @NonNull TextView nameTv,
            @NonNull TextView textTag,
            @NonNull TextView versionTv
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.entLogo = entLogo;
        this.certiList = certiList;
        this.legalPersonTv = legalPersonTv;
        this.manageTv = manageTv;
        this.nameTv = nameTv;
        this.textTag = textTag;
        this.versionTv = versionTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container, and it
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEnterpriseBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns this layout's own root, which
        // bind needs; with true it would return the parent instead. Passing parent still lets the
        // inflater derive layout params for the root.
        View root = inflater.inflate(R.layout.item_enterprise, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast of rootView to ConstraintLayout runs before any lookup, so a root of another type
     * fails with ClassCastException before any missing child can be reported.
     */
    @NonNull
    public static ItemEnterpriseBinding bind(@NonNull View rootView) {
        // The root layout itself serves as the container layout.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        // Each lookup records its ID so that a missing view can be reported.
        int id;
        // Any failed lookup breaks out of this block, skipping the return, so control reaches the
        // throw with id still holding that lookup's ID; for example, if legalPerson_tv is absent,
        // manage_tv and later IDs are never looked up and the message names legalPerson_tv.
        missingId: {
            id = R.id.ent_logo_iv;
            AvatarImageView entLogo = ViewBindings.findChildViewById(rootView, id);
            if (entLogo == null) { break missingId; }

            id = R.id.imv_certi;
            // The list is found under the imv_certi ID, so the field name and the ID differ.
            RecyclerView certiList = ViewBindings.findChildViewById(rootView,id);
            if (certiList == null){break missingId;}

            id = R.id.legalPerson_tv;
            TextView legalPersonTv = ViewBindings.findChildViewById(rootView,id);
            if (legalPersonTv==null){break missingId;}

            id= R.id.manage_tv;
            TextView manageTv= ViewBindings.findChildViewById(rootView,id);
            if (manageTv==null){break missingId;}

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) { break missingId; }

            id = R.id.text_tag;
            TextView textTag = ViewBindings.findChildViewById(rootView, id);
            if (textTag == null) { break missingId; }

            id = R.id.version_tv;
            TextView versionTv = ViewBindings.findChildViewById(rootView, id);
            if (versionTv == null) { break missingId; }

            // containerLayout is passed for both the rootView and the containerLayout parameters.
            return new ItemEnterpriseBinding(containerLayout,
                    containerLayout,
                    entLogo,
                    certiList,
                    legalPersonTv,
                    manageTv,
                    nameTv,
                    textTag,
                    versionTv);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
