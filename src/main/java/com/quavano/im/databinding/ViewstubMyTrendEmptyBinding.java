/*
 * Exposes the two text views of viewstub_my_trend_empty, im_send_trend_empty and im_trend_empty,
 * together with their LinearLayout root. Inflating through inflate and binding an existing view
 * directly both go through bind. bind requires both text views and reports the first absent one in
 * a NullPointerException.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;

public final class ViewstubMyTrendEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView imSendTrendEmpty;

  @NonNull
  public final TextView imTrendEmpty;

  public ViewstubMyTrendEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imSendTrendEmpty, @NonNull TextView imTrendEmpty) {
    this.rootView = rootView;
    this.imSendTrendEmpty = imSendTrendEmpty;
    this.imTrendEmpty = imTrendEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubMyTrendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubMyTrendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; whether the view joins parent is
    // decided by attachToParent on the next line.
    View root = inflater.inflate(R.layout.viewstub_my_trend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubMyTrendEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups go in field order, so a layout missing both views reports im_send_trend_empty, the
    // first one checked.
    missingId: {
      id = R.id.im_send_trend_empty;
      TextView imSendTrendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imSendTrendEmpty == null) {
        break missingId;
      }

      id = R.id.im_trend_empty;
      TextView imTrendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imTrendEmpty == null) {
        break missingId;
      }

      // Both children are known to be non-null here; the root must be a LinearLayout for the cast
      // to succeed.
      return new ViewstubMyTrendEmptyBinding((LinearLayout) rootView, imSendTrendEmpty,
          imTrendEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
