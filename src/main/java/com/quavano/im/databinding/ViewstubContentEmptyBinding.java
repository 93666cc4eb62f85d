/*
 * Gives typed access to the one text view in viewstub_content_empty and to its LinearLayout root.
 * inflate inflates the layout and passes it to bind, and bind looks up im_content_empty and either
 * returns the holder or throws naming that id.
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

public final class ViewstubContentEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView imContentEmpty;

  /**
   * No separate root field exists here; getRoot returns rootView directly.
   */
  public ViewstubContentEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imContentEmpty) {
    this.rootView = rootView;
    this.imContentEmpty = imContentEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubContentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewstub_content_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubContentEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With only one required view, the only id that can reach the throw below is
    // R.id.im_content_empty.
    missingId: {
      id = R.id.im_content_empty;
      TextView imContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imContentEmpty == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookup, so a wrong root type shows up as a
      // ClassCastException rather than the missing-view message.
      return new ViewstubContentEmptyBinding((LinearLayout) rootView, imContentEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
