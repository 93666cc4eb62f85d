/*
 * Builds a typed handle on the views of the im_dialog_like resource. inflate produces the view
 * tree and passes its root to bind, which finds five required children by id and hands them, with
 * the root cast to ConstraintLayout, to the constructor. If any lookup returns null, binding stops
 * at that id and throws an exception naming it, so a constructed binding always holds all five
 * views. The fields are final and public, and getRoot returns the same root given to bind.
 */
package com.quavano.im.databinding;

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

import com.quavano.im.R;

public final class ImDialogLikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imDialogTrendLikeLl;

  @NonNull
  public final RecyclerView imDialogTrendLikeRv;

  @NonNull
  public final ConstraintLayout imDialogTrendLikeTopCl;

  @NonNull
  public final ImageView imDialogTrendLikeTopClose;

  @NonNull
  public final TextView imDialogTrendLikeTopTitle;

  public ImDialogLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imDialogTrendLikeLl, @NonNull RecyclerView imDialogTrendLikeRv,
      @NonNull ConstraintLayout imDialogTrendLikeTopCl, @NonNull ImageView imDialogTrendLikeTopClose,
      @NonNull TextView imDialogTrendLikeTopTitle) {
    this.rootView = rootView;
    this.imDialogTrendLikeLl = imDialogTrendLikeLl;
    this.imDialogTrendLikeRv = imDialogTrendLikeRv;
    this.imDialogTrendLikeTopCl = imDialogTrendLikeTopCl;
    this.imDialogTrendLikeTopClose = imDialogTrendLikeTopClose;
    this.imDialogTrendLikeTopTitle = imDialogTrendLikeTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container LayoutParams and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return the parent, not the
    // root that bind needs. The parent is only used to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.im_dialog_like, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogLikeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each break leaves id at the view that was not found. The return at the end runs only after
    // all five lookups succeed.
    missingId: {
      id = R.id.im_dialog_trend_like_ll;
      LinearLayout imDialogTrendLikeLl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogTrendLikeLl == null) {
        break missingId;
      }

      id = R.id.im_dialog_trend_like_rv;
      RecyclerView imDialogTrendLikeRv = ViewBindings.findChildViewById(rootView, id);
      if (imDialogTrendLikeRv == null) {
        break missingId;
      }

      id = R.id.im_dialog_trend_like_top_cl;
      ConstraintLayout imDialogTrendLikeTopCl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogTrendLikeTopCl == null) {
        break missingId;
      }

      id = R.id.im_dialog_trend_like_top_close;
      ImageView imDialogTrendLikeTopClose = ViewBindings.findChildViewById(rootView, id);
      if (imDialogTrendLikeTopClose == null) {
        break missingId;
      }

      id = R.id.im_dialog_trend_like_top_title;
      TextView imDialogTrendLikeTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (imDialogTrendLikeTopTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five children were found.
      return new ImDialogLikeBinding((ConstraintLayout) rootView, imDialogTrendLikeLl,
          imDialogTrendLikeRv, imDialogTrendLikeTopCl, imDialogTrendLikeTopClose,
          imDialogTrendLikeTopTitle);
    }
    // For example, a missing im_dialog_trend_like_top_close gives a message ending in
    // id/im_dialog_trend_like_top_close, and the title lookup after it is not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
