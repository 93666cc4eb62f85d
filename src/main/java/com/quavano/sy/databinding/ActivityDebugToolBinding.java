/*
 * Binds the debug tool screen's layout: its root LinearLayout and the group container found by id.
 * Both inflate overloads end in bind, which throws NullPointerException naming the container's id
 * if it is absent.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.activity_debug_tool (activity debug tool).
 */
public final class ActivityDebugToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupView;

  /**
   * Private; bind is the only caller.
   */
  private ActivityDebugToolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupView) {
    this.rootView = rootView;
    this.groupView = groupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout's root, not the parent; attaching is
    // done by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugToolBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.group_view;
      LinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, else ClassCastException.
      return new ActivityDebugToolBinding((LinearLayout) rootView, groupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
