/*
 * Binds the two text views of the wb_item_common_text layout, tv_sub_title and tv_title, to final
 * fields on a ConstraintLayout root. inflate and inflateWithParent both end in bind, which returns
 * a binding only when both children exist and otherwise throws naming the absent ID.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class WbItemCommonTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public WbItemCommonTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WbItemCommonTextBinding bind(@NonNull View view) {
    int id;
    // tv_sub_title is checked before tv_title, so when both are missing the message names
    // tv_sub_title.
    missingId:
    {
      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WbItemCommonTextBinding((ConstraintLayout) view, tvSubTitle, tvTitle);
    }
    // The message carries the resource name rather than the raw integer, so the absent view can be
    // read from the log. The name is looked up through the view's own Resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbItemCommonTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.wb_item_common_text, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbItemCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
