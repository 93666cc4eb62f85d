/*
 * Inflates or wraps the ent_item_enterprise_verify_tag layout and keeps its ConstraintLayout root
 * and a single status TextView. Both inflate overloads pass the new root to bind. bind finds the
 * TextView by id, then either builds the binding or throws an exception naming the missing id.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class EntItemEnterpriseVerifyTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVerifyStatus;

  public EntItemEnterpriseVerifyTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVerifyStatus) {
    this.rootView = rootView;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntItemEnterpriseVerifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntItemEnterpriseVerifyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches only on request, and it throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.ent_item_enterprise_verify_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntItemEnterpriseVerifyTagBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The only lookup, so if the exception is thrown it always names tv_verify_status.
      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child has
      // been found.
      return new EntItemEnterpriseVerifyTagBinding((ConstraintLayout) rootView, tvVerifyStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
