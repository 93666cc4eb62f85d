/*
 * Gives typed, final-field access to the views of the dialog_download layout, so callers avoid
 * repeated id lookups. Both inflate overloads turn the layout into a view tree and pass its root
 * to bind. bind resolves every required child id in a fixed order and throws on the first one that
 * is absent; otherwise it hands all the views to the constructor. The constructor only stores
 * references, so every check happens in bind, and getRoot returns the same ConstraintLayout that
 * bind cast from the view it was given.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class DialogDownloadBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the view it receives, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RelativeLayout downloadDialogBottomRl;

  @NonNull
  public final ProgressBar downloadDialogProgress;

  @NonNull
  public final TextView downloadDialogProgressTv;

  @NonNull
  public final RelativeLayout imDialogDownloadContentLl;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView loadTv;

  public DialogDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull ImageView contentIv,
      @NonNull TextView contentTv, @NonNull RelativeLayout downloadDialogBottomRl,
      @NonNull ProgressBar downloadDialogProgress, @NonNull TextView downloadDialogProgressTv,
      @NonNull RelativeLayout imDialogDownloadContentLl, @NonNull LinearLayout llBottom,
      @NonNull TextView loadTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentIv = contentIv;
    this.contentTv = contentTv;
    this.downloadDialogBottomRl = downloadDialogBottomRl;
    this.downloadDialogProgress = downloadDialogProgress;
    this.downloadDialogProgressTv = downloadDialogProgressTv;
    this.imDialogDownloadContentLl = imDialogDownloadContentLl;
    this.llBottom = llBottom;
    this.loadTv = loadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the root itself can go to bind, while
    // parent still supplies layout params; attaching by hand below needs a non-null parent
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has already been added to parent, so a missing id throws while the
    // root is still attached.
    return bind(root);
  }

  /**
   * Checks ids in this order: bg_iv, cancel_btn, confirm_btn, content_iv, content_tv,
   * download_dialog_bottom_rl, download_dialog_progress, download_dialog_progress_tv,
   * im_dialog_download_content_ll, ll_bottom, load_tv; findChildViewById searches below rootView,
   * not rootView itself.
   */
  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block means a lookup returned null; the block ends in a return,
    // so reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.bg_iv;
      // The result is assigned to the declared type, so a view with this id but a different class
      // fails here with a ClassCastException rather than a null.
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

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

      id = R.id.download_dialog_bottom_rl;
      RelativeLayout downloadDialogBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogBottomRl == null) {
        break missingId;
      }

      id = R.id.download_dialog_progress;
      ProgressBar downloadDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogProgress == null) {
        break missingId;
      }

      id = R.id.download_dialog_progress_tv;
      TextView downloadDialogProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogProgressTv == null) {
        break missingId;
      }

      id = R.id.im_dialog_download_content_ll;
      RelativeLayout imDialogDownloadContentLl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogDownloadContentLl == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.load_tv;
      TextView loadTv = ViewBindings.findChildViewById(rootView, id);
      if (loadTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException, but only after every lookup has succeeded.
      return new DialogDownloadBinding((ConstraintLayout) rootView, bgIv, cancelBtn, confirmBtn,
          contentIv, contentTv, downloadDialogBottomRl, downloadDialogProgress,
          downloadDialogProgressTv, imDialogDownloadContentLl, llBottom, loadTv);
    }
    // id still holds the first absent id: if bg_iv is found but cancel_btn is not, the message
    // carries cancel_btn's full resource name, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
