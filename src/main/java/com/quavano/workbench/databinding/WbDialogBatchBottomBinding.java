/*
 * Binds wb_dialog_batch_bottom and exposes the root ConstraintLayout, a TextView, a RecyclerView
 * and clContainer. inflate passes the new root to bind. bind finds cancel_tv and text_rv by ID and
 * throws with the name of the first one that is absent.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class WbDialogBatchBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * When built by bind, this is the same object as rootView, taken from the root rather than found
   * by ID.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView textRv;

  public WbDialogBatchBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull ConstraintLayout clContainer,
      @NonNull RecyclerView textRv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clContainer = clContainer;
    this.textRv = textRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbDialogBatchBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbDialogBatchBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the returned view, so bind receives the dialog root.
    View root = inflater.inflate(R.layout.wb_dialog_batch_bottom, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbDialogBatchBottomBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check. If the root is not
      // a ConstraintLayout, this cast throws ClassCastException before text_rv is searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.text_rv;
      RecyclerView textRv = ViewBindings.findChildViewById(rootView, id);
      if (textRv == null) {
        break missingId;
      }

      return new WbDialogBatchBottomBinding((ConstraintLayout) rootView, cancelTv, clContainer,
          textRv);
    }
    // Only cancel_tv or text_rv can lead here, since clContainer involves no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
