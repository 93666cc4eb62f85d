/*
 * Gives typed, final-field access to the views of the dialog_no_title2 layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind finds each required
 * child id in order, throws a NullPointerException naming the first absent one, and otherwise
 * stores the views through the constructor.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class DialogNoTitle2Binding implements ViewBinding {
  /**
   * Root of the layout, cast by bind from the view it receives; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout imDialogDownloadContentLl;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCommonClose;

  @NonNull
  public final TextView tvCommonDefine;

  /**
   * Stores references only; all checking of presence and type happens in bind.
   */
  public DialogNoTitle2Binding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView contentTv, @NonNull LinearLayout imDialogDownloadContentLl,
      @NonNull View line, @NonNull TextView titleTv, @NonNull TextView tvCommonClose,
      @NonNull TextView tvCommonDefine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentTv = contentTv;
    this.imDialogDownloadContentLl = imDialogDownloadContentLl;
    this.line = line;
    this.titleTv = titleTv;
    this.tvCommonClose = tvCommonClose;
    this.tvCommonDefine = tvCommonDefine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives it; with attachToParent true, parent must be
    // non-null before addView is called.
    View root = inflater.inflate(R.layout.dialog_no_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bottom_line, content_tv, im_dialog_download_content_ll, line, title_tv, tv_common_close
   * and tv_common_define in that order, stopping at the first absent one.
   */
  @NonNull
  public static DialogNoTitle2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // bottom_line and line are read as plain View, so any view class with these ids passes.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.im_dialog_download_content_ll;
      // The same id is read as a RelativeLayout by the dialog_download and dialog_no_title
      // bindings; each binding applies its own layout's type, so a view of another class fails
      // here with ClassCastException.
      LinearLayout imDialogDownloadContentLl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogDownloadContentLl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_common_close;
      TextView tvCommonClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonClose == null) {
        break missingId;
      }

      id = R.id.tv_common_define;
      TextView tvCommonDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDefine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all seven lookups succeed.
      return new DialogNoTitle2Binding((LinearLayout) rootView, bottomLine, contentTv,
          imDialogDownloadContentLl, line, titleTv, tvCommonClose, tvCommonDefine);
    }
    // For example, if title_tv is absent, id holds title_tv, the message names it, and the two
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
