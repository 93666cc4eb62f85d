/*
 * Wraps the debug route screen's layout: its root LinearLayout, the path edit text and the group
 * container, found by id and held as final fields. Both inflate overloads end in bind, which
 * throws NullPointerException naming the first id it cannot find.
 */
package com.quavano.sy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.sy.R;
import com.quavano.view.ued.input.WygCommonEditText;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.activity_debug_route (activity debug route).
 */
public final class ActivityDebugRouteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WygCommonEditText edtPath;

  @NonNull
  public final LinearLayout groupView;

  /**
   * Private, so instances come only from bind once every view is found.
   */
  private ActivityDebugRouteBinding(@NonNull LinearLayout rootView,
      @NonNull WygCommonEditText edtPath,
      @NonNull LinearLayout groupView) {
    this.rootView = rootView;
    this.edtPath = edtPath;
    this.groupView = groupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the call returns the layout's own root
    // rather than the parent; the parent only lends layout params until addView.
    View root = inflater.inflate(R.layout.activity_debug_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugRouteBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.edt_path;
      WygCommonEditText edtPath = ViewBindings.findChildViewById(rootView, id);
      if (edtPath == null) {
        break missingId;
      }

      id = R.id.group_view;
      LinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view passed to bind fails here with
      // ClassCastException.
      return new ActivityDebugRouteBinding((LinearLayout) rootView, edtPath, groupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
