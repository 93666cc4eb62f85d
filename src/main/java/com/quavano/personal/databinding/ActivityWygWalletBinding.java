/*
 * Inflates layout activity_wyg_wallet and binds its ConstraintLayout root with two children, an
 * ExToolbar and a TextView; inflate hands the root to bind, which returns a binding only if both
 * are found and throws otherwise.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityWygWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tipsTv;

  public ActivityWygWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExToolbar tbToolbar, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.tbToolbar = tbToolbar;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWygWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWygWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wyg_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWygWalletBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // tb_toolbar is checked first, so if both children are absent the message names tb_toolbar,
    // not tips_tv.
    missingId: {
      id = R.id.tb_toolbar;
      ExToolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a ConstraintLayout.
      return new ActivityWygWalletBinding((ConstraintLayout) rootView, tbToolbar, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
