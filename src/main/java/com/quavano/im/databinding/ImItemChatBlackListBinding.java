/*
 * Binds one im_item_chat_black_list row: an IMAvatarImageView, a remove TextView and user name and
 * enterprise TextViews under a ConstraintLayout root, which is also kept as container. inflate
 * creates the row and calls bind, which finds the children in order and stops at the first that is
 * missing.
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

public final class ImItemChatBlackListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IMAvatarImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final TextView enterpriseText;

  @NonNull
  public final TextView nameText;

  public ImItemChatBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView avatar, @NonNull ConstraintLayout container,
      @NonNull TextView removeText, @NonNull TextView enterpriseText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.removeText = removeText;
    this.enterpriseText = enterpriseText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent's layout params, and attached by addView only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_chat_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatBlackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar field is resolved from the id imv_user_name, so the layout must give that id to
      // an IMAvatarImageView.
      id = R.id.imv_user_name;
      IMAvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root cast sits before the remaining lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, even when tv_remove or a later id is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_remove;
      TextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.tv_user_enterprise;
      TextView enterpriseText = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseText == null) {
        break missingId;
      }

      // tv_user_name is checked last. With tv_user_enterprise also absent, the error names
      // tv_user_enterprise instead.
      id = R.id.tv_user_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ImItemChatBlackListBinding((ConstraintLayout) rootView, avatar, container,
          removeText, enterpriseText, nameText);
    }
    // id holds whichever lookup broke out of the block, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
