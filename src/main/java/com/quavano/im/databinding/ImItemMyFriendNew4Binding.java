/*
 * Inflates or wraps a constraint layout from im_item_my_friend_new4 and exposes its eleven
 * children as final fields. It has the same views, types and lookup order as
 * ImItemMyFriendNew3Binding; only the layout it inflates differs. inflate hands the new tree to
 * bind. bind checks each id in turn and stops at the first null, naming that id in a
 * NullPointerException, so callers get either every view or an exception.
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
 * Binding for R.layout.im_item_my_friend_new4 (im item my friend new4).
 */
public final class ImItemMyFriendNew4Binding implements ViewBinding {
  /**
   * This is the object passed to bind, stored after a cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IMAvatarImageView itemMyFriendLogo;

  @NonNull
  public final TextView itemMyFriendName;

  @NonNull
  public final TextView itemMyFriendStatus;

  @NonNull
  public final RecyclerView itemMyFriendRemarkRv;

  @NonNull
  public final ImageView itemMyFriendColleagueIcon;

  @NonNull
  public final TextView itemMyFriendColleagueName;

  @NonNull
  public final ImageView itemMyFriendDeptIcon;

  @NonNull
  public final TextView itemMyFriendDeptName;

  @NonNull
  public final ImageView itemMyFriendDeptArraw;

  @NonNull
  public final ImageView itemMyFriendPhoneIcon;

  @NonNull
  public final TextView itemMyFriendPhoneName;

  /**
   * The arguments must follow the order of the fields, because bind passes them positionally in
   * that order.
   */
  private ImItemMyFriendNew4Binding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView itemMyFriendLogo,
      @NonNull TextView itemMyFriendName,
      @NonNull TextView itemMyFriendStatus,
      @NonNull RecyclerView itemMyFriendRemarkRv,
      @NonNull ImageView itemMyFriendColleagueIcon,
      @NonNull TextView itemMyFriendColleagueName,
      @NonNull ImageView itemMyFriendDeptIcon,
      @NonNull TextView itemMyFriendDeptName,
      @NonNull ImageView itemMyFriendDeptArraw,
      @NonNull ImageView itemMyFriendPhoneIcon,
      @NonNull TextView itemMyFriendPhoneName) {
    this.rootView = rootView;
    this.itemMyFriendLogo = itemMyFriendLogo;
    this.itemMyFriendName = itemMyFriendName;
    this.itemMyFriendStatus = itemMyFriendStatus;
    this.itemMyFriendRemarkRv = itemMyFriendRemarkRv;
    this.itemMyFriendColleagueIcon = itemMyFriendColleagueIcon;
    this.itemMyFriendColleagueName = itemMyFriendColleagueName;
    this.itemMyFriendDeptIcon = itemMyFriendDeptIcon;
    this.itemMyFriendDeptName = itemMyFriendDeptName;
    this.itemMyFriendDeptArraw = itemMyFriendDeptArraw;
    this.itemMyFriendPhoneIcon = itemMyFriendPhoneIcon;
    this.itemMyFriendPhoneName = itemMyFriendPhoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemMyFriendNew4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMyFriendNew4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to inflate stays false whatever attachToParent is. Attaching, if asked,
    // happens in the next step through addView.
    View root = inflater.inflate(R.layout.im_item_my_friend_new4, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException, before
      // any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMyFriendNew4Binding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_my_friend_logo;
      // The generic return type means a view of the wrong class under this id throws
      // ClassCastException on assignment instead of taking the missing-view path.
      IMAvatarImageView itemMyFriendLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendLogo == null) {
        break missingId;
      }

      id = R.id.item_my_friend_name;
      TextView itemMyFriendName = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendName == null) {
        break missingId;
      }

      id = R.id.item_my_friend_status;
      TextView itemMyFriendStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendStatus == null) {
        break missingId;
      }

      id = R.id.item_my_friend_remark_rv;
      RecyclerView itemMyFriendRemarkRv = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendRemarkRv == null) {
        break missingId;
      }

      // The colleague, department and phone views are checked as icon then text. So if a pair
      // lacks both, the icon's id is the one reported.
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

      id = R.id.item_my_friend_dept_icon;
      ImageView itemMyFriendDeptIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendDeptIcon == null) {
        break missingId;
      }

      id = R.id.item_my_friend_dept_name;
      TextView itemMyFriendDeptName = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendDeptName == null) {
        break missingId;
      }

      id = R.id.item_my_friend_dept_arraw;
      ImageView itemMyFriendDeptArraw = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendDeptArraw == null) {
        break missingId;
      }

      id = R.id.item_my_friend_phone_icon;
      ImageView itemMyFriendPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendPhoneIcon == null) {
        break missingId;
      }

      id = R.id.item_my_friend_phone_name;
      TextView itemMyFriendPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriendPhoneName == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out of the block. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ImItemMyFriendNew4Binding((ConstraintLayout) rootView, itemMyFriendLogo, itemMyFriendName, itemMyFriendStatus, itemMyFriendRemarkRv, itemMyFriendColleagueIcon, itemMyFriendColleagueName, itemMyFriendDeptIcon, itemMyFriendDeptName, itemMyFriendDeptArraw, itemMyFriendPhoneIcon, itemMyFriendPhoneName);
    }
    // id still holds the value that failed, because each lookup assigns id before searching and
    // the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
