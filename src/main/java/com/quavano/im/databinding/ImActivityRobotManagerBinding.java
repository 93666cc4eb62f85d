/*
 * Binds the views of the im_activity_robot_manager layout to fields under a ConstraintLayout root:
 * an EmptyLayout, an add area with an ImageView and a TextView, and a RecyclerView. inflate builds
 * the tree and hands it to bind. bind looks up the five ids in order, and only a complete set
 * yields an instance. A missing view stops the lookups and raises a NullPointerException carrying
 * that id's resource name.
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
import com.quavano.module.view.empty.EmptyLayout;

public final class ImActivityRobotManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout imRobotListEmpty;

  @NonNull
  public final ConstraintLayout imRobotManagerAddCl;

  @NonNull
  public final ImageView imRobotManagerAddLogo;

  @NonNull
  public final TextView imRobotManagerAddTv;

  @NonNull
  public final RecyclerView imRobotManagerRv;

  public ImActivityRobotManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout imRobotListEmpty, @NonNull ConstraintLayout imRobotManagerAddCl,
      @NonNull ImageView imRobotManagerAddLogo, @NonNull TextView imRobotManagerAddTv,
      @NonNull RecyclerView imRobotManagerRv) {
    this.rootView = rootView;
    this.imRobotListEmpty = imRobotListEmpty;
    this.imRobotManagerAddCl = imRobotManagerAddCl;
    this.imRobotManagerAddLogo = imRobotManagerAddLogo;
    this.imRobotManagerAddTv = imRobotManagerAddTv;
    this.imRobotManagerRv = imRobotManagerRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityRobotManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityRobotManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent; when attaching is asked
    // for, addView does it after inflation.
    View root = inflater.inflate(R.layout.im_activity_robot_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityRobotManagerBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the block it still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.im_robot_list_empty;
      // A view under this id that is not an EmptyLayout fails with ClassCastException at this
      // assignment rather than taking the missing-view path.
      EmptyLayout imRobotListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imRobotListEmpty == null) {
        break missingId;
      }

      id = R.id.im_robot_manager_add_cl;
      ConstraintLayout imRobotManagerAddCl = ViewBindings.findChildViewById(rootView, id);
      if (imRobotManagerAddCl == null) {
        break missingId;
      }

      id = R.id.im_robot_manager_add_logo;
      ImageView imRobotManagerAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (imRobotManagerAddLogo == null) {
        break missingId;
      }

      // The checks run in this order. If both the add TextView and the RecyclerView are absent,
      // this check fails first, so the message names only the TextView's id.
      id = R.id.im_robot_manager_add_tv;
      TextView imRobotManagerAddTv = ViewBindings.findChildViewById(rootView, id);
      if (imRobotManagerAddTv == null) {
        break missingId;
      }

      id = R.id.im_robot_manager_rv;
      RecyclerView imRobotManagerRv = ViewBindings.findChildViewById(rootView, id);
      if (imRobotManagerRv == null) {
        break missingId;
      }

      return new ImActivityRobotManagerBinding((ConstraintLayout) rootView, imRobotListEmpty,
          imRobotManagerAddCl, imRobotManagerAddLogo, imRobotManagerAddTv, imRobotManagerRv);
    }
    // The resource name, not the bare integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
