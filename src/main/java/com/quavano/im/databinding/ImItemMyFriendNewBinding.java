/*
 * Inflates or wraps a constraint layout for a friend row with seven child views, each held in a
 * final field. These are an avatar, name and tenant texts, a colleague icon and name, a remark
 * RecyclerView, and a plain divider View. inflate creates the tree from im_item_my_friend_new and
 * hands it to bind. bind fetches the children by id in a fixed order and throws a
 * NullPointerException naming the first missing id, so a built binding has every view set.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_my_friend_new (im item my friend new).
 */
public final class ImItemMyFriendNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IMAvatarImageView itemMyFriendLogo;

  @NonNull
  public final TextView itemMyFriendName;

  @NonNull
  public final TextView itemMyFriendTenant;

  @NonNull
  public final ImageView itemMyFriendColleagueIcon;

  @NonNull
  public final TextView itemMyFriendColleagueName;

  @NonNull
  public final RecyclerView itemMyFriendRemarkRv;

  /**
   * This field is found under the id im_item_top_line, whose name differs from the field name.
   * Search the layout by that id when editing.
   */
  @NonNull
  public final View topLine;

  /**
   * The order of the parameters matches the order of the lookups in bind and the arguments it
   * passes.
   */
  private ImItemMyFriendNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView itemMyFriendLogo,
      @NonNull TextView itemMyFriendName,
      @NonNull TextView itemMyFriendTenant,
      @NonNull ImageView itemMyFriendColleagueIcon,
      @NonNull TextView itemMyFriendColleagueName,
      @NonNull RecyclerView itemMyFriendRemarkRv,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.itemMyFriendLogo = itemMyFriendLogo;
    this.itemMyFriendName = itemMyFriendName;
    this.itemMyFriendTenant = itemMyFriendTenant;
    this.itemMyFriendColleagueIcon = itemMyFriendColleagueIcon;
    this.itemMyFriendColleagueName = itemMyFriendColleagueName;
    this.itemMyFriendRemarkRv = itemMyFriendRemarkRv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemMyFriendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMyFriendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Adding it to the parent
    // is left to the following check.
    View root = inflater.inflate(R.layout.im_item_my_friend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMyFriendNewBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_my_friend_logo;
      IMAvatarImageView itemMyFriendLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendLogo == null) {
        break missingId;
      }

      id = R.id.item_my_friend_name;
      TextView itemMyFriendName = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendName == null) {
        break missingId;
      }

      // If the layout drops the tenant text, binding fails at this point even when later views
      // exist. The message then names item_my_friend_tenant.
      id = R.id.item_my_friend_tenant;
      TextView itemMyFriendTenant = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendTenant == null) {
        break missingId;
      }

      id = R.id.item_my_friend_colleague_icon;
      ImageView itemMyFriendColleagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendColleagueIcon == null) {
        break missingId;
      }

      id = R.id.item_my_friend_colleague_name;
      TextView itemMyFriendColleagueName = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendColleagueName == null) {
        break missingId;
      }

      // The remark list is looked up after the colleague views. So if both it and the colleague
      // name are missing, the colleague name is the one reported.
      id = R.id.item_my_friend_remark_rv;
      RecyclerView itemMyFriendRemarkRv = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendRemarkRv == null) {
        break missingId;
      }

      id = R.id.im_item_top_line;
      // The target type is plain View, so any view class under this id passes. Only an absent id
      // leads to the break.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Seven children plus the cast root make up the eight constructor arguments.
      return new ImItemMyFriendNewBinding((ConstraintLayout) rootView, itemMyFriendLogo, itemMyFriendName, itemMyFriendTenant, itemMyFriendColleagueIcon, itemMyFriendColleagueName, itemMyFriendRemarkRv, topLine);
    }
    // Example: if im_item_top_line alone is missing, the first six lookups pass, id ends at
    // R.id.im_item_top_line, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
