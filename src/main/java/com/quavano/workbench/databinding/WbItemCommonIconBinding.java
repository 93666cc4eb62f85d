/*
 * Wraps an inflated wb_item_common_icon layout in an object whose final fields point at its choose
 * image, icon image and subtitle text. inflate calls inflateWithParent with no parent, and
 * inflateWithParent inflates the layout and optionally attaches it. Both end in bind, which checks
 * the three IDs in order and throws on the first one that is absent.
 */
package com.quavano.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.workbench.R;

public final class WbItemCommonIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imvChoose;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView tvSubTitle;

  public WbItemCommonIconBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imvChoose, @NonNull ImageView imvIcon, @NonNull TextView tvSubTitle) {
    this.rootLayout = rootLayout;
    this.imvChoose = imvChoose;
    this.imvIcon = imvIcon;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WbItemCommonIconBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.imv_choose;
      ImageView imvChoose = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imvChoose == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      ImageView imvIcon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // All three children were found, so the root is cast to ConstraintLayout here. A root of any
      // other type throws ClassCastException at this point instead of the missing-view error.
      return new WbItemCommonIconBinding((ConstraintLayout) view, imvChoose, imvIcon, tvSubTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbItemCommonIconBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Inflating with attachToRoot false returns the item's own root, which is what bind needs. The
    // parent is still passed so the inflater can build layout params from it.
    View root = inflater.inflate(R.layout.wb_item_common_icon, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbItemCommonIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
