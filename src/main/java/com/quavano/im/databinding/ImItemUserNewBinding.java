/*
 * Binds the im_item_user_new layout, a ConstraintLayout root, to typed fields for department, name
 * and role text views, an avatar, a nested RecyclerView and a selection CheckBox. Inflating goes
 * through the inflate overloads, which end in bind; bind also accepts a view inflated elsewhere.
 * bind looks up six children by id in a fixed order, throws on the first missing one and otherwise
 * returns a binding with every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;

public final class ImItemUserNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot and shared with the layout field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dept;

  @NonNull
  public final IMAvatarImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selectBood;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Keeps the given views without checking them; bind verifies each one before calling this.
   */
  public ImItemUserNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dept,
      @NonNull IMAvatarImageView logo, @NonNull TextView name, @NonNull TextView role,
      @NonNull RecyclerView recyclerView, @NonNull CheckBox selectBood,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.dept = dept;
    this.logo = logo;
    this.name = name;
    this.role = role;
    this.recyclerView = recyclerView;
    this.selectBood = selectBood;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root instead of parent, and parent only supplies
    // layout params; attaching is done explicitly. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.im_item_user_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemUserNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a missing view breaks out to the throw with id left at that view's id, so the
    // error reports the first failure in this order.
    missingId: {
      id = R.id.im_item_user_new_dept;
      TextView dept = ViewBindings.findChildViewById(rootView, id);
      if (dept == null) {
        break missingId;
      }

      id = R.id.im_item_user_new_logo;
      IMAvatarImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.im_item_user_new_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.im_item_user_new_role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.im_item_user_new_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.im_item_user_new_select_bt;
      CheckBox selectBood = ViewBindings.findChildViewById(rootView, id);
      if (selectBood == null) {
        break missingId;
      }

      // ClassCastException is raised here, not the missing-view error, if the root is not a
      // ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ImItemUserNewBinding((ConstraintLayout) rootView, dept, logo, name, role,
          recyclerView, selectBood, layout);
    }
    // getResourceName yields the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
