/*
 * Binds the fragment header layout's views to typed fields so callers skip repeated lookups.
 * inflate adds the layout's views straight into the given parent and then calls bind on that
 * parent, so the parent itself becomes the root. bind looks up seven required children by id and
 * either builds the binding or throws, naming the first id it could not find. The constructor sets
 * every field once, and none of them change afterwards.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.view.widgets.AvatarImageView;
import com.quavano.workbench.R;

import java.util.Objects;

/**
 * The type Wb layout fragment header binding.
 */
public final class WbLayoutFragmentHeaderBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind. After inflate this is the caller's parent, which is
     * why it is typed as a plain View rather than a layout class.
     */
    @NonNull
    public final View rootView;

    /**
     * Although the name suggests an image, this field is a RecyclerView found under the imv_certi
     * id.
     */
    @NonNull
    public final RecyclerView imvCerti;

    @NonNull
    public final ImageView imvMore;

    @NonNull
    public final ImageView imvSwitchCompany;

    @NonNull
    public final AvatarImageView imvUserName;

    @NonNull
    public final ConstraintLayout tenantCl;

    @NonNull
    public final TextView textTag;

    @NonNull
    public final TextView tvCompanyName;

    public WbLayoutFragmentHeaderBinding(@NonNull View rootView,
            @NonNull RecyclerView imvCerti, @NonNull ImageView imvMore,
            @NonNull ImageView imvSwitchCompany, @NonNull AvatarImageView imvUserName,
            @NonNull ConstraintLayout tenantCl, @NonNull TextView textTag,
            @NonNull TextView tvCompanyName) {
        this.rootView = rootView;
        this.imvCerti = imvCerti;
        this.imvMore = imvMore;
        this.imvSwitchCompany = imvSwitchCompany;
        this.imvUserName = imvUserName;
        this.tenantCl = tenantCl;
        this.textTag = textTag;
        this.tvCompanyName = tvCompanyName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate wb layout fragment header binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @return the wb layout fragment header binding
     */
    @NonNull
    public static WbLayoutFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent must not be null because the layout's views are attached to it and it then
        // serves as the binding root. A null parent fails here at once, with a message naming
        // "parent".
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so they are already in
        // the hierarchy when bind searches them.
        inflater.inflate(R.layout.wb_layout_fragment_header, parent);
        return bind(parent);
    }

    /**
     * Bind wb layout fragment header binding.
     *
     * @param rootView the root view
     * @return the wb layout fragment header binding
     */
    @NonNull
    public static WbLayoutFragmentHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and each one is required. The first null breaks out of the
        // block while id still holds that lookup's id.
        missingId: {
            id = R.id.imv_certi;
            RecyclerView imvCerti = ViewBindings.findChildViewById(rootView, id);
            if (imvCerti == null) {
                break missingId;
            }

            id = R.id.imv_more;
            ImageView imvMore = ViewBindings.findChildViewById(rootView, id);
            if (imvMore == null) {
                break missingId;
            }

            id = R.id.imv_switch_company;
            ImageView imvSwitchCompany = ViewBindings.findChildViewById(rootView, id);
            if (imvSwitchCompany == null) {
                break missingId;
            }

            id = R.id.imv_user_name;
            AvatarImageView imvUserName = ViewBindings.findChildViewById(rootView, id);
            if (imvUserName == null) {
                break missingId;
            }

            id = R.id.tenant_cl;
            ConstraintLayout tenantCl = ViewBindings.findChildViewById(rootView, id);
            if (tenantCl == null) {
                break missingId;
            }

            id = R.id.text_tag;
            TextView textTag = ViewBindings.findChildViewById(rootView, id);
            if (textTag == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View can act as root as long as all seven
            // children are found under it.
            return new WbLayoutFragmentHeaderBinding(rootView, imvCerti, imvMore, imvSwitchCompany,
                    imvUserName, tenantCl, textTag, tvCompanyName);
        }
        // getResourceName turns the failing numeric id into its resource name, so the exception
        // message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
