/*
 * Binds the row layout of a user-selection dialog and exposes nine child views plus the
 * ConstraintLayout root as non-null fields. Both inflate overloads hand the root to bind. bind
 * looks up the children one by one in a fixed order, from the bottom layout through to the
 * group-type tag view, and stops at the first one missing. It then throws a NullPointerException
 * naming that resource; otherwise it builds the binding. This binding has no separate container
 * field, and the root is cast only when the object is built.
 */
package com.quavano.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavano.im.R;
import com.quavano.im.contacts.utils.IMAvatarImageView;
import com.quavano.view.ued.WygTagView;

public final class ImItemSelectUserDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView deptIcon;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final IMAvatarImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView removeButton;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final WygTagView groupTypeTags;

  /**
   * Takes views that bind has already checked; a caller that uses this directly takes on the
   * non-null promise the annotations make.
   */
  public ImItemSelectUserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView count, @NonNull ImageView deptIcon,
      @NonNull TextView deptName, @NonNull IMAvatarImageView avatar, @NonNull TextView name,
      @NonNull TextView removeButton, @NonNull TableLayout tableLayout,
      @NonNull WygTagView groupTypeTags) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.count = count;
    this.deptIcon = deptIcon;
    this.deptName = deptName;
    this.avatar = avatar;
    this.name = name;
    this.removeButton = removeButton;
    this.tableLayout = tableLayout;
    this.groupTypeTags = groupTypeTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemSelectUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSelectUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the root can be passed to bind either
    // way. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.im_item_select_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSelectUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into the shared id variable. On a break, that variable tells
    // the throw below which view was absent. For example, if the bottom layout, count, and
    // department icon are present but the department name is not, the error names the
    // department-name id, and the later six lookups never run.
    missingId: {
      id = R.id.item_select_user_dialog_bootom_cl;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.item_select_user_dialog_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.item_select_user_dialog_dept_iv;
      ImageView deptIcon = ViewBindings.findChildViewById(rootView, id);
      if (deptIcon == null) {
        break missingId;
      }

      id = R.id.item_select_user_dialog_dept_name;
      TextView deptName = ViewBindings.findChildViewById(rootView, id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.item_select_user_dialog_logo;
      IMAvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_select_user_dialog_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_select_user_dialog_remove;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.item_select_user_dialog_tl;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.wtv_group_type;
      WygTagView groupTypeTags = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeTags == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all nine lookups pass, so a root of
      // another type throws ClassCastException at this point.
      return new ImItemSelectUserDialogBinding((ConstraintLayout) rootView, bottomLayout, count,
          deptIcon, deptName, avatar, name, removeButton, tableLayout, groupTypeTags);
    }
    // getResourceName gives the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
