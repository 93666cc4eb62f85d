/*
 * Binds the claims layout. inflate builds R.layout.activity_all_claim, and bind finds the linear
 * layout jianli_layout and the toolbar, storing both with the ConstraintLayout root in final
 * fields. A missing child stops bind with an exception naming its ID.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;

public final class ActivityAllClaimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout jianliLayout;

  @NonNull
  public final ExToolbar toolbar;

  public ActivityAllClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout jianliLayout, @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.jianliLayout = jianliLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters. addView then attaches the
    // root on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_all_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllClaimBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the two lookups, so a break leaves it holding the missing view's
    // ID. If jianli_layout is absent, the toolbar is never looked up.
    missingId: {
      id = R.id.jianli_layout;
      LinearLayout jianliLayout = ViewBindings.findChildViewById(rootView, id);
      if (jianliLayout == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException unless the layout root is a
      // ConstraintLayout.
      return new ActivityAllClaimBinding((ConstraintLayout) rootView, jianliLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
