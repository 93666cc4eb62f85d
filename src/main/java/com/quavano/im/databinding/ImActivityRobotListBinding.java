/*
 * Binds the single RecyclerView of the im_activity_robot_list layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up the list by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImActivityRobotListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imRobotListRv;

  public ImActivityRobotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imRobotListRv) {
    this.rootView = rootView;
    this.imRobotListRv = imRobotListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityRobotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityRobotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the layout's own root; parent only supplies layout
    // params. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_robot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityRobotListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_robot_list_rv;
      RecyclerView imRobotListRv = ViewBindings.findChildViewById(rootView, id);
      if (imRobotListRv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ImActivityRobotListBinding((ConstraintLayout) rootView, imRobotListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
