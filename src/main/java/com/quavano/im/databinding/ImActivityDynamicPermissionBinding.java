/*
 * Holds typed references to the im_activity_dynamic_permission layout: two WygSingleLineListItem
 * rows and an ExToolbar under a LinearLayout root. inflate builds the tree and calls bind, which
 * finds the three ids in order, casts the root to LinearLayout and passes everything to the
 * constructor. If an id is missing, bind instead throws a NullPointerException naming it.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.view.ued.WygSingleLineListItem;
import com.quavano.view.widgets.ExToolbar;

/**
 * ImActivityDynamicPermissionBinding 视图绑定类（ViewBinding）
 * <p>
 * 用于在代码中方便地访问 XML 布局中的控件。
 */
public final class ImActivityDynamicPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WygSingleLineListItem maskListItem;

  @NonNull
  public final WygSingleLineListItem notSeeMyDynamicItem;

  @NonNull
  public final ExToolbar toolbar;

  public ImActivityDynamicPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull WygSingleLineListItem maskListItem,
      @NonNull WygSingleLineListItem notSeeMyDynamicItem, @NonNull ExToolbar toolbar) {
    this.rootView = rootView;
    this.maskListItem = maskListItem;
    this.notSeeMyDynamicItem = notSeeMyDynamicItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityDynamicPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityDynamicPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false makes the inflater derive LayoutParams from the root's
    // layout_ attributes without attaching it; the optional addView below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.im_activity_dynamic_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityDynamicPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup breaks straight to the throw with id still set, for example, a missing
    // tb_toolbar after both list items were found reports id/tb_toolbar.
    missingId: {
      id = R.id.item_mask_list;
      WygSingleLineListItem maskListItem = ViewBindings.findChildViewById(rootView, id);
      if (maskListItem == null) {
        break missingId;
      }

      id = R.id.item_not_see_my_dynamic;
      WygSingleLineListItem notSeeMyDynamicItem = ViewBindings.findChildViewById(rootView, id);
      if (notSeeMyDynamicItem == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      ExToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException, even though all three lookups succeeded.
      return new ImActivityDynamicPermissionBinding((LinearLayout) rootView, maskListItem,
          notSeeMyDynamicItem, toolbar);
    }
    // getResourceName expands the integer id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
