/*
 * Holds typed references to the views of the base content container layout, whose root is a
 * RelativeLayout. inflate builds the tree from the layout resource and passes the root to bind.
 * bind finds four required children by id and gives them, with the root, to the constructor. If
 * any child is missing, binding stops with an exception naming it, so callers get either a
 * complete binding or none.
 */
package com.quavano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.module.R;
import com.quavano.view.widgets.ExToolbar;

public final class BaseContentContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView changeEntIv;

  @NonNull
  public final LinearLayout llContentContainer;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers must cast
   * before making type-specific calls.
   */
  @NonNull
  public final View switchTopLayout;

  @NonNull
  public final ExToolbar tbTitleBar;

  public BaseContentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView changeEntIv, @NonNull LinearLayout llContentContainer,
      @NonNull View switchTopLayout, @NonNull ExToolbar tbTitleBar) {
    this.rootView = rootView;
    this.changeEntIv = changeEntIv;
    this.llContentContainer = llContentContainer;
    this.switchTopLayout = switchTopLayout;
    this.tbTitleBar = tbTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseContentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached, if at all, by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_content_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseContentContainerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The order of lookups decides which id is reported: if change_ent_iv and tb_title_bar are
    // both absent, the block breaks at the first one and the message names change_ent_iv.
    missingId: {
      id = R.id.change_ent_iv;
      ImageView changeEntIv = ViewBindings.findChildViewById(rootView, id);
      if (changeEntIv == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.switch_top_layout;
      View switchTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchTopLayout == null) {
        break missingId;
      }

      id = R.id.tb_title_bar;
      ExToolbar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleBar == null) {
        break missingId;
      }

      // The root cast runs only after all four children were found, and it throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new BaseContentContainerBinding((RelativeLayout) rootView, changeEntIv,
          llContentContainer, switchTopLayout, tbTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
