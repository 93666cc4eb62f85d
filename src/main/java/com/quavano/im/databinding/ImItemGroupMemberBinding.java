/*
 * Binds the im_item_group_member layout: a ConstraintLayout root holding an avatar view and two
 * TextViews. Both inflate overloads create the view and pass it to bind. bind looks up the logo,
 * name and role in that order, stops at the first one missing, and reports that one's resource
 * name in a NullPointerException. The root is stored twice, as rootView and as rootOtherAll.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemGroupMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IMAvatarImageView itemGroupMemberLogo;

  @NonNull
  public final TextView itemGroupMemberName;

  @NonNull
  public final TextView itemGroupMemberRole;

  /**
   * This refers to the same view as rootView, because bind casts the root into it and does not
   * look it up by id.
   */
  @NonNull
  public final ConstraintLayout rootOtherAll;

  public ImItemGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView itemGroupMemberLogo, @NonNull TextView itemGroupMemberName,
      @NonNull TextView itemGroupMemberRole, @NonNull ConstraintLayout rootOtherAll) {
    this.rootView = rootView;
    this.itemGroupMemberLogo = itemGroupMemberLogo;
    this.itemGroupMemberName = itemGroupMemberName;
    this.itemGroupMemberRole = itemGroupMemberRole;
    this.rootOtherAll = rootOtherAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind runs on the same complete tree whether or not
    // the view was attached.
    View root = inflater.inflate(R.layout.im_item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemGroupMemberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The checks run in a fixed order, so only the first missing view is reported. For example,
      // if role is absent but logo and name are present, the message names item_group_member_role.
      id = R.id.item_group_member_logo;
      IMAvatarImageView itemGroupMemberLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupMemberLogo == null) {
        break missingId;
      }

      id = R.id.item_group_member_name;
      TextView itemGroupMemberName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupMemberName == null) {
        break missingId;
      }

      id = R.id.item_group_member_role;
      TextView itemGroupMemberRole = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupMemberRole == null) {
        break missingId;
      }

      // The cast runs only after the three lookups. A root that is not a ViewGroup makes the first
      // lookup return null, which reports the logo id. A ViewGroup root of another type passes the
      // lookups and then fails here with a ClassCastException.
      ConstraintLayout rootOtherAll = (ConstraintLayout) rootView;

      return new ImItemGroupMemberBinding((ConstraintLayout) rootView, itemGroupMemberLogo,
          itemGroupMemberName, itemGroupMemberRole, rootOtherAll);
    }
    // id still holds the constant of the lookup that failed, and getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
