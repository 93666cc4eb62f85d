/*
 * Binds R.layout.im_activity_verify_message to typed references for its ConstraintLayout root, one
 * TextView, one PageRefreshLayout and one RecyclerView. Both inflate overloads inflate the layout
 * and pass the root to bind. bind finds each child by id and only then calls the private
 * constructor, so every returned instance has all four fields set.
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
import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for R.layout.im_activity_verify_message (im activity verify message).
 */
public final class ImActivityVerifyMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imVerifyMessageAdd;

  @NonNull
  public final PageRefreshLayout imVerifyMessagePrl;

  @NonNull
  public final RecyclerView imVerifyMessageList;

  private ImActivityVerifyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imVerifyMessageAdd,
      @NonNull PageRefreshLayout imVerifyMessagePrl,
      @NonNull RecyclerView imVerifyMessageList) {
    this.rootView = rootView;
    this.imVerifyMessageAdd = imVerifyMessageAdd;
    this.imVerifyMessagePrl = imVerifyMessagePrl;
    this.imVerifyMessageList = imVerifyMessageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityVerifyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityVerifyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. The root
    // is added afterwards, before bind runs. If attachToParent is true and parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.im_activity_verify_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityVerifyMessageBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break names the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_verify_message_add;
      // findChildViewById searches the root's descendants, never the root itself. If the view it
      // finds is not a TextView, the assignment throws ClassCastException.
      TextView imVerifyMessageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyMessageAdd == null) {
        break missingId;
      }

      id = R.id.im_verify_message_prl;
      PageRefreshLayout imVerifyMessagePrl = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyMessagePrl == null) {
        break missingId;
      }

      id = R.id.im_verify_message_list;
      RecyclerView imVerifyMessageList = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyMessageList == null) {
        break missingId;
      }

      return new ImActivityVerifyMessageBinding((ConstraintLayout) rootView, imVerifyMessageAdd, imVerifyMessagePrl, imVerifyMessageList);
    }
    // Only a break reaches this line. For example, if im_verify_message_add is found but
    // im_verify_message_prl is not, id still holds the prl id, and the message names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
