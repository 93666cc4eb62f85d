/*
 * Wraps one inflated row layout and exposes its views as typed, non-null fields, so callers do not
 * repeat id lookups. Both inflate overloads end in bind, which looks up six child views by id in a
 * fixed order and builds the instance only if all six are found. If any is missing, bind throws an
 * exception that names the first missing id. The root must be a ConstraintLayout, and it is kept
 * twice, as rootView and as container, so both fields point to one object.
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

public final class ImItemSelectFriendNew2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupRv;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final View topLine;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Stores the views unchecked; the non-null promise comes from bind, which calls this only after
   * every lookup has succeeded.
   */
  public ImItemSelectFriendNew2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupRv, @NonNull RecyclerView labelRv, @NonNull ImageView moreIcon,
      @NonNull View topLine, @NonNull IMAvatarImageView logo, @NonNull TextView name,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.groupRv = groupRv;
    this.labelRv = labelRv;
    this.moreIcon = moreIcon;
    this.topLine = topLine;
    this.logo = logo;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemSelectFriendNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a root with no parent layout params and leaves
    // it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSelectFriendNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without attaching
    // the root, and attaching is done by hand below; so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.im_item_select_friend_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSelectFriendNew2Binding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so after a break it still holds the id that
    // failed, and the code after the block names it in the error. For example, if groupRv and
    // labelRv are found but moreIcon is not, id still holds the more-icon id when the block is
    // left.
    missingId: {
      id = R.id.im_item_select_friend_group_rv;
      RecyclerView groupRv = ViewBindings.findChildViewById(rootView, id);
      if (groupRv == null) {
        break missingId;
      }

      id = R.id.im_item_select_friend_label_rv;
      RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
      if (labelRv == null) {
        break missingId;
      }

      id = R.id.im_item_select_friend_more_iv;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.im_item_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.item_select_friend_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_select_friend_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, and this check
      // runs only after all six lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemSelectFriendNew2Binding((ConstraintLayout) rootView, groupRv, labelRv,
          moreIcon, topLine, logo, name, container);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
