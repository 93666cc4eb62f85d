/*
 * Inflates one layout resource and keeps its ConstraintLayout root and seven views in final
 * fields: three TextViews, an EditText, a plain View, an inner ConstraintLayout, and the root
 * again as container. The inflate overloads build the tree and call bind. bind resolves six
 * children by id, takes container from the root itself, and then constructs the object. Every
 * field is fixed after construction.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class WbDialogReasonBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout reasonCl;

  @NonNull
  public final EditText reasonEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Copies references only. Callers using this directly must ensure container and rootView agree,
   * since bind is the only place that ties them together.
   */
  public WbDialogReasonBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backTv, @NonNull TextView confirmTv, @NonNull ConstraintLayout container,
      @NonNull View line, @NonNull ConstraintLayout reasonCl, @NonNull EditText reasonEt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.confirmTv = confirmTv;
    this.container = container;
    this.line = line;
    this.reasonCl = reasonCl;
    this.reasonEt = reasonEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbDialogReasonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbDialogReasonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The later addView handles that, once at most.
    View root = inflater.inflate(R.layout.wb_dialog_reason_bottom, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbDialogReasonBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, skipping container. If back_tv and confirm_tv exist but
      // reason_cl does not, id ends at R.id.reason_cl.
      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // container is the root itself, taken by cast. It never sets id and can never be the view
      // reported missing. A non-ConstraintLayout root throws ClassCastException here, before any
      // later lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reason_cl;
      ConstraintLayout reasonCl = ViewBindings.findChildViewById(rootView, id);
      if (reasonCl == null) {
        break missingId;
      }

      id = R.id.reason_et;
      EditText reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast again. By this point the earlier cast has already succeeded, so this cast
      // cannot fail.
      return new WbDialogReasonBottomBinding((ConstraintLayout) rootView, backTv, confirmTv,
          container, line, reasonCl, reasonEt, titleTv);
    }
    // Turns the last attempted id into a package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
