/*
 * Holds typed references to the views of the bottom web-view dialog layout: a ConstraintLayout
 * root, a close image, a title text, the title's container and a LinearLayout under the web_layout
 * id. inflate builds the tree and passes its root to bind. bind checks the four children in order
 * and either returns a full binding or throws, naming the first missing id. The dialogWebBottomLl
 * field is the root itself, not a separate child.
 */
package com.quavano.module.databinding;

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

import com.quavano.module.R;

public final class BaseDialogWebivewBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogWebBottomLl;

  @NonNull
  public final ImageView imDialogWebviewClose;

  @NonNull
  public final TextView imDialogWebviewTitle;

  @NonNull
  public final ConstraintLayout imDialogWebviewTitleCl;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * Stores the references unchanged; bind calls it only after every lookup returned non-null.
   */
  public BaseDialogWebivewBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogWebBottomLl, @NonNull ImageView imDialogWebviewClose,
      @NonNull TextView imDialogWebviewTitle, @NonNull ConstraintLayout imDialogWebviewTitleCl,
      @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.dialogWebBottomLl = dialogWebBottomLl;
    this.imDialogWebviewClose = imDialogWebviewClose;
    this.imDialogWebviewTitle = imDialogWebviewTitle;
    this.imDialogWebviewTitleCl = imDialogWebviewTitleCl;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogWebivewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogWebivewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent; attachment happens only in the addView below.
    View root = inflater.inflate(R.layout.base_dialog_webivew_bottom, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogWebivewBottomBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot be reported missing; the cast throws
      // ClassCastException before any child lookup if the root is not a ConstraintLayout.
      ConstraintLayout dialogWebBottomLl = (ConstraintLayout) rootView;

      // id changes before each lookup, so if im_dialog_webview_title and web_layout are both
      // absent, the break happens at the title and only that id is reported.
      id = R.id.im_dialog_webview_close;
      ImageView imDialogWebviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imDialogWebviewClose == null) {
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

      id = R.id.web_layout;
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      return new BaseDialogWebivewBottomBinding((ConstraintLayout) rootView, dialogWebBottomLl,
          imDialogWebviewClose, imDialogWebviewTitle, imDialogWebviewTitleCl, webLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
