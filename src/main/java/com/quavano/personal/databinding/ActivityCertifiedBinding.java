/*
 * Binds the certified-list layout. inflate builds R.layout.activity_certified, and bind looks up
 * the sliding recycler body_srv and the toolbar tb_toolbar, storing them with the root in final
 * fields. A missing child makes bind throw with that child's resource name.
 */
package com.quavano.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.personal.R;
import com.quavano.view.widgets.ExToolbar;
import com.quavano.view.widgets.SlideRecyclerView;

public final class ActivityCertifiedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SlideRecyclerView bodySrv;

  @NonNull
  public final ExToolbar toolbar;

  public ActivityCertifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideRecyclerView bodySrv, @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.bodySrv = bodySrv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only lends layout parameters. The addView call
    // attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_certified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertifiedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if body_srv is missing the toolbar lookup is skipped
    // and the message names body_srv.
    missingId: {
      id = R.id.body_srv;
      SlideRecyclerView bodySrv = ViewBindings.findChildViewById(rootView, id);
      if (bodySrv == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityCertifiedBinding((ConstraintLayout) rootView, bodySrv, toolbar);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
