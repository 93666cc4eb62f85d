/*
 * Gives typed access to the views of the dialog layout: a title, a RecyclerView list and a cancel
 * text. inflate builds the layout unattached, optionally adds it to a parent, then calls bind,
 * which looks up the three children by id. A missing id throws NullPointerException naming it. The
 * root is stored as both rootView and container.
 */
package com.quavano.webview.databinding;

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

import com.quavano.webview.R;

public final class WvDialogEntChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView textList;

  @NonNull
  public final TextView titleText;

  public WvDialogEntChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull ConstraintLayout container,
      @NonNull RecyclerView textList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.container = container;
    this.textList = textList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WvDialogEntChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WvDialogEntChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.wv_dialog_ent_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WvDialogEntChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id still naming the missing view, for the shared error below.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text_rv;
      RecyclerView textList = ViewBindings.findChildViewById(rootView, id);
      if (textList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WvDialogEntChooseBinding((ConstraintLayout) rootView, cancelText, container,
          textList, titleText);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
