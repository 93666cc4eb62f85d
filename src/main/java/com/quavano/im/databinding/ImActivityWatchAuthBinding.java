/*
 * Binds R.layout.im_activity_watch_auth to typed references for its ConstraintLayout root, an
 * ImageView, a TextView and a RecyclerView. inflate creates the view tree and hands its root to
 * bind. bind checks the three children in field order and is the only caller of the private
 * constructor, so a returned binding never holds a null view.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_activity_watch_auth (im activity watch auth).
 */
public final class ImActivityWatchAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imWatchBackIv;

  @NonNull
  public final TextView imWatchConfirm;

  @NonNull
  public final RecyclerView imWatchRv;

  private ImActivityWatchAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imWatchBackIv,
      @NonNull TextView imWatchConfirm,
      @NonNull RecyclerView imWatchRv) {
    this.rootView = rootView;
    this.imWatchBackIv = imWatchBackIv;
    this.imWatchConfirm = imWatchConfirm;
    this.imWatchRv = imWatchRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityWatchAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller attaches it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityWatchAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_activity_watch_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityWatchAuthBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_watch_back_iv;
      // Lookups run in this order and stop at the first null, so views after a missing one are
      // never checked.
      ImageView imWatchBackIv = ViewBindings.findChildViewById(rootView, id);
      if (imWatchBackIv == null) {
        break missingId;
      }

      id = R.id.im_watch_confirm;
      TextView imWatchConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imWatchConfirm == null) {
        break missingId;
      }

      id = R.id.im_watch_rv;
      RecyclerView imWatchRv = ViewBindings.findChildViewById(rootView, id);
      if (imWatchRv == null) {
        break missingId;
      }

      // All lookups come before this cast, so a missing child is reported ahead of a root that is
      // not a ConstraintLayout, which would throw ClassCastException here.
      return new ImActivityWatchAuthBinding((ConstraintLayout) rootView, imWatchBackIv, imWatchConfirm, imWatchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
