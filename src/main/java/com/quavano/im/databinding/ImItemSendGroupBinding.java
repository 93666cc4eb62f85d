/*
 * Binds a group row with a selection indicator, avatar, title and two tag views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which casts the root first and then
 * looks up five children by id in a fixed order. bind builds the binding only if all five are
 * found; otherwise it throws naming the first id not found. The root is held twice, as rootView
 * and as container.
 */
package com.quavano.im.databinding;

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

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.ued.WygTagView;

public final class ImItemSendGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared and looked up as an ImageView, not a CheckBox, so any checked state has to be shown
   * through its image.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final IMAvatarImageView logo;

  /**
   * Both this field and typeTags are WygTagView instances found under different ids; they are two
   * separate views.
   */
  @NonNull
  public final WygTagView relationshipTags;

  @NonNull
  public final TextView title;

  @NonNull
  public final WygTagView typeTags;

  public ImItemSendGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView checkBox,
      @NonNull IMAvatarImageView logo, @NonNull WygTagView relationshipTags,
      @NonNull TextView title, @NonNull WygTagView typeTags) {
    this.rootView = rootView;
    this.container = container;
    this.checkBox = checkBox;
    this.logo = logo;
    this.relationshipTags = relationshipTags;
    this.title = title;
    this.typeTags = typeTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemSendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_item_send_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSendGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when all children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in field order (checkBox, logo, relationshipTags, title, typeTags), so a
      // missing checkBox is reported even if later views are missing too.
      id = R.id.item_send_group_cb;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.item_send_group_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_send_group_relationship;
      WygTagView relationshipTags = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTags == null) {
        break missingId;
      }

      id = R.id.item_send_group_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_send_group_type;
      WygTagView typeTags = ViewBindings.findChildViewById(rootView, id);
      if (typeTags == null) {
        break missingId;
      }

      return new ImItemSendGroupBinding((ConstraintLayout) rootView, container, checkBox, logo,
          relationshipTags, title, typeTags);
    }
    // Uses the id left by the last assignment before the break, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
