/*
 * Binds the dialog_tenant_bottom layout. inflate builds the tree and bind resolves four required
 * descendants in order, throwing a NullPointerException with the resource name of the first absent
 * one. The root is cast to ConstraintLayout first and is kept as both rootView and rootLayout.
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

public final class DialogTenantBottomBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Taken from the constructor's rootView2 argument, the same object as rootView when built by
   * bind.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ImageView tenantClose;

  @NonNull public final TextView tenantName;

  @NonNull public final RecyclerView tenantRv;

  @NonNull public final ConstraintLayout titleCl;

  /**
   * bind passes the one root object for both rootView and rootView2.
   */
  public DialogTenantBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView2, @NonNull ImageView tenantClose,
      @NonNull TextView tenantName, @NonNull RecyclerView tenantRv,
      @NonNull ConstraintLayout titleCl) {
    this.rootView = rootView;
    this.rootLayout = rootView2;
    this.tenantClose = tenantClose;
    this.tenantName = tenantName;
    this.tenantRv = tenantRv;
    this.titleCl = titleCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTenantBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTenantBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_tenant_bottom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTenantBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast comes before all lookups, so a wrong root class fails with ClassCastException even if
      // views are also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tenant_close;
      ImageView tenantClose = ViewBindings.findChildViewById(rootView, id);
      if (tenantClose == null) {
        break missingId;
      }

      id = R.id.tenant_name;
      TextView tenantName = ViewBindings.findChildViewById(rootView, id);
      if (tenantName == null) {
        break missingId;
      }

      id = R.id.tenant_rv;
      RecyclerView tenantRv = ViewBindings.findChildViewById(rootView, id);
      if (tenantRv == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      // If title_cl were absent, the three earlier lookups would pass and the message would name
      // title_cl.
      return new DialogTenantBottomBinding((ConstraintLayout) rootView, rootView2, tenantClose,
          tenantName, tenantRv, titleCl);
    }
    // Only reached by a break. id still holds the id of the null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
