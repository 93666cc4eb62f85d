/*
 * Gives typed, final access to the three child views of the wb_item_common_drag_icon layout, so
 * callers skip repeated lookups. inflate hands off to inflateWithParent. That method inflates the
 * layout without attaching it, adds the root to the parent only when asked, and then passes the
 * root to bind. bind finds each child by ID in a fixed order and casts the root view itself to
 * ConstraintLayout. The first child it cannot find ends the search and raises an exception naming
 * its ID, so bind never returns a binding with an empty field.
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

public final class WbItemCommonDragIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView dragImvChoose;

  @NonNull
  public final ImageView dragImvIcon;

  @NonNull
  public final TextView dragTvSubTitle;

  public WbItemCommonDragIconBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView dragImvChoose, @NonNull ImageView dragImvIcon,
      @NonNull TextView dragTvSubTitle) {
    this.rootLayout = rootLayout;
    this.dragImvChoose = dragImvChoose;
    this.dragImvIcon = dragImvIcon;
    this.dragTvSubTitle = dragTvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WbItemCommonDragIconBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. For example, if drag_imv_icon is absent, id equals R.id.drag_imv_icon when the throw
    // below runs.
    missingId:
    {
      id = R.id.drag_imv_choose;
      ImageView dragImvChoose = (ImageView)ViewBindings.findChildViewById(view, id);
      if (dragImvChoose == null) {
        break missingId;
      }

      id = R.id.drag_imv_icon;
      ImageView dragImvIcon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (dragImvIcon == null) {
        break missingId;
      }

      id = R.id.drag_tv_sub_title;
      TextView dragTvSubTitle = (TextView)ViewBindings.findChildViewById(view, id);
      if (dragTvSubTitle == null) {
        break missingId;
      }

      return new WbItemCommonDragIconBinding((ConstraintLayout) view, dragImvChoose, dragImvIcon,
          dragTvSubTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WbItemCommonDragIconBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.wb_item_common_drag_icon, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbItemCommonDragIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
