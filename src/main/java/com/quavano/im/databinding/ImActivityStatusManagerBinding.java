/*
 * Gives typed access to the im_activity_status_manager layout: a ConstraintLayout root, toolbar
 * views, an add row, a RecyclerView and an EmptyLayout, each held in a final public field. inflate
 * builds the view tree and passes its root to bind, which resolves the nine children by id in a
 * fixed order. bind builds the binding only when every child is found, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import com.quavano.module.view.empty.EmptyLayout;

public final class ImActivityStatusManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under im_status_back_iv and typed as LinearLayout, so the layout must put a LinearLayout
   * or a subclass there, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout backIcon;

  @NonNull
  public final TextView confirmText;

  /**
   * Found under im_status_list_empty; it is a regular view in the tree, unlike a ViewStub, so this
   * reference stays valid for the life of the layout.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final LinearLayout managerAddLayout;

  @NonNull
  public final ImageView managerAddLogo;

  @NonNull
  public final TextView managerAddText;

  /**
   * Typed as the plain androidx RecyclerView, so any RecyclerView subclass under
   * im_status_manager_rv is accepted.
   */
  @NonNull
  public final RecyclerView managerRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Stores the views without checks. The three TextView and two LinearLayout parameters can be
   * swapped without a compile error, so their order must match the call in bind.
   */
  public ImActivityStatusManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backIcon, @NonNull TextView confirmText,
      @NonNull EmptyLayout emptyLayout, @NonNull LinearLayout managerAddLayout,
      @NonNull ImageView managerAddLogo, @NonNull TextView managerAddText,
      @NonNull RecyclerView managerRecyclerView, @NonNull TextView titleText,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.confirmText = confirmText;
    this.emptyLayout = emptyLayout;
    this.managerAddLayout = managerAddLayout;
    this.managerAddLogo = managerAddLogo;
    this.managerAddText = managerAddText;
    this.managerRecyclerView = managerRecyclerView;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityStatusManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityStatusManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.im_activity_status_manager, parent, false);
    if (attachToParent) {
      // This path expects a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityStatusManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in this order, so if im_status_confirm and im_status_manager_rv are both absent,
    // im_status_confirm is the id reported.
    missingId: {
      id = R.id.im_status_back_iv;
      LinearLayout backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.im_status_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.im_status_list_empty;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.im_status_manager_add_cl;
      LinearLayout managerAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerAddLayout == null) {
        break missingId;
      }

      id = R.id.im_status_manager_add_logo;
      ImageView managerAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (managerAddLogo == null) {
        break missingId;
      }

      id = R.id.im_status_manager_add_tv;
      TextView managerAddText = ViewBindings.findChildViewById(rootView, id);
      if (managerAddText == null) {
        break missingId;
      }

      id = R.id.im_status_manager_rv;
      RecyclerView managerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (managerRecyclerView == null) {
        break missingId;
      }

      id = R.id.im_status_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.im_status_toolbar_cl;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the bound root to be a
      // ConstraintLayout.
      return new ImActivityStatusManagerBinding((ConstraintLayout) rootView, backIcon, confirmText,
          emptyLayout, managerAddLayout, managerAddLogo, managerAddText, managerRecyclerView,
          titleText, toolbarLayout);
    }
    // getResourceName converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
