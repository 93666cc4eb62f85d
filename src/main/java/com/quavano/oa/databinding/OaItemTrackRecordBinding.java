/*
 * Holds typed references to the views of the oa_item_track_record layout: a ConstraintLayout root
 * with four TextViews for an enterprise name, sign distance, sign status and sign time. Callers
 * either inflate the layout through inflate or inflateWithParent, which both end in bind, or pass
 * an already inflated root to bind directly. bind resolves each child by ID and throws on the
 * first one that is absent, so a binding it returns holds all four views.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;

public final class OaItemTrackRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView enterpriseNameView;

  @NonNull
  public final TextView signDistanceView;

  @NonNull
  public final TextView signStatusView;

  @NonNull
  public final TextView signTimeView;

  public OaItemTrackRecordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView enterpriseNameView,
      @NonNull TextView signDistanceView, @NonNull TextView signStatusView,
      @NonNull TextView signTimeView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.enterpriseNameView = enterpriseNameView;
    this.signDistanceView = signDistanceView;
    this.signStatusView = signStatusView;
    this.signTimeView = signTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OaItemTrackRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as contentLayout, so rootLayout and contentLayout are the same
      // object; a root that is not a ConstraintLayout fails here with a ClassCastException before
      // any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is reassigned before every lookup so that, after a break, it names the view that was
      // missing; if the first two views are found and the third is not, it holds tv_sign_status.
      id = R.id.tv_enterprise_name;
      TextView enterpriseNameView = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNameView == null) {
        break missingId;
      }

      id = R.id.tv_sign_distance;
      TextView signDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (signDistanceView == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView signStatusView = ViewBindings.findChildViewById(rootView, id);
      if (signStatusView == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView signTimeView = ViewBindings.findChildViewById(rootView, id);
      if (signTimeView == null) {
        break missingId;
      }

      return new OaItemTrackRecordBinding((ConstraintLayout) rootView, contentLayout,
          enterpriseNameView, signDistanceView, signStatusView, signTimeView);
    }
    // Only reached through a break, and getResourceName turns the numeric ID into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OaItemTrackRecordBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters for the root without
    // adding it, and the addView below then attaches it only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.oa_item_track_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaItemTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
