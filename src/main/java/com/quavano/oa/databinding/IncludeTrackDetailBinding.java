/*
 * Binds the views of the include_track_detail layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller that already has an
 * inflated root can call bind directly. bind looks up eleven child views by ID in a fixed order
 * and builds the binding only when every one is found. If any is missing, it throws with the first
 * missing ID. An instance holds nothing but the view references it was built with.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.oa.R;

public final class IncludeTrackDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View addMarkView;

  @NonNull
  public final RecyclerView bodyRv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final View endView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView iconIv2;

  @NonNull
  public final ConstraintLayout lookLayout;

  @NonNull
  public final ImageView putAwayIv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout trackDetailLayout;

  /**
   * Stores the references as given, with no checks. Going through bind is what guarantees that
   * each one is non-null and of its declared type.
   */
  public IncludeTrackDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View addMarkView,
      @NonNull RecyclerView bodyRv, @NonNull TextView endTv, @NonNull View endView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView iconIv,
      @NonNull ImageView iconIv2, @NonNull ConstraintLayout lookLayout,
      @NonNull ImageView putAwayIv, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull LinearLayout trackDetailLayout) {
    this.rootView = rootView;
    this.addMarkView = addMarkView;
    this.bodyRv = bodyRv;
    this.endTv = endTv;
    this.endView = endView;
    this.containerLayout = containerLayout;
    this.iconIv = iconIv;
    this.iconIv2 = iconIv2;
    this.lookLayout = lookLayout;
    this.putAwayIv = putAwayIv;
    this.text1 = text1;
    this.text2 = text2;
    this.trackDetailLayout = trackDetailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind, typed as the ConstraintLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static IncludeTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    // The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so parent only supplies the layout params for the root.
    // Attaching, when asked, is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_track_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrackDetailBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID being searched, so after a break it still names the
    // view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block, skips the constructor and reaches the
    // throw below. Lookups run in a fixed order, so only the first missing ID is reported.
    missingId: {
      id = R.id.add_mark_view;
      View addMarkView = ViewBindings.findChildViewById(rootView, id);
      if (addMarkView == null) {
        break missingId;
      }

      id = R.id.body_rv;
      RecyclerView bodyRv = ViewBindings.findChildViewById(rootView, id);
      if (bodyRv == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.end_view;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so this field is
      // filled by casting the root. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.icon_iv2;
      ImageView iconIv2 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv2 == null) {
        break missingId;
      }

      id = R.id.look_layout;
      ConstraintLayout lookLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookLayout == null) {
        break missingId;
      }

      id = R.id.put_away_iv;
      ImageView putAwayIv = ViewBindings.findChildViewById(rootView, id);
      if (putAwayIv == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.track_detail_layout;
      LinearLayout trackDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackDetailLayout == null) {
        break missingId;
      }

      return new IncludeTrackDetailBinding((ConstraintLayout) rootView, addMarkView, bodyRv, endTv,
          endView, containerLayout, iconIv, iconIv2, lookLayout, putAwayIv, text1, text2,
          trackDetailLayout);
    }
    // Turns the numeric ID into its resource name, of the form package:id/end_tv when end_tv was
    // the one not found, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
