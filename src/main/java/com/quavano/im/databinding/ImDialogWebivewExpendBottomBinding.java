/*
 * Wraps the im_dialog_webivew_expend_bottom layout. It inflates the layout or accepts a view tree,
 * finds six required children by id, and keeps them in final fields together with the root
 * ConstraintLayout. The root is stored twice, as rootView and as containerLayout, so both fields
 * always refer to the same object. Both inflate overloads end in bind, which either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.widgets.ExToolbar;

public final class ImDialogWebivewExpendBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the view it receives, so changes made through
   * either field affect the root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imDialogWebviewClose;

  @NonNull
  public final ImageView imDialogWebviewExpand;

  @NonNull
  public final TextView imDialogWebviewTitle;

  @NonNull
  public final ConstraintLayout imDialogWebviewTitleCl;

  @NonNull
  public final ExToolbar tbTitleBar;

  @NonNull
  public final LinearLayout webLayout;

  public ImDialogWebivewExpendBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView imDialogWebviewClose,
      @NonNull ImageView imDialogWebviewExpand, @NonNull TextView imDialogWebviewTitle,
      @NonNull ConstraintLayout imDialogWebviewTitleCl, @NonNull ExToolbar tbTitleBar,
      @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imDialogWebviewClose = imDialogWebviewClose;
    this.imDialogWebviewExpand = imDialogWebviewExpand;
    this.imDialogWebviewTitle = imDialogWebviewTitle;
    this.imDialogWebviewTitleCl = imDialogWebviewTitleCl;
    this.tbTitleBar = tbTitleBar;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogWebivewExpendBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogWebivewExpendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root, which bind needs. The
    // parent only supplies LayoutParams, and attaching happens below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_dialog_webivew_expend_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogWebivewExpendBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      // The root itself is cast before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException straight away, before any missing child could be reported.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.im_dialog_webview_close;
      ImageView imDialogWebviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imDialogWebviewClose == null) {
        break missingId;
      }

      id = R.id.im_dialog_webview_expand;
      ImageView imDialogWebviewExpand = ViewBindings.findChildViewById(rootView, id);
      if (imDialogWebviewExpand == null) {
        break missingId;
      }

      id = R.id.im_dialog_webview_title;
      TextView imDialogWebviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imDialogWebviewTitle == null) {
        break missingId;
      }

      id = R.id.im_dialog_webview_title_cl;
      ConstraintLayout imDialogWebviewTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogWebviewTitleCl == null) {
        break missingId;
      }

      id = R.id.tb_title_bar;
      ExToolbar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleBar == null) {
        break missingId;
      }

      id = R.id.web_layout;
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here; the cast at the top of the block has already ensured
      // it succeeds.
      return new ImDialogWebivewExpendBottomBinding((ConstraintLayout) rootView, containerLayout,
          imDialogWebviewClose, imDialogWebviewExpand, imDialogWebviewTitle, imDialogWebviewTitleCl,
          tbTitleBar, webLayout);
    }
    // id holds the last id tried, e.g. R.id.tb_title_bar when the toolbar lookup returned null,
    // and getResourceName expands it into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
