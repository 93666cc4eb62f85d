/*
 * Binds the R.layout.im_dialog_trend_comment layout, whose root is a ConstraintLayout, and exposes
 * seven of its child views as final fields. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass the root to bind, or they call bind directly on a
 * view that is already inflated. bind looks up each required id in a fixed order and builds the
 * object only when every lookup succeeds. Otherwise it throws, naming the first id it could not
 * find. The fields are set once in the private constructor and never reassigned.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_dialog_trend_comment (im dialog trend comment).
 */
public final class ImDialogTrendCommentBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot hands back this exact
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imDialogTrendCommentTopCl;

  @NonNull
  public final TextView imDialogTrendCommentSendLabel;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView imDialogTrendCommentClose;

  @NonNull
  public final EditText imDialogTrendCommentEt;

  @NonNull
  public final TextView imDialogTrendCommentSendBt;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ImDialogTrendCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imDialogTrendCommentTopCl,
      @NonNull TextView imDialogTrendCommentSendLabel,
      @NonNull TextView nameView,
      @NonNull TextView contentView,
      @NonNull ImageView imDialogTrendCommentClose,
      @NonNull EditText imDialogTrendCommentEt,
      @NonNull TextView imDialogTrendCommentSendBt) {
    this.rootView = rootView;
    this.imDialogTrendCommentTopCl = imDialogTrendCommentTopCl;
    this.imDialogTrendCommentSendLabel = imDialogTrendCommentSendLabel;
    this.nameView = nameView;
    this.contentView = contentView;
    this.imDialogTrendCommentClose = imDialogTrendCommentClose;
    this.imDialogTrendCommentEt = imDialogTrendCommentEt;
    this.imDialogTrendCommentSendBt = imDialogTrendCommentSendBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogTrendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no parent from which to build layout params for the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogTrendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.im_dialog_trend_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ImDialogTrendCommentBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    // Each step stores its id before the lookup; any null result breaks out of this block to the
    // throw below, and only a full pass reaches the return.
    missingId: {
      id = R.id.im_dialog_trend_comment_top_cl;
      ConstraintLayout imDialogTrendCommentTopCl = ViewBindings.findChildViewById(rootView, id);
      if (imDialogTrendCommentTopCl == null) {
        break missingId;
      }

      id = R.id.im_dialog_trend_comment_send_label;
      TextView imDialogTrendCommentSendLabel = ViewBindings.findChildViewById(rootView, id);
      if (imDialogTrendCommentSendLabel == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.im_dialog_trend_comment_close;
      ImageView imDialogTrendCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (imDialogTrendCommentClose == null) {
        break missingId;
      }

      id = R.id.im_dialog_trend_comment_et;
      EditText imDialogTrendCommentEt = ViewBindings.findChildViewById(rootView, id);
      if (imDialogTrendCommentEt == null) {
        break missingId;
      }

      id = R.id.im_dialog_trend_comment_send_bt;
      TextView imDialogTrendCommentSendBt = ViewBindings.findChildViewById(rootView, id);
      if (imDialogTrendCommentSendBt == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException; none
      // of the lookups above checks the root's own type.
      return new ImDialogTrendCommentBinding((ConstraintLayout) rootView, imDialogTrendCommentTopCl, imDialogTrendCommentSendLabel, nameView, contentView, imDialogTrendCommentClose, imDialogTrendCommentEt, imDialogTrendCommentSendBt);
    }
    // Turns the numeric id into its full resource name, so failing at the close image gives a
    // message ending in the qualified name of im_dialog_trend_comment_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
