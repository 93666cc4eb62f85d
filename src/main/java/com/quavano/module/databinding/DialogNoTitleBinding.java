/*
 * Gives typed, final-field access to the views of the dialog_no_title layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands its root to bind. bind resolves each of its
 * ids in turn, throws a NullPointerException naming the first one missing, and otherwise passes
 * the views to the constructor.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class DialogNoTitleBinding implements ViewBinding {
  /**
   * Root of the layout, cast by bind; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RelativeLayout imDialogDownloadContentLl;

  /**
   * Stores the given views without checks; callers other than bind must pass non-null views from
   * one dialog_no_title tree.
   */
  public DialogNoTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull ImageView contentIv, @NonNull TextView contentTv,
      @NonNull RelativeLayout imDialogDownloadContentLl) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentIv = contentIv;
    this.contentTv = contentTv;
    this.imDialogDownloadContentLl = imDialogDownloadContentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the root; attachToParent true requires a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up cancel_btn, confirm_btn, content_iv, content_tv and im_dialog_download_content_ll in
   * that order, searching only below rootView.
   */
  @NonNull
  public static DialogNoTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.im_dialog_download_content_ll;
      RelativeLayout imDialogDownloadContentLl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogDownloadContentLl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // have succeeded.
      return new DialogNoTitleBinding((LinearLayout) rootView, cancelBtn, confirmBtn, contentIv,
          contentTv, imDialogDownloadContentLl);
    }
    // For example, if cancel_btn and confirm_btn are found but content_iv is not, id still holds
    // content_iv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
