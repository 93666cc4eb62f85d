/*
 * Binds the R.layout.im_item_chat_mask_list layout, whose root is a ConstraintLayout, exposing an
 * IMAvatarImageView and three text views as final fields. inflate builds the tree and calls bind,
 * which resolves imv_user_name, tv_user_name, tv_tenant_name and tv_remove in that order. It
 * builds the binding only if all four are found, and otherwise throws NullPointerException naming
 * the first missing id.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_chat_mask_list (im item chat mask list).
 */
public final class ImItemChatMaskListBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as IMAvatarImageView, so the view under imv_user_name must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IMAvatarImageView imvUserName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvTenantName;

  @NonNull
  public final TextView tvRemove;

  /**
   * Private, so every instance has all four children resolved and non-null.
   */
  private ImItemChatMaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAvatarImageView imvUserName,
      @NonNull TextView tvUserName,
      @NonNull TextView tvTenantName,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.imvUserName = imvUserName;
    this.tvUserName = tvUserName;
    this.tvTenantName = tvTenantName;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatMaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatMaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.im_item_chat_mask_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ImItemChatMaskListBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // Each step sets id before the lookup; a null result breaks to the throw below, and only a
    // full pass returns.
    missingId: {
      id = R.id.imv_user_name;
      IMAvatarImageView imvUserName = ViewBindings.findChildViewById(rootView, id);
      if (imvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_tenant_name;
      TextView tvTenantName = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ImItemChatMaskListBinding((ConstraintLayout) rootView, imvUserName, tvUserName, tvTenantName, tvRemove);
    }
    // Turns the id into its full resource name, so failing at tv_remove gives a message ending in
    // that qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
