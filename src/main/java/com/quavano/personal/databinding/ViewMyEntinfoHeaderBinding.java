/*
 * Binds the view_my_entinfo_header layout, resolving eighteen child views under a ConstraintLayout
 * root. These are nine TextViews, two ImageViews, a RecyclerView, four LinearLayouts and two plain
 * Views. inflate always inflates detached, attaches the root by hand when asked and calls bind.
 * bind finds the children by ID in a fixed order and returns a holder of final references, or
 * throws a NullPointerException naming the first missing ID. The constructor takes the three
 * numbered LinearLayouts in a different order from the field declarations, and bind's call follows
 * the constructor's order.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;

public final class ViewMyEntinfoHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView expireStatus;

    /**
     * imgAvatar and imvAvatar are separate ImageViews, found by the IDs img_avatar and imv_avatar.
     */
    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final ImageView imvAvatar;

    /**
     * Found by imv_certi, the same ID the item_enterprise binding uses for its list.
     */
    @NonNull
    public final RecyclerView certiList;

    @NonNull
    public final LinearLayout infoPerson;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final LinearLayout llThree;

    /**
     * Found by the ID name, not name_tv.
     */
    @NonNull
    public final TextView nameTv;

    /**
     * Found by the ID status.
     */
    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView textCredential;

    @NonNull
    public final TextView textCredentialCount;

    @NonNull
    public final TextView textPerson;

    @NonNull
    public final TextView textPersonCount;

    @NonNull
    public final TextView textProjectCount;

    @NonNull
    public final TextView textTag;

    /**
     * viewOne and viewTwo come from v_one and v_two and are typed only as View.
     */
    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    /**
     * Parameters take llOne, llThree, llTwo in that order, unlike the fields. Each is assigned to
     * its field by name below, so the fields are right as long as callers follow the parameter
     * order.
     */
    public ViewMyEntinfoHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView expireStatus, @NonNull ImageView imgAvatar,
            @NonNull ImageView imvAvatar, @NonNull RecyclerView certiList,
            @NonNull LinearLayout infoPerson, @NonNull LinearLayout llOne,
            @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull TextView nameTv,
            @NonNull TextView statusTv, @NonNull TextView textCredential,
            @NonNull TextView textCredentialCount, @NonNull TextView textPerson,
            @NonNull TextView textPersonCount, @NonNull TextView textProjectCount,
            @NonNull TextView textTag, @NonNull View viewOne, @NonNull View viewTwo) {
        this.rootView = rootView;
        this.expireStatus = expireStatus;
        this.imgAvatar = imgAvatar;
        this.imvAvatar = imvAvatar;
        this.certiList = certiList;
        this.infoPerson = infoPerson;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llThree = llThree;
        this.nameTv = nameTv;
        this.statusTv = statusTv;
        this.textCredential = textCredential;
        this.textCredentialCount = textCredentialCount;
        this.textPerson = textPerson;
        this.textPersonCount = textPersonCount;
        this.textProjectCount = textProjectCount;
        this.textTag = textTag;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyEntinfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyEntinfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns this layout's root for bind; attaching in the inflater would
        // return the parent instead.
        View root = inflater.inflate(R.layout.view_my_entinfo_header, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyEntinfoHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported.
        int id;
        // Lookups follow the order below, and a null result breaks out with id left at that step.
        // For example, with ll_three missing, the exception names ll_three even though ll_one was
        // found, and nothing after it is tried.
        missingId: {
            id = R.id.expire_status;
            TextView expireStatus = ViewBindings.findChildViewById(rootView, id);
            if (expireStatus == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.imv_avatar;
            ImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imvAvatar == null) {
                break missingId;
            }

            id = R.id.imv_certi;
            RecyclerView certiList = ViewBindings.findChildViewById(rootView, id);
            if (certiList == null) {
                break missingId;
            }

            id = R.id.info_person;
            LinearLayout infoPerson = ViewBindings.findChildViewById(rootView, id);
            if (infoPerson == null) {
                break missingId;
            }

            id = R.id.ll_one;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            // ll_three is looked up before ll_two, matching the constructor's parameter order.
            id = R.id.ll_three;
            LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
            if (llThree == null) {
                break missingId;
            }

            id = R.id.ll_two;
            LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.status;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.text_credential;
            TextView textCredential = ViewBindings.findChildViewById(rootView, id);
            if (textCredential == null) {
                break missingId;
            }

            id = R.id.text_credentialCount;
            TextView textCredentialCount = ViewBindings.findChildViewById(rootView, id);
            if (textCredentialCount == null) {
                break missingId;
            }

            id = R.id.text_person;
            TextView textPerson = ViewBindings.findChildViewById(rootView, id);
            if (textPerson == null) {
                break missingId;
            }

            id = R.id.text_personCount;
            TextView textPersonCount = ViewBindings.findChildViewById(rootView, id);
            if (textPersonCount == null) {
                break missingId;
            }

            id = R.id.text_projectCount;
            TextView textProjectCount = ViewBindings.findChildViewById(rootView, id);
            if (textProjectCount == null) {
                break missingId;
            }

            id = R.id.text_tag;
            TextView textTag = ViewBindings.findChildViewById(rootView, id);
            if (textTag == null) {
                break missingId;
            }

            id = R.id.v_one;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.v_two;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            // llOne, llThree, llTwo are passed in the constructor's order. Swapping two
            // LinearLayout or TextView arguments would still compile and bind views to the wrong
            // fields. The cast runs after all eighteen lookups, so a root of another type fails
            // here with ClassCastException.
            return new ViewMyEntinfoHeaderBinding((ConstraintLayout) rootView, expireStatus,
                    imgAvatar, imvAvatar, certiList, infoPerson, llOne, llThree, llTwo, nameTv,
                    statusTv, textCredential, textCredentialCount, textPerson, textPersonCount,
                    textProjectCount, textTag, viewOne, viewTwo);
        }
        // Only the first missing view is named, even if later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
