/*
 * Holds typed references to the views of the add-friend layout: a LinearLayout root, two
 * ConstraintLayout rows with an ImageView each, and a nested search binding. Either inflate
 * overload creates the layout and hands its root to bind. bind looks up every required child by id
 * in a fixed order and builds the holder only if all of them are found. A missing view ends the
 * lookup and raises a NullPointerException naming that view's resource id.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ImActivityAddFriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final ImageView mobileLogo;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final ImageView scanLogo;

  /**
   * Kept as a nested binding: bind finds the view under R.id.merge_search and stores whatever
   * MergeSearchBinding.bind returns for it.
   */
  @NonNull
  public final MergeSearchBinding searchBinding;

  public ImActivityAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mobileLayout, @NonNull ImageView mobileLogo,
      @NonNull ConstraintLayout scanLayout, @NonNull ImageView scanLogo,
      @NonNull MergeSearchBinding searchBinding) {
    this.rootView = rootView;
    this.mobileLayout = mobileLayout;
    this.mobileLogo = mobileLogo;
    this.scanLayout = scanLayout;
    this.scanLogo = scanLogo;
    this.searchBinding = searchBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens separately below, so bind always receives the layout root rather than the parent,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityAddFriendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the view just missed, so the message names
    // the first missing view in lookup order. For example, if the mobile row is found but its logo
    // is not, the exception carries the resource name of R.id.im_add_friend_mobile_logo.
    missingId: {
      id = R.id.im_add_friend_mobile_cl;
      ConstraintLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.im_add_friend_mobile_logo;
      ImageView mobileLogo = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogo == null) {
        break missingId;
      }

      id = R.id.im_add_friend_scan_cl;
      ConstraintLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.im_add_friend_scan_logo;
      ImageView scanLogo = ViewBindings.findChildViewById(rootView, id);
      if (scanLogo == null) {
        break missingId;
      }

      id = R.id.merge_search;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      MergeSearchBinding searchBinding = MergeSearchBinding.bind(searchView);

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ImActivityAddFriendBinding((LinearLayout) rootView, mobileLayout, mobileLogo,
          scanLayout, scanLogo, searchBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
