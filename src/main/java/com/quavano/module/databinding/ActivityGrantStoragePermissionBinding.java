/*
 * Gives typed access to the activity_grant_storage_permission layout, a FrameLayout root with one
 * PermissionInstructionsView child. Both inflate overloads end in bind, which looks the child up
 * by id and builds the binding, or throws a NullPointerException naming the missing id.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;
import com.quavano.module.view.PermissionInstructionsView;

public final class ActivityGrantStoragePermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PermissionInstructionsView viewPermission;

  public ActivityGrantStoragePermissionBinding(@NonNull FrameLayout rootView,
      @NonNull PermissionInstructionsView viewPermission) {
    this.rootView = rootView;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrantStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrantStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grant_storage_permission, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrantStoragePermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.view_permission;
      // The result is cast to PermissionInstructionsView by type inference, so a different view
      // class under this id throws ClassCastException here instead of returning null.
      PermissionInstructionsView viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityGrantStoragePermissionBinding((FrameLayout) rootView, viewPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
