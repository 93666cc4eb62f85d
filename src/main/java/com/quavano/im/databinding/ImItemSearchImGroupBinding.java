/*
 * Holds typed references to the im_item_search_im_group layout: a ConstraintLayout root with three
 * TextViews, an IMAvatarImageView, a CheckBox and a WygTagView. The fields, constructor and lookup
 * ids are the same as ImItemSearchImGroup2Binding, and only the layout resource passed to the
 * inflater differs. inflate ends in bind, which looks up the six children in order. bind throws on
 * the first one missing, with its resource name in the message.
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

public final class ImItemSearchImGroupBinding implements ViewBinding {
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
   * Arguments arrive from bind in this exact order, so changes here must be mirrored there.
   */
  public ImItemSearchImGroupBinding(@NonNull ConstraintLayout root, @NonNull TextView count,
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
  public static ImItemSearchImGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSearchImGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and the view is attached below if requested. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_search_im_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSearchImGroupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.im_item_search_im_group_count;
      // The lookup order decides the reported id. If name and selectBox are both absent,
      // im_item_search_im_group_name is reported.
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
      // The tag view's id is item_my_group_new_type, so the layout must declare that id, not an
      // im_item_search_im_group one.
      WygTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast follows the lookups, so a wrong root type only throws ClassCastException once
      // every child has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemSearchImGroupBinding((ConstraintLayout) rootView, count, logo, name,
          selectBox, subtitle, tagView, container);
    }
    // id names the lookup that returned null, since only a break leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
