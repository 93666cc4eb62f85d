/*
 * Binds an empty-trend layout, a LinearLayout root with one required text view. inflate loads the
 * layout and calls bind, which finds the text by ID and builds the binding, or throws a
 * NullPointerException naming im_trend_empty if that view is absent.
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

public final class ImViewstubTrendEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView trendEmptyText;

  public ImViewstubTrendEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView trendEmptyText) {
    this.rootView = rootView;
    this.trendEmptyText = trendEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewstubTrendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImViewstubTrendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_viewstub_trend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImViewstubTrendEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means im_trend_empty was not found among the root's
    // descendants.
    missingId: {
      id = R.id.im_trend_empty;
      TextView trendEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (trendEmptyText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after the text view is found, so a missing text is
      // reported before a wrong root type would be.
      return new ImViewstubTrendEmptyBinding((LinearLayout) rootView, trendEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
