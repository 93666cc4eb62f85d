/*
 * Binds the join button, avatar view and name text of the im_activity_scan_result_apply_group
 * layout to fields, with a ConstraintLayout root. Callers inflate through either inflate overload
 * or pass an existing root to bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one it does not find.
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
import com.quavano.module.view.button.WygCommonButton;

public final class ImActivityScanResultApplyGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WygCommonButton btnJoinGroup;

  @NonNull
  public final IMAvatarImageView imGroupHeader;

  @NonNull
  public final TextView tvGroupName;

  public ImActivityScanResultApplyGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull WygCommonButton btnJoinGroup, @NonNull IMAvatarImageView imGroupHeader,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnJoinGroup = btnJoinGroup;
    this.imGroupHeader = imGroupHeader;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityScanResultApplyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, so adding it anywhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityScanResultApplyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params; attach stays false, so bind receives
    // the inflated root and not parent.
    View root = inflater.inflate(R.layout.im_activity_scan_result_apply_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityScanResultApplyGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_join_group;
      // The view is taken as found; a view of another class under this id throws
      // ClassCastException here.
      WygCommonButton btnJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = R.id.im_group_header;
      IMAvatarImageView imGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (imGroupHeader == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a ConstraintLayout root.
      return new ImActivityScanResultApplyGroupBinding((ConstraintLayout) rootView, btnJoinGroup,
          imGroupHeader, tvGroupName);
    }
    // The id reported is the first one missing in the order button, avatar, name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
