/*
 * Binds the viewstub_trend_empty layout, whose root is a RelativeLayout holding an ImageView and a
 * TextView. bind finds both children by id and returns the binding, or throws naming the first one
 * that is absent.
 */
package com.quavano.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.find.R;

public final class ViewstubTrendEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field name differs from its id: emptyIcon is looked up under imv_empty_icon.
   */
  @NonNull
  public final ImageView emptyIcon;

  /**
   * This TextView's id is trend_empty, which is distinct from the find_trend_empty id of the
   * header's ViewStub.
   */
  @NonNull
  public final TextView trendEmpty;

  public ViewstubTrendEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull TextView trendEmpty) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.trendEmpty = trendEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubTrendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubTrendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's RelativeLayout root;
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.viewstub_trend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubTrendEmptyBinding bind(@NonNull View rootView) {
    int id;
    // imv_empty_icon is checked first, so when both children are absent the error names it.
    missingId: {
      id = R.id.imv_empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.trend_empty;
      TextView trendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (trendEmpty == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to RelativeLayout, so a ConstraintLayout
      // root would throw ClassCastException.
      return new ViewstubTrendEmptyBinding((RelativeLayout) rootView, emptyIcon, trendEmpty);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
