/*
 * Binds the im_item_group_member_new layout: a ConstraintLayout root with an avatar view and two
 * TextViews. Either inflate overload builds the view and passes it to bind. bind resolves the
 * logo, name and role in order and throws a NullPointerException naming the first id it cannot
 * find. The root ConstraintLayout is exposed both as rootView and as itemGroupMemberRoot.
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

public final class ImItemGroupMemberNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IMAvatarImageView itemGroupMemberLogo;

  @NonNull
  public final TextView itemGroupMemberName;

  @NonNull
  public final TextView itemGroupMemberRole;

  /**
   * This is the same view as rootView, because bind casts the root and does not look it up.
   */
  @NonNull
  public final ConstraintLayout itemGroupMemberRoot;

  public ImItemGroupMemberNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView itemGroupMemberLogo, @NonNull TextView itemGroupMemberName,
      @NonNull TextView itemGroupMemberRole, @NonNull ConstraintLayout itemGroupMemberRoot) {
    this.rootView = rootView;
    this.itemGroupMemberLogo = itemGroupMemberLogo;
    this.itemGroupMemberName = itemGroupMemberName;
    this.itemGroupMemberRole = itemGroupMemberRole;
    this.itemGroupMemberRoot = itemGroupMemberRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemGroupMemberNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemGroupMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done through addView below, so bind
    // always receives the full tree.
    View root = inflater.inflate(R.layout.im_item_group_member_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemGroupMemberNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // bind uses the same three R.id constants as ImItemGroupMemberBinding; in this class, only
      // the layout resource and the name of the root field differ. If logo is missing, name and
      // role are never checked.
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

      // The cast happens only after all three lookups succeed. A ViewGroup root of another type
      // gets through the lookups and then throws a ClassCastException here.
      ConstraintLayout itemGroupMemberRoot = (ConstraintLayout) rootView;

      return new ImItemGroupMemberNewBinding((ConstraintLayout) rootView, itemGroupMemberLogo,
          itemGroupMemberName, itemGroupMemberRole, itemGroupMemberRoot);
    }
    // id still holds the constant of the lookup that failed, and getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
