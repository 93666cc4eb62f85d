/*
 * Holds typed references to the im_item_search_im_group2 layout: a ConstraintLayout root with
 * three TextViews, an IMAvatarImageView, a CheckBox and a WygTagView. Its fields and child ids are
 * the same as ImItemSearchImGroupBinding, and only the inflated layout resource differs. inflate
 * returns through bind, which resolves the six children in order. bind throws with the resource
 * name of the first id it cannot find.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.ued.WygTagView;

public final class ImItemSearchImGroup2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView count;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final WygTagView tagView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The order matches bind's call: root, then the six children, then container.
   */
  public ImItemSearchImGroup2Binding(@NonNull ConstraintLayout root, @NonNull TextView count,
      @NonNull IMAvatarImageView logo, @NonNull TextView name, @NonNull CheckBox selectBox,
      @NonNull TextView subtitle, @NonNull WygTagView tagView,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.count = count;
    this.logo = logo;
    this.name = name;
    this.selectBox = selectBox;
    this.subtitle = subtitle;
    this.tagView = tagView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImItemSearchImGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSearchImGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attachment happens below. attachToParent being
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.im_item_search_im_group2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSearchImGroup2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.im_item_search_im_group_count;
      // Children are resolved in field order. With logo and subtitle both missing, the message
      // names im_item_search_im_group_logo.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_group_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_group_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_group_select_bt;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.im_item_search_im_group_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.item_my_group_new_type;
      // This view is found under item_my_group_new_type, not an im_item_search_im_group id, so the
      // layout must declare that id.
      WygTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root of the wrong type reports a missing child
      // first if one is absent. Otherwise it throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemSearchImGroup2Binding((ConstraintLayout) rootView, count, logo, name,
          selectBox, subtitle, tagView, container);
    }
    // id holds the failing lookup, because every path here comes from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
