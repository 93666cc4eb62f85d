/*
 * Inflates or wraps the dialog_share_bottom layout and keeps final references to its
 * ConstraintLayout root and the views under it. Both inflate overloads pass the inflated root to
 * bind. bind first takes the root itself as crRoot, then looks up seven children by id in a fixed
 * order. It builds the binding only if all of them are present, and otherwise throws an exception
 * naming the first missing id.
 */
package com.quavano.module.databinding;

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

import com.quavano.module.R;

public final class DialogShareBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root by a cast rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout crRoot;

  @NonNull
  public final TextView shareCancelTv;

  @NonNull
  public final RecyclerView shareIconRv;

  @NonNull
  public final ImageView shareLogo;

  @NonNull
  public final ConstraintLayout shareScanCl;

  @NonNull
  public final ConstraintLayout shareScanTop;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final View shareTopLine;

  public DialogShareBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout crRoot, @NonNull TextView shareCancelTv,
      @NonNull RecyclerView shareIconRv, @NonNull ImageView shareLogo,
      @NonNull ConstraintLayout shareScanCl, @NonNull ConstraintLayout shareScanTop,
      @NonNull TextView shareTitle, @NonNull View shareTopLine) {
    this.rootView = rootView;
    this.crRoot = crRoot;
    this.shareCancelTv = shareCancelTv;
    this.shareIconRv = shareIconRv;
    this.shareLogo = shareLogo;
    this.shareScanCl = shareScanCl;
    this.shareScanTop = shareScanTop;
    this.shareTitle = shareTitle;
    this.shareTopLine = shareTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, then adds the view by hand when attachToParent is set.
    // The inflater still gets the parent so it can create matching layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBottomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing. crRoot needs no null check because
      // rootView itself is the value.
      ConstraintLayout crRoot = (ConstraintLayout) rootView;

      id = R.id.share_cancel_tv;
      TextView shareCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (shareCancelTv == null) {
        break missingId;
      }

      id = R.id.share_icon_rv;
      RecyclerView shareIconRv = ViewBindings.findChildViewById(rootView, id);
      if (shareIconRv == null) {
        break missingId;
      }

      id = R.id.share_logo;
      ImageView shareLogo = ViewBindings.findChildViewById(rootView, id);
      if (shareLogo == null) {
        break missingId;
      }

      id = R.id.share_scan_cl;
      ConstraintLayout shareScanCl = ViewBindings.findChildViewById(rootView, id);
      if (shareScanCl == null) {
        break missingId;
      }

      id = R.id.share_scan_top;
      ConstraintLayout shareScanTop = ViewBindings.findChildViewById(rootView, id);
      if (shareScanTop == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.share_top_line;
      View shareTopLine = ViewBindings.findChildViewById(rootView, id);
      if (shareTopLine == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, so crRoot and
      // rootView end up identical.
      return new DialogShareBottomBinding((ConstraintLayout) rootView, crRoot, shareCancelTv,
          shareIconRv, shareLogo, shareScanCl, shareScanTop, shareTitle, shareTopLine);
    }
    // Reached only through a break, with id set to the first missing child's id, such as
    // share_icon_rv when it and later views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
