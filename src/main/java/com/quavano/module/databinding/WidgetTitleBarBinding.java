/*
 * Binds the title bar layout: a RelativeLayout root with a bottom divider view and a normal_title
 * child that is itself bound as a ViewNormalBarBinding. inflate builds the tree and calls bind,
 * which finds both children by id and then hands the normal_title view to
 * ViewNormalBarBinding.bind so its four icon views are checked too.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;

public final class WidgetTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final ViewNormalBarBinding normalTitle;

  public WidgetTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull View lineBottom,
      @NonNull ViewNormalBarBinding normalTitle) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.normalTitle = normalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.normal_title;
      // Looked up as a plain View because it is used only as the root passed to the nested bind.
      View normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }
      // This nested call runs outside the local check and throws its own errors: a missing inner
      // view is named by its own id, and a normal_title that is not a RelativeLayout fails there
      // with ClassCastException.
      ViewNormalBarBinding binding_normalTitle = ViewNormalBarBinding.bind(normalTitle);

      return new WidgetTitleBarBinding((RelativeLayout) rootView, lineBottom, binding_normalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
