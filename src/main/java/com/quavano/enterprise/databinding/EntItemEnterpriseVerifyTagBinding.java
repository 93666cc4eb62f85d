/*
 * Binds a small tag layout: a ConstraintLayout root holding one status text view, found under the
 * id tv_verify_status. Inflation always goes through bind, which throws a NullPointerException
 * naming that id when the text view is missing, and throws a ClassCastException when the root is
 * not a ConstraintLayout.
 */
package com.quavano.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.enterprise.R;

public final class EntItemEnterpriseVerifyTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * Stores the views as given; bind is the path that checks the text view exists.
   */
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
    // The root is inflated unattached and added to parent only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.ent_item_enterprise_verify_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntItemEnterpriseVerifyTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the message after the break can name it.
      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      return new EntItemEnterpriseVerifyTagBinding((ConstraintLayout) rootView, tvVerifyStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
