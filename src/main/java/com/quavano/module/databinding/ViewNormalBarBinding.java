/*
 * Binds the normal bar layout: a RelativeLayout root holding four IconFont views for the center,
 * left, inner-right and right titles. inflate builds the tree and calls bind, which looks each one
 * up by id in that order and gives up at the first absent one, naming its id in a
 * NullPointerException. WidgetTitleBarBinding also calls bind on its normal_title child, so the
 * same four checks apply to that view tree.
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
import com.quavano.module.view.IconFont;

public final class ViewNormalBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFont itbCenterTitle;

  @NonNull
  public final IconFont itbLeftTitle;

  @NonNull
  public final IconFont itbRightInnerTitle;

  @NonNull
  public final IconFont itbRightTitle;

  public ViewNormalBarBinding(@NonNull RelativeLayout rootView, @NonNull IconFont itbCenterTitle,
      @NonNull IconFont itbLeftTitle, @NonNull IconFont itbRightInnerTitle,
      @NonNull IconFont itbRightTitle) {
    this.rootView = rootView;
    this.itbCenterTitle = itbCenterTitle;
    this.itbLeftTitle = itbLeftTitle;
    this.itbRightInnerTitle = itbRightInnerTitle;
    this.itbRightTitle = itbRightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNormalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNormalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_normal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNormalBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.itb_center_title;
      // The lookup result is cast to IconFont by this assignment; a view with this id but of
      // another type fails with ClassCastException rather than the missing-view error.
      IconFont itbCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (itbCenterTitle == null) {
        break missingId;
      }

      id = R.id.itb_left_title;
      IconFont itbLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (itbLeftTitle == null) {
        break missingId;
      }

      id = R.id.itb_right_inner_title;
      IconFont itbRightInnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itbRightInnerTitle == null) {
        break missingId;
      }

      id = R.id.itb_right_title;
      IconFont itbRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (itbRightTitle == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded; the root must still be a RelativeLayout
      // for this cast to pass.
      return new ViewNormalBarBinding((RelativeLayout) rootView, itbCenterTitle, itbLeftTitle,
          itbRightInnerTitle, itbRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
