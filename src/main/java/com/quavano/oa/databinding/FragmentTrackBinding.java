/*
 * Binds the fragment_track layout: an avatar image, a name text, an image for opening records and
 * several background views. inflate creates the tree and bind looks up six child views by ID in
 * order. bind then wraps them with the root, which is cast to a ConstraintLayout. The first
 * missing ID ends binding with an exception carrying that ID's resource name. Unlike the other
 * bindings here, no separate container field duplicates the root.
 */
package com.quavano.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;
import com.quavano.view.widgets.AvatarImageView;

public final class FragmentTrackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg2View;

  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final AvatarImageView headerIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView openRecordIn;

  @NonNull
  public final View viewBottom;

  /**
   * Stores the views unchecked; bind is the path that verifies each view exists.
   */
  public FragmentTrackBinding(@NonNull ConstraintLayout rootView, @NonNull View bg2View,
      @NonNull LinearLayout bgView, @NonNull AvatarImageView headerIv, @NonNull TextView nameTv,
      @NonNull ImageView openRecordIn, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.bg2View = bg2View;
    this.bgView = bgView;
    this.headerIv = headerIv;
    this.nameTv = nameTv;
    this.openRecordIn = openRecordIn;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the branch below does the single addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which view was absent.
    int id;
    // Every successful path returns from inside this block, so code after it runs only when a
    // lookup returned null.
    missingId: {
      id = R.id.bg2_view;
      View bg2View = ViewBindings.findChildViewById(rootView, id);
      if (bg2View == null) {
        break missingId;
      }

      id = R.id.bg_view;
      LinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.header_iv;
      AvatarImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.open_record_in;
      ImageView openRecordIn = ViewBindings.findChildViewById(rootView, id);
      if (openRecordIn == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast here, only after all six lookups succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentTrackBinding((ConstraintLayout) rootView, bg2View, bgView, headerIv,
          nameTv, openRecordIn, viewBottom);
    }
    // Example: if header_iv is absent, id holds R.id.header_iv, and getResourceName gives a name
    // of the form package:id/header_iv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
