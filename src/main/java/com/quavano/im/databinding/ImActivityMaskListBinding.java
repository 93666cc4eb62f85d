/*
 * Wraps the view tree of R.layout.im_activity_mask_list, whose root is a ConstraintLayout, giving
 * typed access to its empty view, list, refresh layout and toolbar. The inflate methods produce
 * the tree and pass its root to bind. bind resolves each child in order and throws on the first
 * absent one before calling the constructor.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.quavano.im.R;
import com.quavano.module.view.empty.EmptyLayout;
import com.quavano.view.widgets.ExToolbar;

public final class ImActivityMaskListBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout file must use one as its top element.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from el_widget_empty_view; the next three fields come from rv_mask_list, srl_mask_list
   * and tb_toolbar.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView maskListRecycler;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final ExToolbar toolbar;

  public ImActivityMaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView maskListRecycler,
      @NonNull PageRefreshLayout refreshLayout, @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.maskListRecycler = maskListRecycler;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs; attaching,
    // when asked, is done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_mask_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMaskListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it pointing at the missing child; for
      // example, a layout lacking tb_toolbar fails only after the other three are found, with id
      // left as R.id.tb_toolbar.
      id = R.id.el_widget_empty_view;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_mask_list;
      RecyclerView maskListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (maskListRecycler == null) {
        break missingId;
      }

      id = R.id.srl_mask_list;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ImActivityMaskListBinding((ConstraintLayout) rootView, emptyLayout,
          maskListRecycler, refreshLayout, toolbar);
    }
    // The resource name, not the raw id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
