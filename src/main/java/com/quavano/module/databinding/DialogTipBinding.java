/*
 * Inflates or wraps the dialog_tip layout, whose root is a LinearLayout, and keeps final
 * references to ten child views of mixed types. Both inflate overloads funnel into bind. bind
 * checks the children one by one in a fixed order. It builds the binding only when all ten are
 * found, and otherwise throws a NullPointerException carrying the resource name of the first
 * missing one. The views are stored once and are never replaced, so a binding stays tied to the
 * tree it was built from.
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

public final class DialogTipBinding implements ViewBinding {
  /**
   * bind fills this by casting the root, so the layout's top view must be a LinearLayout or bind
   * throws ClassCastException after the lookups.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RelativeLayout confirmRl;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView contentTv2;

  @NonNull
  public final RelativeLayout imDialogDownloadContentLl;

  @NonNull
  public final TextView operationBtn;

  @NonNull
  public final LinearLayout operationLl;

  public DialogTipBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull RelativeLayout confirmRl,
      @NonNull ImageView contentIv, @NonNull TextView contentTitle, @NonNull TextView contentTv,
      @NonNull TextView contentTv2, @NonNull RelativeLayout imDialogDownloadContentLl,
      @NonNull TextView operationBtn, @NonNull LinearLayout operationLl) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.confirmRl = confirmRl;
    this.contentIv = contentIv;
    this.contentTitle = contentTitle;
    this.contentTv = contentTv;
    this.contentTv2 = contentTv2;
    this.imDialogDownloadContentLl = imDialogDownloadContentLl;
    this.operationBtn = operationBtn;
    this.operationLl = operationLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only shapes layout params. Attaching
    // happens through addView below, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups go from cancel_btn to operation_ll. For example, if only operation_ll is absent,
    // nine lookups succeed and the tenth breaks with id holding operation_ll's id.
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

      id = R.id.confirm_rl;
      // Each lookup's result is cast to the declared local type. A view with this id that is not a
      // RelativeLayout throws ClassCastException instead of taking the missing-view path.
      RelativeLayout confirmRl = ViewBindings.findChildViewById(rootView, id);
      if (confirmRl == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.content_tv2;
      TextView contentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv2 == null) {
        break missingId;
      }

      id = R.id.im_dialog_download_content_ll;
      RelativeLayout imDialogDownloadContentLl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogDownloadContentLl == null) {
        break missingId;
      }

      id = R.id.operation_btn;
      TextView operationBtn = ViewBindings.findChildViewById(rootView, id);
      if (operationBtn == null) {
        break missingId;
      }

      id = R.id.operation_ll;
      LinearLayout operationLl = ViewBindings.findChildViewById(rootView, id);
      if (operationLl == null) {
        break missingId;
      }

      // Reached only after all ten children are confirmed non-null; the root cast is the last
      // check.
      return new DialogTipBinding((LinearLayout) rootView, cancelBtn, confirmBtn, confirmRl,
          contentIv, contentTitle, contentTv, contentTv2, imDialogDownloadContentLl, operationBtn,
          operationLl);
    }
    // Runs only after a break, so id names the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
