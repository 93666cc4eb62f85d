/*
 * Maps a ConstraintLayout section to four children: a title text view, a RecyclerView, a plain
 * View and a nested ConstraintLayout. bind fetches them by ID in that order and builds the binding
 * only when all are present; otherwise it throws with the name of the first missing ID. inflate
 * funnels into bind, so both routes give the same guarantees.
 */
package com.quavano.im.databinding;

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
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_item_search_new_all (im item search new all).
 */
public final class ImItemSearchNewAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imItemSearchNewAllTitle;

  @NonNull
  public final RecyclerView imItemSearchNewAllRv;

  /**
   * Typed as View, so any widget class carrying this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View imItemSearchNewAllLine2;

  /**
   * A ConstraintLayout nested inside the root, and a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout imItemSearchNewAllMoreCl;

  private ImItemSearchNewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imItemSearchNewAllTitle,
      @NonNull RecyclerView imItemSearchNewAllRv,
      @NonNull View imItemSearchNewAllLine2,
      @NonNull ConstraintLayout imItemSearchNewAllMoreCl) {
    this.rootView = rootView;
    this.imItemSearchNewAllTitle = imItemSearchNewAllTitle;
    this.imItemSearchNewAllRv = imItemSearchNewAllRv;
    this.imItemSearchNewAllLine2 = imItemSearchNewAllLine2;
    this.imItemSearchNewAllMoreCl = imItemSearchNewAllMoreCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given here, so the caller must add getRoot to a container itself if it needs one.
   */
  @NonNull
  public static ImItemSearchNewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSearchNewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_search_new_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSearchNewAllBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_item_search_new_all_title;
      TextView imItemSearchNewAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (imItemSearchNewAllTitle == null) {
        break missingId;
      }

      id = R.id.im_item_search_new_all_rv;
      // The RecyclerView is returned as found. Nothing in this binding sets an adapter or layout
      // manager, so the caller has to do that before it can show items.
      RecyclerView imItemSearchNewAllRv = ViewBindings.findChildViewById(rootView, id);
      if (imItemSearchNewAllRv == null) {
        break missingId;
      }

      id = R.id.im_item_search_new_all_line2;
      View imItemSearchNewAllLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imItemSearchNewAllLine2 == null) {
        break missingId;
      }

      id = R.id.im_item_search_new_all_more_cl;
      ConstraintLayout imItemSearchNewAllMoreCl = ViewBindings.findChildViewById(rootView, id);
      if (imItemSearchNewAllMoreCl == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all four lookups, so a root of any other
      // class ends in ClassCastException.
      return new ImItemSearchNewAllBinding((ConstraintLayout) rootView, imItemSearchNewAllTitle, imItemSearchNewAllRv, imItemSearchNewAllLine2, imItemSearchNewAllMoreCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
