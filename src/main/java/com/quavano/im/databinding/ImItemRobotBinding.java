/*
 * Holds typed references to the seven child views of the im_item_robot layout and to its
 * ConstraintLayout root. The views are the ones a caller fills for one item: a plain View, three
 * TextViews, an IMAvatarImageView, an ImageView and a RecyclerView. Both inflate overloads
 * delegate to bind, which resolves each child by id in field order. A missing child ends binding
 * with a NullPointerException carrying that child's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemRobotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Argument order must match bind's call: root first, then the seven children, then container.
   */
  public ImItemRobotBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull TextView addText, @NonNull TextView descText, @NonNull IMAvatarImageView logo,
      @NonNull TextView name, @NonNull ImageView rightIcon,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.addText = addText;
    this.descText = descText;
    this.logo = logo;
    this.name = name;
    this.rightIcon = rightIcon;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImItemRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done below. attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemRobotBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // Lookups run from bottomLine to recyclerView, and the first null breaks out. With addText
      // and logo both missing, only item_root_add_tv is reported.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_root_add_tv;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.item_root_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.item_root_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.item_root_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_root_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.item_root_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // still reports a missing child first, and throws ClassCastException only when all children
      // are present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImItemRobotBinding((ConstraintLayout) rootView, bottomLine, addText, descText, logo,
          name, rightIcon, recyclerView, container);
    }
    // id holds the lookup that returned null, because every path here comes through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
