/*
 * Holds the views of one member row: an IMAvatarImageView and a name TextView. Both inflate
 * overloads produce the root and end in bind, which resolves the two ids, casts the root and
 * returns the binding. bind alone serves a row view inflated elsewhere, such as one a list adapter
 * reuses.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

/**
 * Binds im_item_at_select_member. The root must be a FrameLayout holding a descendant with id
 * imv_avatar and a TextView with id name.
 */
public final class ImItemAtSelectMemberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IMAvatarImageView avatar;

  @NonNull
  public final TextView name;

  public ImItemAtSelectMemberBinding(@NonNull FrameLayout rootView,
      @NonNull IMAvatarImageView avatar, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemAtSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemAtSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; the next lines add it to parent only on request, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_at_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemAtSelectMemberBinding bind(@NonNull View rootView) {
    // imv_avatar is checked before name, so a row lacking both reports imv_avatar.
    int id;
    missingId: {
      id = R.id.imv_avatar;
      IMAvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes after both lookups. A non-FrameLayout root with both children present
      // fails here with ClassCastException, not with the missing-view error.
      return new ImItemAtSelectMemberBinding((FrameLayout) rootView, avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
