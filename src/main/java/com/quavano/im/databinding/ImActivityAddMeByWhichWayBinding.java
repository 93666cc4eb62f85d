/*
 * Holds the single RecyclerView of the add-me-by-which-way layout under its LinearLayout root.
 * inflate creates the layout and hands its root to bind. bind returns a holder only when a view
 * with R.id.item_way_rv is found below the root, and otherwise throws a NullPointerException
 * naming that id.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImActivityAddMeByWhichWayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView wayList;

  public ImActivityAddMeByWhichWayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView wayList) {
    this.rootView = rootView;
    this.wayList = wayList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityAddMeByWhichWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityAddMeByWhichWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_activity_add_me_by_which_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityAddMeByWhichWayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With only one lookup, any break here reports R.id.item_way_rv. findChildViewById searches
    // the root's children and their subtrees, so a root view that itself carries this id does not
    // count as found.
    missingId: {
      id = R.id.item_way_rv;
      RecyclerView wayList = ViewBindings.findChildViewById(rootView, id);
      if (wayList == null) {
        break missingId;
      }

      return new ImActivityAddMeByWhichWayBinding((LinearLayout) rootView, wayList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
