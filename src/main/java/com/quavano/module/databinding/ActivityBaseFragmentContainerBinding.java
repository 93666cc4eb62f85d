/*
 * Gives typed access to the views of the activity_base_fragment_container layout: a
 * ConstraintLayout root, a FrameLayout and a plain View. Both inflate overloads end in bind, and
 * bind can also be called on a tree inflated elsewhere. bind finds each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a binding is never built with a null
 * field.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class ActivityBaseFragmentContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final View viewStatusBar;

  public ActivityBaseFragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent still supplies layout params for the root
    // while the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_base_fragment_container, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFragmentContainerBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityBaseFragmentContainerBinding((ConstraintLayout) rootView,
          flFragmentContainer, viewStatusBar);
    }
    // id holds the last id tried, so if fl_fragment_container is found but view_status_bar is not,
    // the message names view_status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
