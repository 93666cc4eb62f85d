/*
 * Binds the im_fragment_contact_new_inner_footer layout, whose ConstraintLayout root holds a
 * TextView with id btn_action, two plain views and a no-data group made of an image, a text and
 * their container. inflate creates the layout and passes its root to bind. bind finds the six
 * children by id in a fixed order and builds the binding when all are present; otherwise it throws
 * a NullPointerException naming the first missing resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImFragmentContactNewInnerFooterBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  /**
   * This and the next field are typed only as View, so they expose no subclass-specific methods
   * without a cast.
   */
  @NonNull
  public final View friendBottom;

  @NonNull
  public final View friendBottomLine;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final TextView noDataText;

  /**
   * Stores the given views with no checks; bind is the path that ensures each argument was found
   * under the root.
   */
  public ImFragmentContactNewInnerFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull View friendBottom, @NonNull View friendBottomLine,
      @NonNull ImageView noDataImage, @NonNull ConstraintLayout noDataLayout,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.friendBottom = friendBottom;
    this.friendBottomLine = friendBottomLine;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentContactNewInnerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentContactNewInnerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, is returned; parent must be
    // non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.im_fragment_contact_new_inner_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentContactNewInnerFooterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the id of the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. For example, if btn_action and
      // friend_bottom are found but friend_bottom_line is not, the message names
      // friend_bottom_line and the no-data ids are never checked.
      id = R.id.btn_action;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.friend_bottom;
      View friendBottom = ViewBindings.findChildViewById(rootView, id);
      if (friendBottom == null) {
        break missingId;
      }

      id = R.id.friend_bottom_line;
      View friendBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (friendBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_no_data_image;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.rl_no_data_layout;
      ConstraintLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ImFragmentContactNewInnerFooterBinding((ConstraintLayout) rootView, actionButton,
          friendBottom, friendBottomLine, noDataImage, noDataLayout, noDataText);
    }
    // Converts the id to its full resource name so the exception message names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
